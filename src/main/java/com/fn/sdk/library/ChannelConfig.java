package com.fn.sdk.library;

/**
 * Channel settings the loaders read: the Baidu request-options builder, created by name.
 */
public class ChannelConfig {
    public static String getRequestBuilderClass() {
        // The nested Builder uses a binary name with $, as Class.forName expects.
        return "com.baidu.mobads.sdk.api.RequestParameters$Builder";
    }
}
