package com.fn.sdk.config;

/**
 * The FN SDK's settings, given to FnAdSDK.init: the app id FN issued and whether to print stack traces. Until
 * init, there is no app id.
 */
public class FnConfig {
    /**
     * This is the default until FnAdSDK.init: no app id and debug off. config() returns it rather
     * than null.
     */
    private static FnConfig config = new FnConfig(null, false);
    private final String appId;
    private final boolean debug;

    public FnConfig(String appId, boolean debug) {
        this.appId = appId;
        this.debug = debug;
    }

    public static FnConfig config() {
        return config;
    }

    public static void setConfig(FnConfig config) {
        FnConfig.config = config;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }
}
