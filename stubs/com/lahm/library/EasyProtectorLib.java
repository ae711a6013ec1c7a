/**
 * Stand-in for EasyProtector (com.lahm.library), which no registry serves: an emulator check from the
 * android.os.Build fields; the description of what it read goes to the callback.
 */
package com.lahm.library;

import android.content.Context;
import android.os.Build;

public final class EasyProtectorLib {
    private EasyProtectorLib() {
    }

    public static boolean checkIsRunningInEmulator(Context context, EmulatorCheckCallback callback) {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        // Only Build fields decide here; the library also probes other device features, such as
        // sensors.
        boolean emulator = fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || model.contains("Emulator") || model.contains("Android SDK built for")
                || hardware.equals("goldfish") || hardware.equals("ranchu") || hardware.equals("vbox86")
                || product.equals("sdk") || product.startsWith("sdk_gphone") || product.equals("vbox86p");
        if (callback != null) {
            callback.findEmulator("fingerprint=" + fingerprint + ", model=" + model + ", hardware=" + hardware
                    + ", product=" + product + ", emulator=" + emulator);
        }
        return emulator;
    }
}
