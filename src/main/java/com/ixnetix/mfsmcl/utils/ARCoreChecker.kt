/*
 * Checks whether the ARCore package is installed, and opens the system package installer for a
 * local APK file. The APK is exposed through a FileProvider content URI with read permission
 * granted, so the installer can read a file stored in app-private storage.
 */
package com.ixnetix.mfsmcl.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object ARCoreChecker {
    private const val ARCORE_PACKAGE = "com.google.ar.core"
    /**
     * 检查 ARCore 是否已安装
     */
    fun isARCoreInstalled(context: Context): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException when the package is absent; only that
            // exception maps to false.
            context.packageManager.getPackageInfo(ARCORE_PACKAGE, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    fun installLocalAPK(context: Context, apkFile: File) {
        // If the file does not exist, the call returns without doing anything.
        if (apkFile.exists()) {
            // The authority is the package name plus ".provider", which must match a provider
            // declared in the manifest, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", apkFile)
            context.grantUriPermission(context.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                // NEW_TASK is required because the context may not be an Activity. Assigning flags
                // replaces earlier ones, so the read grant has to be added after it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(intent)
        }
    }

}
