/*
 * Runs a camera screen for photographing book pages. Each captured frame is appended to the shared
 * BitmapHelper.bookBitmaps list, and the screen shows a thumbnail of the newest page and a page
 * count. onCreate clears that list, marks CameraView as permitted and wires the views. The camera
 * opens once the view's posted task runs, and both taps and the shared SensorController request
 * focusing. The nested CameraAutoFocusCallback passes focus success or failure to the focus
 * indicator. Undo drops the newest page, complete opens ScanResultActivity with the BOOK type, and
 * back clears every BitmapHelper buffer.
 */
package com.ixnetix.mfsmcl.ui.scan

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.hardware.Camera
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.ixnetix.mfsmcl.Constants
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.camera.SensorController
import com.ixnetix.mfsmcl.databinding.ActivityScanBookBinding
import com.ixnetix.mfsmcl.dialog.ScanToolGuideWindow
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils
import com.ixnetix.mfsmcl.widget.CameraView
import java.util.Timer
import java.util.TimerTask

/**
 * 书本扫描页面
 */
class ScanBookActivity : AppCompatActivity() {
    lateinit var binding: ActivityScanBookBinding
    /**
     * Holds this activity and reads its binding when focus finishes; focus is requested only after
     * initViews, once binding is set.
     */
    private val focusCallback = CameraAutoFocusCallback(this)
    private lateinit var sensorController: SensorController
    /**
     * Read only by setSinglePage, which uses it for button selection and the two-page guide
     * overlay.
     */
    private var isSinglePage = true
    val scanType = ScanType.BOOK
    /**
     * Appends to the global list and then updates views, so it must run on the main thread.
     */
    private fun addBitmap(bitmap: Bitmap) {
        BitmapHelper.bookBitmaps += bitmap
        refreshPreview()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        binding.back.setOnClickListener { this.onBackPressed() }
        // Posting defers opening the camera until the view is attached and its message queue runs
        // the task.
        binding.cameraView.post {
            binding.cameraView.open(binding.cameraView.cameraId)
            binding.cameraView.stickerInit()
        }
        // Returns true without doing anything when CameraView.hasPermission is false; on the front
        // camera the touch is forwarded but not consumed and no focus is requested.
        binding.cameraView.setOnTouchListener { _, motionEvent ->
            if (CameraView.hasPermission) {
                binding.cameraView.onTouch(motionEvent)
                if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return@setOnTouchListener false
                }
                if (motionEvent.actionMasked == MotionEvent.ACTION_UP) {
                    // Mirrors the horizontal position, scales both axes by the screen ratio and
                    // swaps them: on a 1080x2160 screen a tap at (270, 540) gives x = 810 × 2 =
                    // 1620 and y = 540 × 0.5 = 270, so Point(270, 1620) is sent to the camera.
                    val x =
                        ((Constants.screenWidth - motionEvent.rawX) * Constants.screenHeight / Constants.screenWidth)
                    val y = (motionEvent.rawY * Constants.screenWidth / Constants.screenHeight)
                    val point = Point(y.toInt(), x.toInt())
                    binding.cameraView.onFocus(point, focusCallback)
                    // The indicator is drawn at the raw screen position, unlike the transformed
                    // point given to the camera.
                    binding.focusImageView.startFocus(Point(motionEvent.rawX.toInt(), motionEvent.rawY.toInt()))
                }
            }
            return@setOnTouchListener true
        }
        sensorController.setCameraFocusListener {
            if (binding.cameraView.cameraId != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The screen centre needs no transform: on a 1080x2160 screen the tap mapping
                // turns (540, 1080) into Point(540, 1080) again.
                val point = Point(
                    (Constants.screenWidth / 2),
                    (Constants.screenHeight / 2)
                )
                binding.cameraView.onFocus(point, focusCallback)
            }
        }
        binding.cameraView.setPhotoByGl {
            runOnUiThread {
                // runOnUiThread keeps addBitmap on the main thread whichever thread delivers the
                // photo.
                addBitmap(it)
            }
        }
        binding.imgCamera.setOnClickListener {
            // Only raises a flag on the camera view; no bitmap is produced here.
            binding.cameraView.takePhoto = true
        }
        // The undo button is visible only while the list is non-empty, because refreshPreview
        // hides it otherwise, so removeLast is not reached on an empty list from here.
        binding.undo.setOnClickListener { undoBitmap() }
        binding.complete.setOnClickListener {
            // This screen stays open and the captured pages stay in BitmapHelper.bookBitmaps.
            ScanResultActivity.launcher(this,ScanType.BOOK)
        }
        binding.single.setOnClickListener {
            setSinglePage(true)
        }
        binding.more.setOnClickListener {
            setSinglePage(false)
            ToastUtil.showToast(this, "横屏拍摄体验感更佳")
        }
    }

    /**
     * The thumbnail is loaded only when pages exist, because last() throws on an empty list.
     */
    private fun refreshPreview() {
        binding.run {
            undo.visibility = if (BitmapHelper.bookBitmaps.isEmpty()) View.GONE else View.VISIBLE
            preview.visibility = if (BitmapHelper.bookBitmaps.isEmpty()) View.GONE else View.VISIBLE
            complete.visibility = if (BitmapHelper.bookBitmaps.isEmpty()) View.GONE else View.VISIBLE
            if (BitmapHelper.bookBitmaps.isNotEmpty()) {
                Glide.with(this@ScanBookActivity).load(BitmapHelper.bookBitmaps.last()).into(previewImage)
            }
            count.text = "${BitmapHelper.bookBitmaps.size}"

        }
    }

    private fun setSinglePage(singlePage: Boolean) {
        isSinglePage = singlePage
        binding.single.isSelected = isSinglePage
        binding.more.isSelected = isSinglePage.not()
        binding.scanBookTwoPageGuide.visibility =
            if (isSinglePage) View.GONE else View.VISIBLE
    }

    private fun undoBitmap() {
        BitmapHelper.bookBitmaps.removeLast()
        refreshPreview()
    }

    /**
     * Clears every BitmapHelper buffer, not just the book pages.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        BitmapHelper.clearAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sensorController = SensorController.getInstance()
        // Sets the shared flag that the touch handler checks before forwarding touches.
        CameraView.hasPermission = true
        // Starts each session with no pages, even if a previous session left some.
        BitmapHelper.bookBitmaps.clear()
        initViews()
        setSinglePage(true)
        // Shown on every creation of the screen, including recreation.
        ScanToolGuideWindow(
            this, R.drawable.ic_scan_guide_extra, "提取文字", "拍照提取文字，方便复制和导出"
        ).showPopupWindow()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cameraView.onDestroy()
        // The controller is shared, so its listener would keep this closed screen alive.
        sensorController.setCameraFocusListener(null)
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
        // Re-syncs the count and thumbnail with the global list, which may change while this
        // screen is paused.
        refreshPreview()
    }

    /**
     * Each result restarts the inactivity timer and updates the indicator.
     */
    class CameraAutoFocusCallback(private val activity: ScanBookActivity) :
        Camera.AutoFocusCallback {

        var lastFocusTime: Long = 0
        var timer: Timer? = null

        override fun onAutoFocus(success: Boolean, camera: Camera) {
            // Recorded before the timer starts, so the first tick measures from this focus.
            lastFocusTime = System.currentTimeMillis()
            startFocusTimer()
            if (success) {
                activity.binding.focusImageView.onFocusSuccess()
            } else {
                activity.binding.focusImageView.onFocusFailed()
            }
        }

        fun startFocusTimer() {
            // The null check allows only one timer at a time. A new focus callback just moves
            // lastFocusTime forward.
            if (timer == null) {
                timer = Timer()
                // Ticks every 100 ms with no initial delay; after a focus at time t the first tick
                // past t + 3000 ms cancels the timer, after about 30 ticks.
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // 对焦后超过3秒无新的对焦则停止计时
                        if (System.currentTimeMillis() - lastFocusTime > 3000L) {
                            activity.runOnUiThread {

                            }
                            timer!!.cancel()
                            // Clearing the field lets the next focus result start a new timer.
                            timer = null
                        }
                    }
                }, 0, 100)
            }
        }

    }

    companion object {
        /**
         * Needs no extras; onCreate resets the page list itself.
         */
        fun launcher(context: Context) {
            context.startActivity(Intent(context, ScanBookActivity::class.java))
        }
    }
}
