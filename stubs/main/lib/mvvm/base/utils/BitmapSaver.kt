package lib.mvvm.base.utils

// Stand-in for the maker's MVVM library (lib.mvvm.base): writes a bitmap to a file as JPEG.

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

object BitmapSaver {

    /**
     * Writes bitmap to path as JPEG, creating the parent folders. Returns false when writing fails.
     */
    @JvmStatic
    fun save(path: String, bitmap: Bitmap): Boolean {
        val file = File(path)
        file.parentFile?.mkdirs()
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
