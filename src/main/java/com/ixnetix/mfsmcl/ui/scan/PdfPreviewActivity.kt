/*
 * Turns the scanned pages in a directory into a PDF, displays it, and lets the user share it.
 * onCreate reads the directory and file name from the extras that launcher sets and loads the
 * sorted bitmaps. It then builds the PDF with PdfUtils before calling initViews, because initViews
 * reads pdfFile. The back and close buttons both go through onBackPressed.
 */
package com.ixnetix.mfsmcl.ui.scan

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ixnetix.mfsmcl.databinding.ActivityPdfPreviewBinding
import com.ixnetix.mfsmcl.utils.PdfUtils
import com.ixnetix.mfsmcl.utils.Share
import com.ixnetix.mfsmcl.utils.Utils

import java.io.File

class PdfPreviewActivity : AppCompatActivity() {
    lateinit var binding:ActivityPdfPreviewBinding
    private lateinit var bitmaps:List<Bitmap>
    private lateinit var dirPath:String
    private lateinit var fileName:String
    private lateinit var pdfFile: File

    private fun initViews() {
        binding.title.text=fileName
        // Renders pdfFile in the viewer, so it must run after pdfFile is assigned in onCreate.
        binding.pdfPreview
            .fromFile(pdfFile)
            .load()

        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.close.setOnClickListener{
            onBackPressed()
        }
        binding.share.setOnClickListener {
            // Shares the generated file by path with the PDF MIME type.
            Share.share(this,pdfFile.path,"application/pdf")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding=ActivityPdfPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dirPath= intent.getStringExtra("dir_path")!!
        fileName= intent.getStringExtra("file_name")!!
        bitmaps= BitmapHelper.getSortedBitmapsFromDirectory(dirPath)
        // The PDF is rebuilt on the main thread each time the activity is created; a fileName of
        // "scan_01" produces "scan_01.pdf".
        pdfFile=PdfUtils.createPdfFromBitmaps(bitmaps,"$fileName.pdf")
        initViews()

    }

    companion object {
        fun launcher(context: Context, dirPath: String,fileName:String) {
            context.startActivity(Intent(context, PdfPreviewActivity::class.java)
                .putExtra("dir_path", dirPath)
                .putExtra("file_name", fileName))
        }
    }

}
