/*
 * Runs a camera scan screen that collects either the two sides of an ID card or any number of
 * general pages as bitmaps in the shared BitmapHelper.fileBitmaps list, then opens
 * ScanResultActivity to show them. onCreate clears that list, wires the views and shows a guide
 * window whose callback sets scanType. Camera captures, cropped to the on-screen guide frame in ID
 * mode, and gallery picks both pass through addBitmap, which applies the per-mode limits and then
 * refreshes the guide and preview. Taps and sensor events request camera focus, and
 * CameraAutoFocusCallback runs the focus indicator and a short-lived timer.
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
import android.hardware.Camera
import android.os.Build
import android.os.Bundle
import android.os.Environment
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
import com.ixnetix.mfsmcl.databinding.ActivityScanIdCardBinding
import com.ixnetix.mfsmcl.dialog.ScanCardGuidWindow
import com.ixnetix.mfsmcl.dialog.TipStyleTwoDialog
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils
import com.ixnetix.mfsmcl.widget.CameraView

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class ScanIdCardActivity : AppCompatActivity() {
    companion object {
        fun launcher(context: Context) {
            context.startActivity(Intent(context, ScanIdCardActivity::class.java))
        }
    }

    lateinit var binding: ActivityScanIdCardBinding
    private lateinit var sensorController: SensorController
    /**
     * Built with the activity itself but reads binding only when a focus result arrives, which is
     * after onCreate has set binding.
     */
    private val focusCallback = CameraAutoFocusCallback(this)

    /**
     * 内存申请请求码
     */
    private val perStorageRequestCode = Utils.getRequestCode()
    /**
     * Stays ID_CARD unless the guide window's callback picks another type.
     */
    private var scanType: ScanType = ScanType.ID_CARD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanIdCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sensorController = SensorController.getInstance()
        CameraView.hasPermission = true
        // The list is shared outside this screen, so it is emptied here so that no images from an
        // earlier scan carry over into this one.
        BitmapHelper.fileBitmaps.clear()
        initViews()

        /**
         * 展示新手指引框
         * */
        ScanCardGuidWindow(this).also { window ->
            window.scanTypeCallback = {
                scanType = it
                refreshGuide()
            }
            window.showPopupWindow()
        }
    }

    /**
     * Each capture and each gallery pick goes through here. GENERAL mode has no cap, and any other
     * type stores nothing but still refreshes the views. Both refresh calls touch views, so
     * callers must be on the UI thread.
     */
    private fun addBitmap(bitmap: Bitmap) {
        when (scanType) {
            ScanType.ID_CARD -> {
                // Only the two card sides are kept; a further capture or pick is dropped.
                if (BitmapHelper.fileBitmaps.size >= 2) return
                BitmapHelper.fileBitmaps.add(bitmap)
                // An ID card needs two images, the portrait side and then the emblem side. The
                // second one opens the result screen straight away (once only), so ID mode has no
                // complete button.
                if (BitmapHelper.fileBitmaps.size == 2) {
                    ScanResultActivity.launcher(this, scanType)
                }
            }

            ScanType.GENERAL -> {
                BitmapHelper.fileBitmaps.add(bitmap)
            }

            else -> {}
        }
        refreshGuide()
        refreshPreview()
    }

    /**
     * When access is missing, the action is not queued: after a grant the user has to tap the
     * gallery button again.
     */
    private fun allowStorage(action: () -> Unit) {
        if (checkStoragePermission()) {
            action.invoke()
            return
        }
        TipStyleTwoDialog(this).show("权限请求", "开启存储权限是为了您正常使用文件存储功能，向您提供更好的使用体验。您可以取消，文件存储功能将不可用，但不影响其他功能的使用。",
            object : TipStyleTwoDialog.OnEventListener {
                override fun onConfirm() {
                    requestStoragePermission()
                }
            })
    }

    /**
     * 检查权限是否已经拥有了所需的存储权限
     *
     */
    private fun checkStoragePermission(): Boolean {
        // On Android 11 (API 30) and later, all-files access is checked instead of the read and
        // write permissions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            // Android 11以下版本，使用传统的存储权限请求机制
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() = binding.run {
        back.setOnClickListener {
            onBackPressed()
        }
        cameraView.post {
            cameraView.open(cameraView.cameraId)
            cameraView.stickerInit()
        }
        cameraView.setOnTouchListener { _, event ->
            if (CameraView.hasPermission) {
                cameraView.onTouch(event)
                // For the front camera the listener returns false, so the event goes on to the
                // view's own handling and no focus is requested.
                if (cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    return@setOnTouchListener false
                }
                if (MotionEvent.ACTION_UP == event.actionMasked) { //手指抬起时
                    val pointX = event.rawX
                    val pointY = event.rawY
                    // The tap is turned a quarter turn into the focus point's axes. With a
                    // 1080x1920 screen, a tap at (270, 480) gives x = 1080*480/1920 = 270 and y =
                    // (1080-270)*1920/1080 = 1440.
                    val cameraPointX =
                        (Constants.screenWidth * pointY / Constants.screenHeight)
                    val cameraPointY =
                        ((Constants.screenWidth - pointX) * Constants.screenHeight / Constants.screenWidth)
                    val point =
                        Point(cameraPointX.toInt(), cameraPointY.toInt())
                    cameraView.onFocus(point, focusCallback)
                    focusImageView.startFocus(Point(pointX.toInt(), pointY.toInt()))
                }
            }
            // The event is consumed even when CameraView.hasPermission is false.
            true
        }
        sensorController.setCameraFocusListener {
            if (cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return@setCameraFocusListener
            }
            // Focus triggered by the sensor aims at the screen centre, for example (540, 960) on
            // 1080x1920, passed without the tap transform.
            val point = Point(Constants.screenWidth / 2, Constants.screenHeight / 2)
            cameraView.onFocus(point, focusCallback)
        }
        cameraView.setPhotoByGl { bitmap ->
            val croppedBitmap = if (scanType == ScanType.ID_CARD) {
                // The guide frame's offset inside cameraView is scaled into bitmap pixels. With
                // cameraView 1080x1920 at (0, 0), a guide of 900x560 at (90, 600) and a 720x1280
                // bitmap, the crop is x 60, y 400, width 600, height 373.
                val guideX = guide.x - cameraView.x
                val guideY = guide.y - cameraView.y
                val x = guideX / cameraView.width * bitmap.width
                val y = guideY / cameraView.height * bitmap.height
                val width = guide.width * 1f / cameraView.width * bitmap.width
                val height = guide.height * 1f / cameraView.height * bitmap.height
                Bitmap.createBitmap(bitmap, x.toInt(), y.toInt(), width.toInt(), height.toInt())
            } else {
                bitmap
            }
            // Posted so that addBitmap and its view updates run on the UI thread.
            runOnUiThread {
                addBitmap(croppedBitmap)
            }
        }
        imgCamera.setOnClickListener { cameraView.setTakePhoto(true) }
        undo.setOnClickListener {
            undoBitmap()
        }
        complete.setOnClickListener {
            // This button is shown only in GENERAL mode with at least one image (see
            // refreshPreview).
            ScanResultActivity.launcher(this@ScanIdCardActivity, scanType)
        }
        galley.setOnClickListener {
            allowStorage {
                pickPictures()
            }
        }
        refreshGuide()
    }

    /**
     * In ID mode the guide image and tip follow the image count: 0 shows the portrait side and 1
     * shows the emblem side. At 2 the last guide stays. In other modes the guide and tip are
     * hidden.
     */
    private fun refreshGuide() {
        if (scanType == ScanType.ID_CARD) {
            if (BitmapHelper.fileBitmaps.size == 0) {
                Glide.with(this@ScanIdCardActivity).load(R.drawable.scan_guide_id_card_1)
                    .into(binding.guide)
                binding.tip.text = "请将人像面对准线框"
            } else if (BitmapHelper.fileBitmaps.size == 1) {
                Glide.with(this@ScanIdCardActivity).load(R.drawable.scan_guide_id_card_2)
                    .into(binding.guide)
                binding.tip.text = "请将国徽面对准线框"
            }
        }
        binding.guide.visibility =
            if (scanType == ScanType.ID_CARD) View.VISIBLE else View.GONE
        binding.tip.visibility =
            if (scanType == ScanType.ID_CARD) View.VISIBLE else View.GONE
    }

    /**
     * The undo and preview buttons appear once any image exists. The thumbnail is the newest
     * image, and count shows the list size.
     */
    private fun refreshPreview() {
        binding.undo.visibility =
            if (BitmapHelper.fileBitmaps.isNotEmpty()) View.VISIBLE else View.GONE
        binding.preview.visibility =
            if (BitmapHelper.fileBitmaps.isNotEmpty()) View.VISIBLE else View.GONE
        binding.complete.visibility =
            if (scanType == ScanType.GENERAL && BitmapHelper.fileBitmaps.isNotEmpty()) View.VISIBLE else View.GONE
        if (BitmapHelper.fileBitmaps.isNotEmpty()) {
            Glide.with(this).load(BitmapHelper.fileBitmaps.last())
                .into(binding.previewImage)
        }
        binding.count.text = "${BitmapHelper.fileBitmaps.size}"
    }

    /**
     * On Android 11 and later this only opens the system settings screen, so no result reaches
     * onRequestPermissionsResult. The grant is seen the next time checkStoragePermission runs.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
            }
        } else {
            // Android 11以下版本，使用传统的存储权限请求机制
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), perStorageRequestCode
            )
        }
    }

    /**
     * ID mode allows 2 picks and other modes allow 10. Each decoded pick still goes through
     * addBitmap, so with one side already captured, a second pick past the two-image cap is
     * dropped.
     */
    internal fun pickPictures() {
        //定义回调
        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                result.iterator().forEach { media ->
                    // An unreadable pick decodes to null and is skipped.
                    val bitmap = BitmapFactory.decodeFile(media.realPath) ?: return@forEach
                    addBitmap(bitmap)
                }
            }

            override fun onCancel() {
            }
        }
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).isDisplayCamera(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(if (scanType == ScanType.ID_CARD) 2 else 10)
            .forResult(listener)
    }

    /**
     * The undo button is visible only while the list is non-empty, so there is always an element
     * to remove. In ID mode, going from 1 back to 0 brings back the portrait-side guide.
     */
    private fun undoBitmap() {
        BitmapHelper.fileBitmaps.removeLast()
        refreshGuide()
        refreshPreview()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The shared images are cleared when the user leaves by the back action.
        BitmapHelper.clearAll()
    }


    override fun onPause() {
        super.onPause()
        // The camera view's lifecycle is forwarded so it can follow the activity's pause and
        // resume.
        binding.cameraView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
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
        // Only the pre-Android 11 request path uses this code, and the state is checked again
        // instead of reading grantResults.
        if (requestCode == perStorageRequestCode) {
            // 检查权限是否已经被授予
            if (!checkStoragePermission()) {
                ToastUtil.showToast(this, "请授予App读写文件的权限")
            }
        }
    }

    /**
     * 自动对焦
     */
    class CameraAutoFocusCallback(private val activity: ScanIdCardActivity) :
        Camera.AutoFocusCallback {
        /**
         * Time of the latest focus result, which the timer reads to decide when to stop.
         */
        var lastFocusTime: Long = 0
        var timer: Timer? = null
        /**
         * Each focus result refreshes the timestamp, makes sure the timer runs, and shows success
         * or failure on the focus indicator.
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

        /**
         * At most one timer exists at a time. It polls every 100 ms from the start and cancels
         * itself once more than 3000 ms have passed since the last focus result. For example,
         * results at 0 ms and 2000 ms stop it at about 5000 to 5100 ms.
         */
        fun startFocusTimer() {
            if (timer == null) {
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        //一定时间后取消手动聚焦
                        if (System.currentTimeMillis() - lastFocusTime > 3000) {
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
}
