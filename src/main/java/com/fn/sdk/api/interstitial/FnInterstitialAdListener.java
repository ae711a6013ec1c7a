package com.fn.sdk.api.interstitial;

/**
 * Callbacks of one interstitial load; onOpen and onClose follow the dialog's show and dismiss.
 */
public interface FnInterstitialAdListener {
    void onError(int code, String message, String detail);

    void onCached();

    void onOpen();

    void onExposure();

    void onClose();

    void onClick();
}
