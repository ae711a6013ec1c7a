/**
 * Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry serves; an ad network is not rebuilt: init
 * records the app id.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    static String appId;

    public static void init(Context context, String appId) { GDTAdSdk.appId = appId; }
}
