/**
 * Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves; an ad network is not
 * rebuilt: hands out ad loaders; the stand-in needs no permission.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }

    /**
     * Does nothing in this stub; the SDK asks for permissions.
     */
    public void requestPermissionIfNecessary(Context context) {}
}
