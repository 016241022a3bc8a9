/*
 * Keeps scanned bitmaps in memory for the whole process, in five lists that live in one shared
 * object, so one screen can fill a list and another can read it. getBitmaps picks the list for a
 * ScanType, and several types share the file list. getPreName gives the name prefix used for
 * export folders. The directory helpers read saved images back in page order, so pages written as
 * 0.jpg, 1.jpg and so on return in that order.
 */
package com.ixnetix.mfsmcl.ui.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import java.io.File

/**
 * 扫描结果bitmap
 */
object BitmapHelper {
    private val fileBitmapList: MutableList<Bitmap> = ArrayList()
    private val bookBitmapList: MutableList<Bitmap> = ArrayList()
    private val recognizeBitmapList: MutableList<Bitmap> = ArrayList()
    private val extraBitmapList: MutableList<Bitmap> = ArrayList()
    private val transBitmapList: MutableList<Bitmap> = ArrayList()

    /**
     * All five lists are handed out mutable, so callers fill and empty them directly.
     */
    val fileBitmaps get() = fileBitmapList
    val bookBitmaps: MutableList<Bitmap> get() = bookBitmapList
    val recognizeBitmaps: MutableList<Bitmap> get() = recognizeBitmapList
    val extraBitmaps: MutableList<Bitmap> get() = extraBitmapList
    val transBitmaps: MutableList<Bitmap> get() = transBitmapList

    /**
     * Empties every list, including the one shared by GENERAL, FILE and ID_CARD; the removed
     * bitmaps are not recycled here.
     */
    fun clearAll() {
        fileBitmapList.clear()
        bookBitmapList.clear()
        recognizeBitmapList.clear()
        extraBitmapList.clear()
        transBitmapList.clear()
    }

    /**
     * 依据类型返回bitmap
     */
    fun getBitmaps(scanType: ScanType): MutableList<Bitmap> {
        // GENERAL, FILE, ID_CARD and any unlisted type all return the same fileBitmaps list, so
        // adding to or clearing one of them affects the others; TEXT uses extraBitmaps.
        return when (scanType) {
            ScanType.GENERAL -> fileBitmaps
            ScanType.FILE -> fileBitmaps
            ScanType.BOOK -> bookBitmaps
            ScanType.ID_CARD -> fileBitmaps
            ScanType.RECOGNIZE -> recognizeBitmaps
            ScanType.TEXT -> extraBitmaps
            ScanType.TRANS -> transBitmaps
            else -> fileBitmaps
        }
    }

    /**
     * 依据类型返回文件名
     */
    fun getPreName(scanType: ScanType): String {
        // RECOGNIZE has no branch and falls to the else prefix; GENERAL and ID_CARD share one
        // prefix.
        return when (scanType) {
            ScanType.GENERAL -> "扫描证件"
            ScanType.FILE -> "扫描文件"
            ScanType.BOOK -> "扫描书籍"
            ScanType.ID_CARD -> "扫描证件"
            ScanType.TEXT -> "文字识别"
            ScanType.TRANS -> "英文翻译"
            else -> "扫描文件"
        }
    }

    /**
     * 获取文件夹下所有图片，按照文件名排序
     */
    fun getSortedBitmapsFromDirectory(directoryPath: String): List<Bitmap> {
        // Files that decode to null or throw are logged and skipped, so the result can be shorter
        // than the file list and a bitmap's index need not match its file name.
        val files = getSortedFiles(directoryPath)
        val bitmaps = mutableListOf<Bitmap>()

        for (file in files) {
            try {
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                if (bitmap != null) {
                    bitmaps.add(bitmap)
                } else {
                    println("Failed to decode file: ${file.absolutePath}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                println("Error decoding file: ${file.absolutePath}")
            }
        }

        return bitmaps
    }

    /**
     * Orders by the file name without its extension read as an integer, then by the full name;
     * names that are not numbers compare as null, which sorts first. For example, 10.jpg, 2.jpg
     * and a.jpg come out as a.jpg, 2.jpg, 10.jpg.
     */
    fun getSortedFiles(directoryPath: String): List<File> {
        val directory = File(directoryPath)

        // 检查文件夹是否存在且是文件夹
        if (!directory.exists() || !directory.isDirectory) {
            // A missing path, a plain file, or a null from listFiles all give an empty list rather
            // than an error.
            return emptyList() // 文件夹不存在或不是文件夹，返回空列表
        }

        // 列出文件夹下所有文件和文件夹
        val files = directory.listFiles() ?: return emptyList()

        // 仅选取文件（排除文件夹），并按文件名排序
        return files.filter { it.isFile }
            .sortedWith(compareBy<File>({ it.nameWithoutExtension.toIntOrNull() }, { it.name })) // 按页码（文件名序号）排序
    }
}
