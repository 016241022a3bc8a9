package com.baidu.mapapi.utils;

// Stand-in for the Baidu map SDK's DistanceUtil: the great-circle distance between two points, in metres.

import com.baidu.mapapi.model.LatLng;

public class DistanceUtil {
    public static final double EARTH_RADIUS = 6378137.0;

    public static double getDistance(LatLng p1, LatLng p2) {
        if (p1 == null || p2 == null) return -1;
        double f1 = Math.toRadians(p1.latitude);
        double f2 = Math.toRadians(p2.latitude);
        double df = f2 - f1;
        double dl = Math.toRadians(p2.longitude - p1.longitude);
        double h = Math.sin(df / 2) * Math.sin(df / 2) + Math.cos(f1) * Math.cos(f2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
