package com.fn.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fn.sdk.api.flow.model.FnFlowData;
import com.fn.sdk.config.FnConfig;
import com.fn.sdk.library.AdActionChecker;
import com.fn.sdk.library.AdConfig;
import com.fn.sdk.library.AdError;
import com.fn.sdk.library.AdHolder;
import com.fn.sdk.library.AdLoadListener;
import com.fn.sdk.library.AdLog;
import com.fn.sdk.library.AdManager;
import com.fn.sdk.library.ChannelRegistry;
import com.fn.sdk.library.SdkChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One load of a slot, for the banner, interstitial and reward ads. The strategy server that names a slot's sources
 * is not rebuilt: the load has one AdConfig per channel in ChannelRegistry, each with the slot id and the app id,
 * and AdManager runs them (request builders, AdModuleLoader, the channels' feed loaders). A subclass shows the feed
 * ad that loads and passes its events on; closing the ad closes the dialog it is shown in.
 */
public abstract class FnAdLoad implements AdLoadListener {
    public Activity activity;
    public String requestId;
    public AdHolder holder;
    public Dialog dialog;

    public abstract void onFail(int code, String message, String detail);

    /**
     * The activity and a fresh request id are set before any config is built, because every
     * AdConfig carries this id and the reward ad later hands it out as the order id.
     */
    public void load(Activity activity, ViewGroup container, String slotId) {
        this.activity = activity;
        requestId = UUID.randomUUID().toString();
        List<AdConfig> configs = new ArrayList<>();
        // A channel class that cannot be instantiated is logged with code 106 and skipped. The
        // load goes on with the other channels, even if none are left.
        for (Class<?> channel : ChannelRegistry.getChannelClasses()) {
            try {
                configs.add(new AdConfig((SdkChannel<?>) channel.newInstance(), requestId, FnConfig.config().getAppId(), slotId, AdActionChecker.FLOW_AD));
            } catch (ReflectiveOperationException e) {
                AdLog.logError(new AdError(106, e.toString()));
            }
        }
        // holder is read from AdManager right after load() returns. FnRewardAd.showOnly hands it
        // back to AdManager later.
        AdManager.getInstance().setup(activity, container, configs, AdActionChecker.FLOW_AD, this).load();
        holder = AdManager.getInstance().adHolder;
    }

    /** The dialog an interstitial or reward ad shows in: the ad's view and a close button. */
    public Dialog dialog(FnFlowData ad, int theme) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(ad.getViews());
        Button close = new Button(activity);
        close.setText("关闭");
        layout.addView(close);
        dialog = new Dialog(activity, theme);
        dialog.setContentView(layout);
        // Dismissing runs the dialog's dismiss listener, which the interstitial and reward ads use
        // for their close callbacks.
        close.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * All three failure paths end in onFail. A failure of the whole load has no tag, so its detail
     * is empty.
     */
    @Override
    public void onError(int loadNum, int code, String message) {
        onFail(code, message, "");
    }

    @Override
    public void onAdFailed(String tag, int code, String message) {
        onFail(code, message, tag);
    }

    @Override
    public void onTimeOut(String tag, int code, String message) {
        onFail(code, message, tag);
    }

    @Override
    public void onAdsLoaded(String tag, int code, String message, List<AdConfig> configs) {
    }

    @Override
    public void onAdRequest(AdConfig adConfig) {
    }

    @Override
    public void onAdClosed(FnFlowData flowData, AdConfig adConfig) {
        // Only the dialog made by dialog() is closed. The banner overrides this to clear its
        // container instead.
        if (dialog != null) dialog.dismiss();
    }
}
