package ad.loader.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;

/** Stand-in for the ad library's reward-video callback: passes errors on to the caller. */
public class RewardVideoListener implements TTAdNative.RewardVideoAdListener {
    private final RewardAdLoader loader;

    public RewardVideoListener(RewardAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String message) {
        if (loader.listener != null) {
            loader.listener.error(code, message);
        }
    }
}
