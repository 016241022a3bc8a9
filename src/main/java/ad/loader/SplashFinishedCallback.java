/*
 * Adapts the splash loader's finished event into an ADSDKListener success call, ignoring a null
 * listener.
 */
package ad.loader;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

import ad.loader.sdk.SplashAdLoader.SplashFinishedListener;

public class SplashFinishedCallback implements SplashFinishedListener {
    public final ADSDKListener listener;

    public SplashFinishedCallback(ADSDKListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSplashFinished() {
        if (listener != null) {
            listener.success();
        }
    }
}
