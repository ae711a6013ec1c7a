package com.fn.sdk.library;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.managers.status.SDKStatus;

/**
 * The GDT channel (FN channel 1), reached through FN's GDT bridge. As an ad module, AdModuleLoader calls init, which
 * prepares a GdtNativeExpressLoader, then flowAd, which loads one feed ad with it.
 */
public class GdtChannel extends SdkChannel<GdtChannel> {
    public GdtNativeExpressLoader loader;

    @Override
    public String getSdkName() {
        return "gdt";
    }

    @Override
    public String getChannel() {
        return "1";
    }

    @Override
    public String getVersion() {
        // Read from the GDT SDK at run time, so it follows whichever SDK build is packaged.
        return SDKStatus.getIntegrationSDKVersion();
    }

    @Override
    public String getPackageName() {
        return "com.qq.e";
    }

    /** Nothing in the tree calls this: ChannelManager only reads the names. */
    @Override
    public GdtChannel init(Context context, AdSdkConfig sdkConfig) {
        return this;
    }

    void init(AdTracker tracker, Activity activity, String adType, AdConfig config) {
        // Each call builds a fresh loader and replaces any earlier one, so flowAd uses the one the
        // last init made.
        loader = new GdtNativeExpressLoader(activity, getSdkName(), getSdkName(), getPackageName(), config.getPositionId(), config, 1, null);
        loader.tracker = tracker;
        loader.initFlow();
    }

    void flowAd(AdTracker tracker, Activity activity, ViewGroup container, String adType, AdConfig config, AdLoadCallback callback) {
        // Needs init to have run first, or loader is null. The callback must be an AdLoadListener;
        // any other AdLoadCallback fails this cast.
        loader.callback = (AdLoadListener) callback;
        loader.loadAd();
    }
}
