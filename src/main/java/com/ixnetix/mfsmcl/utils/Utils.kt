/*
 * App-level helpers for rendering a view to a bitmap, resolving content URIs to file paths,
 * building agreement page URLs and asking the media scanner to index a file. They also set up an
 * edge-to-edge status bar, generate request codes, share images and videos, scale bitmaps and
 * report ad shows and clicks to TrackManager. The only mutable state is the request-code counter.
 * Both URL builders read the flavor check isHuawei, and the path-based share overloads build their
 * URI through toUri. postAd turns mediation eCPM info into a platform, an ad type and an amount
 * before reporting it.
 */
package com.ixnetix.mfsmcl.utils

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.svkj.lib_trackz.AdPlatform
import com.svkj.lib_trackz.AdType
import com.svkj.lib_trackz.TrackManager
import com.ixnetix.mfsmcl.BuildConfig
import com.ixnetix.mfsmcl.Constants
import com.ixnetix.mfsmcl.MyApplication
import com.ixnetix.mfsmcl.R
import java.io.File
import kotlin.random.Random

object Utils {


    /**
     * 返回是否是华为渠道包。
     *
     * @return 是否是华为渠道包
     */
    private val isHuawei: Boolean
        get() {
            // 华为 / 荣耀渠道。
            return (("huawei" == BuildConfig.FLAVOR)
                    || ("honor" == BuildConfig.FLAVOR))
        }

