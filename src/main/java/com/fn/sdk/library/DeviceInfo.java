/*
 * Reads device identifiers from the given context and returns an empty string instead of null when
 * a value is missing.
 */
package com.fn.sdk.library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceInfo {
    public Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String getAndroidId() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    public String getDeviceId2() {
        String deviceId = "";
        boolean state = false;
        try {
            // Returns an empty string in three cases: READ_PHONE_STATE is not granted, the
            // telephony manager gives null, or any exception is thrown, which the empty catch
            // swallows.
            state = context.getPackageManager().checkPermission(android.Manifest.permission.READ_PHONE_STATE,
                    context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            if (!state) return "";
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String tmpDevice = tm.getDeviceId();
            deviceId = (tmpDevice != null) ? tmpDevice : deviceId;
        } catch (Exception e) {
        }
        return deviceId;
    }
}
