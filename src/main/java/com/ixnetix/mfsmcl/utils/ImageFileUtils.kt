package com.ixnetix.mfsmcl.utils

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageFileUtils {
    /**
     * 保存bitmap为jpg文件，父目录不存在时创建
     */
    fun saveBitmap(path: String, bitmap: Bitmap): Boolean {
        val file = File(path)
        file.parentFile?.mkdirs()
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}
