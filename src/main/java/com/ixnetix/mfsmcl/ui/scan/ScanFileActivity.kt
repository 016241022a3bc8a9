/*
 * Collects document images for scan type FILE from three sources: camera shots, gallery picks and
 * the pages of an imported PDF, each passed to addBitmap and stored in the list that BitmapHelper
 * returns for scanType. Single-page mode keeps one image and opens ScanResultActivity at once.
 * Multi-page mode keeps adding images and shows a complete button. refreshPreview re-reads the
 * list and updates the undo, preview, count and complete controls. Gallery and PDF import only run
 * once allowStorage finds storage access. Screen taps and the sensor listener start camera focus
 * through one shared CameraAutoFocusCallback.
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
import android.provider.Settings
import android.view.MotionEvent
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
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
import com.ixnetix.mfsmcl.databinding.ActivityScanFileBinding
import com.ixnetix.mfsmcl.dialog.TipStyleTwoDialog
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils
import com.ixnetix.mfsmcl.widget.CameraView

import java.util.Timer
import java.util.TimerTask

/**
 * 扫文件
 */
class ScanFileActivity : AppCompatActivity() {

    companion object {
        fun launcher(context: Context) {
            context.startActivity(Intent(context, ScanFileActivity::class.java))
        }
    }

    lateinit var binding: ActivityScanFileBinding
    private lateinit var sensorController: SensorController

