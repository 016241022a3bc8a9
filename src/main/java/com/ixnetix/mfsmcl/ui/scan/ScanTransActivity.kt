/*
 * Runs a camera screen that collects page images for translation, taken with the camera or picked
 * from the gallery, in single-page or multi-page mode. Every image goes through addBitmap into the
 * list BitmapHelper keeps for ScanType.TRANS, and refreshPreview then brings the undo button,
 * thumbnail, count and complete button in line with that list. In single-page mode the first image
 * opens TransResultActivity at once; in multi-page mode the user opens it with the complete
 * button. Tap focus and sensor-triggered focus both call cameraView.onFocus with
 * CameraAutoFocusCallback, which drives the focus indicator. The list is cleared on create and on
 * back, so each visit starts empty.
 */
package com.ixnetix.mfsmcl.ui.scan

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.pdf.PdfRenderer
import android.hardware.Camera
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixnetix.mfsmcl.Constants
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.camera.SensorController
import com.ixnetix.mfsmcl.databinding.ActivityScanTransBinding
import com.ixnetix.mfsmcl.dialog.ScanToolGuideWindow
import com.ixnetix.mfsmcl.dialog.TipStyleTwoDialog
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils
import com.ixnetix.mfsmcl.widget.CameraView
import java.util.Timer
import java.util.TimerTask

class ScanTransActivity : AppCompatActivity() {

    lateinit var binding: ActivityScanTransBinding
    private lateinit var sensorController: SensorController

    /**
     * Chooses between single-page mode, where the first image ends collection, and multi-page
     * mode; it also sets the gallery pick limit to 1 or 9.
     */
    private var isSinglePage = true
    private val perStorageRequestCode = Utils.getRequestCode()
    private val focusCallback = CameraAutoFocusCallback(this)
    val scanType = ScanType.TRANS

    /**
     * Looked up on each call, so every read and change goes through whatever list BitmapHelper
     * returns for scanType.
     */
    private fun getBitmaps(): MutableList<Bitmap> = BitmapHelper.getBitmaps(scanType)

