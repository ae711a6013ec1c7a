package cj.mobile.adapter;

import android.app.Activity;
import android.view.View;

import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.net.AdLoadListener;
import cj.mobile.net.ApiClient;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/** The csj interstitial load: keeps the ad in the loader, reports to the CJ server, tells the listeners. */
public class CsjInterstitialCallback implements TTAdNative.NativeExpressAdListener {
    public final CsjExpressLoader loader;
    public final AdLoadListener adListener;
    public final Activity activity;
    public final String requestId;
    public final String advertId;
    public final CJInterstitialListener listener;

    public CsjInterstitialCallback(CsjExpressLoader loader, AdLoadListener adListener, Activity activity,
                                   String requestId, String advertId, CJInterstitialListener listener) {
        this.loader = loader;
        this.adListener = adListener;
        this.activity = activity;
        this.requestId = requestId;
        this.advertId = advertId;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String message) {
        // The network's own error code goes to the CJ server. The caller's listener is not told;
        // the waterfall decides what happens next.
        ApiClient.reportError(activity, 3, "csj", requestId, advertId, code);
        adListener.onAdFailed();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad is kept. It goes in the loader so a later show can find it.
        loader.expressAd = ads.get(0);
        // The interaction listener is set before render, so no show or click event comes without
        // it.
        loader.expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                listener.onClick();
            }

            @Override
            public void onAdShow(View view, int type) {
                ApiClient.reportShow(activity, 3, "csj", requestId, advertId);
                listener.onShow();
            }

            @Override
            public void onAdDismiss() {
                listener.onClose();
            }

            @Override
            public void onRenderFail(View view, String message, int code) {
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
            }
        });
        // Success is reported when the ad arrives, not when it has rendered; the render callbacks
        // above do nothing.
        loader.expressAd.render();
        ApiClient.reportSuccess(activity, 3, "csj", requestId, advertId);
        // The waterfall hears of the load before the caller's onLoad.
        adListener.onAdLoaded("csj");
        listener.onLoad();
    }
}
