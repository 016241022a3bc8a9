package com.baidu.mapapi.map;

// Stand-in for the Baidu map SDK's MarkerOptions: a picture pinned at a point.

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorX = 0.5f;
    private float anchorY = 1f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float anchorX, float anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Drawing is this stub's own: the Baidu SDK's MarkerOptions has no draw method, and its map
     * renders markers itself. Drawables with no intrinsic size are drawn 24 px square.
     */
    @Override
    void draw(MapView view, Canvas canvas, Projection projection) {
        if (position == null || icon == null) return;
        Drawable d = ContextCompat.getDrawable(view.getContext(), icon.resourceId);
        if (d == null) return;
        Point p = projection.toScreenLocation(position);
        int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 24;
        int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 24;
        int left = Math.round(p.x - anchorX * w);
        int top = Math.round(p.y - anchorY * h);
        d.setBounds(left, top, left + w, top + h);
        d.draw(canvas);
    }
}
