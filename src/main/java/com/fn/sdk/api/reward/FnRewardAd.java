package com.fn.sdk.api.reward;

import android.app.Activity;
import android.app.Dialog;

import com.fn.sdk.api.FnAdLoad;
import com.fn.sdk.api.flow.model.FnFlowData;
import com.fn.sdk.library.AdConfig;
import com.fn.sdk.library.AdManager;

import java.util.List;

/**
 * A reward ad: the slot's feed ad in a full-screen dialog with a close button. Once it has been shown to its close
 * it is complete and rewards, with the load's request id as the order id (the server's order id is not there).
 * loadAd shows it as soon as it has loaded; loadOnly keeps it in its load's AdHolder for showOnly.
 */
public class FnRewardAd {
    /**
     * One shared instance, created lazily without locking. preload keeps only the latest loadOnly,
     * so each call replaces the previous one.
     */
    private static FnRewardAd instance;
    private FnAdLoad preload;

    public static FnRewardAd getInstance() {
        if (instance == null) {
            instance = new FnRewardAd();
        }
        return instance;
    }

    public void loadAd(Activity activity, String slotId, FnRewardAdListener listener) {
        load(activity, slotId, listener, true);
    }

    public void loadOnly(Activity activity, String slotId, FnRewardAdListener listener) {
        preload = load(activity, slotId, listener, false);
    }

    /** Has AdManager show the ad loadOnly kept (or report 112 when there is none); does nothing before loadOnly. */
    public void showOnly() {
        if (preload == null) return;
        AdManager manager = AdManager.getInstance();
        // AdManager is shared, so the kept load's holder and error listener are set on it again
        // before showAd.
        manager.adHolder = preload.holder;
        manager.errorListener = preload;
        manager.showAd();
    }

    private FnAdLoad load(Activity activity, String slotId, FnRewardAdListener listener, boolean show) {
        FnAdLoad load = new FnAdLoad() {
            @Override
            public void onAdLoaded(List<FnFlowData> flowData, AdConfig adConfig) {
                Dialog ad = dialog(flowData.get(0), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                ad.setOnShowListener(d -> listener.onShow());
                // Every dismissal, however it happens, runs complete, then reward with the request
                // id as order id, then close, in that order.
                ad.setOnDismissListener(d -> {
                    listener.onComplete();
                    listener.onReward(requestId);
                    listener.onClose();
                });
                // Only a loadOnly load parks the dialog in its holder for showOnly. loadAd shows
                // the dialog directly.
                if (!show) holder.setLoadedAd(ad);
                listener.onLoaded();
                listener.onCached();
                // onLoaded and onCached come first, so with loadAd both arrive before onShow.
                if (show) ad.show();
            }

            @Override
            public void onAdExposure(FnFlowData flowData, AdConfig adConfig) {
                listener.onExpose();
            }

            @Override
            public void onAdClicked(FnFlowData flowData, AdConfig adConfig) {
                listener.onClick();
            }

            @Override
            public void onFail(int code, String message, String detail) {
                listener.onError(code, message, detail);
            }
        };
        load.load(activity, null, slotId);
        return load;
    }
}
