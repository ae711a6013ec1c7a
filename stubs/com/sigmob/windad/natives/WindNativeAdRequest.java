/**
 * Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), which no registry serves; an ad network is not rebuilt: a
 * native ad request.
 */
package com.sigmob.windad.natives;

import java.util.Map;

public class WindNativeAdRequest {
    final String placementId, userId;
    final int adCount;
    final Map<String, Object> options;

    public WindNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.adCount = adCount;
        this.options = options;
    }
}
