/*
 * Copies what the ArSceneView currently shows into a new ARGB_8888 bitmap with PixelCopy. The
 * bitmap reaches the callback only when the copy succeeds; any other result code is logged and the
 * callback is never invoked.
 */
package com.ixnetix.mfsmcl.utils

import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.PixelCopy
import androidx.annotation.RequiresApi
import com.google.ar.sceneform.ArSceneView

object ARScreenshotHelper {
    private const val TAG = "ScreenshotHelper"

    @RequiresApi(Build.VERSION_CODES.O)
    fun takeScreenshot(
        arSceneView: ArSceneView,
        bitmapCallback: (Bitmap) -> Unit
    ) {
        // The bitmap takes the view's current size; a view with zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(arSceneView.width, arSceneView.height, Bitmap.Config.ARGB_8888)
        // A no-argument Handler binds to the calling thread's Looper, so the PixelCopy result
        // arrives on that thread, which must have a Looper.
        val handler = Handler()

        //获取当前屏幕内容图像 调用 PixelCopy 进行截图
        PixelCopy.request(arSceneView, bitmap, { copyResult ->
            if (copyResult == PixelCopy.SUCCESS) {
                bitmapCallback(bitmap)
            } else {
                Log.e(TAG,"PixelCopy failed with result: $copyResult")
            }
        }, handler)
    }


}