    fun convertViewToBitmap(view: View): Bitmap {
        CameraUtils.getCameraSize()

        // The view must already be laid out, because createBitmap throws when its width or height
        // is 0.
        val bitmap = Bitmap.createBitmap(
            view.width,
            view.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // draw paints the view and its children at their current size, without measuring them
        // again.
        view.draw(canvas)




        println("bmpW::" + bitmap.width)
        println("bmpH::" + bitmap.height)

        return bitmap
    }


    /**
     * A failed or null query, an empty cursor or one without the DATA column falls back to the
     * URI's own path; otherwise the DATA column of the first row is returned.
     */
    fun getRealPathFromURI(contentURI: Uri): String? {
        val result: String?
        var cursor: Cursor? = null
        try {
            // Any Throwable from the query is logged and handled the same way as a null cursor.
            cursor = MyApplication.getmInstance().contentResolver
                .query(contentURI, null, null, null, null)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (cursor == null) {
            result = contentURI.path
        } else {
            val moved = cursor.moveToFirst()
            // getColumnIndex returns -1 when there is no DATA column, and the idx >= 0 test sends
            // that case to the URI path.
            val idx: Int = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = if (moved && idx >= 0) cursor.getString(idx) else contentURI.path
            cursor.close()
        }
        return result
    }

    /**
     * The recommended parameter is 0 for the two flavors matched by isHuawei and 1 for every other
     * flavor.
     */
    fun getSecretServiceUrl(context: Context): String {
        return "https://agreement.example/celiang/ysxy.html?appName=" +
                context.getString(R.string.app_name) +
                "&appTheme=示例企业&recommended=" +
                (if (!isHuawei) 1 else 0)
    }

    /**
     * Builds the same query as getSecretServiceUrl; only the page path differs.
     */
    fun getUserServiceUrl(context: Context): String {
        return "https://agreement.example/celiang/yhxy.html?appName=" +
                context.getString(R.string.app_name) +
                "&appTheme=示例企业&recommended=" +
                (if (!isHuawei) 1 else 0)
    }

    fun notifyMediaToGallery(context: Context?, file: File) {
        // No MIME type or callback is passed, so the scanner infers the type and completion is not
        // reported back.
        MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
    }

    fun setActivityBarStyle(activity: AppCompatActivity) {
        val decorView = activity.window.decorView

        // LAYOUT_FULLSCREEN lets content draw behind the transparent status bar, and LAYOUT_STABLE
        // keeps the insets steady when the system bars change.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = option
        activity.window.statusBarColor = Color.TRANSPARENT

        activity.supportActionBar?.hide()
    }


    /**
     * Starts at a random value in 200..999 and increases by one on each call, so codes issued in
     * one process do not repeat.
     */
    private var currentRequestCode = Random.nextInt(800) + 200
    fun getRequestCode():Int{
        return currentRequestCode++
    }



    /**
     * The URI overloads send the given URI unchanged, while the path overloads below build a
     * content URI with toUri first.
     */
    fun shareImage(context: Context, uri: Uri?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/*"
        context.startActivity(Intent.createChooser(shareIntent, "分享到"))
    }



    fun shareVideo(context: Context, uri: Uri?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "video/*"
        context.startActivity(Intent.createChooser(shareIntent, "分享到"))
    }

    fun toUri(context : Context, filePath: String?): Uri {
        // The authority is the package name plus ".fileprovider". A null filePath makes
        // File(filePath) throw.
        val authority: String = context.getApplicationInfo().packageName+".fileprovider"
        return FileProvider.getUriForFile(
            context,
            authority,
            File(filePath)
        )
    }
    fun shareImage(context: Context, filePath: String?) {
        val uri: Uri = toUri(context,filePath)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "image/*"
        context.startActivity(Intent.createChooser(shareIntent, "分享到"))
    }



    fun shareVideo(context: Context, filePath: String?) {
        val uri: Uri = toUri(context,filePath)
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.type = "video/*"
        context.startActivity(Intent.createChooser(shareIntent, "分享到"))
    }



    fun scaleImgMax(bitmap: Bitmap, w: Int, h: Int): Bitmap {
        val sourceWidth = bitmap.width
        val sourceHeight = bitmap.height

        // The factor is the smaller of w/screenWidth and h/screenHeight, applied to both axes. For
        // example, on a 1080×1920 screen with w=540 and h=1280, min(0.5, 0.667) = 0.5, which
        // halves the bitmap.
        val scaleWidth = w / Constants.screenWidth.toFloat()
        val scaleHeight = h / Constants.screenHeight.toFloat()

        val max = Math.min(scaleWidth, scaleHeight)

        val matrix = Matrix()
        matrix.postScale(max, max)
        return Bitmap.createBitmap(bitmap, 0, 0, sourceWidth, sourceHeight, matrix, true)
    }

    fun postAd(ad: View?, ecpmInfo: MediationAdEcpmInfo?, type: Int, postType: Int) {
        // When there is no eCPM info, nothing is reported.
        if (ecpmInfo == null) {
            return
        }
        val sdkName = ecpmInfo.sdkName
        val customSdkName = ecpmInfo.customSdkName
        var adId =ecpmInfo.slotId
        val ecpm = ecpmInfo.ecpm
        // 平台判断顺序：优量汇、百度、快手，再按 sdkName 区分其余平台
        var platform = if (customSdkName == "942" || sdkName == "gdt") {
            AdPlatform.YLH //gdt
        } else  if (customSdkName == "944" || sdkName == "baidu") {
            AdPlatform.BQT //baidu
        } else  if (customSdkName == "943" || sdkName == "ks") {
            AdPlatform.KUAISHOU //ks
        } else  if (sdkName == "pangle") {
            AdPlatform.CSJ
        } else  if (sdkName == "sigmob") {
            AdPlatform.SIGMOB
        } else if (sdkName == "admob") {
            AdPlatform.ADMOB
        }
        else {
            AdPlatform.GROMORE
        }
        var money = if (TextUtils.isEmpty(ecpm)) 0.0 else ecpm.toDouble()
        println("上报+++++++++adType = ${type}")
        println("上报+++++++++platformName = ${sdkName}")
        println("上报+++++++++adId = ${adId}")
        println("上报+++++++++money = ${money}")
        println("上报+++++++++CustomSdkName = ${customSdkName}")






        // Types 0, 1, 3 and 4 map to splash, native, reward and interstitial. Any other value,
        // including 2, stays SPLASH.
        var adType=AdType.SPLASH;

        if(type==0){
            adType=AdType.SPLASH;
        }else if(type==1){
            adType=AdType.NATIVE;
        }else if(type==3){
            adType=AdType.REWARD;
        }else if(type==4){
            adType=AdType.INTERSTITIAL;
        }
        // postType 0 reports a show together with the view, and 1 reports a click without it; any
        // other value reports nothing. The amount is sent as text, so 12.5 is sent as "12.5".
        if(postType==0){
            println("上报=====adId：$adId")
            println("上报=====adId：$adId")
            println("上报=====platform：$platform")
            println("上报=====postType：$adType")
            println("上报=====money：$money")
            TrackManager.getInstance().showAd(ad,adId,"", platform, adType, "" + money)
        }else if(postType==1){

            TrackManager.getInstance().clickAd(adId,"", platform, adType, "" + money)
        }

    }

}
