package cj.mobile.listener;

/**
 * Interstitial events; error codes are strings like "CJ-10004".
 */
public interface CJInterstitialListener {
    void onLoad();

    void onShow();

    void onClick();

    void onClose();

    /**
     * Error codes are strings, not the networks' integer codes.
     */
    void onError(String code, String message);
}
