package com.fn.sdk.api.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.fn.sdk.api.FnAdLoad;
import com.fn.sdk.api.flow.model.FnFlowData;
import com.fn.sdk.library.AdConfig;

import java.util.List;

/**
 * A banner: the slot's feed ad, shown in the container until it is closed.
 */
public class FnBannerAd {
    public void loadAd(Activity activity, ViewGroup container, String slotId, FnBannerAdListener listener) {
        new FnAdLoad() {
            @Override
            public void onAdLoaded(List<FnFlowData> flowData, AdConfig adConfig) {
                // Only the first loaded item is shown. Earlier views are removed first, so a
                // reload replaces the banner.
                container.removeAllViews();
                container.addView(flowData.get(0).getViews());
                listener.onReceive();
            }

            @Override
            public void onAdExposure(FnFlowData flowData, AdConfig adConfig) {
                listener.onExposure();
            }

            @Override
            public void onAdClicked(FnFlowData flowData, AdConfig adConfig) {
                listener.onClicked();
            }

            @Override
            public void onAdClosed(FnFlowData flowData, AdConfig adConfig) {
                // This overrides the base close, which dismisses a dialog. A banner has no dialog,
                // so its view is taken out of the container instead.
                container.removeAllViews();
                listener.onClosed();
            }

            @Override
            public void onFail(int code, String message, String detail) {
                listener.onError(code, message, detail);
            }
        }.load(activity, container, slotId);
    }
}
