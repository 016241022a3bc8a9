/*
 * Merges, splits or turns into pictures the PDFs the user picks, choosing the tool from the
 * PDF_OPERATION_KEY extra. Each picked document is checked by opening it with PdfRenderer and
 * counting its pages, then listed. startOperation copies the list and runs the tool on the IO
 * dispatcher behind a mask dialog, then shows the files and a share button on the main thread.
 * Every tool renders pages to bitmaps first, so merged and split PDFs are built from page images
 * by PdfUtils.
 */
package com.ixnetix.mfsmcl.ui.pdf.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ixnetix.mfsmcl.databinding.ActivityPdfOverviewBinding
import com.ixnetix.mfsmcl.databinding.ItemPdfOverviewBinding
import com.ixnetix.mfsmcl.utils.MaskUtil
import com.ixnetix.mfsmcl.utils.PathUtils
import com.ixnetix.mfsmcl.utils.PdfUtils
import com.ixnetix.mfsmcl.utils.Share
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

/**
 * PDF tools on chosen PDFs, by PDF_OPERATION_KEY: 0 merges them into one PDF, 1 splits one PDF into
 * a PDF per page, 2 turns one PDF into a picture per page.
 */
class PDFOverviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPdfOverviewBinding
    /**
     * Any value other than 0 and 1 takes the else branches of the titles and of runOperation,
     * which convert to pictures.
     */
    private var operation = OPERATION_MERGE
    private val pdfs = ArrayList<PdfItem>()
    private val adapter = PdfOverviewAdapter()
    /**
     * Outputs of the last run; cleared whenever the list changes, so sharing never sends files
     * made from an earlier list.
     */
    private var resultFiles: List<File> = emptyList()

    /**
     * Registered as property initialisers, because the activity result API needs registration
     * before the activity starts. OpenDocument gives null when cancelled, and listOfNotNull turns
     * that into an empty list and the no-file toast.
     */
    internal val getDocuments =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris -> addPdfs(uris) }
    internal val getDocument =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> addPdfs(listOfNotNull(uri)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityPdfOverviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        operation = intent.getIntExtra("PDF_OPERATION_KEY", OPERATION_MERGE)
        binding.title.text = when (operation) {
            OPERATION_MERGE -> "PDF合并"
            OPERATION_SPLIT -> "PDF拆分"
            else -> "PDF转图片"
        }
        binding.start.text = when (operation) {
            OPERATION_MERGE -> "开始合并"
            OPERATION_SPLIT -> "开始拆分"
            else -> "开始转换"
        }
        binding.pdfList.adapter = adapter
        binding.back.setOnClickListener { finish() }
        binding.add.setOnClickListener {
            // Merging takes several PDFs, the other tools one.
            if (operation == OPERATION_MERGE) {
                getDocuments.launch(arrayOf("application/pdf"))
            } else {
                getDocument.launch(arrayOf("application/pdf"))
            }
        }
        binding.start.setOnClickListener { startOperation() }
        binding.share.setOnClickListener { shareResult() }
    }

    private fun addPdfs(uris: List<Uri>) {
        if (uris.isEmpty()) {
            ToastUtil.showToast(this, "未选择PDF文件")
            return
        }
        // The split and picture tools work on one PDF, so a new pick replaces the list; merging
        // appends, and a document picked twice is listed twice.
        if (operation != OPERATION_MERGE) {
            pdfs.clear()
        }
        uris.forEach { uri ->
            val pageCount = try {
                // A null descriptor or an open failure leaves pageCount null; that document is
                // skipped with a toast while the others are still added.
                contentResolver.openFileDescriptor(uri, "r")?.use { PdfRenderer(it).use { renderer -> renderer.pageCount } }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (pageCount == null) {
                ToastUtil.showToast(this, "无法打开PDF文件")
            } else {
                pdfs.add(PdfItem(uri, displayName(uri), pageCount))
            }
        }
        adapter.notifyDataSetChanged()
        showResult(emptyList())
    }

    private fun displayName(uri: Uri): String {
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) {
                return it.getString(0)
            }
        }
        // Without a display name, the part of the last path segment after its final slash is used,
        // and failing that the word PDF.
        return uri.lastPathSegment?.substringAfterLast('/') ?: "PDF"
    }

    private fun startOperation() {
        if (pdfs.isEmpty()) {
            ToastUtil.showToast(this, "请先添加PDF文件")
            return
        }
        // Merging needs at least two entries.
        if (operation == OPERATION_MERGE && pdfs.size < 2) {
            ToastUtil.showToast(this, "请至少添加两个PDF文件")
            return
        }
        MaskUtil.showMaskDialog("处理中，请等待...", this)
        // A copy, so the background work sees a fixed list even if more PDFs are added meanwhile.
        val items = pdfs.toList()
        lifecycleScope.launch(Dispatchers.IO) {
            // Any exception becomes an empty list, and files that were not written are dropped, so
            // both cases end in the failure toast.
            val files = try {
                runOperation(items).filter { it.exists() }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
            withContext(Dispatchers.Main) {
                MaskUtil.dismissMaskDialog()
                if (files.isEmpty()) {
                    ToastUtil.showToast(this@PDFOverviewActivity, "处理失败")
                }
                showResult(files)
            }
        }
    }

    private fun runOperation(items: List<PdfItem>): List<File> {
        // The timestamp, to the second, goes into every output name, so a run in a later second
        // gets new names.
        val time = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(Date())
        return when (operation) {
            OPERATION_MERGE -> {
                // Pages of all PDFs go into one file in list order; a 3-page PDF and a 2-page PDF
                // give one 5-page PDF.
                val bitmaps = items.flatMap { renderPages(it.uri) }
                listOf(PdfUtils.createPdfFromBitmaps(bitmaps, "PDF合并-$time.pdf"))
            }

            OPERATION_SPLIT -> {
                // removeSuffix is case-sensitive, so a name ending in .PDF keeps its suffix. A
                // 3-page report.pdf becomes report-<time>-1.pdf through report-<time>-3.pdf.
                val baseName = items[0].name.removeSuffix(".pdf")
                renderPages(items[0].uri).mapIndexed { index, bitmap ->
                    PdfUtils.createPdfFromBitmaps(listOf(bitmap), "$baseName-$time-${index + 1}.pdf")
                }
            }

            else -> {
                // The pictures get their own folder, named after the PDF and the time, and are
                // saved as 1.png, 2.png and so on.
                val dir = PathUtils.filesDirPath("/pictures/${items[0].name.removeSuffix(".pdf")}-$time/")
                renderPages(items[0].uri).mapIndexed { index, bitmap ->
                    File(dir, "${index + 1}.png").also { bitmap.saveToFile(it) }
                }
            }
        }
    }

    /**
     * Each page as a bitmap of its size in points, on white.
     */
    private fun renderPages(uri: Uri): List<Bitmap> {
        // All pages stay in memory together; a null descriptor yields an empty list.
        val bitmaps = ArrayList<Bitmap>()
        contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                for (i in 0 until renderer.pageCount) {
                    // Pages are opened one at a time and closed by use, as PdfRenderer allows only
                    // one open page.
                    renderer.openPage(i).use { page ->
                        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                        // Rendering draws only the page's content, so the bitmap is filled white
                        // first rather than left transparent.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        bitmaps.add(bitmap)
                    }
                }
            }
        }
        return bitmaps
    }

    /**
     * An empty list clears the text and hides the share button.
     */
    private fun showResult(files: List<File>) {
        resultFiles = files
        binding.result.text = if (files.isEmpty()) "" else "已生成${files.size}个文件：\n" + files.joinToString("\n") { it.path }
        binding.share.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun shareResult() {
        when {
            resultFiles.isEmpty() -> return
            // Pictures are shared as images, a single PDF on its own, and several PDFs together.
            operation == OPERATION_TO_PICTURE -> Share.shareMultipleImages(this, resultFiles.map { it.path }, "分享到")
            resultFiles.size == 1 -> Share.share(this, resultFiles[0].path, "application/pdf")
            else -> Share.shareMultipleFiles(this, resultFiles.map { it.path }, "application/pdf", "分享到")
        }
    }

    private class PdfItem(val uri: Uri, val name: String, val pageCount: Int)

    /**
     * Reads pdfs directly, so every change to the list is followed by notifyDataSetChanged.
     */
    private inner class PdfOverviewAdapter : RecyclerView.Adapter<PdfOverviewAdapter.PdfViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfViewHolder {
            return PdfViewHolder(ItemPdfOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: PdfViewHolder, position: Int) {
            holder.binding.name.text = pdfs[position].name
            holder.binding.pages.text = "共${pdfs[position].pageCount}页"
        }

        override fun getItemCount(): Int = pdfs.size

        inner class PdfViewHolder(val binding: ItemPdfOverviewBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        const val OPERATION_MERGE = 0
        const val OPERATION_SPLIT = 1
        const val OPERATION_TO_PICTURE = 2
    }
}
