/*
 * Loads MBridge native ads for one slot and reports results to an AdLoadListener.
 * initNativeHandler reaches the SDK by reflection under sdkPackage: it preloads the placement,
 * builds an MBNativeHandler from the SDK's native properties and attaches adListener and
 * trackingListener. loadAd then asks the handler to load on the UI thread. Loaded campaigns go to
 * MBridgeNativeAdListener, which reads this loader's state through the static accessors. Setup and
 * request failures are reported through the inherited tracker with code 105, 106 or 107 and
 * logged.
 */
package com.fn.sdk.library;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.NativeListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class MBridgeNativeAdLoader extends AdLoaderBase<MBridgeNativeAdLoader> {
  public Activity activity;
  public AdConfig adConfig;
  public AdLoadListener callback;
  public MBNativeHandler mbNativeHandler;
  public int adCount = 1;
  public String logTag = "";
  public String sdkPackage = "";
  public String slotCode = "";

  /**
   * adCount is clamped to the range 1 to 3: 0 or a negative value becomes 1, 5 becomes 3, and 2
   * stays 2. The clamped value is later sent as ad_num in both the preload map and the handler
   * properties.
   */
  public MBridgeNativeAdLoader(Activity activity, String logTag, String slotId, String sdkPackage, String slotCode, AdConfig adConfig, int adCount, AdLoadListener callback) {
    this.activity = activity;
    this.logTag = logTag;
    this.sdkPackage = sdkPackage;
    this.slotCode = slotCode;
    this.adConfig = adConfig;
    this.adCount = adCount;
    if (adCount <= 0)this.adCount = 1;
    if (adCount > 3) { // 广告数量限制为1到3
      this.adCount = 3;
    }

    this.callback = callback;
  }

  /**
   * These static accessors let MBridgeNativeAdListener, MBridgeImageCallback and
   * ImageBitmapRunnable read this loader's fields; getStateTracker and getTracker return the same
   * tracker.
   */
  public static MBNativeHandler getNativeHandler(MBridgeNativeAdLoader loader) {
    return loader.mbNativeHandler;
  }

  public static AdConfig getAdConfig(MBridgeNativeAdLoader loader) {
    return loader.adConfig;
  }

  public static String getSlotCode(MBridgeNativeAdLoader loader) {
    return loader.slotCode;
  }

  public static AdTracker getStateTracker(MBridgeNativeAdLoader loader) {
    return loader.tracker;
  }

  public static String getLogTag(MBridgeNativeAdLoader loader) {
    return loader.logTag;
  }

  public static Activity getActivity(MBridgeNativeAdLoader loader) {
    return loader.activity;
  }

  public static AdLoadListener getCallback(MBridgeNativeAdLoader loader) {
    return loader.callback;
  }

  public static AdTracker getTracker(MBridgeNativeAdLoader loader) {
    return loader.tracker;
  }

  /**
   * Must run before loadAd, which loads only when mbNativeHandler is set. Each class and method is
   * looked up by name under sdkPackage, so a wrong package shows up as a reported 106 error
   * instead of an uncaught exception.
   */
  public MBridgeNativeAdLoader initNativeHandler() {
    AdError error;
    String etip;
    try {
      // getMBridgeSDK is called as a static method, hence the null receiver; its result is the
      // target of the preload call.
      Object mbSdk = findMethod(String.format("%s.%s.%s", sdkPackage, "out", "MBridgeSDKFactory"), "getMBridgeSDK").invoke(null);

      // The preload map carries the layout type, unit, placement, count and an image preload flag
      // before any handler exists.
      Method preloadMethod = findMethod(String.format("%s.%s", sdkPackage, "MBridgeSDK"), "preload", Map.class);
      Map<String, Object> preMap = new HashMap<>();
      preMap.put("layout_type", 0);
      preMap.put("unit_id", adConfig.getUnitId());
      preMap.put(MBridgeConstans.PLACEMENT_ID, adConfig.getAdId());
      preMap.put("ad_num", adCount);
      preMap.put("isPreloadImg", true); // 是否预加载图片
      preloadMethod.invoke(mbSdk, preMap);

      String handlerClassName = String.format("%s.%s.%s", sdkPackage, "out", "MBNativeHandler");
      // The SDK's properties map gets ad_num added before it is passed to the handler constructor
      // along with the activity.
      Map<String, Object> propertiesMap = (Map<String, Object>) findMethod(handlerClassName, "getNativeProperties", String.class, String.class).invoke(null, adConfig.getAdId(), adConfig.getUnitId());
      propertiesMap.put("ad_num", adCount);
      // 初始化nativeHandler,native广告
      mbNativeHandler = (MBNativeHandler) findConstructor(handlerClassName, Map.class, Context.class).newInstance(propertiesMap, activity);

      // 设置广告监听
      findMethod(handlerClassName, "setAdListener", NativeListener.NativeAdListener.class).invoke(mbNativeHandler, adListener);
      // Both listener fields are set when the loader is constructed, so they are non-null by the
      // time they are attached here.
      findMethod(handlerClassName, "setTrackingListener", NativeListener.NativeTrackingListener.class).invoke(mbNativeHandler, trackingListener);

      error = null;
    } catch (NoSuchMethodException | ClassNotFoundException e) {
      e.printStackTrace();
      etip = "No channel package at present " + e.getMessage();
      tracker.reportError(adConfig.getRequestId(), slotCode, adConfig.getAppId(), adConfig.getAdId(), 106, AdErrorFactory.create(adConfig.getPlatform(), adConfig.getRequestId(), 106, etip), false);
      error = new AdError(106, etip);
    } catch (IllegalAccessException | InvocationTargetException | InstantiationException e) {
      e.printStackTrace();
      etip = "unknown error " + e.getMessage();
      tracker.reportError(adConfig.getRequestId(), slotCode, adConfig.getAppId(), adConfig.getAdId(), 106, AdErrorFactory.create(adConfig.getPlatform(), adConfig.getRequestId(), 106, etip), false);
      error = new AdError(106, etip);
    }
    if (error != null) {
      AdLog.error(logTag, error);
    }

    return this;
  }

  /**
   * Three outcomes: an empty adId reports 107; a null handler reports 105; otherwise onAdRequest
   * fires and then the load is handed to the UI thread. Results arrive through adListener, not
   * through the return value.
   */
  public MBridgeNativeAdLoader loadAd() {
    AdError error;
    if (TextUtils.isEmpty(adConfig.getAdId())) {
      tracker.reportError(adConfig.getRequestId(), slotCode, adConfig.getAppId(), adConfig.getAdId(), 107, AdErrorFactory.create(adConfig.getPlatform(), adConfig.getRequestId(), 107, "adId empty error"), true);
      error = new AdError(107, "adId empty error");
      AdLog.error(logTag, error);
    } else {
      if (null != mbNativeHandler) {
        if (null != callback) {
          callback.onAdRequest(adConfig);
        }
        // runOnUiThread runs the load immediately when already on the UI thread and otherwise
        // posts it, so this method may return before the load starts.
        activity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            mbNativeHandler.load();
          }
        });
      } else {
        error = new AdError(105, "ad adpi object null");
        tracker.reportError(adConfig.getRequestId(), slotCode, adConfig.getAppId(), adConfig.getAdId(), 105, AdErrorFactory.create(adConfig.getPlatform(), adConfig.getRequestId(), 105, "ad api object null"), false);
        AdLog.error(logTag, error);
      }
    }
    return this;
  }

  /**
   * Loading and redirection events are ignored. Download start, finish and progress are only
   * written to the Android error log under the tag "pro".
   */
  public NativeListener.NativeTrackingListener trackingListener = new NativeListener.NativeTrackingListener() {
    @Override
    public boolean onInterceptDefaultLoadingDialog() {
      return false;
    }

    @Override
    public void onShowLoading(Campaign campaign) {}

    @Override
    public void onDismissLoading(Campaign campaign) {}

    @Override
    public void onStartRedirection(Campaign campaign, String url) {}

    @Override
    public void onFinishRedirection(Campaign campaign, String url) {}

    @Override
    public void onRedirectionFailed(Campaign campaign, String url) {}

    @Override
    public void onDownloadStart(Campaign campaign) {
      Log.e("pro", "start---");
    }

    @Override
    public void onDownloadFinish(Campaign campaign) {
      Log.e("pro", "finish---");
    }

    @Override
    public void onDownloadProgress(int progress) {
      Log.e("pro", "progress----" + progress);
    }
  };

  /**
   * Created during construction with this loader, so its accessor calls read this instance's
   * fields.
   */
  public NativeListener.NativeAdListener adListener = new MBridgeNativeAdListener(this);

}
