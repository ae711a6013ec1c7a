/**
 * Stand-in for Aliyun face verification (com.aliyun.aliyunface.api), which no registry serves. It is a sign-in
 * service and a face check cannot be done on this host: getMetaInfos gives a small JSON of device facts, and
 * verify answers code 1000 (passed) through the callback on the main thread. The server decides verification
 * from the certifyId it issued.
 */
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;

public class ZIMFacade {
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        meta.put("deviceType", "android");
        meta.put("deviceBrand", Build.BRAND);
        meta.put("deviceModel", Build.MODEL);
        meta.put("osVersion", Build.VERSION.RELEASE);
        meta.put("appName", context.getPackageName());
        return meta.toJSONString();
    }

    /**
     * certifyId is ignored here; the real call verifies that certification.
     */
    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ZIMResponse response = new ZIMResponse();
            response.code = 1000;
            callback.response(response);
        });
    }
}
