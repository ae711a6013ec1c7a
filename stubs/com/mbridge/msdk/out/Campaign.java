/**
 * Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which no registry serves; an ad network is not rebuilt: one
 * placeholder ad: its name, its image (a plain grey picture file on this device), the ad-choice size in px, and the
 * view it was registered with.
 */
package com.mbridge.msdk.out;

public class Campaign {
    final String appName, imageUrl;
    final int adChoiceSize;
    Object nativead;

    Campaign(String appName, String imageUrl, int adChoiceSize) {
        this.appName = appName;
        this.imageUrl = imageUrl;
        this.adChoiceSize = adChoiceSize;
    }

    public String getAppName() { return appName; }

    public String getImageUrl() { return imageUrl; }

    public int getAdchoiceSizeWidth() { return adChoiceSize; }

    public int getAdchoiceSizeHeight() { return adChoiceSize; }

    public Object getNativead() { return nativead; }
}
