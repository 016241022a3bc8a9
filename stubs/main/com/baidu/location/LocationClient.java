package com.baidu.location;

// Stand-in for the Baidu location SDK's LocationClient (no positioning device on the host): it reports the location
// that the system property "baidu.location" gives as "latitude,longitude", on the main thread; without it, no fix.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
    private static boolean agreePrivacy;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption locOption = new LocationClientOption();
    private boolean started;
    private final Runnable report = this::report;

    public LocationClient(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("privacy consent not given");
        }
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption option) {
        locOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private void report() {
        if (!started) return;
        // Only the scan span is read from the option. The coordinates come back exactly as set,
        // whatever coordinate type is asked for, whereas Baidu's SDK converts them to that type.
        // The radius is fixed at 10 m instead of the fix's real accuracy.
        BDLocation location = readSetting();
        if (location != null) {
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
        }
        if (locOption.getScanSpan() >= 1000) handler.postDelayed(report, locOption.getScanSpan());
    }

    private static BDLocation readSetting() {
        String value = System.getProperty("baidu.location");
        if (value == null) return null;
        String[] parts = value.split(",");
        if (parts.length != 2) return null;
        try {
            BDLocation location = new BDLocation();
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setRadius(10f);
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
