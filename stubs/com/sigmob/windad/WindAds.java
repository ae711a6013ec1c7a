/**
 * Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), which no registry serves; an ad network is not rebuilt:
 * start records the options; the stand-in needs no permission.
 */
package com.sigmob.windad;

import android.app.Activity;
import android.content.Context;

public class WindAds {
    private static final WindAds SHARED = new WindAds();
    WindAdOptions options;

    public static WindAds sharedAds() { return SHARED; }

    public static String getVersion() { return "stand-in-1.0"; }

    public static void requestPermission(Activity activity) {}

    public void startWithOptions(Context context, WindAdOptions options) { this.options = options; }
}
