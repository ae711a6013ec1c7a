package cj.mobile.listener;

/**
 * Result of SDK start-up; failure carries a text message.
 */
public interface CJInitListener {
    void initSuccess();

    void initFailed(String message);
}
