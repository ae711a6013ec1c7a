/*
 * Loads native express ads for a slot by walking a server-supplied list of ad networks until one
 * fills. The caller's width, height and ad count are passed to each network loader. loadAd fetches
 * the list, then loadAdAt tries entries in order, and each loader reports back through adListener.
 * Its failure callback resumes the walk at currentIndex through handler. Errors and resumed walks
 * are posted to handler, so the listener and loaders are called on the Looper of the thread that
 * built the object. destory releases the ads and views the loaders collected.
 */
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cj.mobile.adapter.CsjExpressLoader;
import cj.mobile.adapter.CsjNativeExpressCallback;
import cj.mobile.adapter.GdtAdLoader;
import cj.mobile.adapter.KsAdLoader;
import cj.mobile.net.AdLoadListener;
import cj.mobile.net.ApiClient;
import cj.mobile.net.Config;
import cj.mobile.net.HttpCallback;
import cj.mobile.net.Utils2;
import cj.mobile.listener.CJNativeExpressListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CJNativeExpress {
    public Activity activity;
    public String advertId;
    public CJNativeExpressListener listener;

    /**
     * Network entries from the last successful mapping response, read modulo their count during
     * the walk.
     */
    public JSONArray adData;
    public String requestId;
    /**
     * Saved starting offset, set from preferences only when loop is 1; the walk's upper bound is
     * spIndex + count.
     */
    public int spIndex = 0;
    /**
     * Index of the entry after the one most recently tried; a resumed walk starts here.
     */
    public int currentIndex;
    public int loop;
    public String errorCode;
    public String errorMessage;
    /**
     * Requested size in pixels as given to loadAd; the csj branch converts both values to dp
     * before requesting.
     */
    public int expressWidth;
    public int expressHeight;
    /**
     * Number of ads requested. Only the csj branch caps it.
     */
    public int adCount;
    public String status;

    public CsjExpressLoader csjLoader;
    public GdtAdLoader gdtLoader;
    public KsAdLoader ksLoader;

    /**
     * Message 1 delivers the stored errorCode and errorMessage, and message 2 continues the walk
     * from currentIndex, both on this Handler's Looper thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    listener.onError(errorCode, errorMessage);
                    break;
                case 2:
                    loadAdAt(adData, currentIndex);
                    break;
            }
        }
    };

    // Tries the configured networks in turn, starting at the given index
    public final void loadAdAt(JSONArray data, int index) {
        int count = data.length();
        // A walk that starts at spIndex visits count entries, wrapping with the modulo. With 4
        // entries and spIndex 3 it tries entries 3, 0, 1, 2 (i = 3 through 6), and a resume
        // continues the same range.
        for (int i = index; i < spIndex + count; i++) {
            JSONObject object = data.optJSONObject(i % count);
            // Set before the request, so a failure callback moves on to the next entry instead of
            // repeating this one. With loop 1 the value is also saved for the next load.
            currentIndex = i + 1;
            if (loop == 1) {
                Utils2.putSpIndex(activity, advertId, currentIndex);
            }
            String adver = object.optString("advertisingAgency");
            String key = object.optString("key");
            String token = object.optString("token");
            // Entries with an empty key, an unknown tag, or a false Config flag for their network
            // are skipped. A branch that starts a request returns, and adListener drives the rest.
            switch (adver) {
                case "csj":
                    if (!TextUtils.isEmpty(key) && Config.rewardLoaded) {
                        key = key.trim();
                        if (csjLoader == null) {
                            csjLoader = new CsjExpressLoader();
                        }
                        csjLoader.prepare(activity);
                        // The csj request asks for at most 3 ads: adCount 5 requests 3, and
                        // adCount 2 requests 2. The other networks get adCount unchanged.
                        int requestCount = adCount > 3 ? 3 : adCount;
                        AdSlot slot = new AdSlot.Builder().setCodeId(key).setSupportDeepLink(true)
                                .setExpressViewAcceptedSize(Utils2.pxToDp(activity, expressWidth), Utils2.pxToDp(activity, expressHeight)).setImageAcceptedSize(640, 320)
                                .setAdCount(requestCount).build();
                        // The event report goes out before the load, tagged with this load's
                        // requestId.
                        ApiClient.reportAdEvent(activity, 6, "csj", requestId, advertId);
                        TTAdSdk.getAdManager().createAdNative(activity)
                                .loadNativeExpressAd(slot, new CsjNativeExpressCallback(csjLoader, activity, requestId, advertId, adListener, listener));
                        return;
                    }
                    break;
                case "gdt":
                    if (!TextUtils.isEmpty(key) && Config.adLoaded) {
                        key = key.trim();
                        if (gdtLoader == null) {
                            gdtLoader = new GdtAdLoader();
                        }
                        gdtLoader.loadNativeExpress(activity, advertId, requestId, expressWidth, expressHeight, adCount, key, listener, adListener);
                        return;
                    }
                    break;
                case "ks":
                    if (!TextUtils.isEmpty(key) && Config.splashLoaded) {
                        key = key.trim();
                        if (ksLoader == null) {
                            ksLoader = new KsAdLoader();
                        }
                        ksLoader.loadNativeExpress(activity,advertId,requestId,key,expressWidth,expressHeight,adCount,listener,adListener);

                        return;
                    }
                    break;
            }
        }
        // Reached only when every remaining entry was skipped; the error goes through the handler
        // like the others.
        errorCode = "CJ-10004";
        errorMessage = "广告填充失败，请稍后尝试~";
        handler.sendEmptyMessage(1);
    }


    /**
     * Destroys every gdt view and csj ad the loaders collected, empties those lists, and drops the
     * loaders so the next load builds new ones. The ks loader is only dropped, and no state flag
     * is set.
     */
    public void destory() {
        if (gdtLoader != null) {
            for (NativeExpressADView view : gdtLoader.expressViews) {
                view.destroy();
            }
            gdtLoader.expressViews.clear();
            gdtLoader = null;
        }
        if (csjLoader != null) {
            for (TTNativeExpressAd ad : csjLoader.expressAds) {
                ad.destroy();
            }
            csjLoader.expressAds.clear();
            csjLoader = null;
        }
        if (ksLoader != null) {
            ksLoader = null;
        }
    }

    /**
     * Stores the size, count and listener for the walk, resets the walk position, then requests
     * the slot's network list. Loading starts only once the response is handled.
     */
    public void loadAd(final Activity activity, int expressWidth, int expressHeight, int adCount, final String advertId, CJNativeExpressListener listener) {
        this.activity = activity;
        this.advertId = advertId;
        this.listener = listener;
        this.expressWidth = expressWidth;
        this.expressHeight = expressHeight;
        this.adCount = adCount;
        spIndex = 0;
        currentIndex = 0;
        Utils2.logInfo("开始调用NativeExpress",advertId);
        Map<String, Object> map = new HashMap<>();
        map.put("appKey", Config.appId);
        map.put("advertId", advertId);
        ApiClient.postJson(activity, Config.mappingUrl, map, new HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                // A request failure reports CJ-10001 with the exception's message.
                errorCode = "CJ-10001";
                errorMessage = e.getMessage();
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onSuccess(String result) {
                Utils2.logVerbose("native-http", result);
                try {
                    JSONObject output = new JSONObject(result);
                    int code = output.optInt("code");
                    String msg = output.optString("message");
                    // Only code 1 is success. Any other code becomes "CJ-" plus the code, so code
                    // 7 gives "CJ-7", with the server message.
                    if (code == 1) {
                        JSONArray data = output.optJSONArray("data");
                        adData = data;
                        requestId = output.optString("requestId");
                        loop = output.optInt("loop");
                        // With loop 1, both the start and the bound come from the saved index.
                        // Otherwise both stay 0, and entries 0 through count - 1 are tried.
                        if(loop==1){
                            spIndex = Utils2.getSpIndex(activity, CJNativeExpress.this.advertId);
                            currentIndex = spIndex;
                        }
                        Utils2.logVerbose("native-index", spIndex + "");
                        // A missing or empty list reports CJ-10003, naming the slot, instead of
                        // starting the walk.
                        if (adData == null || adData.length() == 0) {
                            errorCode = "CJ-10003";
                            errorMessage = "联系开发人员检查配置,广告位id'" + CJNativeExpress.this.advertId + "'";
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } else {
                        errorCode = "CJ-" + code;
                        errorMessage = msg;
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
     * Passed to every loader. onAdFailed posts message 2 to try the next entry, and onAdLoaded
     * records the tag of the network that filled.
     */
    public AdLoadListener adListener = new AdLoadListener() {
        @Override
        public void onAdFailed() {
            handler.sendEmptyMessage(2);
        }

        @Override
        public void onAdLoaded(String adver) {
            status = adver;
        }
    };
}
