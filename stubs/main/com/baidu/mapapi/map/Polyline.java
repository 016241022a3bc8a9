package com.baidu.mapapi.map;

// Stand-in for the Baidu map SDK's Polyline: a line added to the map.

public class Polyline extends Overlay {
    Polyline(PolylineOptions options) {
        super(options);
    }
}
