/**
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves; an ad network is not rebuilt: how an
 * ad is played (the placeholder has no sound).
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    boolean videoSoundEnable;

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) { config.videoSoundEnable = enable; return this; }
        public KsVideoPlayConfig build() { return config; }
    }
}
