package com.baidu.mapapi.search.geocode;

// Stand-in for the Baidu search SDK's GeoCoder (no address server on the host): a reverse lookup answers, on the
// main thread, with the point itself written as an address ("北纬39.91494° 东经116.40312°"). With the system property
// "baidu.geocoder=off" the address server is out of reach and the answer carries no address.

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng p = option.location;
        if (p == null) return false;
        String address = "off".equals(System.getProperty("baidu.geocoder")) ? null
                : String.format(Locale.ROOT, "%s%.5f° %s%.5f°", p.latitude >= 0 ? "北纬" : "南纬",
                Math.abs(p.latitude), p.longitude >= 0 ? "东经" : "西经", Math.abs(p.longitude));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(p, address));
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
