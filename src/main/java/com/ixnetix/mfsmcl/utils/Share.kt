/*
 * Builds share intents that hand files or content URIs to another app through the system chooser.
 * File paths are turned into content URIs by a FileProvider with one fixed authority, and the
 * path-based methods grant read access on the intent. Single items use ACTION_SEND and lists use
 * ACTION_SEND_MULTIPLE. Three of the four methods catch and log a failure to start the chooser,
 * while shareImg lets it propagate.
 */
package com.ixnetix.mfsmcl.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.core.content.FileProvider
import java.io.File

object Share {

    /**
     * Share a single file with the given MIME type
     */
    @JvmStatic
    fun share(context: Context, filePath: String, mimeType: String) {
        val file = File(filePath)
        // FileProvider throws IllegalArgumentException for a file outside the paths configured for
        // this authority. This call sits outside the try.
        val uri: Uri = FileProvider.getUriForFile(context, "com.ixnetix.mfsmcl.provider", file)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // setDataAndType also places the URI in the intent data, alongside EXTRA_STREAM, so the
        // grant flags above cover it.
        shareIntent.setDataAndType(uri, mimeType)
        try {
            // A null title gives the chooser the system's default heading.
            context.startActivity(Intent.createChooser(shareIntent, null))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This method sends the given URI unchanged and adds no grant flag, so the receiver must be
     * able to read it as is.
     */
    @JvmStatic
    fun shareImg(context: Context, uri: Uri, title: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        context.startActivity(Intent.createChooser(shareIntent, title))
    }

    /**
     * Share multiple images
     */
    @JvmStatic
    fun shareMultipleImages(context: Context, filePaths: List<String>, title: String) {
        // Every path is converted first, so a single path outside the provider's roots throws
        // before any chooser appears.
        val uriList: MutableList<Uri> = ArrayList()
        filePaths.forEach {
            uriList.add(
                FileProvider.getUriForFile(
                    context,
                    "com.ixnetix.mfsmcl.provider",
                    File(it)
                )
            )
        }
        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        shareIntent.type = "image/*"
        // uriList is an ArrayList of Uri, and Uri is Parcelable, so the cast succeeds.
        shareIntent.putParcelableArrayListExtra(
            Intent.EXTRA_STREAM,
            uriList as ArrayList<out Parcelable>
        )
        try {
            context.startActivity(Intent.createChooser(shareIntent, title))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Share several files of one MIME type
     */
    @JvmStatic
    fun shareMultipleFiles(context: Context, filePaths: List<String>, mimeType: String, title: String) {
        val uriList = ArrayList<Uri>()
        filePaths.forEach {
            uriList.add(FileProvider.getUriForFile(context, "com.ixnetix.mfsmcl.provider", File(it)))
        }
        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // One MIME type describes every file in the list. An empty list still opens the chooser,
        // with no streams attached.
        shareIntent.type = mimeType
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList)
        try {
            context.startActivity(Intent.createChooser(shareIntent, title))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
