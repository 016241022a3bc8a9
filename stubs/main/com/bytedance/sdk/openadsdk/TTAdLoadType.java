package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK (openadsdk): how an ad is loaded. */
public enum TTAdLoadType {
    LOAD, PRELOAD
}
