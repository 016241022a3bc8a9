/*
 * Builds paths under the app's external files directory and creates the needed directories before
 * returning each path as a string.
 */
package com.ixnetix.mfsmcl.utils

import android.content.Context
import android.util.Log

import com.ixnetix.mfsmcl.MyApplication

import java.io.File

object PathUtils {
    val REPORT_BIN = "report"
    val ALL = "all"

    fun filesDirPath(path: String): String {
        val context = MyApplication.getContext()

        // path is appended with no separator, so "/report" gives <externalFilesDir>/report.
        val filePath = "" + context.getExternalFilesDir(null) + path
        val pathFile = File(filePath)
        if (!pathFile.exists())
            pathFile.mkdirs()



        return filePath
    }

    fun getFilePath(context: Context, subPath: String): String {
        val filePath = "" + context.getExternalFilesDir(null) + File.separatorChar + subPath
        // Only the parent of subPath is created: "a/b.pdf" creates the a/ directory and returns
        // the path to b.pdf without creating that file.
        val pathFile = File(
            filePath.substringBeforeLast(File.separatorChar, filePath) + File.separatorChar
        )
        if (!pathFile.exists())
            pathFile.mkdirs()
        Log.d("PathUtils","getFilePath: $filePath");

        return filePath
    }

}
