/**
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves; an ad network is not
 * rebuilt: the stand-in's version.
 */
package com.baidu.mobads.sdk.api;

public class AdSettings {
    public static String getSDKVersion() { return "stand-in-1.0"; }
}
