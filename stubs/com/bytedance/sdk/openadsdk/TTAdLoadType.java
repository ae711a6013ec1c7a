/**
 * Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves; an ad network is not
 * rebuilt: how a slot is loaded.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType { PRELOAD }
