package com.fn.sdk.library;

import com.fn.sdk.api.flow.model.FnFlowData;

import java.util.List;

/**
 * Callback for feed ads: the loaders report each request, the loaded items and each item's exposure, click and
 * close, with the config that produced them.
 */
public interface AdLoadListener extends AdLoadCallback {
    /**
     * Each callback carries the AdConfig involved, so a listener can tell which channel reported
     * it.
     */
    void onAdRequest(AdConfig adConfig);

    void onAdLoaded(List<FnFlowData> flowData, AdConfig adConfig);

    void onAdExposure(FnFlowData flowData, AdConfig adConfig);

    void onAdClicked(FnFlowData flowData, AdConfig adConfig);

    void onAdClosed(FnFlowData flowData, AdConfig adConfig);
}
