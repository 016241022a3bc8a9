package com.baidu.mapapi.map;

// Stand-in for the Baidu map SDK's MapView: shows its BaiduMap on a plain background and turns a tap into the point
// under it.

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint gridPaint = new Paint();
    private final int touchSlop;
    private boolean zoomControlsShown = true;
    private boolean destroyed;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        gridPaint.setColor(0xFFDDD8CE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * This only stores the flag; the SDK's view shows or hides its zoom buttons.
     */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /**
     * Empty here, while the SDK's view resumes and pauses its map drawing.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (destroyed) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
            map.onTap(event.getX(), event.getY());
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFFF2EFE9);
        for (int x = 0; x < getWidth(); x += 100) canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        for (int y = 0; y < getHeight(); y += 100) canvas.drawLine(0, y, getWidth(), y, gridPaint);
        map.draw(canvas);
    }
}
