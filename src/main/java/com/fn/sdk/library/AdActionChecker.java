package com.fn.sdk.library;

/**
 * The actions AdManager loads: each names the method AdModuleLoader calls on a channel module. The channels' loaders
 * all load feed ads, so there is one.
 */
public class AdActionChecker {
    public static final String FLOW_AD = "flowAd";

    /**
     * True only for FLOW_AD. Calling equals on the constant also makes a null action return false.
     */
    public static boolean isSupported(String action) {
        return FLOW_AD.equals(action);
    }
}
