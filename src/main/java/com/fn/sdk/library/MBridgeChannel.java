package com.fn.sdk.library;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * The Mintegral channel (FN channel 4). As an ad module, AdModuleLoader calls init, which prepares an
 * MBridgeNativeAdLoader, then flowAd, which loads one feed ad with it.
 */
public class MBridgeChannel extends SdkChannel<MBridgeChannel> {
    public MBridgeNativeAdLoader loader;

    @Override
    public String getSdkName() {
        return "mbridge";
    }

    @Override
    public String getChannel() {
        return "4";
    }

    /** No Mintegral member in the tree gives its version, so ChannelManager logs this channel as incomplete. */
    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public String getPackageName() {
        return "com.mbridge.msdk";
    }

    /** Nothing in the tree calls this: ChannelManager only reads the names. */
    @Override
    public MBridgeChannel init(Context context, AdSdkConfig sdkConfig) {
        return this;
    }

    void init(AdTracker tracker, Activity activity, String adType, AdConfig config) {
        // Unlike the GDT and Sigmob channels, the third argument here is the position id, not the
        // sdk name. Each call replaces any earlier loader.
        loader = new MBridgeNativeAdLoader(activity, getSdkName(), config.getPositionId(), getPackageName(), config.getPositionId(), config, 1, null);
        loader.tracker = tracker;
        loader.initNativeHandler();
    }

    void flowAd(AdTracker tracker, Activity activity, ViewGroup container, String adType, AdConfig config, AdLoadCallback callback) {
        // Runs only after init has made the loader. A callback that is not an AdLoadListener fails
        // this cast.
        loader.callback = (AdLoadListener) callback;
        loader.loadAd();
    }
}
