package com.fn.sdk.library;

import java.util.Arrays;
import java.util.List;

/**
 * The FN channels in this build, in the order a load tries them: one for each network whose loader is here. Each is
 * an SdkChannel, which ChannelManager checks, and the ad module AdModuleLoader runs for its AdConfigs.
 */
public class ChannelRegistry {
    public static List<Class<?>> getChannelClasses() {
        // A new network's class has to be added here. Its place in the list sets when a load tries
        // it.
        return Arrays.asList(GdtChannel.class, BaiduChannel.class, SigmobChannel.class, MBridgeChannel.class);
    }
}
