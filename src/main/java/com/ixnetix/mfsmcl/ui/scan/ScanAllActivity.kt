/*
 * Runs a document-scanning screen that gathers page bitmaps from a live camera preview, gallery
 * picks or rendered PDF pages, then opens the result screen that matches the current scan type. A
 * wheel chooses an option group, which fills the option list and selects a ScanOption, and picking
 * an option resets the screen to single-page mode. Bitmaps live in BitmapHelper under the current
 * scan type, so every read, add and undo goes through that shared store. In single-page mode the
 * first bitmap opens the result at once, while in multi-page mode bitmaps pile up until complete
 * is tapped. Gallery and PDF import first pass through a storage permission check.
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
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.Settings
import android.view.MotionEvent
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ixnetix.mfsmcl.Constants
import com.ixnetix.mfsmcl.adapter.ScanOptionAdapter
import com.ixnetix.mfsmcl.camera.SensorController
import com.ixnetix.mfsmcl.databinding.ActivityScanAllBinding
import com.ixnetix.mfsmcl.dialog.TipStyleTwoDialog
import com.ixnetix.mfsmcl.ui.scan.enumType.RecognizeType
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import com.ixnetix.mfsmcl.ui.scan.model.ScanOption
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils
import com.ixnetix.mfsmcl.widget.CameraView

import java.util.Timer
import java.util.TimerTask

class ScanAllActivity : AppCompatActivity() {

    lateinit var binding: ActivityScanAllBinding
    private lateinit var sensorController: SensorController
    /**
     * Built together with the activity, before binding exists, which is safe because binding is
     * only read inside onAutoFocus, and focus starts after onCreate.
     */
    private val focusCallback =  CameraAutoFocusCallback(this)
    /**
     * Kept per instance so onRequestPermissionsResult can tell its own storage request apart from
     * others.
     */
    private val perStorageRequestCode = Utils.getRequestCode()
    private lateinit var scanOptionAdapter: ScanOptionAdapter

    private var isSinglePage = true
    private var optionGroup = GROUP_ALL
    private var scanOption: ScanOption = ScanOption.groupAllScanOptions.first()

    /**
     * Looked up again on each read, so changing scanOption swaps which list is shown, extended or
     * undone, and lists for other types stay in BitmapHelper until clearAll.
     */
    private val bitmaps: MutableList<Bitmap>
        get() = BitmapHelper.getBitmaps(scanOption.scanType)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanAllBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sensorController = SensorController.getInstance()
        CameraView.hasPermission = true
        // Drops bitmaps left over from an earlier session so the preview and count start empty.
        BitmapHelper.clearAll()
        initViews()
    }

    public override fun onDestroy() {
        super.onDestroy()
        binding.cameraView.onDestroy()
        // The controller is shared, so its listener would keep this closed screen alive.
        sensorController.setCameraFocusListener(null)
    }

    public override fun onPause() {
        super.onPause()
        binding.cameraView.onPause()
    }

    public override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
        // 刷新界面
        refreshPreview()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        binding.back.setOnClickListener { onBackPressed() }

        // Posted to the view's queue, so the camera opens after onCreate returns rather than
        // during inflation.
        binding.cameraView.post {
            binding.cameraView.open(binding.cameraView.cameraId)
            binding.cameraView.stickerInit()
        }

        // 触摸聚焦
        binding.cameraView.setOnTouchListener { _: View?, event: MotionEvent ->
            if (CameraView.hasPermission) {
                binding.cameraView.onTouch(event)
                // With the front camera the touch is forwarded but not focused, and returning
                // false stops this listener from getting the rest of that gesture.
                when(binding.cameraView.getCameraId()) {
                    Camera.CameraInfo.CAMERA_FACING_FRONT -> return@setOnTouchListener false
                }
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    val x = event.rawX
                    val y = event.rawY
                    // Touches arrive in portrait screen pixels, but focus expects the camera's
                    // rotated frame. So y is scaled onto the width range, and x is mirrored and
                    // then scaled onto the height range. On a 1080x1920 screen, a tap at (270,
                    // 960) gives focusX = 1080*960/1920 = 540, mirroredX = 1080-270 = 810 and focusY =
                    // 1920*810/1080 = 1440.
                    val focusX = Constants.screenWidth * y / Constants.screenHeight
                    val mirroredX = Constants.screenWidth - x
                    val focusY = Constants.screenHeight * mirroredX / Constants.screenWidth
                    binding.cameraView.onFocus(Point(focusX.toInt(),
                        focusY.toInt()), focusCallback);
                    binding.focusImageView.startFocus(Point(x.toInt(), y.toInt()))
                }
            }
            // The touch is consumed even without camera permission, so nothing beneath the preview
            // reacts to it.
            true
        }
        // 监听陀螺仪
        sensorController.setCameraFocusListener {
            // Focuses on the screen centre, which the tap mapping would leave unchanged: on
            // 1080x1920 the centre (540, 960) maps to 1080*960/1920 = 540 and 1920*540/1080 = 960.
            when(binding.cameraView.cameraId) {
                Camera.CameraInfo.CAMERA_FACING_FRONT -> return@setCameraFocusListener
            }
            binding.cameraView.onFocus(Point(Constants.screenWidth / 2, Constants.screenHeight / 2), focusCallback);
        }

        // 拍照事件
        binding.cameraView.setPhotoByGl { bitmap ->
            runOnUiThread {
                addBitmap(bitmap)
            }
        }
        binding.imgCamera.setOnClickListener {
            // Only raises a flag, and the photo comes back later through the setPhotoByGl
            // callback.
            binding.cameraView.setTakePhoto(true)
        }

        binding.undo.setOnClickListener { undoBitmap() }
        binding.complete.setOnClickListener { toResult() }
        binding.galley.setOnClickListener { allowStorage { pickPictures() } }
        binding.pdfImport.setOnClickListener {
            allowStorage {
                getDocument.launch(arrayOf("application/pdf"))
            }
        }
        binding.single.setOnClickListener { setSinglePage(true) }
        binding.more.setOnClickListener { setSinglePage(false) }

        scanOptionAdapter = ScanOptionAdapter(this).apply {
            scanOptionCallback = { option -> setScanOption(option) }
        }
        // The adapter must be attached before setOptionGroup, because that call refreshes it.
        binding.options.adapter = scanOptionAdapter
        setOptionGroup(GROUP_ALL)

        // wheel
        val wheelList = listOf(GROUP_ALL,
            GROUP_EXTRA,
            GROUP_RECOGNIZE,
            GROUP_TRANS)
        // The wheel position indexes this list, so its order sets which group each wheel item
        // selects.
        binding.wheelView.items = wheelList

        binding.wheelView.setOnWheelItemSelectedListener(object : com.ixnetix.mfsmcl.widget.MyWheelView.OnWheelItemSelectedListener {
            override fun onWheelItemChanged(wheelView: com.ixnetix.mfsmcl.widget.MyWheelView?, position: Int) {
                setOptionGroup(wheelList[position])
            }

            override fun onWheelItemSelected(
                wheelView: com.ixnetix.mfsmcl.widget.MyWheelView?,
                position: Int
            ) {
            }

        })

        binding.wheelView.selectIndex(0)
    }

    private fun loadInnerAd()  {
        // Runs again on every option change because setScanOption calls it, and the outcome is
        // ignored since all the callbacks are empty.
        HHADSDK.loadInner(this, "cp5", "万能扫描tab", object : ADSDKListener {
            override fun success() {
            }

            override fun error(code: Int, msg: String) {
            }

            override fun show() {
            }

            override fun skip() {
            }

        })
    }

    /**
     * The translate and recognize groups show an empty option list but still pick the first option
     * of their group, and a string that matches no group only updates optionGroup.
     */
    private fun setOptionGroup(group: String) {
        optionGroup = group
        when(group) {
            GROUP_ALL -> {
                scanOptionAdapter.refreshOptions(ScanOption.groupAllScanOptions)
                setScanOption(ScanOption.groupAllScanOptions.first())
            }
            GROUP_EXTRA -> {
                scanOptionAdapter.refreshOptions(ScanOption.groupExtraScanOptions)
                setScanOption(ScanOption.groupExtraScanOptions.first())
            }
            GROUP_TRANS -> {
                scanOptionAdapter.refreshOptions(emptyList())
                setScanOption(ScanOption.groupTransScanOptions.first())
            }
            GROUP_RECOGNIZE -> {
                scanOptionAdapter.refreshOptions(emptyList())
                setScanOption(ScanOption.groupRecognizeScanOptions.first())
            }
        }
    }

    private fun setScanOption(option: ScanOption) {
        // Set first, because setSinglePage and refreshPreview read bitmaps through the new scan
        // type.
        scanOption = option
        // 切换options，重置单、多页扫描模式
        setSinglePage(true)
        // Hiding the page container in recognize mode leaves it in single-page mode, since
        // setSinglePage(true) just ran.
        binding.pageContainer.visibility = if (scanOption.scanType == ScanType.RECOGNIZE) View.GONE else View.VISIBLE
        scanOptionAdapter.refreshSelected(scanOption.scanType)
        binding.title.setText(scanOption.name)
        refreshPreview()

        // 广告
        loadInnerAd()
    }

    private fun setSinglePage(single: Boolean) {
        isSinglePage = single
        binding.single.isSelected = isSinglePage
        binding.more.isSelected = !isSinglePage
        refreshPreview()
    }

    private fun undoBitmap() {
        // Relies on undo being visible only when the list has items, since removeLast throws on an
        // empty list.
        bitmaps.removeLast()
        refreshPreview()
    }

    private fun addBitmap(bitmap: Bitmap) {
        // In single-page mode, any bitmap beyond the first is dropped; for a 3-page PDF, page 0 is
        // added and opens the result, and pages 1 and 2 return here, while multi-page mode adds
        // all 3 and the count shows 3.
        if (isSinglePage && bitmaps.isNotEmpty()) return
        bitmaps.add(bitmap)
        if (isSinglePage) toResult()
        refreshPreview()
    }

    private fun toResult() {
        // TEXT and TABLE share one result screen, RECOGNIZE always opens the general recognize
        // type, and every other type passes its type to the generic screen.
        when(scanOption.scanType) {
            ScanType.TRANS -> TransResultActivity.launcher(this)
            ScanType.TEXT, ScanType.TABLE -> ExtraResultActivity.launcher(this)
            ScanType.RECOGNIZE -> RecognizeResultActivity.launcher(this, RecognizeType.GENERAL)
            else -> ScanResultActivity.launcher(this, scanOption.scanType)
        }
    }

    private fun refreshPreview() {
        binding.undo.isVisible = !bitmaps.isEmpty()
        binding.preview.isVisible = !bitmaps.isEmpty()
        // Complete appears only in multi-page mode, because single-page mode opens the result on
        // its own.
        binding.complete.isVisible = !isSinglePage && bitmaps.isNotEmpty()
        if (bitmaps.isNotEmpty()) {
            Glide.with(this).load(bitmaps.last()).into(binding.previewImage)
        }
        // The wheel and options hide while any bitmap is held, so the scan type cannot change
        // while pages are being collected.
        binding.wheelView.isVisible = bitmaps.isEmpty()
        binding.options.isVisible = bitmaps.isEmpty()
        binding.count.text = "${bitmaps.size}"
    }

    // 相册选择图片、多图
    private fun pickPictures() {
        // Single-page mode allows one pick, which matches addBitmap keeping only the first bitmap.
        val maxSelectNum = if (isSinglePage) 1 else 9
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMinSelectNum(0)
            .setMaxSelectNum(maxSelectNum)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An unreadable pick decodes to null and is skipped.
                    result.filterNotNull().forEach {
                        // Each pick is decoded at full size from its real path and goes through
                        // addBitmap, so single-page limits still apply.
                        BitmapFactory.decodeFile(it.realPath)?.let { bitmap -> addBitmap(bitmap) }
                    }
                }

                override fun onCancel() {
                }
            })
    }

    // pdf导入
    private val getDocument =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            uri?.let { importPdf(it) }
        }

    // 逐页渲染pdf为图片
    private fun importPdf(uri: Uri) {
        try {
            // If the resolver returns no descriptor, the import stops without a message.
            val descriptor: ParcelFileDescriptor = contentResolver.openFileDescriptor(uri, "r") ?: return
            // use closes the page, the renderer and the descriptor also when opening or rendering throws.
            descriptor.use {
                PdfRenderer(descriptor).use { renderer ->
                    for (i in 0 until renderer.pageCount) {
                        renderer.openPage(i).use { page ->
                            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            addBitmap(bitmap)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failure midway keeps the pages already added and shows a toast.
            e.printStackTrace()
            ToastUtil.showToast(this, "无法打开PDF文件")
        }
    }

    private fun requestStoragePermission() {
        // On Android 11 and later this only opens the all-files-access settings screen, with no
        // result callback, so the user must tap the action again after granting.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                startActivity(intent)
            }
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
                perStorageRequestCode)
        }
    }

    private fun checkStoragePermission(): Boolean {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            val readPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            val writePermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * The action runs only if permission is already held; after the dialog and the request it is
     * not run again.
     */
    private fun allowStorage(action: () -> Unit) {
        if (checkStoragePermission()) {
            action()
        } else {
            val tipDialog = TipStyleTwoDialog(this)
            tipDialog.show("权限请求","开启存储权限是为了您正常使用文件存储功能，向您提供更好的使用体验。您可以取消，文件存储功能将不可用，但不影响其他功能的使用。",object: TipStyleTwoDialog.OnEventListener {
                override fun onConfirm() {
                    requestStoragePermission()
                }
            })
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the collected bitmaps for all types after the screen is popped.
        BitmapHelper.clearAll()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == perStorageRequestCode) {
            // The permission is checked again rather than read from grantResults, and only a
            // denial produces feedback.
            if (!checkStoragePermission()) {
                ToastUtil.showToast(this, "请授予App读写文件的权限")
            }
        }
    }

    /**
     * Records when each focus result arrives, updates the focus indicator, and keeps a 100 ms
     * polling timer alive until 3 s pass without a new result.
     */
    class CameraAutoFocusCallback(private val activity: ScanAllActivity) : Camera.AutoFocusCallback {
        var timer: Timer? = null
        var lastFocusTime: Long = 0

        override fun onAutoFocus(success: Boolean, camera: Camera) {
            lastFocusTime = System.currentTimeMillis()
            startFocusTimer()
            if (success) {
                activity.binding.focusImageView.onFocusSuccess()
            } else {
                activity.binding.focusImageView.onFocusFailed()
            }
        }

        fun startFocusTimer() {
            // The null check keeps at most one timer running, so repeated focus results only move
            // lastFocusTime forward.
            if (timer == null) {
                timer = Timer().also { timer ->
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // With the last result at time t, the first tick after t+3000 cancels
                            // the timer and clears the field, so the next onAutoFocus starts a
                            // fresh one.
                            if (System.currentTimeMillis() - lastFocusTime > 3000) {
                                activity.runOnUiThread {
                                }
                                this@CameraAutoFocusCallback.timer!!.cancel()
                                this@CameraAutoFocusCallback.timer = null
                            }
                        }
                    }, 0, 100)
                }
            }
        }
    }

    companion object {
        /**
         * These strings are both the wheel labels and the keys that setOptionGroup matches on.
         */
        const val GROUP_ALL = "万能扫描"
        const val GROUP_EXTRA = "提取文字"
        const val GROUP_RECOGNIZE = "拍照识物"
        const val GROUP_TRANS = "英文翻译"

        fun launcher(context: Context) {
            context.startActivity(Intent(context, ScanAllActivity::class.java))
        }
    }

}
