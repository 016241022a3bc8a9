package ad.loader.sdk.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

/** Stand-in for the ad library's stand-alone splash ad: the SDK is not ready, so it answers -2. */
public class SplashAd {
    public SplashAd(Context context, String adId, ADSDKListener listener) {
        if (!TTAdSdk.isSdkReady() && listener != null) {
            listener.error(-2, "ad sdk is not ready");
        }
    }
}
