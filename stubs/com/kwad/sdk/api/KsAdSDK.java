/**
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves; an ad network is not rebuilt: init
 * records its config; the load manager loads ads.
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    static SdkConfig config;

    public static void init(Context context, SdkConfig sdkConfig) { config = sdkConfig; }

    /**
     * A fixed string here; the real SDK reports its own version.
     */
    public static String getSDKVersion() { return "stand-in-1.0"; }

    public static KsLoadManager getLoadManager() { return LOAD_MANAGER; }
}
