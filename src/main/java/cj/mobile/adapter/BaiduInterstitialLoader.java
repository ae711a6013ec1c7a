package cj.mobile.adapter;

import android.app.Activity;

import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.net.AdLoadListener;
import cj.mobile.net.ApiClient;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;

/** Baidu (bd): loads an interstitial, reports to the CJ server, tells the listeners. */
public class BaiduInterstitialLoader {
    public ExpressInterstitialAd interstitialAd;

    /**
     * Argument order is key, requestId, advertId, unlike KsAdLoader, where advertId comes first.
     */
    public void load(final Activity activity, String key, final String requestId, final String advertId,
                     final CJInterstitialListener listener, final AdLoadListener adListener) {
        // The request is reported before the network is asked. Success, error and show reports
        // follow with the same type code and name.
        ApiClient.reportAdEvent(activity, 3, "bd", requestId, advertId);
        // Kept in a field so the loaded ad outlives this call and can be shown later.
        interstitialAd = new ExpressInterstitialAd(activity, key);
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                // Order on load: CJ server report, then the waterfall, then the caller.
                ApiClient.reportSuccess(activity, 3, "bd", requestId, advertId);
                adListener.onAdLoaded("bd");
                listener.onLoad();
            }

            @Override
            public void onAdFailed(int code, String message) {
                ApiClient.reportError(activity, 3, "bd", requestId, advertId, code);
                // The caller's listener hears nothing on failure; the waterfall decides whether to
                // try its next network.
                adListener.onAdFailed();
            }

            @Override
            public void onNoAd(int code, String message) {
                // No fill is handled exactly as a failure, reported with the network's code.
                onAdFailed(code, message);
            }

            @Override
            public void onADExposed() {
                // Every exposure is reported to the CJ server before the caller hears of it.
                ApiClient.reportShow(activity, 3, "bd", requestId, advertId);
                listener.onShow();
            }

            @Override
            public void onAdClick() {
                listener.onClick();
            }

            @Override
            public void onAdClose() {
                listener.onClose();
            }
        });
        interstitialAd.load();
    }
}
