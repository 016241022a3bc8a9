package com.baidu.mapapi.search.geocode;

// Stand-in for the Baidu search SDK's GeoCodeResult: the point of an address (the stand-in never searches one).

import com.baidu.mapapi.model.LatLng;

public class GeoCodeResult {
    private final LatLng location;

    public GeoCodeResult(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }
}
