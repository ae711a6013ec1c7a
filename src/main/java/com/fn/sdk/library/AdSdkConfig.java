package com.fn.sdk.library;

/**
 * A channel's start settings, taken by SdkChannel.init. Nothing in the tree builds one or reads any.
 */
public class AdSdkConfig {
}
