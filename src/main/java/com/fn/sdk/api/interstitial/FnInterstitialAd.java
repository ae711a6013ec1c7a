package com.fn.sdk.api.interstitial;

import android.app.Activity;
import android.app.Dialog;

import com.fn.sdk.api.FnAdLoad;
import com.fn.sdk.api.flow.model.FnFlowData;
import com.fn.sdk.library.AdConfig;

import java.util.List;

/**
 * An interstitial: the slot's feed ad, shown as soon as it has loaded, in a dialog with a close button.
 */
public class FnInterstitialAd {
    public void loadAd(Activity activity, String slotId, FnInterstitialAdListener listener) {
        // The load passes no container, because the ad shows in a dialog rather than in the
        // caller's layout.
        new FnAdLoad() {
            @Override
            public void onAdLoaded(List<FnFlowData> flowData, AdConfig adConfig) {
                // onCached fires before the dialog is built, so the caller hears of the fill
                // before onOpen.
                listener.onCached();
                // Only the first item is shown. Theme 0 makes Dialog use the activity's default
                // dialog theme.
                Dialog ad = dialog(flowData.get(0), 0);
                ad.setOnShowListener(d -> listener.onOpen());
                ad.setOnDismissListener(d -> listener.onClose());
                ad.show();
            }

            @Override
            public void onAdExposure(FnFlowData flowData, AdConfig adConfig) {
                listener.onExposure();
            }

            @Override
            public void onAdClicked(FnFlowData flowData, AdConfig adConfig) {
                listener.onClick();
            }

            @Override
            public void onFail(int code, String message, String detail) {
                listener.onError(code, message, detail);
            }
        }.load(activity, null, slotId);
    }
}
