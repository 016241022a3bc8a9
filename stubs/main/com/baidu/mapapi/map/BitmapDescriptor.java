package com.baidu.mapapi.map;

// Stand-in for the Baidu map SDK's BitmapDescriptor: a picture for a marker, here a drawable resource.

public class BitmapDescriptor {
    /**
     * The SDK's descriptor holds a bitmap; this one keeps only the resource id.
     */
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
