/*
 * Renders a list of bitmaps into a multi-page PDF saved under the app's own external files folder.
 * Each bitmap is fitted onto a 595×842 page, keeping its aspect ratio, and centred on it. Pages
 * are numbered from 1 in list order. The document is closed in the finally block on both the
 * success and the failure path, and then the File is returned.
 */
package com.ixnetix.mfsmcl.utils

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import com.ixnetix.mfsmcl.MyApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object PdfUtils {

    // 固定 PDF 目录（应用专属外部存储路径）
    private val pdfDir: String get() = run {
        val path = "${MyApplication.getContext().getExternalFilesDir(null)}/pdfs/"
        File(path).apply { if (!exists()) mkdirs() }
        path
    }


    /**
     * 按指定最大宽度等比缩放 Bitmap
     */
    private fun scaleBitmap(src: Bitmap, maxWidth: Int): Bitmap {
        val ratio = src.height.toFloat() / src.width
        // This only ever shrinks. A source narrower than maxWidth keeps its width, and the height
        // follows the source ratio. For example, 2000×1000 with maxWidth 1000 gives 1000×500.
        val targetWidth = if (src.width > maxWidth) maxWidth else src.width
        val targetHeight = (targetWidth * ratio).toInt()
        return Bitmap.createScaledBitmap(src, targetWidth, targetHeight, true)
    }


    /**
     * 将多张图片合并为一个 PDF 文件
     *
     * @param bitmaps  图片列表，每张图片作为 PDF 中的一页
     * @param fileName 输出的 PDF 文件名
     */
    fun createPdfFromBitmaps(
        bitmaps: List<Bitmap>,
        fileName: String
    ): File {
        val pdfDocument = PdfDocument()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)


        bitmaps.forEachIndexed { index, originalBitmap ->
                val scale = minOf(
                    595f / originalBitmap.width,
                    842f / originalBitmap.height
                )


                // The scale is the smaller of the two page ratios, so one dimension fills the page
                // and the other fits inside it. For example, 1190×842 gives min(0.5, 1.0) = 0.5,
                // which yields a 595×421 image placed at left 0 and top 210.
                val scaledWidth = (originalBitmap.width * scale).toInt()
                val scaledHeight = (originalBitmap.height * scale).toInt()
                // Integer halving centres the image, so an odd leftover pixel ends up in the right
                // or bottom margin.
                val left = (595 - scaledWidth) / 2
                val top = (842 - scaledHeight) / 2


                // Small images are enlarged as well, because the scale can exceed 1.
                val scaledBitmap =
                    Bitmap.createScaledBitmap(originalBitmap, scaledWidth, scaledHeight, true)


                val pageInfo = PdfDocument.PageInfo.Builder(595, 842, index + 1).create()
                val page = pdfDocument.startPage(pageInfo)


                page.canvas.drawBitmap(scaledBitmap, left.toFloat(), top.toFloat(), paint)
                // PdfDocument allows only one open page at a time, so each page must be finished
                // before the next startPage.
                pdfDocument.finishPage(page)
            }

        // Create the file in the PDF directory
        val pdfFile = File(pdfDir, fileName)

        // Write errors are logged rather than thrown, so the caller receives the File either way.
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(pdfFile)
            pdfDocument.writeTo(fileOutputStream)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // The document is released whether or not writeTo succeeded. The stream's own close
            // error is also only logged.
            pdfDocument.close()
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return pdfFile
    }
}
