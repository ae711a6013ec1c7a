/*
 * Callback set for content alliance feeds. It has a request event and a load event for the whole
 * feed, then show, exposure, close, dislike, favourite, like and click events for single items,
 * each paired with the AdConfig that produced it. Because it extends AdLoadCallback, it also
 * receives that interface's onError.
 */
package com.fn.sdk.library;

import com.fn.sdk.api.contentalliance.FnContentAllianceData;

public interface ContentAllianceListener extends AdLoadCallback {
    void onAdRequest(AdConfig adConfig);

    void onAdLoaded(FnContentAllianceData flowData, AdConfig adConfig);

    void onItemShow(FnContentAllianceData.ContentItem item, AdConfig adConfig);

    void onItemExposure(FnContentAllianceData.ContentItem item, AdConfig adConfig);

    void onItemClose(FnContentAllianceData.ContentItem item, AdConfig adConfig);

    void onItemDislike(FnContentAllianceData.ContentItem item, AdConfig adConfig);

    void onItemFavorite(FnContentAllianceData.ContentItem item, AdConfig adConfig);

    void onItemUnfavorite(FnContentAllianceData.ContentItem item, AdConfig adConfig);

    void onItemLike(FnContentAllianceData.ContentItem item, AdConfig adConfig);

    void onItemUnlike(FnContentAllianceData.ContentItem item, AdConfig adConfig);

    void onItemClick(FnContentAllianceData.ContentItem item, AdConfig adConfig);
}
