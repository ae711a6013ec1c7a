/*
 * Declares four callbacks for ad-load outcomes: failure, loaded configs, timeout, and an error
 * keyed by load count.
 */
package com.fn.sdk.library;

import java.util.List;

public interface AdLoadCallback {
    void onAdFailed(String tag, int code, String message);

    void onAdsLoaded(String tag, int code, String message, List<AdConfig> configs);

    void onTimeOut(String tag, int code, String message);
    void onError(int loadNum, int code, String message);
}
