package cj.mobile.adapter;

import android.app.Activity;
import android.view.View;

import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.listener.CJVideoContentListener;
import cj.mobile.net.AdLoadListener;
import cj.mobile.net.ApiClient;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

/**
 * Kuaishou (ks): loads interstitials, feed ads and the content page (whose keys are numeric position ids),
 * reports to the CJ server, tells the listeners.
 */
public class KsAdLoader {
    public KsInterstitialAd interstitialAd;

    /**
     * Argument order is advertId, requestId, key, unlike GdtAdLoader.loadInterstitial, which takes
     * the key first.
     */
    public void loadInterstitial(final Activity activity, final String advertId, final String requestId, String key,
                                 final CJInterstitialListener listener, final AdLoadListener adListener) {
        // Reported before the key is parsed, so a bad key still leaves this event on the server.
        ApiClient.reportAdEvent(activity, 3, "ks", requestId, advertId);
        // The key must be a decimal long. parseLong throws NumberFormatException, and no listener
        // is called.
        KsScene scene = new KsScene.Builder(Long.parseLong(key)).build();
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String message) {
                ApiClient.reportError(activity, 3, "ks", requestId, advertId, code);
                adListener.onAdFailed();
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> ads) {
                // Only the first ad is kept. It goes in the field so a later show can reach it.
                interstitialAd = ads.get(0);
                interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        listener.onClick();
                    }

                    @Override
                    public void onAdShow() {
                        // Shows are reported to the CJ server before the caller hears of them.
                        ApiClient.reportShow(activity, 3, "ks", requestId, advertId);
                        listener.onShow();
                    }

                    @Override
                    public void onAdClosed() {
                        listener.onClose();
                    }
                });
                // The interaction listener is attached before success is reported, so no event is
                // lost after onLoad.
                ApiClient.reportSuccess(activity, 3, "ks", requestId, advertId);
                adListener.onAdLoaded("ks");
                listener.onLoad();
            }
        });
    }

    /** The network sizes feed ads by width alone, so height is not passed on. */
    public void loadNativeExpress(final Activity activity, final String advertId, final String requestId, String key,
                                  int width, int height, int adCount, final CJNativeExpressListener listener,
                                  final AdLoadListener adListener) {
        ApiClient.reportAdEvent(activity, 6, "ks", requestId, advertId);
        // adNum asks for adCount ads in one request. Only the width sizes them.
        KsScene scene = new KsScene.Builder(Long.parseLong(key)).width(width).adNum(adCount).build();
        KsAdSDK.getLoadManager().loadConfigFeed(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // The network's code goes to the server. The waterfall, not the caller, is told of
                // the failure.
                ApiClient.reportError(activity, 6, "ks", requestId, advertId, code);
                adListener.onAdFailed();
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> ads) {
                List<View> views = new ArrayList<>();
                for (KsFeedAd ad : ads) {
                    // Each view is built from the Activity and captured, so events name the view
                    // that was handed out.
                    final View adView = ad.getFeedView(activity);
                    views.add(adView);
                    ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            listener.onClick(adView);
                        }

                        @Override
                        public void onAdShow() {
                            ApiClient.reportShow(activity, 6, "ks", requestId, advertId);
                            listener.onShow(adView);
                        }

                        // Dislike is the only close signal this listener has, so it is passed on
                        // as onClose.
                        @Override
                        public void onDislikeClicked() {
                            listener.onClose(adView);
                        }
                    });
                }
                // Success is reported once per batch, even for an empty list.
                ApiClient.reportSuccess(activity, 6, "ks", requestId, advertId);
                adListener.onAdLoaded("ks");
                listener.onLoad(views);
            }
        });
    }

    /** The content page (short videos) at this position; the network gives none before it is started. */
    public void load(Activity activity, String posId, CJVideoContentListener listener) {
        // The page comes back directly, with no callback. This path makes no CJ server reports,
        // unlike the ad loads.
        KsContentPage page = KsAdSDK.getLoadManager().loadContentPage(new KsScene.Builder(Long.parseLong(posId)).build());
        if (page == null) {
            // A missing page is reported to the caller with code CJ-10004.
            listener.onError("CJ-10004", "广告填充失败，请稍后尝试~");
            return;
        }
        listener.onLoad(page.getFragment());
    }
}
