/*
 * Shows recognized text for the TEXT-type bitmaps held in BitmapHelper, one page at a time. For
 * each page the bitmap is base64-encoded and sent to BaiduApi.getWordOCR with a token from
 * ScanViewModel. ResponseListener caches the joined words in resultsByBase64 and puts them in the
 * text field. Copy puts that text on the clipboard. Export writes every page to a timestamped
 * folder and then opens FileExportActivity on it.
 */
package com.ixnetix.mfsmcl.ui.scan

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.ixnetix.mfsmcl.databinding.ActivityExtraResultBinding
import com.ixnetix.mfsmcl.net.BaiduApi
import com.ixnetix.mfsmcl.net.interceptors.OnResponseListener
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import com.ixnetix.mfsmcl.ui.scan.model.ExtraTextData
import com.ixnetix.mfsmcl.utils.MaskUtil
import com.ixnetix.mfsmcl.utils.PathUtils
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils
import com.ixnetix.mfsmcl.utils.saveToFile
import com.ixnetix.mfsmcl.utils.toBase64String
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExtraResultActivity : AppCompatActivity() {
    companion object {
        const val TAG = "ExtraResultActivity"
        /**
         * Passes no extras: the pages come from BitmapHelper.extraBitmaps, so the caller must fill
         * that list before launching.
         */
        fun launcher(context: Context) {
            Intent(context, ExtraResultActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    lateinit var binding: ActivityExtraResultBinding
    private val scanViewModel = ScanViewModel()
    /**
     * Keyed by the whole base64 string, so identical images share one entry. It is public so that
     * ResponseListener can write to it.
     */
    val resultsByBase64 = hashMapOf<String, String>()
    private val scanType = ScanType.TEXT
    /**
     * Read again on each access, so changes to the shared list show up here.
     */
    private val bitmaps: List<Bitmap> get() = BitmapHelper.getBitmaps(scanType)
    /**
     * Page numbers start at 1; the list index is currentPage - 1.
     */
    private var currentPage: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityExtraResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.copy.setOnClickListener {
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("", binding.result.text)
            clipboardManager.setPrimaryClip(clip)
            ToastUtil.showToast(this, "复制成功")
        }
        // The page controls are hidden when there are zero or one pages.
        binding.pageContainer.visibility = if (bitmaps.size > 1) View.VISIBLE else View.GONE
        // With an empty list this returns early, so neither the page number nor any text is set.
        setCurrentPage(1)
        binding.countPage.text = bitmaps.size.toString()
        binding.prePage.setOnClickListener {
            setCurrentPage(currentPage - 1)
        }
        binding.nextPage.setOnClickListener {
            setCurrentPage(currentPage + 1)
        }
        binding.export.setOnClickListener {
            val preName = BitmapHelper.getPreName(scanType)
            // Encoding and file writes run on the IO dispatcher.
            lifecycleScope.launch(Dispatchers.IO) {
                // 获取当前时间，并格式化为 "yyyy-MM-dd_HH-mm-ss"
                val dateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA)
                val currentDate = dateFormat.format(Date())
                // The folder name is the TEXT prefix, a dash and the timestamp.
                val name = "$preName" + "-" + currentDate
                // 生成文件路径
                val bitmapDirPath = PathUtils.filesDirPath("/bitmaps/$name/")
                // Files are named from index 0, so getSortedFiles reads them back in page order.
                bitmaps.forEachIndexed { index, bitmap ->
                    bitmap.saveToFile(File(bitmapDirPath, "$index.jpg"))
                }
                FileExportActivity.launcher(this@ExtraResultActivity, bitmapDirPath, scanType)
            }
        }
    }

    /**
     * 加载预览
     */
    private fun loadPreview() {
        // Results are cached by image content, so revisiting a page or resuming shows text without
        // another request. With no page (the shared list emptied by a process restart) nothing
        // shows.
        val base64 = bitmaps.getOrNull(currentPage - 1)?.toBase64String() ?: return
        // A cache hit shows the stored text and makes no network call.
        if (resultsByBase64[base64] != null) {
            binding.result.setText(resultsByBase64[base64])
            return
        }
        scanViewModel.getToken { token ->
            runOnUiThread {
                MaskUtil.showMaskDialog("识别中，请等待...", this@ExtraResultActivity)
                if (token == null) {
                    MaskUtil.dismissMaskDialog()
                    ToastUtil.showToast(this@ExtraResultActivity, "请重试")
                    return@runOnUiThread
                }
                // The listener keeps this base64 so the result is cached under the image it came
                // from, but it writes the text field whatever page is shown when the reply
                // arrives.
                BaiduApi.getWordOCR(token, base64, ResponseListener(this@ExtraResultActivity, base64))
            }
        }
    }

    /**
     * A nested class that holds the activity explicitly, so it can reach the cache and the
     * binding.
     */
    class ResponseListener(private val activity: ExtraResultActivity, private val base64: String) : OnResponseListener {
        override fun onSuccess(result: Any?) {
            // A result that is null or not a String counts as a failure.
            val response = result as? String
            if (response == null) {
                ToastUtil.showToast(activity, "识别失败")
            } else {
                val extraTextData: ExtraTextData = Gson().fromJson(response, ExtraTextData::class.java)

                // Each line is trimmed and joined with no separator, so line breaks are lost: " ab
                // " and "cd" become "abcd".
                val wordsString = extraTextData.wordsResult.joinToString(separator = "") { it.words.trim() }
                activity.resultsByBase64[base64] = wordsString
                activity.binding.result.setText(wordsString)
            }
            // The mask closes on both success and failure.
            MaskUtil.dismissMaskDialog()
        }

        override fun onError(code: String?, message: String?, data: String?) {
            ToastUtil.showToast(activity, "识别失败")
            MaskUtil.dismissMaskDialog()
        }

    }


    private fun setCurrentPage(value: Int) {
        // Only 1..size is accepted; with 3 pages, 0 and 4 are ignored and leave the current page
        // unchanged.
        if (value - 1 < 0 || value - 1 >= bitmaps.size) {
            return
        }
        currentPage = value
        binding.currentPage.text = currentPage.toString()
        loadPreview()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the current page; pages already in the cache show without a new request.
        loadPreview()
    }
}
