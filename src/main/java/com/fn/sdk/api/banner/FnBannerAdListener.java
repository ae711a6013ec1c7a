package com.fn.sdk.api.banner;

/**
 * Callbacks of one banner load: fill, exposure, click, close or failure.
 */
public interface FnBannerAdListener {
    void onError(int code, String message, String detail);

    void onReceive();

    void onExposure();

    void onClicked();

    void onClosed();
}
