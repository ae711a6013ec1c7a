package com.fn.sdk.library;

import com.fn.sdk.config.FnConfig;

/**
 * The SDK's reporting: its settings (the SDK's config) are handed to FN's network bridges.
 */
public class AdReport {
    /**
     * Created lazily without locking. It holds no state; getSettings reads FnConfig each time.
     */
    public static AdReport instance;

    public static AdReport getInstance() {
        if (null == instance) {
            instance = new AdReport();
        }
        return instance;
    }

    public FnConfig getSettings() {
        return FnConfig.config();
    }
}
