/*
 * Loads every registered ad channel class in the background. The constructor takes the class list
 * from ChannelRegistry, and init hands each class to a thread pool. Each task instantiates its
 * class by reflection and checks the name, version and package it reports. Problems are only
 * logged as error 106, and nothing is returned to the caller.
 */
package com.fn.sdk.library;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 渠道管理
 */
public class ChannelManager {

    public static ChannelManager instance;

    /**
     * A cached pool runs the channel loads concurrently on pooled threads, so they finish in no
     * fixed order.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();
    public List<Class<?>> channelClasses = new ArrayList<>();

    public static ChannelManager getInstance() {
        if (null == instance) {
            instance = new ChannelManager();
        }
        return instance;
    }

    public ChannelManager() {
        channelClasses = ChannelRegistry.getChannelClasses();
    }

    /**
     * 初始化渠道
     *
     * @param context 上下文
     */
    public void init(Context context, String appId) {
        loadAllChannels();
    }

    public final void loadAllChannels() {
        if (null != channelClasses && channelClasses.size() > 0) {
            for (int i = 0; i < channelClasses.size(); i++) {
                // Copied into a local variable so the anonymous Runnable can capture it.
                Class<?> channelClass = channelClasses.get(i);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        loadChannel(channelClass);
                    }
                });
            }
        }
    }

    // 装载渠道
    public final void loadChannel(Class<?> channelClass) {
        try {
            // 加载SdkChannel子类
            Class<?> sdk = Class.forName(channelClass.getName());
            // newInstance needs an accessible no-argument constructor; otherwise the exception is
            // caught below and logged as 106.
            SdkChannel<?> channel = (SdkChannel<?>) sdk.newInstance();
            String name = channel.getSdkName();
            String version = channel.getVersion();
            String sdkPackage = channel.getPackageName();
            channel.getChannel();
            // A channel with a null or empty name, version or package is logged but not otherwise
            // rejected.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(version) || TextUtils.isEmpty(sdkPackage)) {
                AdLog.logError(new AdError(106,
                        String.format("sdk:%s, sdkName:%s, sdkVersion:%s, sdkPackage:%s", sdk, name, version, sdkPackage)));
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            AdLog.logError(new AdError(106, e.getMessage()));
        }
    }
}
