/**
 * Stand-in for MMKV (com.tencent.mmkv): the served AAR's native library is built for Android's libc and
 * does not load on the JVM host (UnsatisfiedLinkError under Robolectric). Each MMKV id is kept in a
 * SharedPreferences file of that name, written synchronously.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class MMKV {
    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Returns the directory the values are kept in. */
    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return new File(MMKV.context.getDataDir(), "shared_prefs").getPath();
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (context == null) throw new IllegalStateException("MMKV.initialize(Context) has not been called");
        return new MMKV(context.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
