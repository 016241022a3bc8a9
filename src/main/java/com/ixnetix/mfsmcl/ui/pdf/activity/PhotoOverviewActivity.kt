/*
 * Collects pictures from the gallery through PictureSelector. On start, it decodes them on the IO
 * dispatcher and writes one PDF through PdfUtils, with a page per picture in list order. Each pick
 * appends to photos and clears any earlier result. A mask dialog covers the screen while the PDF
 * is built, and the finished file is then listed with a share button.
 */
package com.ixnetix.mfsmcl.ui.pdf.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixnetix.mfsmcl.databinding.ActivityPhotoOverviewBinding
import com.ixnetix.mfsmcl.databinding.ItemPhotoOverviewBinding
import com.ixnetix.mfsmcl.ui.scan.GlideEngine
import com.ixnetix.mfsmcl.utils.MaskUtil
import com.ixnetix.mfsmcl.utils.PdfUtils
import com.ixnetix.mfsmcl.utils.Share
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Pictures chosen from the gallery become one PDF, a page per picture, in the chosen order.
 */
class PhotoOverviewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPhotoOverviewBinding
    private val photos = ArrayList<String>()
    private val adapter = PhotoOverviewAdapter()
    /**
     * The last PDF made, or null; the share button acts only when it is set.
     */
    private var pdfFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityPhotoOverviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.photoList.adapter = adapter
        binding.back.setOnClickListener { finish() }
        binding.add.setOnClickListener { pickPictures() }
        binding.start.setOnClickListener { createPdf() }
        binding.share.setOnClickListener {
            pdfFile?.let { Share.share(this, it.path, "application/pdf") }
        }
    }

    private fun pickPictures() {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(9).forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Entries without a real path are dropped; if none remain, the pick is treated
                    // as empty.
                    val paths = result.filterNotNull().mapNotNull { it.realPath }
                    if (paths.isEmpty()) {
                        ToastUtil.showToast(this@PhotoOverviewActivity, "未选择图片")
                        return
                    }
                    photos.addAll(paths)
                    adapter.notifyDataSetChanged()
                    // The list has changed, so the earlier result no longer matches and is
                    // cleared.
                    showResult(null)
                }

                override fun onCancel() {
                    ToastUtil.showToast(this@PhotoOverviewActivity, "未选择图片")
                }
            })
    }

    private fun createPdf() {
        if (photos.isEmpty()) {
            ToastUtil.showToast(this, "请先添加图片")
            return
        }
        MaskUtil.showMaskDialog("处理中，请等待...", this)
        // A copy, so pictures added while the work runs do not affect this PDF.
        val paths = photos.toList()
        lifecycleScope.launch(Dispatchers.IO) {
            val time = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault()).format(Date())
            // Pictures are decoded at full size and held together; files that fail to decode are
            // skipped, so three paths with one unreadable give a 2-page PDF.
            val bitmaps = paths.mapNotNull { BitmapFactory.decodeFile(it) }
            // With nothing decoded, no file is written and the failure toast follows.
            val file = if (bitmaps.isEmpty()) null else PdfUtils.createPdfFromBitmaps(bitmaps, "图片转PDF-$time.pdf")
            withContext(Dispatchers.Main) {
                MaskUtil.dismissMaskDialog()
                // A file that does not exist counts as a failure, the same as a null one.
                if (file == null || !file.exists()) {
                    ToastUtil.showToast(this@PhotoOverviewActivity, "处理失败")
                    showResult(null)
                } else {
                    showResult(file)
                }
            }
        }
    }

    private fun showResult(file: File?) {
        pdfFile = file
        binding.result.text = if (file == null) "" else "已生成1个文件：\n${file.path}"
        // Without a file, the text is cleared and sharing is hidden.
        binding.share.visibility = if (file == null) View.GONE else View.VISIBLE
    }

    private inner class PhotoOverviewAdapter : RecyclerView.Adapter<PhotoOverviewAdapter.PhotoViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            return PhotoViewHolder(ItemPhotoOverviewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            // Glide loads each preview from its file path into the item's image.
            Glide.with(this@PhotoOverviewActivity).load(File(photos[position])).into(holder.binding.preview)
        }

        override fun getItemCount(): Int = photos.size

        inner class PhotoViewHolder(val binding: ItemPhotoOverviewBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
