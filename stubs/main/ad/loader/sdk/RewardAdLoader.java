package ad.loader.sdk;

import android.content.Context;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

import ad.loader.sdk.ads.RewardAdHolder;

/** Stand-in for the ad library's reward/full-screen loader state. */
public class RewardAdLoader {
    public ADSDKListener listener;
    public Context context;
    public boolean loaded;
    public RewardAdHolder adHolder;

    public RewardAdLoader(Context context, ADSDKListener listener) {
        this.context = context;
        this.listener = listener;
    }
}
