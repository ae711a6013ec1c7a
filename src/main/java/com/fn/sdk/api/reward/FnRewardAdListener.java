package com.fn.sdk.api.reward;

/**
 * Callbacks of one reward load; onComplete, onReward and onClose arrive together when the dialog
 * is dismissed.
 */
public interface FnRewardAdListener {
    void onLoaded();

    void onCached();

    void onShow();

    void onExpose();

    void onClick();

    void onComplete();

    void onReward(String orderId);

    void onClose();

    void onError(int code, String message, String detail);
}
