/*
 * Bitmap extensions for rescaling, saving as PNG, changing saturation and encoding to a
 * URL-encoded Base64 JPEG. toBase64String first rescales through compressMatrix, then
 * JPEG-compresses, Base64-encodes and URL-encodes the bytes.
 */
package com.ixnetix.mfsmcl.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder

/**
 * 压缩bitmap
 */
fun Bitmap.compressMatrix(): Bitmap {
    val matrix = Matrix().apply {
        // The scale is 600 divided by the shorter side, so the shorter side ends near 600 px. For
        // example, 1200x800 gives 0.75 and yields 900x600. Images smaller than that are enlarged.
        val min = if (this@compressMatrix.width > this@compressMatrix.height) {
            this@compressMatrix.height
        } else this@compressMatrix.width
        600.0.div(min.toDouble()).let {
            setScale(it.toFloat(), it.toFloat())
        }

    }
    // Passing true enables filtering, which smooths the resampled pixels.
    return Bitmap.createBitmap(
        this@compressMatrix,
        0,
        0,
        this@compressMatrix.width,
        this@compressMatrix.height,
        matrix,
        true
    )
}

fun Bitmap.saveToFile(file: File): Boolean {
    var fos: FileOutputStream? = null
    return try {
        fos = FileOutputStream(file)
        // PNG is lossless, so the quality value 100 has no effect.
        this.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        true
    } catch (e: IOException) {
        e.printStackTrace()
        // Only IOException yields false; any other exception propagates to the caller.
        false
    } finally {
        // Closing in finally releases the stream on both the success and the failure path.
        try {
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}


/**
 * A value of 0 gives greyscale and 1 leaves colours unchanged. The result is a new bitmap, and the
 * receiver is not modified.
 */
fun Bitmap.saturation(s: Float): Bitmap {
// 创建与原始图像大小和配置相同的新的位图
    val matrix = ColorMatrix()

    // 设置饱和度
    matrix.setSaturation(s)

    // 创建颜色矩阵
    val filter = ColorMatrixColorFilter(matrix)

    // 创建画笔并设置颜色矩阵
    val paint = Paint()
    paint.colorFilter = filter

    // The !! throws NullPointerException when the source bitmap reports no config.
    val resultBitmap = Bitmap.createBitmap(this@saturation.width, this@saturation.height, this@saturation.config!!)
    // 创建画布
    val canvas = Canvas(resultBitmap)

    // 在画布上绘制原始位图，应用颜色矩阵
    canvas.drawBitmap(this@saturation, 0f, 0f, paint)
    return resultBitmap
}


/**
 * 将 Bitmap 转换为 Base64 字符串
 */
fun Bitmap.toBase64String(): String? {
    return try {
        val matrixBitmap: Bitmap = this@toBase64String.compressMatrix()
        val baos = ByteArrayOutputStream()
        matrixBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        // NO_WRAP keeps the Base64 output on a single line with no inserted line breaks.
        var imgString = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
        imgString =
            URLEncoder.encode(imgString.replace("data:image/jpg;base64,", "").replace("\r\n", ""), "UTF-8")
        imgString
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure during scaling, compression or encoding returns null instead of throwing.
        null
    }
}
