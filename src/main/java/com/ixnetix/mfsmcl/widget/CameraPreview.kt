package com.ixnetix.mfsmcl.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.util.AttributeSet
import android.view.TextureView
import android.widget.FrameLayout

/**
 * 相机预览：用TextureView显示后置相机画面。openCamera打开相机，画面可用后开始预览；releaseCamera释放相机。
 */
@Suppress("DEPRECATION")
class CameraPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), TextureView.SurfaceTextureListener {

    val textureView = TextureView(context)

    var camera: Camera? = null
        private set

    /**
     * 预览画面，画面可用前为null
     */
    var previewSurface: SurfaceTexture? = null
        private set

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        textureView.surfaceTextureListener = this
    }

    fun openCamera() {
        if (camera != null) return
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            e.printStackTrace()
            null
        }
        camera?.setDisplayOrientation(90)
        startPreview()
    }

    fun releaseCamera() {
        camera?.let {
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    private fun startPreview() {
        val c = camera ?: return
        val surface = previewSurface ?: return
        try {
            c.setPreviewTexture(surface)
            c.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        previewSurface = surface
        startPreview()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        camera?.stopPreview()
        previewSurface = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
