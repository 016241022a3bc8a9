package com.baidu.mapapi.map;

// Stand-in for the Baidu map SDK's PolylineOptions: a line through points.

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private int width = 5;
    private int color = Color.BLACK;
    private List<LatLng> points = new ArrayList<>();

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** The points are copied, so later changes to the list don't move the line. */
    public PolylineOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    /**
     * This draw exists only in the stub; the Baidu SDK's map renders polylines itself. Fewer than
     * two points draw nothing here.
     */
    @Override
    void draw(MapView view, Canvas canvas, Projection projection) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        for (int i = 0; i + 1 < points.size(); i++) {
            Point a = projection.toScreenLocation(points.get(i));
            Point b = projection.toScreenLocation(points.get(i + 1));
            canvas.drawLine(a.x, a.y, b.x, b.y, paint);
        }
    }
}
