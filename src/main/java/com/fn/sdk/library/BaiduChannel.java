package com.fn.sdk.library;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdSettings;

/**
 * The Baidu channel (FN channel 8). As an ad module, AdModuleLoader calls init, which prepares a
 * BaiduExpressAdLoader, then flowAd, which loads one feed ad with it.
 */
public class BaiduChannel extends SdkChannel<BaiduChannel> {
    public BaiduExpressAdLoader loader;

    @Override
    public String getSdkName() {
        return "baidu";
    }

    @Override
    public String getChannel() {
        return "8";
    }

    @Override
    public String getVersion() {
        // Read from the Baidu SDK at call time, so that SDK must be on the classpath.
        return AdSettings.getSDKVersion();
    }

    @Override
    public String getPackageName() {
        return "com.baidu.mobads.sdk.api";
    }

    /** Nothing in the tree calls this: ChannelManager only reads the names. */
    @Override
    public BaiduChannel init(Context context, AdSdkConfig sdkConfig) {
        return this;
    }

    /**
     * Must run before flowAd, because flowAd uses the loader made here and it is null before then.
     * The position id is the slot id.
     */
    void init(AdTracker tracker, Activity activity, String adType, AdConfig config) {
        loader = new BaiduExpressAdLoader(activity, getSdkName(), getPackageName(), config.getPositionId(), getSdkName(), config, 1, null);
        loader.tracker = tracker;
        loader.initNativeManager();
    }

    void flowAd(AdTracker tracker, Activity activity, ViewGroup container, String adType, AdConfig config, AdLoadCallback callback) {
        // The callback is cast to AdLoadListener, and the loader reports loaded items through it.
        // Any other callback type fails the cast.
        loader.flowCallback = (AdLoadListener) callback;
        loader.loadAd();
    }
}
