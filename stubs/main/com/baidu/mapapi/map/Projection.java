package com.baidu.mapapi.map;

// Stand-in for the Baidu map SDK's Projection: converts between screen pixels and points around the map's centre.
// The stand-in map shows 2^(18 - zoom) metres per pixel, in a flat projection about the centre.

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public final class Projection {
    private static final double METRES_PER_DEGREE = DistanceUtil.EARTH_RADIUS * Math.PI / 180;
    private final LatLng center;
    private final double metresPerPixel;
    private final int width;
    private final int height;

    Projection(LatLng center, float zoom, int width, int height) {
        this.center = center;
        this.metresPerPixel = Math.pow(2, 18 - zoom);
        this.width = width;
        this.height = height;
    }

    public double getMetresPerPixel() {
        return metresPerPixel;
    }

    public LatLng fromScreenLocation(Point point) {
        double dx = (point.x - width / 2.0) * metresPerPixel;
        double dy = (point.y - height / 2.0) * metresPerPixel;
        double lat = center.latitude - dy / METRES_PER_DEGREE;
        double lng = center.longitude + dx / (METRES_PER_DEGREE * Math.cos(Math.toRadians(center.latitude)));
        return new LatLng(lat, lng);
    }

    public Point toScreenLocation(LatLng latLng) {
        double dy = (center.latitude - latLng.latitude) * METRES_PER_DEGREE;
        double dx = (latLng.longitude - center.longitude) * METRES_PER_DEGREE * Math.cos(Math.toRadians(center.latitude));
        return new Point((int) Math.round(width / 2.0 + dx / metresPerPixel),
                (int) Math.round(height / 2.0 + dy / metresPerPixel));
    }
}
