/*
 * Shows the captured picture next to the single best label that a recognition service returns for
 * it, and offers a button that shares a screenshot of the result. onCreate reads the recognition
 * kind from the launching intent and then calls initViews. initViews wires the buttons, takes the
 * first bitmap from the shared BitmapHelper buffer, shows it, and fetches a token through
 * ScanViewModel. It then sends the image as Base64 to the BaiduApi call that matches the kind.
 * Every response listener parses the reply with Gson into RecognitionData and displays the keyword
 * with the highest score. Leaving with back empties the shared bitmap buffer.
 */
package com.ixnetix.mfsmcl.ui.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.ixnetix.mfsmcl.Constants
import com.ixnetix.mfsmcl.databinding.ActivityRecognizeResultBinding
import com.ixnetix.mfsmcl.net.BaiduApi
import com.ixnetix.mfsmcl.net.interceptors.OnResponseListener
import com.ixnetix.mfsmcl.ui.scan.enumType.RecognizeType
import com.ixnetix.mfsmcl.ui.scan.model.RecognitionData
import com.ixnetix.mfsmcl.utils.ImageFileUtils
import com.ixnetix.mfsmcl.utils.MaskUtil
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils
import com.ixnetix.mfsmcl.utils.toBase64String

/**
 * 识别结果显示页面，可分享图片
 */
class RecognizeResultActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before initViews runs, so the click handlers and response listeners
     * that read it always find it set; touching it before onCreate would throw.
     */
    lateinit var binding: ActivityRecognizeResultBinding
    /**
     * Built as a plain field with the activity, so a recreated activity gets a fresh instance and
     * requests a new token.
     */
    private val scanViewModel = ScanViewModel()
    /**
     * Set in onCreate from the intent extra before initViews, whose token callback reads it to
     * pick the endpoint.
     */
    private lateinit var recognizeType: RecognizeType
    /**
     * Fetched once per activity instance; onRequestPermissionsResult reacts only to results that
     * carry this code.
     */
    private val perStorageRequestCode = Utils.getRequestCode()

    /**
     * On Android 11 (R) and later this checks "all files access"; below that it is true only when
     * both the read and the write storage permissions are granted.
     */
    private fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager()
        } else {
            return ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Needs binding and recognizeType to be set already, and returns early after wiring the
     * buttons if no bitmap is buffered.
     */
    private fun initViews() {
        binding.back.setOnClickListener { this.onBackPressed() }
        binding.goBack.setOnClickListener { this.onBackPressed() }
        binding.share.setOnClickListener {
            // Captures the container view, so the shared image is exactly what is on screen,
            // including the preview and the result text.
            val screenShot = Utils.convertViewToBitmap(binding.container)
            // The millisecond timestamp in the file name keeps successive shares from reusing one
            // file name.
            val imgPath = Constants.getTempPath("", "recognize_${System.currentTimeMillis()}.jpg")
            ImageFileUtils.saveBitmap(imgPath, screenShot)
            Utils.shareImage(this, imgPath)
        }
        // Uses the first buffered bitmap. With none (the shared list emptied by a process restart)
        // nothing is shown or sent.
        val bitmap = BitmapHelper.recognizeBitmaps.firstOrNull() ?: return

        Glide.with(this).load(bitmap).into(binding.preview)
        // The callback gets the token, or null when none could be obtained.
        scanViewModel.getToken {
            // Posts to the main thread because the dialog, toast and text view below must be
            // touched there, whichever thread delivers the token.
            runOnUiThread {
                // The mask is shown before the null check, so on a missing token it appears and is
                // dismissed at once before the retry toast.
                MaskUtil.showMaskDialog("识别中，请等待...", this)
                if (it == null) {
                    MaskUtil.dismissMaskDialog()
                    ToastUtil.showToast(this, "请重试")
                } else
                    when (recognizeType) {
                        // All five branches pass the same token, the bitmap as Base64 and the same
                        // count argument, and differ only in the BaiduApi method; their listeners
                        // are identical, so any change to result handling must be repeated in each
                        // branch.
                        RecognizeType.GENERAL -> BaiduApi.getGeneral(it, bitmap.toBase64String(), 3,
                            object : OnResponseListener {
                                // A network or service error hides the waiting mask and shows a
                                // failure toast; the result text is left unchanged.
                                override fun onError(
                                    errorCode: String?,
                                    errorMessage: String?,
                                    errorDetail: String?,
                                ) {
                                    ToastUtil.showToast(this@RecognizeResultActivity, "识别失败")
                                    MaskUtil.dismissMaskDialog()
                                }

                                override fun onSuccess(value: Any?) {
                                    // The safe cast treats both null and any non-String reply as a
                                    // failure.
                                    if (value as? String == null) {
                                        MaskUtil.dismissMaskDialog()
                                        ToastUtil.showToast(this@RecognizeResultActivity, "识别失败")
                                    } else {
                                        val result =
                                            Gson().fromJson(
                                                value,
                                                RecognitionData::class.java
                                            )
                                        MaskUtil.dismissMaskDialog()
                                        // Keeps the highest-scoring entry: for scores 0.62, 0.91
                                        // and 0.30 the keyword of the 0.91 entry is shown; an
                                        // empty result list yields null, which clears the text.
                                        binding.result.text = result.result.maxByOrNull { it.score }?.keyword
                                    }

                                }

                            })
                        // Same flow as the GENERAL branch, using the plant endpoint.
                        RecognizeType.PLANT -> BaiduApi.getPlantResult(it, bitmap.toBase64String(), 3,
                            object : OnResponseListener {
                                override fun onError(
                                    errorCode: String?,
                                    errorMessage: String?,
                                    errorDetail: String?,
                                ) {
                                    ToastUtil.showToast(this@RecognizeResultActivity, "识别失败")
                                    MaskUtil.dismissMaskDialog()
                                }

                                override fun onSuccess(value: Any?) {
                                    if (value as? String == null) {
                                        MaskUtil.dismissMaskDialog()
                                        ToastUtil.showToast(this@RecognizeResultActivity, "识别失败")
                                    } else {
                                        val result =
                                            Gson().fromJson(
                                                value,
                                                RecognitionData::class.java
                                            )
                                        MaskUtil.dismissMaskDialog()
                                        binding.result.text = result.result.maxByOrNull { it.score }?.keyword
                                    }

                                }

                            })
                        // Same flow as the GENERAL branch, using the ingredient endpoint.
                        RecognizeType.INGREDIENT -> BaiduApi.getIngredientResult(it, bitmap.toBase64String(),
                            3,
                            object : OnResponseListener {
                                override fun onError(
                                    errorCode: String?,
                                    errorMessage: String?,
                                    errorDetail: String?,
                                ) {
                                    ToastUtil.showToast(this@RecognizeResultActivity, "识别失败")
                                    MaskUtil.dismissMaskDialog()
                                }

                                override fun onSuccess(value: Any?) {
                                    if (value as? String == null) {
                                        MaskUtil.dismissMaskDialog()
                                        ToastUtil.showToast(this@RecognizeResultActivity, "识别失败")
                                    } else {
                                        val result =
                                            Gson().fromJson(
                                                value,
                                                RecognitionData::class.java
                                            )
                                        MaskUtil.dismissMaskDialog()
                                        binding.result.text = result.result.maxByOrNull { it.score }?.keyword
                                    }

                                }

                            })
                        // Same flow as the GENERAL branch, using the animal endpoint.
                        RecognizeType.ANIMAL -> BaiduApi.getAnimalResult(it, bitmap.toBase64String(), 3,
                            object : OnResponseListener {
                                override fun onError(
                                    errorCode: String?,
                                    errorMessage: String?,
                                    errorDetail: String?,
                                ) {
                                    ToastUtil.showToast(this@RecognizeResultActivity, "识别失败")
                                    MaskUtil.dismissMaskDialog()
                                }

                                override fun onSuccess(value: Any?) {
                                    if (value as? String == null) {
                                        MaskUtil.dismissMaskDialog()
                                        ToastUtil.showToast(this@RecognizeResultActivity, "识别失败")
                                    } else {
                                        val result =
                                            Gson().fromJson(
                                                value,
                                                RecognitionData::class.java
                                            )
                                        MaskUtil.dismissMaskDialog()
                                        binding.result.text = result.result.maxByOrNull { it.score }?.keyword
                                    }

                                }

                            })
                        // Same flow as the GENERAL branch, using the dish endpoint.
                        RecognizeType.DISH -> BaiduApi.getDishResult(it, bitmap.toBase64String(), 3,
                            object : OnResponseListener {
                                override fun onError(
                                    errorCode: String?,
                                    errorMessage: String?,
                                    errorDetail: String?,
                                ) {
                                    ToastUtil.showToast(this@RecognizeResultActivity, "识别失败")
                                    MaskUtil.dismissMaskDialog()
                                }

                                override fun onSuccess(value: Any?) {
                                    if (value as? String == null) {
                                        MaskUtil.dismissMaskDialog()
                                        ToastUtil.showToast(this@RecognizeResultActivity, "识别失败")
                                    } else {
                                        val result =
                                            Gson().fromJson(
                                                value,
                                                RecognitionData::class.java
                                            )
                                        MaskUtil.dismissMaskDialog()
                                        binding.result.text = result.result.maxByOrNull { it.score }?.keyword
                                    }

                                }

                            })
                    }
            }


        }
    }

    companion object {
        /**
         * Passes the enum's name as a string extra; onCreate turns it back with valueOf, so the
         * key and the enum names must stay in step.
         */
        fun launcher(context: Context, recognizeType: RecognizeType) {
            context.startActivity(
                Intent(
                    context,
                    RecognizeResultActivity::class.java
                ).putExtra("recognizeType", recognizeType.name)
            )
        }
    }

    /**
     * On R and later this opens the system settings screen instead of a runtime dialog, so that
     * path never produces an onRequestPermissionsResult call; the user's choice is only visible
     * through checkStoragePermission afterwards.
     */
    private fun requestStoragePermission() {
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
     * Both back buttons route here, and the recognition buffer is emptied only after the activity
     * has handled back; the book buffer is left untouched.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        BitmapHelper.recognizeBitmaps.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityRecognizeResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Throws if the extra is missing (the !!) or holds a name that is not a RecognizeType
        // constant, so this screen must be started through launcher.
        recognizeType = RecognizeType.valueOf(intent.getStringExtra("recognizeType")!!)
        initViews()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Re-reads the actual permission state instead of grantResults and warns with a toast if
        // access is still missing.
        if (requestCode == perStorageRequestCode) {
            if (!checkStoragePermission()) {
                ToastUtil.showToast(this, "请授予App读写文件的权限")
            }
        }
    }

}
