package com.fn.sdk.library;

import android.util.Log;

import com.fn.sdk.config.FnConfig;

/**
 * The SDK's log: errors and info always, the log(...) traces only in debug or when forced.
 */
public class AdLog {
    public static final String TAG = "FnSdk";

    /**
     * Info lines and errors are written whatever the debug flag is.
     */
    public static void info(String tag, String message) {
        Log.i(TAG, tag + ": " + message);
    }

    public static void logMessage(String tag, String message) {
        info(tag, message);
    }

    public static void error(String tag, AdError error) {
        Log.e(TAG, tag + ": " + error);
    }

    public static void logError(String tag, AdError error) {
        error(tag, error);
    }

    public static void logError(String tag, String message) {
        Log.e(TAG, tag + ": " + message);
    }

    public static void logError(AdError error) {
        Log.e(TAG, error.toString());
    }

    public static void log(String tag, String message) {
        // Reads the current config on each call, so the flag set by FnAdSDK.init applies from then
        // on.
        if (FnConfig.config().isDebug()) Log.d(TAG, tag + ": " + message);
    }

    public static void log(String tag, AdError error) {
        log(tag, error.toString());
    }

    /**
     * always forces the line out even with debug off.
     */
    public static void log(AdError error, boolean always) {
        if (always || FnConfig.config().isDebug()) Log.d(TAG, error.toString());
    }

    public static void log(AdError error) {
        log(error, false);
    }
}
