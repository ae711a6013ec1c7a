package com.fn.sdk.library;

/**
 * One source of ads for a load: the channel that loads it and the ids it loads with. With no strategy server, the
 * slot id serves as the ad, position and unit id, and the channel's name and number name the sdk, the platform and
 * the channel.
 */
public class AdConfig {
    /**
     * Only requestId can change; the channel and the ids are fixed at construction.
     */
    public String requestId;
    private final SdkChannel<?> channel;
    private final String appId;
    private final String adId;
    private final String adType;

    public AdConfig(SdkChannel<?> channel, String requestId, String appId, String adId, String adType) {
        this.channel = channel;
        this.requestId = requestId;
        this.appId = appId;
        this.adId = adId;
        this.adType = adType;
    }

    /** The ad module AdModuleLoader runs for this config. */
    public Class<?> getChannelClass() {
        // The channel's own class, for example BaiduChannel, since each channel defines init and
        // flowAd itself.
        return channel.getClass();
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSdkName() {
        return channel.getSdkName();
    }

    /**
     * Name, channel and platform all read the sdk name, for example "baidu". Number and channel id
     * read the channel number, for example "8".
     */
    public String getChannelName() {
        return channel.getSdkName();
    }

    public String getPlatform() {
        return channel.getSdkName();
    }

    public String getSdkNumber() {
        return channel.getChannel();
    }

    public String getChannelId() {
        return channel.getChannel();
    }

    public String getAppId() {
        return appId;
    }

    public String getAdId() {
        return adId;
    }

    /**
     * Position and unit id both return the slot id given to the load.
     */
    public String getPositionId() {
        return adId;
    }

    public String getUnitId() {
        return adId;
    }

    public String getAdType() {
        return adType;
    }
}
