/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves; an ad network is not
 * rebuilt: what an express interstitial reports, in a real fill's order: loaded, exposed, clicked, closed; onNoAd and
 * onAdFailed report failures.
 */
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onNoAd(int code, String message);

    void onAdFailed(int code, String message);

    void onADExposed();

    void onAdClick();

    void onAdClose();
}
