/** Stand-in for XUpdate 2.x (com.xuexiang.xupdate.utils), which no registry serves: cache paths and the app's version. */
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

public final class UpdateUtils {
    private UpdateUtils() {
    }

    /** The app's external cache dir (its internal one when none is mounted) joined with uniqueName, no trailing separator. */
    public static String getDiskCacheDir(Context context, String uniqueName) {
        File cache = context.getExternalCacheDir();
        if (cache == null) cache = context.getCacheDir();
        return cache.getPath() + File.separator + uniqueName;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
