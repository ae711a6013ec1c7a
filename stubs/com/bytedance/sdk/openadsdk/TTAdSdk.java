/**
 * Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves; an ad network is not
 * rebuilt: init records its config; the ad manager makes ad loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    static TTAdConfig config;

    /**
     * Only keeps the config here; nothing is started.
     */
    public static void init(Context context, TTAdConfig adConfig) { config = adConfig; }

    public static TTAdManager getAdManager() { return MANAGER; }
}
