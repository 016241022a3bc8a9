package com.bytedance.sdk.openadsdk;

/** Stand-in for the ad SDK (openadsdk): loads of video ads, answered through the listeners. */
public interface TTAdNative {
    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener);

    void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener);

    /**
     * Only onError exists here, unlike the SDK's listeners.
     */
    interface RewardVideoAdListener {
        void onError(int code, String message);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);
    }
}
