/*
 * Loads and shows one interstitial ad by walking a server-supplied list of ad networks in order
 * until one fills. loadAd fetches the list for an ad slot, and loadAdAt then asks each network's
 * loader in turn. A loader reports back through adListener: its failure callback resumes the walk
 * at the next entry, and its success callback records the network tag in status. Errors and
 * resumed walks are posted through handler, so they run on the Looper of the thread that built the
 * object. showAd must follow a successful load, and it uses status to pick the loader whose ad it
 * displays.
 */
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cj.mobile.adapter.BaiduInterstitialLoader;
import cj.mobile.adapter.CsjExpressLoader;
import cj.mobile.adapter.CsjInterstitialCallback;
import cj.mobile.adapter.GdtAdLoader;
import cj.mobile.adapter.GdtInterstitialShowTask;
import cj.mobile.adapter.KsAdLoader;
import cj.mobile.net.AdLoadListener;
import cj.mobile.net.ApiClient;
import cj.mobile.net.Config;
import cj.mobile.net.HttpCallback;
import cj.mobile.net.Utils2;
import cj.mobile.listener.CJInterstitialListener;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CJInterstitial {
    public Activity activity;
    public String advertId;
    public CJInterstitialListener listener;

    /**
     * Network entries from the last successful mapping response. Each holds advertisingAgency, key
     * and token, and the walk reads them modulo their count.
     */
    public JSONArray adData;
    public String requestId;
    /**
     * Saved starting offset, read from preferences only when loop is 1. It also sets the walk's
     * upper bound, so a walk from here covers count entries.
     */
    public int spIndex = 0;
    /**
     * Index of the entry after the one most recently tried; the handler's resume message restarts
     * the walk from it.
     */
    public int currentIndex;
    /**
     * A value of 1 persists the walk position per advertId, so the next load resumes after the
     * last network tried instead of at entry 0.
     */
    public int loop;
    public String errorCode;
    public String errorMessage;
    /**
     * Empty after loadAd or a show, a network tag once that network loads, or "destory" after
     * destory; showAd and isValid branch on it.
     */
    public String status;

    public CsjExpressLoader csjLoader;
    public GdtAdLoader gdtLoader;
    public BaiduInterstitialLoader baiduLoader;
    public KsAdLoader ksLoader;

    /**
     * Message 1 reports the stored errorCode and errorMessage to the listener, and message 2
     * continues the walk. Because both go through here, the listener and the loaders are called on
     * this Handler's Looper thread, whatever thread the callbacks fire on.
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
        // The bound spIndex + count makes a walk that starts at spIndex visit count entries,
        // wrapping with the modulo. With 3 entries and spIndex 2 it tries entries 2, 0, 1 (i = 2,
        // 3, 4). A resume from currentIndex tries only what remains of that range.
        for (int i = index; i < spIndex + count; i++) {
            JSONObject object = data.optJSONObject(i % count);
            // Set before any request starts, so a failure callback, which resumes at currentIndex,
            // moves on to the next entry instead of retrying this one.
            currentIndex = i + 1;
            // Persisting the next index lets a later loadAd with loop 1 start after this network.
            if (loop == 1) {
                Utils2.putSpIndex(activity, advertId, currentIndex);
            }
            String adver = object.optString("advertisingAgency");
            String key = object.optString("key");
            String token = object.optString("token");
            // An entry is skipped, and the walk goes on, when its key is empty, its tag is
            // unknown, or the Config flag checked for that network is false. Each branch that
            // starts a request returns and leaves the rest of the walk to adListener.
            switch (adver) {
                case "csj":
                    if (!TextUtils.isEmpty(key) && Config.rewardLoaded) {
                        key = key.trim();
                        if (csjLoader == null) {
                            csjLoader = new CsjExpressLoader();
                        }
                        csjLoader.prepare(activity);
                        // The requested view is 80% of the screen width in dp, with a 2:3
                        // width-to-height ratio. If the width converts to 360 dp, the size is 288
                        // by 432.
                        int width = (int) (Utils2.pxToDp(activity, Config.screenWidth) * 0.8);
                        AdSlot slot = new AdSlot.Builder().setCodeId(key).setSupportDeepLink(true).setAdCount(1)
                                .setExpressViewAcceptedSize(width, (int) (width * 3 / 2.0))
                                .setAdLoadType(TTAdLoadType.PRELOAD).build();
                        // The event report is sent before the load request and is tagged with this
                        // load's requestId.
                        ApiClient.reportAdEvent(activity, 3, "csj", requestId, advertId);
                        TTAdSdk.getAdManager().createAdNative(activity)
                                .loadInteractionExpressAd(slot, new CsjInterstitialCallback(csjLoader, adListener, activity, requestId, advertId, listener));
                        return;
                    }
                    break;
                case "gdt":
                    if (!TextUtils.isEmpty(key) && Config.adLoaded) {
                        key = key.trim();
                        if (gdtLoader == null) {
                            gdtLoader = new GdtAdLoader();
                        }
                        gdtLoader.loadInterstitial(activity, key, requestId, advertId, listener, adListener);
                        return;
                    }
                    break;
                case "bd":
                    if (!TextUtils.isEmpty(key) && Config.interstitialLoaded) {
                        key = key.trim();
                        if (baiduLoader == null) {
                            baiduLoader = new BaiduInterstitialLoader();
                        }
                        baiduLoader.load(activity, key, requestId, advertId, listener, adListener);
                        return;
                    }
                    break;
                case "ks":
                    if (!TextUtils.isEmpty(key) && Config.splashLoaded) {
                        key = key.trim();
                        if (ksLoader == null) {
                            ksLoader = new KsAdLoader();
                        }
                        ksLoader.loadInterstitial(activity, advertId, requestId, key, listener, adListener);
                        return;
                    }
                    break;
            }
        }
        // Reached only when every remaining entry was skipped; the error is posted rather than
        // delivered directly, like the other errors.
        errorCode = "CJ-10004";
        errorMessage = "广告填充失败，请稍后尝试~";
        handler.sendEmptyMessage(1);
    }


    /**
     * Marks the object first so that showAd returns at once afterwards. It then releases any ad
     * each loader holds and drops the loaders, so the next load creates fresh ones. The ks
     * loader's ad reference is only cleared, with no destroy call.
     */
    public void destory() {
        status = "destory";
        if (csjLoader != null) {
            TTNativeExpressAd expressAd = csjLoader.expressAd;
            if (expressAd != null) {
                expressAd.destroy();
                csjLoader.expressAd = null;
            }
            csjLoader = null;
        }
        if (gdtLoader != null) {
            UnifiedInterstitialAD interstitialAD = gdtLoader.interstitialAD;
            if (interstitialAD != null) {
                interstitialAD.destroy();
                gdtLoader.interstitialAD = null;
            }
            gdtLoader = null;
        }
        if (ksLoader != null) {
            if (ksLoader.interstitialAd != null) {
                ksLoader.interstitialAd = null;
            }
            ksLoader = null;
        }
        if (baiduLoader != null) {
            ExpressInterstitialAd interstitialAd = baiduLoader.interstitialAd;
            if (interstitialAd != null) {
                interstitialAd.destroy();
                baiduLoader.interstitialAd = null;
            }
            baiduLoader = null;
        }
    }

    /**
     * Shows the ad of whichever network last reported a load. Nothing happens after destory. A
     * null or empty status, meaning no load has succeeded since the last show, reports CJ-10005.
     */
    public void showAd(Activity activity){
        if("destory".equals(status)){
            return;
        }
        if(status==null||status.equals("")){
            if (listener != null) {
                listener.onError("CJ-10005","请先确认load成功，再进行展示");
            }
            return;
        }
        switch (status) {
            case "csj":
                TTNativeExpressAd expressAd = csjLoader.expressAd;
                if (expressAd != null) {
                    expressAd.showInteractionExpressAd(activity);
                }
                break;
            case "gdt":
                if (gdtLoader.interstitialAD != null) {
                    // The gdt ad is shown by a task on Config.executor rather than called here
                    // directly.
                    Config.executor.execute(new GdtInterstitialShowTask(gdtLoader, activity));
                }
                break;
            case "bd":
                ExpressInterstitialAd interstitialAd = baiduLoader.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                }
                break;
            case "ks":
                if (ksLoader.interstitialAd != null) {
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(true).build();
                    ksLoader.interstitialAd.showInterstitialAd(activity, config);
                }
                break;
        }
        // Clearing status makes each loaded ad showable once. Another showAd before the next load
        // reports CJ-10005, and isValid turns false.
        status = "";
    }

    /**
     * True only between a successful network load and the next show or destory.
     */
    public boolean isValid(){
        return status!=null&&!status.equals("")&&!status.equals("destory");
    }

    /**
     * Resets the walk state, then asks the mapping endpoint for this slot's network list. The walk
     * starts only after the response arrives, by way of the handler.
     */
    public void loadAd(final Activity activity, final String advertId, CJInterstitialListener listener) {
        this.activity = activity;
        this.advertId = advertId;
        this.listener = listener;
        // Clears any earlier loaded or destroyed state, so the object can load again after
        // destory.
        status = "";
        spIndex = 0;
        currentIndex = 0;
        Utils2.logInfo("开始调用Interstitial",advertId);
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
                Utils2.logVerbose("interstitial-http", result);
                try {
                    JSONObject output = new JSONObject(result);
                    int code = output.optInt("code");
                    String msg = output.optString("message");
                    // Only code 1 is success. Any other code becomes the error code with the
                    // server message; for example, code 5 gives "CJ-5".
                    if (code == 1) {
                        JSONArray data = output.optJSONArray("data");
                        adData = data;
                        requestId = output.optString("requestId");
                        loop = output.optInt("loop");
                        // With loop 1, both the bound and the start come from the saved index.
                        // Otherwise both stay 0, and the walk covers entries 0 through count - 1.
                        if(loop==1){
                            spIndex = Utils2.getSpIndex(activity, CJInterstitial.this.advertId);
                            currentIndex = spIndex;
                        }
                        Utils2.logVerbose("interstitial-index", spIndex + "");
                        // A missing or empty list reports CJ-10003, naming the slot, instead of
                        // starting the walk.
                        if (adData == null || adData.length() == 0) {
                            errorCode = "CJ-10003";
                            errorMessage = "联系开发人员检查配置,广告位id'" + CJInterstitial.this.advertId + "'";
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
     * Shared with every loader. onAdFailed posts message 2 so the walk resumes at currentIndex,
     * and onAdLoaded stores the network tag that showAd dispatches on.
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
