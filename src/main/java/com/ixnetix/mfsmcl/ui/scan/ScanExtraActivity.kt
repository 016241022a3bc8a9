/*
 * Runs a camera screen that collects page images for text extraction from three sources: camera
 * shots, gallery picks and the pages of a PDF. Every source feeds addBitmap, which stores the
 * image in the list BitmapHelper keeps under scanType and then calls refreshPreview to update the
 * undo button, thumbnail, counter and complete button. A single-page or multi-page mode decides
 * whether the first image opens ExtraResultActivity at once or images collect until complete is
 * tapped. Taps and the shared SensorController both request focus through one
 * CameraAutoFocusCallback, and storage access is checked before a gallery or PDF import starts.
 */
package com.ixnetix.mfsmcl.ui.scan

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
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
import android.provider.Settings
import android.view.MotionEvent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixnetix.mfsmcl.Constants
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.camera.SensorController
import com.ixnetix.mfsmcl.databinding.ActivityScanExtraBinding
import com.ixnetix.mfsmcl.dialog.ScanToolGuideWindow
import com.ixnetix.mfsmcl.dialog.TipStyleTwoDialog
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils
import com.ixnetix.mfsmcl.widget.CameraView
import java.util.Timer
import java.util.TimerTask

class ScanExtraActivity : AppCompatActivity() {

    companion object {
        fun launcher(context: Context) {
            context.startActivity(Intent(context, ScanExtraActivity::class.java))
        }
    }

