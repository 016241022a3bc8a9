/*
 * Runs a camera preview under a protractor overlay, with a lock button and long-press focusing.
 * onCreate draws the window edge to edge under a transparent status bar, binds the views, loads an
 * inline ad and wires the listeners; onResume opens the camera and onStop releases it. The lock
 * button stops or restarts the preview and flips isLock, and long presses do nothing while it is
 * set. A long press moves the focus marker to the touch point, maps that point into the camera's
 * −1000..1000 area space, sets focus and metering areas where the device supports them, and starts
 * autofocus.
 */
package com.ixnetix.mfsmcl.ui.measure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.ixnetix.mfsmcl.databinding.ActivityProtractorruleBinding
import com.ixnetix.mfsmcl.widget.ProtractorView
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * 量角器尺子
 */
class ProtractorRuleActivity : Activity() {
    /**
     * Set in onCreate before any listener is attached; every other method relies on it.
     */
    lateinit var binding: ActivityProtractorruleBinding

    companion object {
        fun launcher(context: Context) {
            context.startActivity(Intent(context, ProtractorRuleActivity::class.java))
        }
    }

    /**
     * True while the preview is frozen; the long-press handler reads it.
     */
    var isLock = false

    // One timer thread for the screen, cancelled at destroy. Each long press queues its own 1 s
    // hide, and the hide is posted back to the UI thread.
    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the translucent status flag and lets the content extend behind a transparent
        // status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = Color.TRANSPARENT
        binding = ActivityProtractorruleBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
        loadInnerAd()
        initListener()
    }

    private fun loadInnerAd() {
        // All callbacks are empty, so a failed, skipped or shown ad changes nothing on this
        // screen.
        HHADSDK.loadInner(this, "cp9", "量角器", object : ADSDKListener {
            override fun success() {

            }

            override fun error(code: Int, msg: String) {
            }

            override fun skip() {
            }

            override fun show() {
            }
        })
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.lock.setOnClickListener {
            // Unlocking restarts the preview and labels the button 锁定; locking stops it, freezing
            // the frame, and labels it 解锁. With a null camera, only the flag and the label change.
            if (isLock) {
                val camera = binding.svPreview.camera
                camera?.startPreview()
                binding.lock.setText("锁定")
            } else {
                val camera = binding.svPreview.camera
                camera?.stopPreview()
                binding.lock.setText("解锁")
            }
            isLock = !isLock
        }
    }

    private fun initListener() {
        binding.ptvPro.setOnTouchListener(object : ProtractorView.OnTouchListener {
            // Half the marker size, cached on first use; -1, or 0 read before layout, forces a
            // fresh read on the next press.
            private var focusWidthHalf = -1
            private var focusHeightHalf = -1
            override fun onLongPress(x: Float, y: Float) {
                if (isLock) {
                    return
                }

                if (focusWidthHalf <= 0 || focusHeightHalf <= 0) {
                    focusWidthHalf = binding.imgFocus.width / 2
                    focusHeightHalf = binding.imgFocus.height / 2
                }
                val layoutParams = binding.imgFocus.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    // Offsets the marker so its centre lands on the touch: a 100×100 marker
                    // pressed at (400, 600) gets start margin 350 and top margin 550.
                    layoutParams.marginStart = (x - focusWidthHalf).toInt()
                    layoutParams.topMargin = (y - focusHeightHalf).toInt()
                    binding.imgFocus.run {
                        // Applied through post so the change runs on the view's UI thread queue.
                        post {
                            binding.imgFocus.layoutParams = layoutParams
                            binding.imgFocus.visibility = View.VISIBLE
                        }
                    }
                    // Hides the marker even if autofocus never calls back; a press made less than
                    // 1 s after another is hidden early by the earlier task.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            binding.imgFocus.run {
                                post {
                                    binding.imgFocus.visibility = View.GONE
                                }
                            }
                        }
                    }, 1000)
                }

                val mPreview = binding.svPreview
                // Hides the marker once focusing finishes, whether it succeeded or not.
                val callback: Camera.AutoFocusCallback =
                    Camera.AutoFocusCallback { success, camera ->
                        binding.imgFocus.run {
                            post {
                                binding.imgFocus.visibility = View.GONE
                            }
                        }
                    }
                val mCamera = mPreview.camera
                // With no preview surface yet, the marker is shown but no focus is requested.
                if (mPreview.previewSurface == null) {
                    return
                }
                if (mCamera != null) {
                    val parameters: Camera.Parameters = mCamera.getParameters()

                    // A maximum of zero means the device takes no areas of that kind, so that list
                    // is left unset.
                    val setAreas = parameters.maxNumFocusAreas > 0
                    val setMeterAreas = parameters.maxNumMeteringAreas > 0

                    // Maps the touch from view pixels to the −1000..1000 camera area space: on a
                    // 1000 px wide view at left 0, x = 250 gives 250/1000*2000 − 1000 = −500.
                    var uTouch = x - mPreview.textureView.left
                    var vTouch = y - mPreview.textureView.top

                    uTouch = uTouch / mPreview.textureView.width * 2000
                    uTouch -= 1000
                    vTouch = 2000 * vTouch / mPreview.textureView.height
                    vTouch -= 1000

                    // Builds a 600-unit square around the point: u = −500 gives left −800 and
                    // right −200.
                    val areaDegree = 300.0f
                    var left = (uTouch - areaDegree).toInt()
                    var top = (vTouch - areaDegree).toInt()
                    var right = (uTouch + areaDegree).toInt()
                    var bottom = (vTouch + areaDegree).toInt()

                    // Clamps the box to the sensor edges: a touch at x = 0 gives u = −1000 and
                    // left −1300, clamped to −1000, so the box shrinks rather than shifts.
                    if (left < -1000) {
                        left = -1000
                    }
                    if (top < -1000) {
                        top = -1000
                    }
                    if (right > 1000) {
                        right = 1000
                    }
                    if (bottom > 1000) {
                        bottom = 1000
                    }

                    val focusAreas = ArrayList<Camera.Area>()
                    val meterAreas = ArrayList<Camera.Area>()
                    val rect = Rect(left, top, right, bottom)
                    // Each list holds a single area, so the weight has nothing to be weighed
                    // against; the camera API accepts weights from 1 to 1000.
                    val weight = 100
                    focusAreas.add(Camera.Area(rect, weight))
                    meterAreas.add(Camera.Area(rect, weight))

                    if (setAreas) {
                        parameters.focusAreas = focusAreas

                    }
                    if (setMeterAreas) {
                        parameters.meteringAreas = meterAreas
                    }

                    // If either call throws, the error is printed, no focus callback arrives, and
                    // the timer task hides the marker.
                    try {
                        mCamera.parameters = parameters
                        mCamera.autoFocus(callback)
                    } catch (e: Exception) {
                        e.printStackTrace(System.err)
                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Paired with releaseCamera in onStop, so the camera is held only from resume until stop.
        binding.svPreview.openCamera();
    }

    override fun onStop() {
        super.onStop()
        binding.svPreview.releaseCamera();
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer thread and drops any hide tasks still pending.
        timer.cancel()
    }


}
