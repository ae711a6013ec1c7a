package cj.mobile.adapter;

import android.app.Activity;
import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/** ByteDance (csj): starts the network and holds the express ads its callbacks loaded. */
public class CsjExpressLoader {
    /** The loaded interstitial. */
    public TTNativeExpressAd expressAd;
    /** Every loaded feed ad, until CJNativeExpress.destory. */
    public List<TTNativeExpressAd> expressAds = new ArrayList<>();

    /**
     * Must run before prepare or any load, since those go through TTAdSdk's manager.
     */
    public void init(Application application, String appId) {
        TTAdSdk.init(application, new TTAdConfig.Builder().appId(appId).build());
    }

    /** Asks for the permissions the network needs before a load. */
    public void prepare(Activity activity) {
        // Takes an Activity because any permission request is made from it.
        TTAdSdk.getAdManager().requestPermissionIfNecessary(activity);
    }
}
