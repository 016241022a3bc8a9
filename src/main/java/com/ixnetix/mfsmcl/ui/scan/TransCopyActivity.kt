/*
 * Translates every page of the shared TRANS scan list and shows the source and translated text,
 * each with a copy button. Once the view model hands back a token, a mask dialog goes up, and an
 * IO coroutine saves each bitmap as a numbered JPEG in a timestamped folder and sends it to
 * BaiduApi.getImgTrans with automatic source and Chinese target. Listener callbacks append to
 * originText and transText, whose setters push the text into the views. A latch counts the answers
 * so the mask closes only after every page has replied. The folder path is kept in dirPath so
 * onDestroy can delete the images.
 */
package com.ixnetix.mfsmcl.ui.scan

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.ixnetix.mfsmcl.databinding.ActivityTransCopyBinding
import com.ixnetix.mfsmcl.net.BaiduApi
import com.ixnetix.mfsmcl.net.interceptors.OnResponseListener
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import com.ixnetix.mfsmcl.ui.scan.model.ImgTransData
import com.ixnetix.mfsmcl.utils.MaskUtil
import com.ixnetix.mfsmcl.utils.PathUtils
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils
import com.ixnetix.mfsmcl.utils.saveToFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CountDownLatch

class TransCopyActivity : AppCompatActivity() {
    companion object {
        const val TAG = "TransCopyActivity"

        fun launcher(context: Context) {
            context.startActivity(Intent(context, TransCopyActivity::class.java))
        }
    }

    lateinit var binding: ActivityTransCopyBinding
    private val perStorageRequestCode = Utils.getRequestCode()
    private val scanViewModel = ScanViewModel()
    private val scanType = ScanType.TRANS

    /**
     * Calls BitmapHelper.getBitmaps on every read, so nothing is cached in this activity and each
     * use sees the helper's current list for scanType.
     */
    private val bitmaps: MutableList<Bitmap>
        get() = BitmapHelper.getBitmaps(scanType)

    /**
     * Every assignment, including each += in the listener, replaces the whole text in
     * binding.originText, keeping field and view in step; binding must already be inflated, which
     * onCreate does before initViews.
     */
    var originText = ""
        set(value) {
            field = value
            binding.originText.setText(value)
        }
    /**
     * Same pattern as originText, for the translated text shown in binding.transText.
     */
    var transText = ""
        set(value) {
            field = value
            binding.transText.setText(value)
        }

    /**
     * On Android 11 (R) and later only all-files access counts; below that both the read and the
     * write permission must be granted, and either one alone gives false.
     */
    private fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun initViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }

        binding.copy1.setOnClickListener {
            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever originText holds at tap time, which may still be partial while pages
            // are being translated; the clip label is empty.
            val clip = ClipData.newPlainText("", originText)
            clipboard.setPrimaryClip(clip)
            ToastUtil.showToast(this, "复制成功")
        }

        binding.copy2.setOnClickListener {
            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", transText)
            clipboard.setPrimaryClip(clip)
            ToastUtil.showToast(this, "复制成功")
        }

        scanViewModel.getToken { token ->
            runOnUiThread {
                // The runOnUiThread wrapper moves the mask and toast calls onto the main thread
                // whatever thread the token callback uses; with a null token the mask is shown and
                // closed at once and no page is sent.
                MaskUtil.showMaskDialog("翻译中，请等待...", this)
                if (token == null) {
                    MaskUtil.dismissMaskDialog()
                    ToastUtil.showToast(this, "请重试")
                    return@runOnUiThread
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    // One count per page: with 3 bitmaps the latch starts at 3 and each onError or
                    // onSuccess lowers it once, so await returns after the third answer; with no
                    // bitmaps it starts at 0 and await returns at once.
                    val countDownLatch = CountDownLatch(bitmaps.size)
                    val listener = object : OnResponseListener {
                        override fun onError(code: String?, message: String?, data: String?) {
                            Log.d(
                                TAG,
                                "onError: 识别出错：$code:${message}${data}",
                            )
                            // A failed page still counts down, so one error cannot keep the mask
                            // up; it adds no text.
                            countDownLatch.countDown()
                        }

                        override fun onSuccess(result: Any) {
                            (result as? String)?.let {
                                val imgTransData =
                                    Gson().fromJson(it, ImgTransData::class.java)
                                Log.d(TAG, "onSuccess: $imgTransData")
                                // Only errorCode "0" adds text; a page with another code, or a
                                // result that is not a String, is counted but contributes nothing.
                                // Each accepted page adds one line to each text, in the order the
                                // callbacks arrive.
                                if (imgTransData.errorCode == "0") {
                                    originText += imgTransData.data?.sumSrc + "\n"
                                    transText += (imgTransData.data?.sumDst + "\n")
                                }
                            } ?: Log.d(TAG, "onSuccess: 识别结果为空")
                            countDownLatch.countDown()
                        }
                    }
                    val format = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA)
                    val fileName = BitmapHelper.getPreName(scanType) + "-" + format.format(Date())
                    // The folder name is the BitmapHelper.getPreName prefix plus a
                    // yyyy-MM-dd_HH-mm-ss stamp under /trans/; storing it in the field lets
                    // onDestroy remove it.
                    dirPath = PathUtils.filesDirPath("/trans/$fileName/")
                    bitmaps.forEachIndexed { index, bitmap ->
                        val file = File(dirPath, "$index.jpg")
                        // Pages are written as 0.jpg, 1.jpg and so on, each before its file goes
                        // into the translation request.
                        bitmap.saveToFile(file)
                        BaiduApi.getImgTrans(
                            token,
                            file,
                            "auto",
                            "zh",
                            listener
                        )
                    }
                    // Wait until every page has answered before closing the mask
                    countDownLatch.await()
                    // Closing the mask is a UI call, so it switches back to the main dispatcher
                    // after the wait.
                    withContext(Dispatchers.Main) {
                        MaskUtil.dismissMaskDialog()
                    }
                }
            }
        }
    }

    /**
     * Holds an empty string until the translation coroutine sets it.
     */
    private var dirPath: String = ""

    /**
     * From R on, all-files access is granted in system settings, so this opens that screen instead
     * of a runtime request, and no onRequestPermissionsResult follows.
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


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityTransCopyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deletes the saved page images together with their folder when the activity ends; the
        // existence check skips the case where no folder was made.
        val file = File(dirPath)
        if (file.exists()) {
            file.deleteRecursively()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the permissions again instead of reading grantResults, and shows a toast if any
        // is still missing.
        if (requestCode == perStorageRequestCode) {
            if (!checkStoragePermission()) {
                ToastUtil.showToast(this, "请授予App读写文件的权限")
            }
        }
    }

}
