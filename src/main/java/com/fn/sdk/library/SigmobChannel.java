package com.fn.sdk.library;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.sigmob.windad.WindAds;

/**
 * The Sigmob channel (FN channel 5). As an ad module, AdModuleLoader calls init, which prepares a
 * WindNativeAdLoader, then flowAd, which loads one feed ad with it.
 */
public class SigmobChannel extends SdkChannel<SigmobChannel> {
    public WindNativeAdLoader loader;

    @Override
    public String getSdkName() {
        return "sigmob";
    }

    @Override
    public String getChannel() {
        return "5";
    }

    @Override
    public String getVersion() {
        // Taken from the Sigmob SDK at run time rather than fixed here.
        return WindAds.getVersion();
    }

    @Override
    public String getPackageName() {
        return "com.sigmob.windad";
    }

    /** Nothing in the tree calls this: ChannelManager only reads the names. */
    @Override
    public SigmobChannel init(Context context, AdSdkConfig sdkConfig) {
        return this;
    }

    void init(AdTracker tracker, Activity activity, String adType, AdConfig config) {
        // Each init builds a new loader in place of any earlier one.
        loader = new WindNativeAdLoader(activity, getSdkName(), getSdkName(), getPackageName(), config.getPositionId(), config, 1, null);
        loader.tracker = tracker;
        loader.initNativeAd();
    }

    void flowAd(AdTracker tracker, Activity activity, ViewGroup container, String adType, AdConfig config, AdLoadCallback callback) {
        // Requires init first, since loader starts null. The callback must be an AdLoadListener or
        // the cast throws.
        loader.callback = (AdLoadListener) callback;
        loader.loadAd();
    }
}
