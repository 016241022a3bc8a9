/*
 * Shows the scanned pages that BitmapHelper holds for one ScanType, lets the user pick a colour
 * filter and a page, and exports every page. initViews wires the buttons. setFilter and
 * setCurrentPage change the shared filter and currentPage state, and each redraws through
 * loadPreview. Export applies the same filter mapping as the preview, writes the pages into a
 * timestamped folder off the main thread, then opens FileExportActivity. onCreate must set
 * scanType before initViews, because every helper reads it.
 */
package com.ixnetix.mfsmcl.ui.scan

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.ixnetix.mfsmcl.databinding.ActivityScanResultBinding
import com.ixnetix.mfsmcl.ui.crop.CropActivity
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import com.ixnetix.mfsmcl.utils.PathUtils
import com.ixnetix.mfsmcl.utils.Utils
import com.ixnetix.mfsmcl.utils.saturation
import com.ixnetix.mfsmcl.utils.saveToFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScanResultActivity: AppCompatActivity() {
    lateinit var binding: ActivityScanResultBinding
    lateinit var scanType: ScanType
    /**
     * 0 keeps the original, 1 raises saturation to 1.5 and 2 sets it to 0. It starts at 1,
     * matching setFilter(1) in initViews.
     */
    private var filter = 1
    /**
     * A 1-based page number as shown to the user, so list index = currentPage - 1.
     */
    private var currentPage = 1

    companion object{
        /**
         * The enum travels by name, and onCreate turns it back with valueOf.
         */
        fun launcher(context: Context, scanType: ScanType){
            context.startActivity(
                Intent(context, ScanResultActivity::class.java).putExtra("scanType", scanType.name)
            )
        }
    }

    /**
     * The list is looked up again on each call, so every caller sees the current contents.
     */
    fun getBitmaps() = BitmapHelper.getBitmaps(scanType)

    private fun initViews(){
        binding.back.setOnClickListener { onBackPressed() }

        // CropActivity gets a 0-based index, e.g. page 2 becomes 1.
        binding.crop.setOnClickListener { CropActivity.launcher(this, getBitmaps(), currentPage - 1) }

        setFilter(1)
        binding.origin.setOnClickListener { setFilter(0) }
        binding.def.setOnClickListener { setFilter(1) }
        binding.blackAndWhite.setOnClickListener { setFilter(2) }

        // ID cards show both sides at once, and a single page needs no paging, so both cases hide
        // the pager.
        binding.pageContainer.visibility = if(scanType == ScanType.ID_CARD || getBitmaps().size <= 1) View.GONE else View.VISIBLE
        setCurrentPage(1)
        binding.countPage.text = getBitmaps().size.toString()
        binding.prePage.setOnClickListener {
            setCurrentPage(currentPage - 1)
        }
        binding.nextPage.setOnClickListener {
            setCurrentPage(currentPage + 1)
        }

        binding.export.setOnClickListener {
            val preName = BitmapHelper.getPreName(scanType)

            // Saturation and file writes run on the IO dispatcher, while preName is read before
            // the switch.
            lifecycleScope.launch(Dispatchers.IO){
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA)
                // The name is preName joined by a dash to the current time, formatted down to the
                // second, so exports made in different seconds get separate folders.
                val fileName = "$preName-${simpleDateFormat.format(Date())}"
                val path = PathUtils.filesDirPath("/bitmaps/$fileName/")

                getBitmaps().forEachIndexed { index, source ->
                    val bitmap = when (filter) {
                        // Same mapping as loadPreview, so the exported files match what was
                        // previewed.
                        1 -> source.saturation(1.5f)
                        2 -> source.saturation(0f)
                        else -> source
                    }

                    // Indices start at 0, giving 0.jpg, 1.jpg and so on.
                    bitmap.saveToFile(File(path, "$index.jpg"))
                }

                // Reached only after the loop has written every page.
                FileExportActivity.launcher(this@ScanResultActivity, path, scanType)
            }
        }
    }

    private fun loadPreview(){
        when(scanType){
            ScanType.ID_CARD -> {
                // The ID card view shows the first two bitmaps together; a single page shows alone.
                arrayOf(binding.preview1, binding.preview2).forEachIndexed { index, imageView ->
                    val source = getBitmaps().getOrNull(index) ?: return@forEachIndexed
                    val bitmap = when(filter){
                        1 -> source.saturation(1.5f)
                        2 -> source.saturation(0f)
                        else -> source
                    }

                    Glide.with(this@ScanResultActivity).asBitmap().load(bitmap).into(imageView)
                }
            }

            else -> {
                // currentPage is 1-based, so page 1 maps to index 0. With no page (the shared list
                // emptied by a process restart) nothing shows.
                val source = getBitmaps().getOrNull(currentPage - 1) ?: return

                val bitmap = when(filter){
                    1 -> source.saturation(1.5f)
                    2 -> source.saturation(0f)
                    else -> source
                }

                Glide.with(this).asBitmap().load(bitmap).into(binding.preview1)
                binding.preview2.visibility = View.GONE
            }
        }
    }

    private fun setCurrentPage(page: Int){
        // Drops out-of-range pages, so prev and next stop at the ends. With 3 pages, next on page
        // 3 asks for index 3, which is outside 0..2, so the call returns. With no pages, even page
        // 1 is rejected.
        if(page - 1 !in 0 until getBitmaps().size) return

        currentPage = page
        binding.currentPage.text = currentPage.toString()

        loadPreview()
    }

    private fun setFilter(filterType: Int){
        filter = filterType
        // Exactly one button is marked selected for the values 0 to 2.
        binding.origin.isSelected = filterType == 0
        binding.def.isSelected = filterType == 1
        binding.blackAndWhite.isSelected = filterType == 2

        loadPreview()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // valueOf throws if the name matches no ScanType, and !! throws if the extra is missing.
        scanType = ScanType.valueOf(intent.getStringExtra("scanType")!!)

        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Redraws on each resume, so the preview reflects the shared list after returning from
        // another screen.
        loadPreview()
    }
}
