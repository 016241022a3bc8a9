package ad.loader.sdk.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

/** Stand-in for the ad library's feed ad shown as an interstitial: the SDK is not ready (-2). */
public class TouchJumpAd {
    public TouchJumpAd(Context context, String adId, ADSDKListener listener, boolean touchJump) {
        if (!TTAdSdk.isSdkReady() && listener != null) {
            listener.error(-2, "ad sdk is not ready");
        }
    }
}
