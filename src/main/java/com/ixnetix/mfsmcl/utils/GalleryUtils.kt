/*
 * Saves an existing image or video file into the device's public media collections. Both public
 * functions follow the same steps. On Android 10 and later they insert a pending MediaStore row
 * under DCIM or Movies plus folderPath, stream the file into it, clear the pending flag and pass
 * the Uri to the callback. On older versions they copy the file into the public directory and
 * MediaScannerConnection reports the Uri. The MIME type comes from the file extension, with a
 * fixed fallback for each media kind.
 */
package com.ixnetix.mfsmcl.utils

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

object GalleryUtils {
    /**
     * The extension is lowercased before lookup, so "JPG" and "jpg" resolve the same; an unknown
     * or empty extension yields null and the callers use their default type.
     */
    private fun getMimeType(extension: String): String? {

        val mimeTypeMap = MimeTypeMap.getSingleton()
        return mimeTypeMap.getMimeTypeFromExtension(extension.lowercase())
    }

    /**
     * 图片文件保存至手机相册
     * context: 上下文
     * folderPath: 保存图片的相册文件夹路径
     * file: 原始图片文件
     * customName: 自定义文件名
     * callback: 保存后的回调，返回Uri或null
     */
    fun saveImageToGallery(
        context: Context,
        folderPath: String,
        file: File,
        customName: String? = null,
        callback: ((uri: Uri?) -> Unit)? = null
    ) {

        val mimeType = getMimeType(file.extension) ?: "image/jpeg"
        // 安卓10及以上使用MediaStore保存文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            // 设置文件名
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, customName ?: file.nameWithoutExtension)
            // 设置文件mimeType, 默认为图片
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType)
            // 设置文件存储路径, 默认为DCIM文件夹
            values.put(
                MediaStore.Images.ImageColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DCIM + File.separator + folderPath
            )
            // IS_PENDING = 1 keeps the new row hidden from other apps until the copy finishes and
            // the flag is reset below.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
            val contentUri =
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            // 插入文件信息
            val uri = context.contentResolver.insert(contentUri, values)
            // If insert returns null, nothing is written and the callback still fires with null; a
            // null output stream skips the copy, but the row is still marked not pending.
            uri?.apply {
                // 将文件写入
                context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                    FileInputStream(file).use { fis ->
                        fis.copyTo(outputStream)
                    }
                }
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)
            }
            // Runs on the calling thread before the function returns, unlike the pre-Q path, where
            // the scanner calls back after its scan completes.
            callback?.invoke(uri)
            // 安卓9及以下直接保存文件到系统路径并且刷新相册
        } else {
            val fileDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + folderPath
            // When customName is absent, this path keeps file.name with its extension, whereas the
            // MediaStore path falls back to nameWithoutExtension.
            val destFile = File(fileDir, customName ?: file.name)
            val dir = File(fileDir)
            // 创建文件夹
            if (!dir.exists()) {
                dir.mkdir()
            }
            // overwrite = true replaces an existing file of the same name; copyTo throws if the
            // source file does not exist.
            file.copyTo(destFile, true)

            // 通知相册刷新
            MediaScannerConnection.scanFile(
                context, arrayOf(destFile.absolutePath), arrayOf(mimeType)
            ) { _, uri ->
                callback?.invoke(uri)
            }
        }
    }

    /**
     * 视频文件保存至手机相册
     * context: 上下文
     * folderPath: 保存视频的相册文件夹路径
     * file: 原始视频文件
     * customName: 自定义文件名
     * callback: 保存后的回调，返回Uri或null
     */
    @Throws(FileAlreadyExistsException::class, FileNotFoundException::class)
    fun saveVideoToGallery(
        context: Context,
        folderPath: String,
        file: File,
        customName: String? = null,
        callback: ((uri: Uri?) -> Unit)? = null
    ) {
        // Same flow as saveImageToGallery, but rows go to the Video collection under Movies plus
        // folderPath, and the fallback type is video/mp4.
        val mimeType = getMimeType(file.extension) ?: "video/mp4"
        // 安卓10及以上使用MediaStore保存文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues()
            // 设置文件名
            values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, customName ?: file.nameWithoutExtension)
            // 设置文件mimeType, 默认为视频
            values.put(MediaStore.Video.VideoColumns.MIME_TYPE, mimeType)
            // 设置文件存储路径, 默认为Movies文件夹
            values.put(
                MediaStore.Video.VideoColumns.RELATIVE_PATH,
                Environment.DIRECTORY_MOVIES + File.separator + folderPath
            )
            values.put(MediaStore.MediaColumns.IS_PENDING, 1)
            val contentUri =
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            // 插入文件信息
            val uri = context.contentResolver.insert(contentUri, values)
            uri?.apply {
                // 将文件写入
                context.contentResolver.openOutputStream(uri)?.use { outputStream ->
                    FileInputStream(file).use { fis ->
                        fis.copyTo(outputStream)
                    }
                }
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                context.contentResolver.update(uri, values, null, null)
            }
            // The callback receives the inserted Uri, or null when insert failed.
            callback?.invoke(uri)
            // 安卓9及以下直接保存文件到系统路径并且刷新相册
        } else {
            val fileDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + File.separator + folderPath
            val destFile = File(fileDir, customName ?: file.name)
            val dir = File(fileDir)
            // 创建文件夹
            if (!dir.exists()) {
                dir.mkdir()
            }
            // Exceptions from copyTo propagate to the caller, and the @Throws annotation declares
            // them for Java callers.
            file.copyTo(destFile, true)

            // 通知相册刷新
            MediaScannerConnection.scanFile(
                context, arrayOf(destFile.absolutePath), arrayOf(mimeType)
            ) { _, uri ->
                callback?.invoke(uri)
            }
        }
    }
}
