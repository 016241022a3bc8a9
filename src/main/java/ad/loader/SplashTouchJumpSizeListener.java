/*
 * Size listener that ignores every reported width and height.
 */
package ad.loader;

import ad.loader.sdk.view.SizeChangeListener;

public class SplashTouchJumpSizeListener implements SizeChangeListener {
    @Override
    public void onSizeChanged(float w, float h) {
    }
}
