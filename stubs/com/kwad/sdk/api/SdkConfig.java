/**
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves; an ad network is not rebuilt: the
 * init config.
 */
package com.kwad.sdk.api;

public class SdkConfig {
    String appId;
    boolean showNotification;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder showNotification(boolean show) { config.showNotification = show; return this; }
        public SdkConfig build() { return config; }
    }
}
