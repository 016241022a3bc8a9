/*
 * Reacts to a request result by starting the ad SDK, and does the same on error as on success. The
 * SDK is initialised only when AdConfig.canInitAds allows it or the stored "riskSplashStatus" is
 * non-zero. The app id comes from the "adAppId" parameter.
 */
package ad.loader;

import android.app.Application;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;
import com.hhjz.adlib.adUtils.interceptors.RequestResultListener;

import ad.config.AdConfig;

public class SplashInitListener implements RequestResultListener {
    public final Application app;
    public final ADSDKListener listener;

    public SplashInitListener(Application application, ADSDKListener listener) {
        this.app = application;
        this.listener = listener;
    }

    @Override
    public void error(String msg) {
        boolean canInitAds = AdConfig.canInitAds(app);
        // The cast needs the stored value to be an Integer; otherwise it throws
        // ClassCastException.
        if (canInitAds || (int) AdConfig.getParam(app, "riskSplashStatus", 0) != 0) {
            String splashAdAppId = (String) AdConfig.getParam(app, "adAppId", "YOUR_AD_APP_ID");
            AdConfig.initAdSdk(app, splashAdAppId, listener);
        }
    }

    @Override
    public void success() {
        boolean canInitAds = AdConfig.canInitAds(app);
        if (canInitAds || (int) AdConfig.getParam(app, "riskSplashStatus", 0) != 0) {
            String splashAdAppId = (String) AdConfig.getParam(app, "adAppId", "YOUR_AD_APP_ID");
            AdConfig.initAdSdk(app, splashAdAppId, listener);
        }
    }
}
