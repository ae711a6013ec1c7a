/*
 * Receives MBridge native ad events for one MBridgeNativeAdLoader and turns them into
 * AdLoadListener calls. On load it inflates a layout for each campaign, fills in the app name and
 * AdChoice view, starts an image load and hands the views to the callback. The image callback
 * later registers each view with the handler. All loader state is read through the loader's static
 * accessors.
 */
package com.fn.sdk.library;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fn.sdk.R;
import com.fn.sdk.api.flow.model.FnFlowData;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.widget.MBAdChoice;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MBridgeNativeAdListener implements NativeListener.NativeAdListener {
  public final MBridgeNativeAdLoader loader;

  public MBridgeNativeAdListener(MBridgeNativeAdLoader loader) {
    this.loader = loader;
  }

  /**
   * Campaigns without an image URL get no view. Example: three campaigns, one with an empty image
   * URL, give two FnFlowData entries. The callback is still called when the list ends up empty.
   */
  public void onAdLoaded(List<Campaign> campaigns, int adType) {
    // If the tracker's checkLoaded returns false, the whole batch is dropped and the callback is
    // not called.
    if (!MBridgeNativeAdLoader.getStateTracker(loader).checkLoaded(MBridgeNativeAdLoader.getAdConfig(loader).getRequestId(), MBridgeNativeAdLoader.getSlotCode(loader), MBridgeNativeAdLoader.getAdConfig(loader).getAppId(), MBridgeNativeAdLoader.getAdConfig(loader).getAdId())) {
      return;
    }
    // 成功拉回一条广告的视图信息
    AdLog.info(MBridgeNativeAdLoader.getLogTag(loader), "onADLoad");

    int adsize = campaigns.size();
    List<FnFlowData> flowDatas = new ArrayList<>();
    for (int i = 0; i < adsize; i++) {
      final Campaign campaign = campaigns.get(i);
      // 自渲染模式
      LayoutInflater inflater = LayoutInflater.from(MBridgeNativeAdLoader.getActivity(loader));
      // Inflated without a parent, so the root's layout params are not applied until the caller
      // adds the view to a container.
      View baseView = inflater.inflate(R.layout.fn_mbridge_demo_mul_big_ad_content, null);

      final ImageView imageView = (ImageView) baseView.findViewById(R.id.mbridge_demo_iv_image);

      if (!TextUtils.isEmpty(campaign.getImageUrl())) {

        try {
          // Width and height of 0 are passed to ImageLoader as given. Registration with the
          // handler happens in the image callback, after the bitmap arrives.
          ImageLoader.load(new URL(campaign.getImageUrl()), 0, 0, new MBridgeImageCallback(this, imageView, baseView, campaign));

        } catch (MalformedURLException e) {
          e.printStackTrace();
        }

        TextView appName = (TextView) baseView.findViewById(R.id.mbridge_demo_bt_app_name);

        MBAdChoice adChoice = (MBAdChoice) baseView.findViewById(R.id.mbridge_demo_native_adchoice);

        // The AdChoice size is taken from the campaign in pixels and replaces the layout's own
        // width and height.
        int heightInPx = campaign.getAdchoiceSizeHeight(); // AdChoice 的高
        int widthInPx = campaign.getAdchoiceSizeWidth(); // AdChoice 的宽
        ViewGroup.LayoutParams lp = adChoice.getLayoutParams();
        lp.width = widthInPx;
        lp.height = heightInPx;
        adChoice.setLayoutParams(lp);
        adChoice.setCampaign(campaign);

        appName.setText(campaign.getAppName());

        FnFlowData data = new FnFlowData(4);

        data.setViews(baseView);

        flowDatas.add(data);
      }
    }
    if (null != MBridgeNativeAdLoader.getCallback(loader)) {
      MBridgeNativeAdLoader.getCallback(loader).onAdLoaded(flowDatas, MBridgeNativeAdLoader.getAdConfig(loader));
    }
  }

  /**
   * The SDK gives only a message here, so -1 is used as the code in both the error object and the
   * log text, under the same 107 category as other load failures.
   */
  public void onAdLoadError(String msg) {
    MBridgeNativeAdLoader.getTracker(loader).reportError(MBridgeNativeAdLoader.getAdConfig(loader).getRequestId(), MBridgeNativeAdLoader.getSlotCode(loader), MBridgeNativeAdLoader.getAdConfig(loader).getAppId(), MBridgeNativeAdLoader.getAdConfig(loader).getAdId(), 107, AdErrorFactory.create(MBridgeNativeAdLoader.getAdConfig(loader).getPlatform(), MBridgeNativeAdLoader.getAdConfig(loader).getRequestId(), -1, msg), true);
    AdLog.error(MBridgeNativeAdLoader.getLogTag(loader), new AdError(107, String.format("onNoAD: on ad error, %d, %s", -1, msg)));
  }

  /**
   * The campaign's native ad object is cast to View. If that cast or anything else throws, the
   * click is dropped silently.
   */
  public void onAdClick(Campaign campaign) {
    try {

      AdLog.info(MBridgeNativeAdLoader.getLogTag(loader), "onADClicked");

      FnFlowData data = new FnFlowData(4);

      data.setViews((View) campaign.getNativead());

      if (null != MBridgeNativeAdLoader.getCallback(loader)) {
        MBridgeNativeAdLoader.getCallback(loader).onAdClicked(data, MBridgeNativeAdLoader.getAdConfig(loader));
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void onLoggingImpression(int adSourceType) {
    if (null != MBridgeNativeAdLoader.getCallback(loader)) {
      MBridgeNativeAdLoader.getCallback(loader).onAdExposure(new FnFlowData(4), MBridgeNativeAdLoader.getAdConfig(loader));
    }

  }

  @Override
  public void onAdFramesLoaded(List<Frame> frames) {

  }
}
