/*
 * Holds the screen dimensions, which stay zero until MyApplication.onCreate fills them, and builds
 * temporary file paths grouped by a caller-chosen subfolder.
 */
package com.ixnetix.mfsmcl

import java.io.File

/**
 * Values shared by the screens: the screen size, set by MyApplication, and the temporary files'
 * folder, which lies under the app's external files so that the FileProvider can share it.
 */
object Constants {
    @JvmField
    var screenWidth = 0

    @JvmField
    var screenHeight = 0

    /** A path for a temporary file: <external files>/temp/<dir>/<fileName>, its folder created. */
    @JvmStatic
    fun getTempPath(dir: String, fileName: String): String {
        val context = MyApplication.getContext()
        // Falls back to the internal files folder when external storage is unavailable and
        // getExternalFilesDir returns null.
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        val folder = File(File(root, "temp"), dir)
        folder.mkdirs()
        return File(folder, fileName).path
    }
}
