/**
 * Stand-in for the Sigmob WindAd SDK (com.sigmob.windad), which no registry serves; an ad network is not rebuilt: the
 * start options.
 */
package com.sigmob.windad;

public class WindAdOptions {
    final String appId, appKey;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
