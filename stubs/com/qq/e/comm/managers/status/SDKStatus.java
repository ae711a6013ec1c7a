/**
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves; an ad network is not rebuilt: the stand-
 * in's version.
 */
package com.qq.e.comm.managers.status;

public class SDKStatus {
    /**
     * This is always a fixed string here; the real method reports the version of the GDT SDK built
     * into the app.
     */
    public static String getIntegrationSDKVersion() { return "stand-in-1.0"; }
}
