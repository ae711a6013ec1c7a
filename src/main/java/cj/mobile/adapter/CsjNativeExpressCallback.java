package cj.mobile.adapter;

import android.app.Activity;
import android.view.View;

import cj.mobile.listener.CJNativeExpressListener;
import cj.mobile.net.AdLoadListener;
import cj.mobile.net.ApiClient;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/** The csj feed load: keeps the ads in the loader, reports to the CJ server, hands their views to the listener. */
public class CsjNativeExpressCallback implements TTAdNative.NativeExpressAdListener {
    public final CsjExpressLoader loader;
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final AdLoadListener adListener;
    public final CJNativeExpressListener listener;

    public CsjNativeExpressCallback(CsjExpressLoader loader, Activity activity, String requestId, String advertId,
                                    AdLoadListener adListener, CJNativeExpressListener listener) {
        this.loader = loader;
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.adListener = adListener;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        ApiClient.reportError(activity, 6, "csj", requestId, advertId, code);
        adListener.onAdFailed();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Ads are kept in the loader until destory, over several loads, not just this batch.
        loader.expressAds.addAll(ads);
        List<View> views = new ArrayList<>();
        for (TTNativeExpressAd ad : ads) {
            // The view is captured so every event names the view handed to the caller, not the one
            // the network passes in.
            final View adView = ad.getExpressAdView();
            views.add(adView);
            ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    listener.onClick(adView);
                }

                @Override
                public void onAdShow(View view, int type) {
                    // Shows are reported per ad with type code 6. The load below is reported once
                    // per batch.
                    ApiClient.reportShow(activity, 6, "csj", requestId, advertId);
                    listener.onShow(adView);
                }

                @Override
                public void onAdDismiss() {
                    // A dismiss reaches the caller as onClose for that ad's view.
                    listener.onClose(adView);
                }

                @Override
                public void onRenderFail(View view, String message, int code) {
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                }
            });
            // Each ad is rendered before its view goes out. Success does not wait for render,
            // whose callbacks do nothing.
            ad.render();
        }
        ApiClient.reportSuccess(activity, 6, "csj", requestId, advertId);
        adListener.onAdLoaded("csj");
        // Views come in the same order as the ads. An empty batch still counts as a success, with
        // an empty list.
        listener.onLoad(views);
    }
}
