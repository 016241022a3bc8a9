/*
 * Runs a camera screen for image recognition: it shows a live preview, lets the user capture a
 * frame or pick gallery images, and collects the bitmaps in the shared
 * BitmapHelper.recognizeBitmaps list. In single-page mode the first bitmap added opens
 * RecognizeResultActivity with the current recognizeType. Otherwise bitmaps accumulate. A guide
 * popup picks the recognizeType, whose setter refreshes the icon and label. Taps and sensor events
 * drive manual focus through one CameraAutoFocusCallback, and gallery access is gated by a storage
 * permission check and an explanatory dialog.
 */
package com.ixnetix.mfsmcl.ui.scan

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixnetix.mfsmcl.Constants
import com.ixnetix.mfsmcl.camera.SensorController
import com.ixnetix.mfsmcl.databinding.ActivityScanRecognizeBinding
import com.ixnetix.mfsmcl.dialog.ScanRecognizeGuidWindow
import com.ixnetix.mfsmcl.dialog.TipStyleTwoDialog
import com.ixnetix.mfsmcl.ui.scan.enumType.RecognizeType
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils
import com.ixnetix.mfsmcl.widget.CameraView
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class RecognizeActivity : AppCompatActivity() {
    companion object {
        /**
         * Opens this screen with no extras; the recognition type is chosen afterwards in the guide
         * popup.
         */
        fun launcher(context: Context) {
            Intent(context, RecognizeActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    /**
     * One instance is reused for every focus request, so its timer and last-focus time span all
     * tap and sensor focuses.
     */
    private val focusCallback = CameraAutoFocusCallback(this)

    /**
     * Used only for the pre-Android-11 runtime request and matched again in
     * onRequestPermissionsResult.
     */
    private val perStorageRequestCode = Utils.getRequestCode()

    private lateinit var scanRecognizeGuidWindow: ScanRecognizeGuidWindow

    /**
     * Selects between one-shot mode, where the first bitmap opens the result screen, and
     * collecting mode, where bitmaps accumulate and the gallery allows up to 9.
     */
    private var isSinglePage: Boolean = true

    private lateinit var sensorController: SensorController

    lateinit var binding: ActivityScanRecognizeBinding

    /**
     * The default is assigned without running the setter. Every later assignment refreshes the
     * icon and label through binding, so it must not be set before onCreate inflates binding.
     */
    var recognizeType: RecognizeType = RecognizeType.GENERAL
        set(value) {
            field = value
            when (field) {
                RecognizeType.GENERAL -> {
                    refreshRecognizeImg(com.ixnetix.mfsmcl.R.drawable.ic_recognize_pr_general)
                    binding.recognizeText.text = "通用识别"
                }
                RecognizeType.PLANT -> {
                    refreshRecognizeImg(com.ixnetix.mfsmcl.R.drawable.ic_recognize_pr_plant)
                    binding.recognizeText.text = "花草识别"
                }
                RecognizeType.INGREDIENT -> {
                    refreshRecognizeImg(com.ixnetix.mfsmcl.R.drawable.ic_recognize_pr_ingredient)
                    binding.recognizeText.text = "果蔬识别"
                }
                RecognizeType.ANIMAL -> {
                    refreshRecognizeImg(com.ixnetix.mfsmcl.R.drawable.ic_recognize_pr_animal)
                    binding.recognizeText.text = "动物识别"
                }
                RecognizeType.DISH -> {
                    refreshRecognizeImg(com.ixnetix.mfsmcl.R.drawable.ic_recognize_pr_dish)
                    binding.recognizeText.text = "菜品识别"
                }
            }
        }

    /**
     * In single-page mode a bitmap is kept only if the list is empty, and that bitmap triggers the
     * result screen. A later one, such as the second of two quick captures, is dropped until the
     * list is cleared in onCreate or on back press.
     */
    private fun addBitmap(bitmap: Bitmap) {
        if (!isSinglePage) {
            BitmapHelper.recognizeBitmaps.add(bitmap)
        } else {
            if (BitmapHelper.recognizeBitmaps.isEmpty()) {
                BitmapHelper.recognizeBitmaps.add(bitmap)
                RecognizeResultActivity.launcher(this, recognizeType)
            }
        }
    }

    /**
     * When access is missing, the action is not queued for after the grant; the user has to tap
     * again once permission is given.
     */
    private fun allowStorage(action: () -> Unit) {
        if (checkStoragePermission()) {
            action()
        } else {
            TipStyleTwoDialog(this).show(
                "权限请求",
                "开启存储权限是为了您正常使用文件存储功能，向您提供更好的使用体验。您可以取消，文件存储功能将不可用，但不影响其他功能的使用。",
                object : TipStyleTwoDialog.OnEventListener {
                    override fun onConfirm() {
                        requestStoragePermission()
                    }
                })
        }
    }

    /**
     * From Android 11 (API 30) this checks all-files access. Below that, read and write must both
     * be granted; either one alone returns false.
     */
    private fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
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

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // Posting defers opening the camera until the view is attached and laid out.
        binding.cameraView.post {
            binding.cameraView.open(binding.cameraView.cameraId)
            binding.cameraView.stickerInit()
        }
        // The lambda returns true in every case except the front-camera early return, including
        // when hasPermission is false. The event is forwarded to the view first for its own
        // gesture handling.
        binding.cameraView.setOnTouchListener { view, motionEvent ->
            if (CameraView.hasPermission) {
                binding.cameraView.onTouch(motionEvent)
                // The front camera gets no tap-to-focus, and the touch is reported as unhandled.
                if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) return@setOnTouchListener false
                if (motionEvent.actionMasked == MotionEvent.ACTION_UP) {
                    val x = motionEvent.rawX
                    val y = motionEvent.rawY
                    // Rotate the touch position from screen space into the camera's space
                    val point = Point(
                        ((Constants.screenWidth * y) / Constants.screenHeight).toInt(),
                        (((Constants.screenHeight * (Constants.screenWidth - x)) / Constants.screenWidth)).toInt()
                    )
                    // Example on a 1080x1920 screen: a tap at raw (270, 480) becomes camera point
                    // (270, 1440). The focus ring is still drawn at the unrotated raw position.
                    binding.cameraView.onFocus(point, focusCallback)
                    binding.focusImageView?.startFocus(Point(x.toInt(), y.toInt()))
                }
            }
            true
        }
        // Sensor focus targets the screen centre. The centre maps to itself under the tap
        // rotation, for example (540, 960) on 1080x1920, so no conversion is needed. The front
        // camera is skipped, as it is for taps.
        sensorController.setCameraFocusListener {
            if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) return@setCameraFocusListener
            val point = Point(
                Constants.screenWidth / 2,
                Constants.screenHeight / 2
            )
            binding.cameraView.onFocus(point, focusCallback)
        }
        // Switches to the UI thread before touching the shared list or starting an activity.
        binding.cameraView.setPhotoByGl { bitmap ->
            runOnUiThread {
                addBitmap(bitmap)
            }
        }
        binding.imgCamera.setOnClickListener {
            // This only requests a capture; the bitmap arrives later through the setPhotoByGl
            // callback.
            binding.cameraView.setTakePhoto(true)
        }
        binding.galley.setOnClickListener {
            allowStorage {
                pickPictures()
            }
        }

        // Reopening the popup lets the user change recognizeType through the callback set in
        // onCreate.
        binding.recognizeImg.setOnClickListener {
            scanRecognizeGuidWindow.showPopupWindow()
        }
    }

    private fun refreshRecognizeImg(@DrawableRes id: Int) {
        Glide.with(this)
            .load(id)
            .into(binding.recognizeImg)
    }

    /**
     * On Android 11+ this only opens the system all-files settings page, which reports nothing to
     * onRequestPermissionsResult; the next checkStoragePermission call sees the outcome. Below
     * that, both permissions are requested together under perStorageRequestCode.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent =
                    Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
            }
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                perStorageRequestCode
            )
        }
    }

    /**
     * Picked images are decoded from their real path and passed through addBitmap, so single-page
     * mode still keeps only one bitmap. A minimum of 0 allows confirming an empty selection, which
     * adds nothing.
     */
    internal fun pickPictures() {
        // One picture in single-page mode, otherwise up to 9.
        val maxSelectNum = if (isSinglePage) 1 else 9
        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                result.filterNotNull().forEach {
                    // An unreadable pick decodes to null and is skipped.
                    val bitmap = BitmapFactory.decodeFile(it.realPath) ?: return@forEach
                    addBitmap(bitmap)
                }
            }

            override fun onCancel() {

            }
        }

        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMinSelectNum(0)
            .setMaxSelectNum(maxSelectNum)
            .forResult(listener)
    }

    /**
     * Clears the shared bitmaps through BitmapHelper on leaving; onCreate also clears the list
     * when the screen opens.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        BitmapHelper.clearAll()
    }

    /**
     * The order matters. binding and sensorController must exist before initViews registers
     * listeners on them, and the popup is created afterwards so its callback can set recognizeType
     * once binding is ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanRecognizeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sensorController = SensorController.getInstance()
        CameraView.hasPermission = true
        BitmapHelper.recognizeBitmaps.clear()
        initViews()

        scanRecognizeGuidWindow = ScanRecognizeGuidWindow(this)
        scanRecognizeGuidWindow.setRecognizeTypeCallback {
            recognizeType = it
        }
        scanRecognizeGuidWindow.showPopupWindow()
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

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A toast is shown only for this screen's own request, and only if access is still
        // missing. It reads the current permission state rather than grantResults.
        when (requestCode) {
            perStorageRequestCode -> {
                if (!checkStoragePermission()) {
                    ToastUtil.showToast(this, "请授予App读写文件的权限")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the forward in onPause so the camera view follows the activity lifecycle.
        binding.cameraView.onResume()
    }

    /**
     * Keeps a reference to the activity to update its focus indicator after each autofocus result.
     */
    class CameraAutoFocusCallback(private val activity: RecognizeActivity) : Camera.AutoFocusCallback {
        var timer: Timer? = null
        var lastFocusTime: Long = 0

        /**
         * Each result records its time and makes sure the timer is running before the indicator
         * shows success or failure.
         */
        override fun onAutoFocus(success: Boolean, camera: Camera) {
            lastFocusTime = System.currentTimeMillis()
            startFocusTimer()
            if (success) {
                activity.binding.focusImageView?.onFocusSuccess()
            } else {
                activity.binding.focusImageView?.onFocusFailed()
            }
        }

        /**
         * A timer is created only while none exists, so repeated results share one. Example:
         * results at 0 ms and 2000 ms keep it alive until the first tick after 5000 ms. It then
         * cancels itself and resets the field to null, so the next result starts a fresh one.
         */
        fun startFocusTimer() {
            if (timer == null) {
                timer = Timer()
                // Poll every 100 ms and stop once 3 s passed since the last focus result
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

}
