/*
 * Fetches the ad sources set up for an advert id from the mapping endpoint, then starts a
 * video-content load from the first usable one. loadVideoContent stores the activity, id and
 * listener in fields and posts appKey and advertId. The HTTP callback turns each outcome into
 * either an errorCode/errorMessage pair or a saved adList, then signals the handler. The handler's
 * message 1 reports the error to the listener, and message 2 runs loadFromAgencies on the thread
 * that owns the handler. Every call overwrites the shared fields, so a second call made before the
 * first finishes replaces what the first will read.
 */
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cj.mobile.listener.CJVideoContentListener;
import cj.mobile.adapter.KsAdLoader;
import cj.mobile.net.ApiClient;
import cj.mobile.net.Config;
import cj.mobile.net.HttpCallback;
import cj.mobile.net.Utils2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CJVideoContent {
    public JSONArray adList;
    public String requestId;
    public String errorCode;
    public String errorMessage;
    public Activity activity;
    public String advertId;
    public CJVideoContentListener listener;
    public KsAdLoader videoLoader;

    public CJVideoContent() {
    }

    public void loadVideoContent(final Activity context, String advertId,CJVideoContentListener listener) {
        this.activity = context;
        this.advertId = advertId;
        this.listener = listener;
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", Config.appId);
        map.put("advertId", advertId);
        ApiClient.postJson(context, Config.mappingUrl, map, new HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                errorCode = "CJ-10001";
                errorMessage = e.getMessage();
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onSuccess(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    int code = jsonObject.optInt("code");
                    String message = jsonObject.optString("message");
                    // Only code 1 counts as success; any other code is passed through, so code 5
                    // becomes errorCode "CJ-5" with the server's message.
                    if (code == 1) {
                        adList = jsonObject.optJSONArray("data");
                        requestId = jsonObject.optString("requestId");
                        // A success with a missing or empty data array is still an error
                        // (CJ-10003), reported with a message that names the advert id.
                        if (adList == null || adList.length() == 0) {
                            errorCode = "CJ-10003";
                            errorMessage = "联系开发人员检查配置,广告位id'" + CJVideoContent.this.advertId + "'";
                            handler.sendEmptyMessage(1);
                            return;
                        }
                        handler.sendEmptyMessage(2);
                    } else {
                        errorCode = "CJ-" + code;
                        errorMessage = message;
                        handler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    errorCode = "CJ-10002";
                    errorMessage = "数据解析失败";
                    handler.sendEmptyMessage(1);
                }
            }
        });

    }


    /**
     * Walks adList in order and gives the first ks entry with a non-empty key to the reused
     * KsAdLoader, then returns at once. For example, [{gdt}, {ks, key " 123 "}] skips gdt through
     * default and loads position "123". Entries with another agency, an empty key, or
     * Config.splashLoaded false (set by the ks branch of SdkInitializer) are skipped. If no entry
     * is left, the listener gets CJ-10004.
     */
    public final void loadFromAgencies(JSONArray adList) {
        int adListLength = adList.length();
        for (int j = 0; j < adListLength; j++) {
            JSONObject jsonObject = adList.optJSONObject(j);
            String advertisingAgency = jsonObject.optString("advertisingAgency");
            String key = jsonObject.optString("key");
            String token = jsonObject.optString("token");
            Utils2.logVerbose("videoContent--" + advertisingAgency, key + "-token-" + token);
            switch (advertisingAgency) {
                case "ks":
                    if (TextUtils.isEmpty(key) || !Config.splashLoaded) {
                        break;
                    }
                    String positionId = key.trim();
                    // Created on first use and kept for later calls.
                    if (videoLoader == null) {
                        videoLoader = new KsAdLoader();
                    }
                    videoLoader.load(activity, positionId, listener);
                    return;
                default:

            }
        }
        errorCode = "CJ-10004";
        errorMessage = "广告填充失败，请稍后尝试~";
        handler.sendEmptyMessage(1);
    }

    // 1: report the error to the listener, 2: load from the returned agencies
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Handler() binds to the Looper of the thread that constructed this object, so these
            // cases run there and not on the HTTP callback thread.
            switch (msg.what) {
                case 1:
                    listener.onError(errorCode, errorMessage);
                    break;
                case 2:
                    loadFromAgencies(adList);
                    break;
            }
        }
    };


}
