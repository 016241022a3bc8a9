package com.baidu.mapapi.map;

// Stand-in for the Baidu map SDK's OverlayOptions: the description of something drawn on the map.

import android.graphics.Canvas;

public abstract class OverlayOptions {
    /** Draws the overlay on the stand-in map. */
    abstract void draw(MapView view, Canvas canvas, Projection projection);
}
