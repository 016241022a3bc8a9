package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the ad SDK (openadsdk): no ad network on this machine, so it is never ready. */
public class TTAdSdk {
    public static boolean isSdkReady() {
        return false;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    /** Stand-in ad manager. */
    public static class TTAdManager {
        public TTAdNative createAdNative(Context context) {
            return new TTAdNative() {
                @Override
                public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
                    // The error arrives before this call returns, while the SDK answers a load
                    // later.
                    listener.onError(-2, "ad sdk is not ready");
                }

                @Override
                public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                    listener.onError(-2, "ad sdk is not ready");
                }
            };
        }
    }
}
