/**
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which no registry serves; an ad network is not rebuilt: an
 * ad request: position id, width in px and number of ads.
 */
package com.kwad.sdk.api;

public class KsScene {
    long posId;
    int width, adNum = 1;

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) { scene.posId = posId; }
        public Builder width(int width) { scene.width = width; return this; }
        public Builder adNum(int adNum) { scene.adNum = adNum; return this; }
        public KsScene build() { return scene; }
    }
}
