package com.fn.sdk.api;

import android.content.Context;

import com.fn.sdk.config.FnConfig;
import com.fn.sdk.library.ChannelManager;

/**
 * The FN SDK's start: keeps the config and has ChannelManager check the registered channels.
 */
public class FnAdSDK {
    /**
     * The config is stored before ChannelManager starts, so the app id is already set for any load
     * that follows.
     */
    public static void init(Context context, FnConfig config) {
        FnConfig.setConfig(config);
        ChannelManager.getInstance().init(context, config.getAppId());
    }
}
