/*
 * Adapts Glide to the picture selector's ImageEngine interface, so that library's image loading
 * runs through Glide. Every method first passes the context to
 * ActivityCompatHelper.assertValidRequest and returns without loading if that check fails. The
 * private constructor and the holder object make createGlideEngine hand out one shared instance.
 */
package com.ixnetix.mfsmcl.ui.scan

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

class GlideEngine private constructor() : ImageEngine {
    /**
     * 加载图片
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if(!ActivityCompatHelper.assertValidRequest(context)){
            return
        }
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if(!ActivityCompatHelper.assertValidRequest(context)){
            return
        }
        // override caps the decoded size at maxWidth by maxHeight.
        Glide.with(context).load(url).override(maxWidth,maxHeight).into(imageView)
    }

    /**
     * 加载相册目录封面
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if(!ActivityCompatHelper.assertValidRequest(context)){
            return
        }
        // Album covers load as a bitmap at 180 by 180. sizeMultiplier 0.5 then halves that to
        // about 90 by 90 before the center crop and 8 px rounded corners are applied, in that
        // order.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .into(imageView)
    }

    /**
     * 加载图片列表图片
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if(!ActivityCompatHelper.assertValidRequest(context)){
            return
        }
        // Grid thumbnails are requested at 200 by 200 and center-cropped to fill the view.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView)
    }

    /**
     * 暂停所有Glide请求
     */
    override fun pauseRequests(context: Context) {
        if(!ActivityCompatHelper.assertValidRequest(context)){
            return
        }
        // Pausing and resuming act on the Glide request manager tied to this context.
        Glide.with(context).pauseRequests()
    }

    /**
     * 继续所有Glide请求
     */
    override fun resumeRequests(context: Context) {
        if(!ActivityCompatHelper.assertValidRequest(context)){
            return
        }
        Glide.with(context).resumeRequests()
    }

    /**
     * 单例引擎
     */
    companion object {

        /**
         * 初始化引擎
         */
        fun createGlideEngine(): GlideEngine {
            // InstanceHolder is initialised on first access, so the engine is created once, when
            // it is first requested.
            return InstanceHolder.instance
        }
    }

    /**
     * SingleHolder
     */
    private object InstanceHolder {
        val instance = GlideEngine()
    }
}
