/*
 * Builds the shared JSON request body: fixed platform and device-type fields, the cached token,
 * the installed version name and the device id, plus the mobile number whenever a user is cached.
 */
package com.raldera.shop.okhttps

import com.raldera.shop.MyApplication
import com.raldera.shop.utils.CacheUtil
import com.raldera.shop.utils.CommonUtils
import org.json.JSONObject

class CommonJson {
    companion object{
        fun getPublicPara(value: String): JSONObject {
            val jsonObject = JSONObject()
            jsonObject.put("platform","web")
            jsonObject.put("token",CacheUtil.token);
            jsonObject.put("versionName",CommonUtils.getLocalVersionName(MyApplication.mContext));
            jsonObject.put("deviceType", "1");
            jsonObject.put("deviceId",CacheUtil.getDeviceId())
            if (CacheUtil.getUser() != null) {
                // With no cached user, the mobile key is left out entirely rather than set to
                // null.
                jsonObject.put("mobile",CacheUtil.getUser()!!.mobile)
            }
            return jsonObject
        }
    }
}
