/** Stand-in for MPAndroidChart v3 Utils, which no registry serves. */
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {
    public static int getSDKInt() { return Build.VERSION.SDK_INT; }
}
