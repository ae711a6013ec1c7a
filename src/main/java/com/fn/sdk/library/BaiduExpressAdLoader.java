/*
 * Loads Baidu feed ads for one slot and passes load, click, exposure and close events to an
 * AdLoadListener as FnFlowData items. initNativeManager builds the BaiduNativeManager and creates
 * the request parameters by reflection. loadAd then sends the request with expressListener. When
 * ads arrive, expressListener wraps each ad's view and hands the list to the callback, and
 * renderAds attaches listeners to each ad before rendering it. Failures are reported through the
 * inherited tracker and logged; none is thrown.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.fn.sdk.api.flow.model.FnFlowData;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class BaiduExpressAdLoader extends AdLoaderBase<BaiduExpressAdLoader> {
  public AdLoadListener flowCallback;
  public String logTag = "";
  public Activity activity;
  public AdConfig adConfig;
  public BaiduNativeManager nativeManager;
  public RequestParameters requestParams;
  public String adSource = "";

  /**
   * Stores only the context, tag, source, config and callback; no SDK object exists until
   * initNativeManager runs.
   */
  public BaiduExpressAdLoader(Activity activity, String logTag, String sdkPackage, String slotCode, String adSource, AdConfig adConfig, int adCount, AdLoadListener flowCallback) {
    this.activity = activity;
    this.logTag = logTag;
    this.adSource = adSource;
    this.adConfig = adConfig;
    this.flowCallback = flowCallback;
  }

  /**
   * Must run before loadAd, which calls nativeManager without a null check. The manager is created
   * first, so if the reflective builder step fails, nativeManager is set but requestParams stays
   * null. Every failure is reported with code 106 and logged, and the method always returns this
   * so calls can be chained.
   */
  public BaiduExpressAdLoader initNativeManager() {
    AdError error;
    String etip;
    try {
      nativeManager = new BaiduNativeManager(activity, adConfig.getAdId());

      // The builder class name comes from ChannelConfig and is created through its no-argument
      // constructor, so a missing class or constructor lands in the first catch.
      RequestParameters.Builder builder = (RequestParameters.Builder) findConstructor(String.format("%s", ChannelConfig.getRequestBuilderClass())).newInstance();
      builder.downloadAppConfirmPolicy(1);
      requestParams = builder.build();
      error = null;
    } catch (NoSuchMethodException | ClassNotFoundException e) {
      e.printStackTrace();
      etip = "No channel package at present " + e.getMessage();
      tracker.reportError(adConfig.getRequestId(), adSource, adConfig.getAppId(), adConfig.getAdId(), 106, AdErrorFactory.create(adConfig.getPlatform(), adConfig.getRequestId(), 106, etip), false);
      error = new AdError(106, etip);
    } catch (IllegalAccessException | InvocationTargetException e) {
      e.printStackTrace();
      etip = "unknown error " + e.getMessage();
      tracker.reportError(adConfig.getRequestId(), adSource, adConfig.getAppId(), adConfig.getAdId(), 106, AdErrorFactory.create(adConfig.getPlatform(), adConfig.getRequestId(), 106, etip), false);
      error = new AdError(106, etip);
    } catch (InstantiationException e) {
      e.printStackTrace();
      etip = "api init error " + e.getMessage();
      tracker.reportError(adConfig.getRequestId(), adSource, adConfig.getAppId(), adConfig.getAdId(), 106, AdErrorFactory.create(adConfig.getPlatform(), adConfig.getRequestId(), 106, etip), false);
      error = new AdError(106, "class init error " + e.getMessage());
    }
    // error stays null only when every step in the try block succeeded.
    if (error != null) {
      AdLog.error(logTag, error);
    }

    return this;
  }

  /**
   * Held in a final field, so every loadAd call passes the same listener instance.
   */
  public final BaiduNativeManager.ExpressAdListener expressListener = new BaiduNativeManager.ExpressAdListener() {

    @Override
    public void onNoAd(int code, String message) {
      // The SDK's own code and message go inside the error object, while the report itself uses
      // the fixed category 107.
      tracker.reportError(adConfig.getRequestId(), adSource, adConfig.getAppId(), adConfig.getAdId(), 107, AdErrorFactory.create(adConfig.getPlatform(), adConfig.getRequestId(), code, message), true);
      AdLog.error(logTag, new AdError(107, String.format("onNoAD: on ad error, %d, %s", code, message)));
    }

    @Override
    public void onNativeFail(int code, String message) {
      AdLog.info(logTag, "xxx onRenderFail:[" + code + "]" + message);
    }

    @Override
    public void onVideoDownloadSuccess() {
      AdLog.info(logTag, "onVideoDownloadSuccess");
    }

    @Override
    public void onNativeLoad(List<ExpressResponse> ads) {
      // A null or empty list ends the load silently, with no error report and no callback.
      if (null == ads || ads.size() <= 0) {
        return;
      }
      // If the tracker's checkLoaded returns false, nothing is delivered or rendered.
      if (!tracker.checkLoaded(adConfig.getRequestId(), adSource, adConfig.getAppId(), adConfig.getAdId())) {
        return;
      }
      // 成功拉回一条广告的视图信息
      AdLog.info(logTag, "onADLoad");
      int adsize = ads.size();
      List<FnFlowData> flowDatas = new ArrayList<>();
      // Example: three responses give three FnFlowData entries built with 8, each holding that
      // ad's express view, in the same order as ads.
      for (int i = 0; i < adsize; i++) {
        ExpressResponse ad = ads.get(i);
        FnFlowData data = new FnFlowData(8);
        data.setViews(ad.getExpressAdView());
        flowDatas.add(data);
      }
      // The callback receives the views before render is called on any of them.
      if (null != flowCallback) {
        flowCallback.onAdLoaded(flowDatas, adConfig);
      }
      renderAds(ads);
    }

    @Override
    public void onVideoDownloadFailed() {
      AdLog.info(logTag, "onVideoDownloadFailed");
    }

    @Override
    public void onLpClosed() {
      AdLog.info(logTag, "onLpClosed");
    }
  };

  /**
   * For every response, attaches the interaction, privacy and dislike listeners and only then
   * calls render, so all three listeners are in place when rendering starts.
   */
  public final void renderAds(final List<ExpressResponse> ads) {
    for (final ExpressResponse response : ads) {
      response.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
        @Override
        public void onAdClick() {
          AdLog.info(logTag, "onADClicked");
          // A new FnFlowData wrapping the same view is built for each event instead of reusing the
          // object sent on load.
          FnFlowData data = new FnFlowData(8);
          data.setViews(response.getExpressAdView());
          if (null != flowCallback) {
            flowCallback.onAdClicked(data, adConfig);
          }
        }

        @Override
        public void onAdExposed() {
          AdLog.info(logTag, "onADExposure");
          FnFlowData data = new FnFlowData(8);
          data.setViews(response.getExpressAdView());
          if (null != flowCallback) {
            flowCallback.onAdExposure(data, adConfig);
          }
        }

        @Override
        public void onAdRenderSuccess(View view, float width, float height) {
          AdLog.info(logTag, "onAdRenderSuccess");
        }

        @Override
        public void onAdRenderFail(View view, String reason, int code) {
          AdLog.info(logTag, "onAdRenderFail");
        }

        @Override
        public void onAdUnionClick() {
          AdLog.info(logTag, "onAdUnionClick");
        }
      });
      // Download-window, permission and privacy events are only logged.
      response.setAdPrivacyListener(new ExpressResponse.ExpressAdDownloadWindowListener() {
        @Override
        public void adDownloadWindowShow() {
          AdLog.info(logTag, "AdDownloadWindowShow");
        }

        @Override
        public void adDownloadWindowClose() {
          AdLog.info(logTag, "adDownloadWindowClose");
        }

        @Override
        public void onADPermissionShow() {
          AdLog.info(logTag, "onADPermissionShow");
        }

        @Override
        public void onADPermissionClose() {
          AdLog.info(logTag, "onADPermissionClose");
        }

        @Override
        public void onADPrivacyClick() {
          AdLog.info(logTag, "onADPrivacyClick");
        }
      });
      response.setAdDislikeListener(new ExpressResponse.ExpressDislikeListener() {
        @Override
        public void onDislikeItemClick(String reason) {
          AdLog.info(logTag, "onDislikeItemClick");
        }

        // Opening the dislike window is what the callback sees as the ad closing; choosing a
        // reason or closing the window is only logged.
        @Override
        public void onDislikeWindowShow() {
          AdLog.info(logTag, "onDislikeWindowShow");
          AdLog.info(logTag, "onADClosed");
          FnFlowData data = new FnFlowData(8);
          data.setViews(response.getExpressAdView());
          if (null != flowCallback) {
            flowCallback.onAdClosed(data, adConfig);
          }
        }

        @Override
        public void onDislikeWindowClose() {
          AdLog.info(logTag, "onDislikeWindowClose");
        }
      });
      response.render();
    }
  }

  /**
   * An empty adId is reported as 107 and no request is made. Otherwise nativeManager must already
   * exist from initNativeManager. Results arrive later through expressListener, not through the
   * return value.
   */
  public BaiduExpressAdLoader loadAd() {
    if (TextUtils.isEmpty(adConfig.getAdId())) {
      tracker.reportError(adConfig.getRequestId(), adSource, adConfig.getAppId(), adConfig.getAdId(), 107, AdErrorFactory.create(adConfig.getPlatform(), adConfig.getRequestId(), 107, "adId empty error"), true);
      AdLog.error(logTag, new AdError(107, "adId empty error"));
    } else {
      nativeManager.loadExpressAd(requestParams, expressListener);
    }
    return this;
  }

}
