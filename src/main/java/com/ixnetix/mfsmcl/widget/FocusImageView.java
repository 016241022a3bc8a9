package com.ixnetix.mfsmcl.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * The focus ring of the camera screens: shown where the user tapped, white while focusing, then
 * green or red for the result, and hidden again.
 */
public class FocusImageView extends ImageView {

    private static final int FOCUSING = Color.WHITE;
    private static final int SUCCESS = 0xFF2ECC71;
    private static final int FAILED = 0xFFE74C3C;
    private static final long HIDE_DELAY = 800;

    private final GradientDrawable ring = new GradientDrawable();
    private final Runnable hide = () -> setVisibility(View.INVISIBLE);

    public FocusImageView(Context context) {
        this(context, null);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setShape(GradientDrawable.OVAL);
        setImageDrawable(ring);
        setVisibility(View.INVISIBLE);
    }

    /** Shows the ring centred on a point in screen pixels. */
    public void startFocus(Point point) {
        int[] origin = new int[2];
        View parent = (View) getParent();
        if (parent != null) {
            parent.getLocationOnScreen(origin);
        }
        setTranslationX(point.x - origin[0] - getWidth() / 2f - getLeft());
        setTranslationY(point.y - origin[1] - getHeight() / 2f - getTop());
        setRing(FOCUSING);
        removeCallbacks(hide);
        setVisibility(View.VISIBLE);
    }

    public void onFocusSuccess() {
        setRing(SUCCESS);
        removeCallbacks(hide);
        postDelayed(hide, HIDE_DELAY);
    }

    public void onFocusFailed() {
        setRing(FAILED);
        removeCallbacks(hide);
        postDelayed(hide, HIDE_DELAY);
    }

    private void setRing(int color) {
        ring.setStroke(Math.max(2, (int) (2 * getResources().getDisplayMetrics().density)), color);
        invalidate();
    }
}
