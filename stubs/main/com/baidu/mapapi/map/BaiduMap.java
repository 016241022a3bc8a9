package com.baidu.mapapi.map;

// Stand-in for the Baidu map SDK's BaiduMap (no map server or renderer on the host): keeps the map's status, its
// overlays as data and the user's location, hands taps to the click listener and draws them all plainly.

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView view;
    private final ArrayList<Overlay> overlays = new ArrayList<>();
    // the SDK opens on Beijing at zoom 12 until told otherwise
    private LatLng center = new LatLng(39.914935, 116.403119);
    private float zoom = 12f;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapClickListener onMapClickListener;
    /**
     * Set by setOnPolylineClickListener but never called here, since a tap only reaches the map
     * click listener; the SDK calls it when a polyline is tapped.
     */
    private OnPolylineClickListener onPolylineClickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Projection getProjection() {
        return new Projection(center, zoom, view.getWidth(), view.getHeight());
    }

    public MapStatus getMapStatus() {
        return new MapStatus(center, zoom);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    /** Removes every overlay; the user's location stays. */
    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options instanceof PolylineOptions ? new Polyline((PolylineOptions) options) : new Overlay(options);
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        onPolylineClickListener = listener;
    }

    /** The status changes at once (the stand-in doesn't animate). */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update.status.target != null) center = update.status.target;
        if (update.status.zoom >= 0) zoom = update.status.zoom;
        view.invalidate();
    }

    /** Hands a picture of the map view to the callback, or null while the view has no size. */
    public void snapshot(SnapshotReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                callback.onSnapshotReady(null);
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            callback.onSnapshotReady(bitmap);
        });
    }

    /**
     * Every tap is reported as a plain map click and onMapPoiClick is never called, whereas the
     * SDK calls it when a named place is tapped.
     */
    void onTap(float x, float y) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(getProjection().fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    void draw(Canvas canvas) {
        Projection projection = getProjection();
        for (Overlay overlay : overlays) overlay.options.draw(view, canvas, projection);
        if (myLocationEnabled && myLocationData != null) {
            Point p = projection.toScreenLocation(new LatLng(myLocationData.latitude, myLocationData.longitude));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0x402196F3);
            canvas.drawCircle(p.x, p.y, (float) Math.max(8, myLocationData.accuracy / projection.getMetresPerPixel()), paint);
            paint.setColor(0xFF2196F3);
            canvas.drawCircle(p.x, p.y, 8, paint);
        }
    }
}
