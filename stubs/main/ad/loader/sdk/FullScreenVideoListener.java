package ad.loader.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;

/** Stand-in for the ad library's full-screen-video callback: passes errors on to the caller. */
public class FullScreenVideoListener implements TTAdNative.FullScreenVideoAdListener {
    private final RewardAdLoader loader;

    public FullScreenVideoListener(RewardAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int code, String message) {
        if (loader.listener != null) {
            loader.listener.error(code, message);
        }
    }
}
