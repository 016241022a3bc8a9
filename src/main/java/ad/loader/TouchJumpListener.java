/*
 * Wraps a caller's ADSDKListener for the feed that AdLoader.loadFeedAd loads. It forwards error,
 * show, skip and success only when the wrapped listener is non-null. On show, and only when
 * touchJump is true, it also asks AdConfig to add a touch-jump layer over adLayout, passing 100
 * and a size listener that discards size changes.
 */
package ad.loader;

import android.content.Context;
import android.widget.FrameLayout;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

import ad.config.AdConfig;

public class TouchJumpListener implements ADSDKListener {
     public final boolean touchJump;
     public final ADSDKListener listener;
     public final Context context;
     public final FrameLayout adLayout;

     public TouchJumpListener(ADSDKListener listener, boolean touchJump, Context context, FrameLayout adLayout) {
         this.listener = listener;
         this.touchJump = touchJump;
         this.context = context;
         this.adLayout = adLayout;
     }

     @Override
     public void error(int code, String msg) {
         if (listener != null) {
             listener.error(code, msg);
         }
     }

     @Override
     public void show() {
         if (listener != null) {
             listener.show();
         }
         // Runs after the caller's show callback, so a null listener still gets the layer.
         if (touchJump) {
             AdConfig.addTouchJump(context, adLayout, 100, new TouchJumpSizeListener());
         }
     }

     @Override
     public void skip() {
         if (listener != null) {
             listener.skip();
         }
     }

     @Override
     public void success() {
         if (listener != null) {
             listener.success();
         }
     }
 }
