package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK (openadsdk): orientation constants. */
public class TTAdConstant {
    public static final int HORIZONTAL = 2;
    public static final int VERTICAL = 1;
}