    /**
     * Set in onCreate; the focus callback and every listener read it, so none of them may run
     * before onCreate.
     */
    lateinit var binding: ActivityScanExtraBinding
    private lateinit var sensorController: SensorController
    /**
     * Created at construction with a reference to this activity; it touches binding only when
     * autofocus reports, which is after onCreate has set it.
     */
    private val focusCallback = CameraAutoFocusCallback(this)
    private val perStorageRequestCode = Utils.getRequestCode()
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. A cancelled picker delivers a null uri, which is
     * ignored.
     */
    internal val getDocument =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let { importPdf(uri) }
        }

    /**
     * True keeps at most one image and opens the result screen as soon as it arrives; false
     * collects images until complete is tapped. Read by addBitmap, refreshPreview and
     * pickPictures.
     */
    private var isSinglePage = true
    /**
     * Fixed key for BitmapHelper; every read and write of the image list in this class uses it.
     */
    val scanType = ScanType.TEXT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanExtraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sensorController = SensorController.getInstance()
        // Set before initViews so the touch handler, which checks this shared flag, handles taps
        // from the start.
        CameraView.hasPermission = true
        // Starts from an empty list, so the setSinglePage call below refreshes the views with a
        // count of 0.
        BitmapHelper.clearAll()
        initViews()
        setSinglePage(true)
        ScanToolGuideWindow(
            this,
            R.drawable.ic_scan_guide_extra,
            "提取文字",
            "拍照提取文字，方便复制和导出"
        ).showPopupWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // Opening is posted so it runs on the UI thread after the view is attached, not during
        // onCreate.
        binding.cameraView.post {
            binding.cameraView.open(binding.cameraView.cameraId)
            binding.cameraView.stickerInit()
        }
        // Every touch is consumed by returning true, except with the front camera, where false is
        // returned after the view has seen the event and no focus is requested.
        binding.cameraView.setOnTouchListener { v, event ->
            if (CameraView.hasPermission) {
                binding.cameraView.onTouch(event)
                if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return@setOnTouchListener false
                }
                if (event!!.actionMasked == MotionEvent.ACTION_UP) {
                    val x = event.rawX
                    val y = event.rawY
                    // Maps the raw tap to a point with the axes swapped and x flipped. For a 1080
                    // by 1920 screen and a tap at x 270, y 960: yInCamera is 1080 * 960 / 1920 =
                    // 540 and xInCamera is (1080 - 270) * 1920 / 1080 = 1440, giving Point(540,
                    // 1440).
                    val yInCamera = Constants.screenWidth * y / Constants.screenHeight
                    val xInCamera = (Constants.screenWidth - x) * Constants.screenHeight / Constants.screenWidth
                    val position = Point(yInCamera.toInt(), xInCamera.toInt())
                    binding.cameraView.onFocus(position, focusCallback)
                    // The focus ring is drawn at the unmapped screen point, where the finger was.
                    binding.focusImageView.startFocus(Point(x.toInt(), y.toInt()))
                }
            }

            true
        }
        // Focuses at the screen centre when the sensor controller asks, skipping the front camera
        // as the touch handler does.
        sensorController.setCameraFocusListener {
            if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return@setCameraFocusListener
            }
            val position = Point(Constants.screenWidth / 2, Constants.screenHeight / 2)
            binding.cameraView.onFocus(position, focusCallback)
        }
        // The photo is forwarded to the UI thread because addBitmap changes views.
        binding.cameraView.setPhotoByGl {
            runOnUiThread {
                addBitmap(it)
            }
        }
        // Only raises a flag on the camera view; the picture arrives later through setPhotoByGl.
        binding.imgCamera.setOnClickListener {
            binding.cameraView.setTakePhoto(true)
        }
        // The undo button is visible only while the list is non-empty, as set by refreshPreview.
        binding.undo.setOnClickListener {
            undoBitmap()
        }
        binding.complete.setOnClickListener {
            ExtraResultActivity.launcher(this)
        }
        // Runs only when storage access is already granted; otherwise the action is dropped and
        // the user taps again after granting.
        binding.galley.setOnClickListener {
            allowStorage {
                pickPictures()
            }
        }
        binding.pdfImport.setOnClickListener {
            allowStorage {
                getDocument.launch(arrayOf("application/pdf"))
            }
        }
        binding.single.setOnClickListener {
            setSinglePage(true)
        }
        binding.more.setOnClickListener {
            setSinglePage(false)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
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

    /**
     * 相机的自动对焦回调.
     */
    class CameraAutoFocusCallback(private val activity: ScanExtraActivity) : Camera.AutoFocusCallback {
        /**
         * Time of the last autofocus report, read by the timer thread to decide when to stop.
         */
        var lastFocusTime: Long = 0
        /**
         * Non-null while a polling timer runs; startFocusTimer creates one only when this is null,
         * so repeated reports never start a second timer.
         */
        var timer: Timer? = null

        /**
         * Each report restarts the 3 s window and tells the focus ring whether focus succeeded.
         */
        override fun onAutoFocus(success: Boolean, camera: Camera) {
            lastFocusTime = System.currentTimeMillis()
            startFocusTimer()
            if (success) {
                activity.binding.focusImageView.onFocusSuccess()
            } else {
                activity.binding.focusImageView.onFocusFailed()
            }
        }

        @Suppress("ControlFlowWithEmptyBody")
        fun startFocusTimer() {
            if (timer == null) {
                timer = Timer()
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // The timer polls every 100 ms with no initial delay. It cancels itself
                        // once 3 s pass with no autofocus callback. Each onAutoFocus resets
                        // lastFocusTime, which keeps the timer running.
                        if (System.currentTimeMillis() - lastFocusTime > 3 * 1000) {
                            activity.runOnUiThread {
                            }
                            timer!!.cancel()
                            timer = null
                        }
                    }
                }, 0, 100)
            }
        }
    }

    /**
     * With one image stored in single-page mode, the guard returns before adding. Otherwise the
     * image is appended, a first image in single mode opens the result screen, and the views
     * refresh. Example: a 5-page PDF imported in single mode stores page 1, opens the result
     * screen once and drops pages 2 to 5.
     */
    private fun addBitmap(bitmap: Bitmap) {
        if (isSinglePage && getBitmaps().isNotEmpty()) return
        getBitmaps().add(bitmap)
        if (isSinglePage) {
            ExtraResultActivity.launcher(this@ScanExtraActivity)
        }
        refreshPreview()
    }

    /**
     * After a denial the action is not queued; confirming the dialog only starts the permission
     * request.
     */
    private fun allowStorage(action: () -> Unit) {
        if (checkStoragePermission()) {
            action()
        } else {
            TipStyleTwoDialog(this).show("权限请求", "开启存储权限是为了您正常使用文件存储功能，向您提供更好的使用体验。您可以取消，文件存储功能将不可用，但不影响其他功能的使用。", object : TipStyleTwoDialog.OnEventListener {
                override fun onConfirm() {
                    requestStoragePermission()
                }
            })
        }
    }

    /**
     * Undo and preview show whenever images exist, complete only in multi-page mode, and the
     * counter is always set. For 3 images in multi mode all are shown, the thumbnail loads the
     * third image and the counter reads 3. Also called from onResume so the views match the list
     * when the screen returns.
     */
    private fun refreshPreview() {
        binding.undo.isVisible = getBitmaps().isNotEmpty()
        binding.preview.isVisible = getBitmaps().isNotEmpty()
        binding.complete.isVisible = !isSinglePage && getBitmaps().isNotEmpty()
        if (getBitmaps().isNotEmpty()) {
            Glide.with(this).load(getBitmaps().last()).into(binding.previewImage)
        }
        binding.count.text = "${getBitmaps().size}"
    }

    /**
     * The list is held by BitmapHelper under scanType; this class keeps no copy of it.
     */
    private fun getBitmaps(): MutableList<Bitmap> {
        return BitmapHelper.getBitmaps(scanType)
    }

    /**
     * From Android R on, access comes from the all-files-access settings screen and no result is
     * observed here, so the next tap checks again. Before R, runtime permissions are requested and
     * answered in onRequestPermissionsResult.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
            }
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), perStorageRequestCode)
        }
    }

    /**
     * Matches requestStoragePermission per version: on R and later only all-files access counts;
     * before R both read and write must be granted.
     */
    private fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
        }
    }

    private fun importPdf(uri: Uri) {
        try {
            // A null descriptor imports nothing. On an exception, pages already added stay in the
            // list, and use still closes the page, the renderer and the descriptor.
            contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    for (i in 0 until renderer.pageCount) {
                        // Each page is rendered at its own size onto a new ARGB_8888 bitmap; in
                        // single-page mode later pages are still rendered but addBitmap drops
                        // them.
                        renderer.openPage(i).use { page ->
                            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            addBitmap(bitmap)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showToast(this, "无法打开PDF文件")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the pre-R request uses this code; a toast follows when either permission is still
        // missing.
        if (requestCode == perStorageRequestCode && !checkStoragePermission()) {
            ToastUtil.showToast(this, "请授予App读写文件的权限")
        }
    }

    /**
     * The selection limit follows the mode: 1 in single-page mode, 9 otherwise.
     */
    internal fun pickPictures() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isOriginalControl(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(if (isSinglePage) 1 else 9)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.toList().forEach {
                        val path = it.realPath
                        // An unreadable pick decodes to null and is skipped.
                        val bitmap = BitmapFactory.decodeFile(path) ?: return@forEach
                        addBitmap(bitmap)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Switching mode keeps the stored images; only the button states and visibility change.
     */
    private fun setSinglePage(isSinglePage: Boolean) {
        this.isSinglePage = isSinglePage
        binding.single.isSelected = this.isSinglePage
        binding.more.isSelected = !this.isSinglePage
        refreshPreview()
    }

    private fun undoBitmap() {
        getBitmaps().removeLast()
        refreshPreview()
    }

    /**
     * Clears the stored images after leaving, so the next scan starts empty; the on-screen back
     * button comes through here too.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        BitmapHelper.clearAll()
    }
}