    private fun addBitmap(bitmap: Bitmap) {
        // In single-page mode a second image is dropped, for example a gallery pick arriving after
        // a camera capture already filled the list, so the result screen opens only for the first
        // image.
        if (isSinglePage && getBitmaps().isNotEmpty()) return
        getBitmaps().add(bitmap)
        if (isSinglePage) TransResultActivity.launcher(this)
        refreshPreview()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Utils.setActivityBarStyle(this)
        binding = ActivityScanTransBinding.inflate(layoutInflater)
        setContentView(binding.root)


        sensorController = SensorController.getInstance()

        CameraView.hasPermission = true
        // Drops images left from an earlier visit so the count starts at 0.
        BitmapHelper.clearAll()

        initViews()
        // Starts in single-page mode; this also runs the first refreshPreview.
        setSinglePage(true)

        ScanToolGuideWindow(this, R.drawable.ic_scan_guide_trans, "英文翻译", "支持多语种实时翻译").showPopupWindow()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
        // Picks up any change made to the shared list while this screen was hidden.
        refreshPreview()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cameraView.onDestroy()
        // The controller is shared, so its listener would keep this closed screen alive.
        sensorController.setCameraFocusListener(null)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Rechecks both permissions rather than reading grantResults, so a partial grant still
        // shows the toast.
        when (requestCode) {
            perStorageRequestCode -> {
                if (!checkStoragePermission()) {
                    ToastUtil.showToast(this, "请授予App读写文件的权限")
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {

        binding.back.setOnClickListener { onBackPressed() }

        // Opening is posted so it runs after the view has been attached.
        binding.cameraView.post {
            binding.cameraView.open(binding.cameraView.getCameraId())
            binding.cameraView.stickerInit()
        }
        binding.cameraView.setOnTouchListener { _, event ->
            if (CameraView.hasPermission) {
                binding.cameraView.onTouch(event)
                // No tap focus for the front camera; returning false leaves the event unconsumed.
                if (binding.cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) return@setOnTouchListener false
                // Focus runs only when the finger lifts, so a drag gives one focus at its end
                // point.
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    // 将触摸的屏幕坐标转换为相机对焦坐标
                    val focusX = Constants.screenWidth * event.rawY / Constants.screenHeight
                    // Swaps and scales the axes: on a 1080x2160 screen a tap at raw (270, 540)
                    // gives focusX 1080*540/2160 = 270 and focusY (1080-270)*2160/1080 = 1620.
                    val focusY = (Constants.screenWidth - event.rawX) * Constants.screenHeight / Constants.screenWidth
                    val point = Point(focusX.toInt(), focusY.toInt())
                    binding.cameraView.onFocus(point, focusCallback)
                    // The indicator is drawn at the raw touch point, not the converted one.
                    binding.focusImageView.startFocus(Point(event.rawX.toInt(), event.rawY.toInt()))
                }

            }
            // Returning true consumes the event even when CameraView.hasPermission is false and
            // nothing was done.
            true
        }


        // Fired by the shared SensorController; it refocuses at the screen centre, e.g. (540,
        // 1080) on a 1080x2160 screen, without the touch conversion.
        sensorController.setCameraFocusListener {
            if (binding.cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) return@setCameraFocusListener
            val point = Point(Constants.screenWidth / 2, Constants.screenHeight / 2)
            binding.cameraView.onFocus(point, focusCallback)
        }

        binding.cameraView.setPhotoByGl { bitmap ->
            runOnUiThread {
                addBitmap(bitmap)
            }
        }

        binding.imgCamera.setOnClickListener {
            // Only requests a capture; the image reaches addBitmap through the setPhotoByGl
            // callback.
            binding.cameraView.setTakePhoto(true)
        }

        binding.undo.setOnClickListener {
            undoBitmap()
        }
        binding.complete.setOnClickListener {
            TransResultActivity.launcher(this)
        }

        binding.galley.setOnClickListener {
            // If permission has to be asked for first, the picker does not open afterwards and the
            // user must tap again.
            allowStorage { pickPictures() }
        }
        // Switching mode keeps the images already collected.
        binding.single.setOnClickListener { setSinglePage(true) }
        binding.more.setOnClickListener { setSinglePage(false) }


    }

    private fun refreshPreview() {
        binding.undo.visibility = if (getBitmaps().size == 0) View.GONE else View.VISIBLE
        binding.preview.visibility = if (getBitmaps().size == 0) View.GONE else View.VISIBLE
        // Complete is shown only in multi-page mode with at least one image, since single-page
        // mode opens the result screen on its own.
        binding.complete.visibility = if (isSinglePage || getBitmaps().isEmpty()) View.GONE else View.VISIBLE
        if (getBitmaps().isNotEmpty()) {
            // Shows the newest image; with an empty list the old thumbnail stays but the preview
            // is hidden above.
            Glide.with(this).load(getBitmaps().last()).into(binding.previewImage)
        }
        binding.count.text = getBitmaps().size.toString()
    }


    private fun checkStoragePermission(): Boolean {
        // From Android 11 (API 30) only all-files access counts; below it both read and write must
        // be granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Environment.isExternalStorageManager()
        else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 的存储权限特殊 不能用运行时权限申请，需要在设置->应用里面配置
            // 判断是否有“管理所有文件”权限 Build.VERSION_CODES.R=30
            if (!Environment.isExternalStorageManager()) {
                // This opens system settings and gives no permission result, so
                // onRequestPermissionsResult is not reached on this path.
                startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
            }
        } else {
            // The answer comes back to onRequestPermissionsResult under perStorageRequestCode.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), perStorageRequestCode
            )
        }
    }

    private fun allowStorage(action: () -> Unit) {
        // With permission the action runs at once; otherwise a dialog explains why, and only
        // confirming it starts the request.
        if (checkStoragePermission()) action() else {
            val tipDialog = TipStyleTwoDialog(this)
            tipDialog.show(
                "权限请求",
                "开启存储权限是为了您正常使用文件存储功能，向您提供更好的使用体验。您可以取消，文件存储功能将不可用，但不影响其他功能的使用。",
                object : TipStyleTwoDialog.OnEventListener {
                    override fun onConfirm() {
                        requestStoragePermission()
                    }
                })
        }
    }

    private fun importPdf(uri: Uri) {
        try {
            // 打开PDF文件
            val parcelFileDescriptor: ParcelFileDescriptor? =
                contentResolver.openFileDescriptor(uri, "r")
            parcelFileDescriptor?.let { fileDescriptor ->
                val pdfRenderer = PdfRenderer(fileDescriptor)
                // 遍历所有页面
                for (i in 0 until pdfRenderer.pageCount) {
                    val page = pdfRenderer.openPage(i)
                    // 创建Bitmap以渲染PDF页面图像
                    val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                    // 将页面渲染到Bitmap
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    // 处理当前页面图像
                    addBitmap(bitmap)
                    // 关闭当前页面
                    page.close()
                }
                // 关闭PdfRenderer
                pdfRenderer.close()
                fileDescriptor.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pickPictures() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(if (isSinglePage) 1 else 9).forResult(object : OnResultCallbackListener<LocalMedia> {

                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Picks are added in order, each decoded at full size from realPath.
                    result.filterNotNull().forEach {
                        // An unreadable pick decodes to null and is skipped.
                        val bitmap = BitmapFactory.decodeFile(it.realPath) ?: return@forEach
                        addBitmap(bitmap)
                    }
                }

                override fun onCancel() {}
            })
    }


    private fun setSinglePage(isSinglePage: Boolean) {
        this.isSinglePage = isSinglePage
        binding.single.isSelected = this.isSinglePage
        binding.more.isSelected = !this.isSinglePage
        refreshPreview()
    }

    private fun undoBitmap() {
        // Reachable only with a non-empty list, since refreshPreview hides the undo button when
        // the list is empty.
        getBitmaps().removeLast()
        refreshPreview()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the shared list after leaving so its images do not carry over to the next visit.
        BitmapHelper.clearAll()
    }

    /**
     * Holds the activity to update its focus indicator; each focus result restarts the idle
     * countdown.
     */
    class CameraAutoFocusCallback(private val activity: ScanTransActivity) : Camera.AutoFocusCallback {

        /**
         * Time of the latest focus result in milliseconds, read by the timer thread.
         */
        var lastFocusTime = 0L
        var timer: Timer? = null

        override fun onAutoFocus(success: Boolean, camera: Camera) {
            lastFocusTime = System.currentTimeMillis()
            startFocusTimer()
            if (success) {
                activity.binding.focusImageView.onFocusSuccess()
            } else {
                activity.binding.focusImageView.onFocusFailed()
            }
        }

        /**
         * Polls every 100 ms from time 0 and stops once more than 3000 ms pass with no new result;
         * results at t=0 and t=2000 keep it running until about t=5100.
         */
        fun startFocusTimer() {
            // Only one timer runs at a time. Repeated focus results just refresh lastFocusTime.
            if (timer == null) {
                timer = Timer()
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        if (System.currentTimeMillis() - lastFocusTime > 3000) {
                            activity.runOnUiThread { }
                            timer!!.cancel()
                            timer = null
                        }
                    }
                }, 0, 100)
            }
        }

    }

    companion object {

        /**
         * Starts the screen with a plain intent and no extras.
         */
        fun launcher(context: Context) {
            Intent(context, ScanTransActivity::class.java).let {
                context.startActivity(it)
            }
        }
    }

}
