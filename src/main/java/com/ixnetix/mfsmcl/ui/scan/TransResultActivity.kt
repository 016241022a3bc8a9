/*
 * Shows the pages of the shared TRANS scan list one at a time, with previous and next controls, a
 * crop button, a copy button that opens TransCopyActivity and an export button. currentPage
 * changes only through setCurrentPage, which ignores values outside the list and then calls
 * loadPreview to draw the page with Glide. Export writes every page as a numbered JPEG into a
 * timestamped folder on an IO coroutine, then opens FileExportActivity with that folder.
 */
package com.ixnetix.mfsmcl.ui.scan

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.ixnetix.mfsmcl.databinding.ActivityTransResultBinding
import com.ixnetix.mfsmcl.ui.crop.CropActivity
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import com.ixnetix.mfsmcl.utils.PathUtils
import com.ixnetix.mfsmcl.utils.Utils
import com.ixnetix.mfsmcl.utils.saveToFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TransResultActivity : AppCompatActivity() {
    companion object {
        fun launcher(context: Context) {
            context.startActivity(Intent(context, TransResultActivity::class.java))
        }
    }

    lateinit var binding: ActivityTransResultBinding
    private val scanType = ScanType.TRANS

    /**
     * Page numbers start at 1; the list index is currentPage minus one.
     */
    private var currentPage: Int = 1
    /**
     * Read from BitmapHelper on every access rather than held here.
     */
    private val bitmaps: MutableList<Bitmap>
        get() = BitmapHelper.getBitmaps(scanType)

    private fun initViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.crop.setOnClickListener {
            // CropActivity takes the zero-based index, so page 1 passes 0.
            CropActivity.launcher(this, bitmaps, currentPage - 1)
        }
        binding.copy.setOnClickListener {
            TransCopyActivity.launcher(this)
        }
        // Page controls are hidden when there is at most one page.
        binding.pageContainer.visibility = if (bitmaps.size > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Starts on page 1; with an empty list the call is ignored and the current-page label is
        // not set.
        setCurrentPage(1)
        binding.countPage.text = bitmaps.size.toString()
        binding.prePage.setOnClickListener {
            setCurrentPage(currentPage - 1)
        }
        binding.nextPage.setOnClickListener {
            setCurrentPage(currentPage + 1)
        }
        binding.export.setOnClickListener {
            val prename = BitmapHelper.getPreName(scanType)
            // Saving runs on IO, and FileExportActivity is launched only after the loop has
            // written every page, for example 0.jpg to 2.jpg for three pages, under /bitmaps/ plus
            // the prefix and a yyyy-MM-dd_HH-mm-ss stamp.
            lifecycleScope.launch(Dispatchers.IO) {
                val format = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA)
                val fileName = prename + "-" + format.format(Date())
                val dirPath = PathUtils.filesDirPath("/bitmaps/$fileName/")
                bitmaps.forEachIndexed { index, bitmap ->
                    bitmap.saveToFile(File(dirPath, "$index.jpg"))
                }
                FileExportActivity.launcher(this@TransResultActivity, dirPath, scanType)
            }
        }
    }

    private fun loadPreview() {
        when (scanType) {
            ScanType.ID_CARD -> {
                // Fills both previews from indexes 0 and 1, so this branch needs at least two
                // bitmaps.
                listOf(
                    binding.preview1,
                    binding.preview2
                ).forEachIndexed { index, imageView ->
                    val bitmap = bitmaps[index]
                    Glide.with(this)
                        .asBitmap()
                        .load(bitmap)
                        .into(imageView)
                }
            }
            else -> {
                // The list index is currentPage minus one, for example page 1 shows bitmaps[0]. With
                // no page (the shared list emptied by a process restart) nothing shows.
                val bitmap = bitmaps.getOrNull(currentPage - 1) ?: return
                Glide.with(this)
                    .asBitmap()
                    .load(bitmap)
                    .into(binding.preview1)
                binding.preview2.visibility = View.GONE
            }
        }
    }

    private fun setCurrentPage(value: Int) {
        // With 3 pages, 0 gives index -1 and 4 gives 3, both outside 0 until 3, so previous on
        // page 1 and next on page 3 do nothing.
        if (value - 1 !in 0 until bitmaps.size) {
            return
        }
        currentPage = value
        binding.currentPage.text = currentPage.toString()
        loadPreview()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityTransResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Redraws the current page each time the screen comes back to the front, for example after
        // CropActivity, because the page is read from the shared list.
        loadPreview()
    }
}
