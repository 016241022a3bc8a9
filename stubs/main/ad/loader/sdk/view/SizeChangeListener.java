package ad.loader.sdk.view;

/** Stand-in for the ad library's size callback of the touch-jump overlay. */
public interface SizeChangeListener {
    void onSizeChanged(float w, float h);
}