    /**
     * One instance serves both tap focus and sensor focus, so both share a single timer and
     * lastFocusTime.
     */
    private val focusCallback = CameraAutoFocusCallback(this)
    /**
     * onRequestPermissionsResult compares against this code, so the same value must be passed to
     * requestPermissions.
     */
    private val perStorageRequestCode = Utils.getRequestCode()
    /**
     * The result launcher is registered in a field initializer so the registration happens before
     * the activity starts. The callback gets null when the user cancels the picker, and nothing
     * happens then.
     */
    private val getDocument = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    )
    {
        if(it != null) {
            importPdf(it)
        }
    }

    /**
     * Besides the mode buttons, this flag sets the gallery limit (1 or 9) and decides whether
     * addBitmap accepts more than one image.
     */
    private var isSinglePage = true

    /**
     * Acts as the key for the bitmap list and is passed on to ScanResultActivity.
     */
    val scanType = ScanType.FILE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 拉传感器
        sensorController = SensorController.getInstance()
        // Set before initViews, because the touch listener ignores every event while this is
        // false.
        CameraView.hasPermission = true
        // Clears stored images before the first refreshPreview runs in setSinglePage, so a new
        // session starts with empty controls.
        BitmapHelper.clearAll()
        initViews()
        // Every launch starts in single-page mode, whatever mode was last used.
        setSinglePage(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cameraView.onDestroy()
        // The controller is shared, so its listener would keep this closed screen alive.
        sensorController.setCameraFocusListener(null)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On denial the user only sees a toast. The gallery or PDF action that asked for the
        // permission does not run and must be tapped again.
        if (requestCode == perStorageRequestCode) {
            if (!checkStoragePermission()) {
                ToastUtil.showToast(this, "请授予App读写文件的权限")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
        // Re-syncs the controls with the list each time the screen comes back to the foreground.
        refreshPreview()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.onPause()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // post defers opening the camera until the view has been attached and laid out.
        binding.cameraView.post {
            binding.cameraView.open(binding.cameraView.cameraId)
            binding.cameraView.stickerInit()
        }
        binding.cameraView.setOnTouchListener { v, event ->
            if (CameraView.hasPermission) {
                binding.cameraView.onTouch(event)
                // The front camera gets no tap-to-focus; returning false leaves the event unconsumed.
                if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    false
                } else {
                    if (event?.actionMasked == MotionEvent.ACTION_UP) {
                        val xCoordinate = event.rawX
                        val yCoordinate = event.rawY
                        // Turns the tap a quarter turn and rescales the axes. On a 1080x1920
                        // screen a tap at (540, 480) gives focusX = 1080*480/1920 = 270 and focusY
                        // = (1080-540)*1920/1080 = 960.
                        val focusX = Constants.screenWidth * yCoordinate / Constants.screenHeight
                        val focusY =
                            (Constants.screenWidth - xCoordinate) * Constants.screenHeight / Constants.screenWidth
                        binding.cameraView.onFocus(
                            Point(focusX.toInt(), focusY.toInt()), focusCallback
                        )
                        // The focus indicator is drawn at the raw tap point, not at the rotated
                        // one.
                        binding.focusImageView.startFocus(
                            Point(
                                xCoordinate.toInt(),
                                yCoordinate.toInt()
                            )
                        )
                    }
                    true
                }

            } else {
                // Without permission, touches are consumed and ignored.
                true
            }
        }
        // A sensor event refocuses the back camera on the screen centre, for example (540, 960) on
        // a 1080x1920 screen.
        sensorController.setCameraFocusListener {
            if (binding.cameraView.cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return@setCameraFocusListener
            }
            val focusX: Int = Constants.screenWidth / 2
            val focusY: Int = Constants.screenHeight / 2
            binding.cameraView.onFocus(Point(focusX, focusY), focusCallback)
        }


        binding.cameraView.setPhotoByGl(object : CameraView.GlCallBack {
            override fun onHandlePhotoGl(bitmap: Bitmap) {
                // addBitmap changes views and may launch an activity, so the photo callback moves
                // to the UI thread.
                this@ScanFileActivity.runOnUiThread {
                   addBitmap(bitmap)
                }

            }
        })

        binding.imgCamera.setOnClickListener {
            // Only raises a flag. The captured frame comes back later through the GlCallBack set
            // above.
            binding.cameraView.takePhoto = true
        }
        binding.undo.setOnClickListener {
            undoBitmap()
        }

        binding.complete.setOnClickListener {
            ScanResultActivity.launcher(this, scanType)
        }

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

    /**
     * Switching mode does not clear the list. Going to single-page mode with images already stored
     * hides complete and blocks further adds.
     */
    private fun setSinglePage(single: Boolean) {
        isSinglePage = single
        binding.single.isSelected = isSinglePage
        binding.more.isSelected = !isSinglePage
        refreshPreview()
    }

    class CameraAutoFocusCallback(private val activity: ScanFileActivity) :
        Camera.AutoFocusCallback {
        var timer: Timer? = null
        var lastFocusTime: Long = 0

        /**
         * lastFocusTime is set before startFocusTimer, so a new timer does not see an old
         * timestamp and stop at once.
         */
        override fun onAutoFocus(success: Boolean, camera: Camera) {
            lastFocusTime = System.currentTimeMillis()
            startFocusTimer()
            if (success) {
                // 对焦成功
                activity.binding.focusImageView.onFocusSuccess()
            } else {
                // 对焦失败
                activity.binding.focusImageView.onFocusFailed()
            }
        }

        fun startFocusTimer() {
            // The null check keeps at most one polling timer, however many focus results arrive.
            if (timer == null) {
                timer = Timer()
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // Polls every 100 ms and stops itself once 3000 ms pass with no new
                        // onAutoFocus. Each onAutoFocus resets lastFocusTime, which keeps the same
                        // timer alive.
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

    private fun getBitmaps(): MutableList<Bitmap>{
        return BitmapHelper.getBitmaps(scanType)
    }

    private fun pickPictures() {
        // In single-page mode at most one image can be picked. Otherwise up to 9 can be picked,
        // and each one is decoded and added in order.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMinSelectNum(0)
            .setMaxSelectNum(if (isSinglePage) 1 else 9)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    result.forEach {
                        if (it != null) {
                            // An unreadable pick decodes to null and is skipped.
                            val bitmap = BitmapFactory.decodeFile(it.realPath) ?: return@forEach
                            addBitmap(bitmap)
                        }
                    }

                }

                override fun onCancel() {
                }

            })
    }

    private fun undoBitmap() {
        // removeLast throws on an empty list. Undo is safe only because refreshPreview hides this
        // button whenever the list is empty.
        getBitmaps().removeLast()
        refreshPreview()
    }


    private fun addBitmap(bitmap: Bitmap) {
        // In single-page mode only the first image is kept. With a 5-page PDF, all five pages are
        // rendered, page 1 is stored and opens ScanResultActivity once, and pages 2 to 5 are
        // dropped here.
        if (isSinglePage && getBitmaps().isNotEmpty()) {
            return
        }
        getBitmaps().add(bitmap)
        if(isSinglePage){
            ScanResultActivity.launcher(this, scanType)
        }
        refreshPreview()
    }

    private fun refreshPreview() {
        binding.undo.visibility = if (getBitmaps().isNotEmpty()) View.VISIBLE else View.GONE
        binding.preview.visibility = if (getBitmaps().isNotEmpty()) View.VISIBLE else View.GONE
        // Complete shows only in multi-page mode with at least one image. Single-page mode goes to
        // the result screen on its own.
        binding.complete.visibility =
            if (isSinglePage || getBitmaps().isEmpty()) View.GONE else View.VISIBLE
        if (getBitmaps().isNotEmpty()) {
            // The thumbnail shows the first stored image, not the newest one.
            Glide.with(this).load(getBitmaps().first()).into(binding.previewImage)
        }
        binding.count.text = getBitmaps().size.toString()
    }

    /**
     * done runs only if access is already held. Granting access through the dialog does not run it
     * afterwards.
     */
    private fun allowStorage(done: () -> Unit) {
        if (checkStoragePermission()) {
            done()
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

    private fun requestStoragePermission() {

        // From Android R on, access means all-files access, which the user grants in a settings
        // screen. That path gives no result callback, so the denial toast never appears there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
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
     * Uses the same version split as requestStoragePermission. Before R, both read and write must
     * be granted.
     */
    private fun checkStoragePermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()

        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        }


    private fun importPdf(pdfUri: Uri) {
        try {
            // If the resolver returns no descriptor, the import ends silently with no toast.
            val parcelFileDescriptor = contentResolver.openFileDescriptor(pdfUri, "r") ?: return
            // use closes the page, the renderer and the descriptor also when opening or rendering throws.
            parcelFileDescriptor.use {
                PdfRenderer(parcelFileDescriptor).use { pdfRenderer ->
                    for (i in 0 until pdfRenderer.pageCount) {
                        pdfRenderer.openPage(i).use { currentPage ->
                            val bitmap = Bitmap.createBitmap(
                                currentPage.width,
                                currentPage.height,
                                Bitmap.Config.ARGB_8888
                            )
                            // A null clip and a null transform render the whole page scaled to
                            // fill the bitmap.
                            currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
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

    override fun onBackPressed() {
        super.onBackPressed()
        // The list is cleared only on a back press, after super has already started finishing the
        // screen.
        BitmapHelper.clearAll()
    }
}
