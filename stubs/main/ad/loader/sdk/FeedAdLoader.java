package ad.loader.sdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

/** Stand-in for the ad library's feed loader: the SDK is not ready, so it answers -2. */
public class FeedAdLoader {
    private final Activity activity;
    private final ADSDKListener listener;

    public FeedAdLoader(Activity activity, ADSDKListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load(FrameLayout layout, String adId, int type) {
        if (!TTAdSdk.isSdkReady() && listener != null) {
            listener.error(-2, "ad sdk is not ready");
        }
    }
}
