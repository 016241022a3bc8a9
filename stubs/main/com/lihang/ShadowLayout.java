package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ShadowLayout library (not served): a FrameLayout that holds its child; the
 * drop shadow is not drawn.
 */
public class ShadowLayout extends FrameLayout {
  public ShadowLayout(Context context) {
    super(context);
  }

  public ShadowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
