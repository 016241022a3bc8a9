package com.svkj.lib_trackz;

import android.util.Log;
import android.view.View;

import com.svkj.lib_trackz.callback.OnTrackListener;

/**
 * Stand-in for the maker's tracking library (lib_trackz). There is no tracking server on this
 * machine: reports are only logged and the user-info request fails.
 */
public class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void getInfo(OnTrackListener listener) {
        listener.onFailure("tracking server not available");
    }

    public void showAd(View ad, String adId, String extra, AdPlatform platform, AdType type, String money) {
        Log.i("TrackManager", "show " + platform + " " + type + " " + adId + " " + money);
    }

    public void clickAd(String adId, String extra, AdPlatform platform, AdType type, String money) {
        Log.i("TrackManager", "click " + platform + " " + type + " " + adId + " " + money);
    }
}
