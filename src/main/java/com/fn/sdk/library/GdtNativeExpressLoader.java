/*
 * Loads native express flow ads through FnGdtFlowInformation and passes the results to an
 * AdLoadListener. initFlow must come before loadAd; it builds the flow object with the activity,
 * package, ad id, load count, report settings and the listener field. Each caught failure is
 * reported as 106, and if the constructor itself fails, flowInfo stays null and loadAd then
 * reports 105. The listener wraps each returned view in an FnFlowData and forwards load, exposure,
 * click and close events with this loader's AdConfig.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.text.TextUtils;

import com.fn.sdk.api.flow.model.FnFlowData;
import com.fnmobi.gdt.listener.FnNativeExpressADListener;
import com.fnmobi.gdt.moduleAd.FnGdtFlowInformation;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class GdtNativeExpressLoader extends AdLoaderBase<GdtNativeExpressLoader> {
    public String channelTag = "";
    public String sdkPackage = "";
    public String placementId = "";
    public AdConfig config;
    public AdLoadListener callback;
    public Activity activity;
    /**
     * Requested ad count; loadAd clamps it into the range 1 to 3.
     */
    public int loadCount = 1;
    public FnGdtFlowInformation flowInfo;

    public GdtNativeExpressLoader(Activity activity, String channelTag, String sdkName, String sdkPackage, String placementId, AdConfig adConfig, int loadCount, AdLoadListener callback) {
        this.activity = activity;
        this.channelTag = channelTag;
        this.sdkPackage = sdkPackage;
        this.placementId = placementId;
        this.config = adConfig;
        this.loadCount = loadCount;
        this.callback = callback;
    }

    public GdtNativeExpressLoader initFlow() {
        try {
            // The listener field is already set at this point, because field initializers run
            // before the constructor body.
            flowInfo = new FnGdtFlowInformation(activity, sdkPackage, config.getAdId(), loadCount, AdReport.getInstance().getSettings(), listener);
            flowInfo.init();
        } catch (NoSuchMethodException | ClassNotFoundException e) {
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

    public GdtNativeExpressLoader loadAd() {
        // A null or empty ad id reports 107, and no request is made.
        if (TextUtils.isEmpty(config.getAdId())) {
            tracker.reportError(config.getChannelId(), placementId, config.getAdType(), config.getAdId(), 107,
                    AdErrorFactory.create(config.getChannelName(), config.getChannelId(), 107,
                            "adId empty error"), true);
            AdLog.log(channelTag, new AdError(107, "adId empty error"));
        } else {
            if (null != flowInfo) {
                // Clamps the count into 1 to 3: 0 becomes 1 and 5 becomes 3.
                if (loadCount <= 0) loadCount = 1;
                if (loadCount > 3) loadCount = 3;
                flowInfo.exec();
            } else {
                tracker.reportError(config.getChannelId(), placementId, config.getAdType(), config.getAdId(), 105,
                        AdErrorFactory.create(config.getChannelName(), config.getChannelId(), 105,
                                "ad api object null"), false);
                AdLog.log(channelTag, new AdError(105, "ad adpi object null"));
            }
        }
        return this;
    }

    public final FnNativeExpressADListener listener = new FnNativeExpressADListener() {
        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            // Results are forwarded only when the tracker's reportLoaded returns true.
            if (tracker.reportLoaded(config.getChannelId(), placementId, config.getAdType(), config.getAdId())) {
                AdLog.log(channelTag, "onADLoad");
                int length = list.size();
                List<FnFlowData> resultList = new ArrayList<>();
                // Each view gets its own FnFlowData, built with argument 1 as in the exposure,
                // click and close handlers. All of them go out in one onAdLoaded call, in the
                // order received.
                for (int i = 0; i < length; i++) {
                    NativeExpressADView view = list.get(i);
                    FnFlowData flowData = new FnFlowData(1);
                    flowData.setViews(view);
                    resultList.add(flowData);
                }
                if (callback != null) callback.onAdLoaded(resultList, config);
            }
        }

        // Here the request event comes from the SDK listener, whereas WindNativeAdLoader sends it
        // from loadAd.
        @Override
        public void onRequest() {
            if (callback != null) callback.onAdRequest(config);
        }

        // The tracker gets code 107, while the SDK's own code and message go into the error
        // object; the AdLoadListener is not called.
        @Override
        public void onNoAD(int code, String message) {
            tracker.reportError(config.getChannelId(), placementId, config.getAdType(), config.getAdId(), 107,
                    AdErrorFactory.create(config.getChannelName(), config.getChannelId(), code, message), true);
            AdLog.log(channelTag, new AdError(107, String.format("onNoAD: on ad error, %d, %s", code, message)));
        }

        // Render results are only logged.
        @Override
        public void onRenderFail(NativeExpressADView view) {
            AdLog.log(channelTag, "xxx onRenderFail:");
        }

        @Override
        public void onRenderSuccess(NativeExpressADView view) {
            AdLog.log(channelTag, "onRenderSuccess");
        }

        @Override
        public void onADExposure(NativeExpressADView view) {
            AdLog.log(channelTag, "onADExposure");
            // A new FnFlowData wraps the view for every event, so the object passed here is not
            // the one delivered in onAdLoaded.
            FnFlowData flowData = new FnFlowData(1);
            flowData.setViews(view);
            if (callback != null) {
                callback.onAdExposure(flowData, config);
            }
        }

        @Override
        public void onADClicked(NativeExpressADView view) {
            AdLog.log(channelTag, "onADClicked");
            FnFlowData flowData = new FnFlowData(1);
            flowData.setViews(view);
            if (callback != null) {
                callback.onAdClicked(flowData, config);
            }
        }

        @Override
        public void onADClosed(NativeExpressADView view) {
            AdLog.log(channelTag, "onADClosed");
            FnFlowData flowData = new FnFlowData(1);
            flowData.setViews(view);
            if (callback != null) {
                callback.onAdClosed(flowData, config);
            }
        }

        // Leaving the application and the overlay events are only logged.
        @Override
        public void onADLeftApplication(NativeExpressADView view) {
            AdLog.log(channelTag, "onADLeftApplication");
        }

        @Override
        public void onADOpenOverlay(NativeExpressADView view) {
            AdLog.log(channelTag, "onADOpenOverlay");
        }

        @Override
        public void onADCloseOverlay(NativeExpressADView view) {
            AdLog.logError(channelTag, "onADCloseOverlay");
        }
    };
}
