/*
 * Loads unified native ads and hands each one to an AdLoadListener inside its own view container.
 * initNativeAd uses reflection to call the static requestPermission, to build the request (ad id,
 * request number, load count, options) and, once, to create the native ad object. loadAd then
 * fires onAdRequest, clamps the count and starts the load with loadListener. When the feed
 * arrives, each item is bound to a new container through a NativeAdRenderer, wrapped in
 * FnFlowData, and all items are delivered in one onAdLoaded call. A dislike selection is forwarded
 * as onAdClosed for that item.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fn.sdk.api.flow.model.FnFlowData;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADData;
import com.sigmob.windad.natives.WindNativeAdContainer;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WindNativeAdLoader extends AdLoaderBase<WindNativeAdLoader> {
    public String channelTag = "";
    public String sdkPackage = "";
    public String placementId = "";
    public AdLoadListener callback;

    public WindNativeUnifiedAd nativeAd;
    public AdConfig config;
    public Activity activity;
    /**
     * requestCount rises by one on every initNativeAd call and supplies both the user_id option
     * and the request's second argument.
     */
    public int loadCount = 1, requestCount = 0;

    public WindNativeAdLoader(Activity activity, String channelTag, String sdkName, String sdkPackage, String placementId, AdConfig adConfig, int loadCount, AdLoadListener callback) {
        this.activity = activity;
        this.channelTag = channelTag;
        this.sdkPackage = sdkPackage;
        this.placementId = placementId;
        this.config = adConfig;
        this.loadCount = loadCount;
        this.callback = callback;
    }

    public WindNativeAdLoader initNativeAd() {
        try {
            // 请求权限
            Method requestPermission = findStaticMethod(String.format("%s.%s", sdkPackage, "WindAds"), "requestPermission", Activity.class);
            requestPermission.invoke(null, activity);

            // Incremented before use, so the first request carries "1".
            requestCount++;
            Map<String, String> adOptions = new HashMap<>();
            adOptions.put("user_id", String.valueOf(requestCount));

            Constructor<?> nativeAdRequestConstructor = findConstructor(String.format("%s.%s", sdkPackage, "natives.WindNativeAdRequest"), String.class,
                    String.class, int.class, Map.class);
            // The arguments must follow the parameter types looked up above: String, String, int,
            // Map.
            Object nativeAdRequest = nativeAdRequestConstructor.newInstance(config.getAdId(), String.valueOf(requestCount), loadCount, adOptions);

            Constructor<?> nativeAdConstructor = findConstructor(String.format("%s.%s", sdkPackage, "natives.WindNativeUnifiedAd"), Context.class,
                    WindNativeAdRequest.class);

            // Only the first successful call creates the native ad; later calls keep the existing
            // object.
            if (nativeAd == null) {
                nativeAd = (WindNativeUnifiedAd) nativeAdConstructor.newInstance(activity, nativeAdRequest);
            }
        } catch (NoSuchMethodException | ClassNotFoundException e) {
            // Failures are reported to the tracker and logged with 106; if nativeAd was never
            // created, loadAd then reports 105.
            e.printStackTrace();
            tracker.reportError(config.getChannelId(), placementId, config.getAdType(), config.getAdId(), 106,
                    AdErrorFactory.create(config.getChannelName(), config.getChannelId(), 106,
                            "No channel package at present " + e.getMessage()), false);
            AdLog.log(channelTag, new AdError(106, "No channel package at present " + e.getMessage()));
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            tracker.reportError(config.getChannelId(), placementId, config.getAdType(), config.getAdId(), 106,
                    AdErrorFactory.create(config.getChannelName(), config.getChannelId(), 106,
                            "unknown error " + e.getMessage()), false);
            AdLog.log(channelTag, new AdError(106, "unknown error " + e.getMessage()));
        } catch (InstantiationException e) {
            e.printStackTrace();
            tracker.reportError(config.getChannelId(), placementId, config.getAdType(), config.getAdId(), 106,
                    AdErrorFactory.create(config.getChannelName(), config.getChannelId(), 106,
                            "api init error " + e.getMessage()), false);
            AdLog.log(channelTag, new AdError(106, "class init error " + e.getMessage()));
        }
        return this;
    }

    public WindNativeAdLoader loadAd() {
        // A null or empty ad id reports 107, and nothing is loaded.
        if (TextUtils.isEmpty(config.getAdId())) {
            tracker.reportError(config.getChannelId(), placementId, config.getAdType(), config.getAdId(), 107,
                    AdErrorFactory.create(config.getChannelName(), config.getChannelId(), 107,
                            "adId empty error"), true);
            AdLog.log(channelTag, new AdError(107, "adId empty error"));
        } else {
            if (nativeAd != null) {
                // The request event is sent before the load starts, so a later onError follows a
                // request event that was already sent.
                if (callback != null) callback.onAdRequest(config);
                // Clamps into 1 to 3: 0 becomes 1 and 5 becomes 3.
                if (loadCount <= 0) loadCount = 1;
                if (loadCount > 3) loadCount = 3;
                nativeAd.loadAd(loadListener);
            } else {
                tracker.reportError(config.getChannelId(), placementId, config.getAdType(), config.getAdId(), 105,
                        AdErrorFactory.create(config.getChannelName(), config.getChannelId(), 105,
                                "ad api object null"), false);
                AdLog.log(channelTag, new AdError(105, "ad adpi object null"));
            }
        }
        return this;
    }

    public final WindNativeUnifiedAd.NativeAdLoadListener loadListener = new WindNativeUnifiedAd.NativeAdLoadListener() {
        @Override
        public void onError(WindAdError error, String s) {
             // The tracker gets code 107, while the SDK's code and text go into the error object;
             // the listener is not called.
             tracker.reportError(config.getChannelId(), placementId, config.getAdType(), config.getAdId(), 107,
             AdErrorFactory.create(config.getChannelName(), config.getChannelId(), error.getErrorCode(), error.toString()), true);
            AdLog.log(channelTag, new AdError(107, String.format("onNoAD: on ad error, %d, %s", error.getErrorCode(), error.toString())));
        }

        @Override
        public void onFeedAdLoad(String s) {
            // The ads are read from nativeAd rather than from the callback argument; a null or
            // empty list delivers nothing and reports nothing.
            List<NativeADData> list = nativeAd.getNativeADDataList();
            // reportLoaded is only called for a non-empty list, and a false result also drops the
            // whole batch.
            if (null != list && list.size() > 0 && tracker.reportLoaded(config.getChannelId(), placementId, config.getAdType(), config.getAdId())) {
                AdLog.log(channelTag, "onADLoad");
                int length = list.size();
                List<FnFlowData> resultList = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    // Declared final because the dislike callback below captures it.
                    final FnFlowData flowData = new FnFlowData(5);
                    NativeADData nativeADData = list.get(i);
                    // Each item gets a new container and renderer. The renderer holds the
                    // listener, the config and this item's FnFlowData, so its events stay tied to
                    // this item.
                    WindNativeAdContainer container = new WindNativeAdContainer(activity);
                    NativeAdRenderer renderer = new NativeAdRenderer();
                    renderer.setAdListener(callback);
                    renderer.setAdData(config);
                    renderer.setFlowData(flowData);
                    nativeADData.connectAdToView(activity, container, renderer);
                    // The container, now bound to the ad, is what the caller receives as the view.
                    flowData.setViews(container);
                    nativeADData.setDislikeInteractionCallback(activity, new NativeADData.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {
                            Log.e("devtag", "onShow: ");
                        }

                        // Only a dislike selection reaches the listener, as onAdClosed for this
                        // item; show and cancel are only logged.
                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            Log.e("devtag", "onSelected: " + i + ":" + s + ":" + b);
                            if (callback != null) {
                                callback.onAdClosed(flowData, config);
                            }
                        }

                        @Override
                        public void onCancel() {
                            Log.e("devtag", "onADExposed: ");
                        }
                    });
                    resultList.add(flowData);
                }
                if (callback != null) callback.onAdLoaded(resultList, config);
            }
        }
    };
}
