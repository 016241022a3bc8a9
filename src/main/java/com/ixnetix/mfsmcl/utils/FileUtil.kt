/*
 * Copies an existing PDF file into the shared Documents folder and returns where it ended up.
 * Below Android 10 it copies the file straight into the public Documents directory and returns a
 * file Uri. From Android 10 on it inserts a MediaStore row and streams the bytes into it,
 * returning that content Uri.
 */
package com.ixnetix.mfsmcl.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.io.FileInputStream

object FileUtil {

    /**
     * Copies sourceFile into the shared Documents folder and returns its Uri. Any failure,
     * including a null output stream, returns null and removes the entry inserted for it.
     */
    fun saveExistingPdfToExternalStorage(
        context: Context,
        sourceFile: File,
        fileName: String
    ):Uri? {
        // Declared outside the try so the catch block can delete the inserted MediaStore row; it
        // stays null on the pre-Q path, so nothing is deleted there.
        var item: Uri? = null
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val destFile = File(dir, fileName)
                // overwrite = true replaces a same-named file already in Documents instead of
                // throwing.
                sourceFile.copyTo(destFile, overwrite = true)
                val uri = Uri.fromFile(destFile)
                println("PDF 文件已保存到: ${destFile.absolutePath}")
                return uri
            } else {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS)
                }
                val collection = MediaStore.Files.getContentUri("external")
                val contentResolver = context.contentResolver
                // A null insert returns null at once, and item stays null, so no cleanup runs.
                item = contentResolver.insert(collection, contentValues) ?: return null
                val outputStream = contentResolver.openOutputStream(item)
                outputStream.use { fileOutput ->
                    FileInputStream(sourceFile).use { fileInput ->
                        fileInput.copyTo(fileOutput!!)
                    }
                }
                println("PDF 文件已保存到: $item")
                return item
            }
        } catch (e: Exception) {
            e.printStackTrace()
            println("保存 PDF 文件时出错: ${e.message}")
            item?.let { context.contentResolver.delete(it, null, null) }
            return null
        }
    }
}
