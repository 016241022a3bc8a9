package com.ixnetix.mfsmcl.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ixnetix.mfsmcl.R

object ImageLoadUtils {
    /**
     * Loads the picture at path cut to a circle; a null or empty path (a visitor) shows the
     * default avatar.
     */
    @JvmStatic
    fun loadRoundImage(context: Context, path: String?, imageView: ImageView) {
        Glide.with(context)
            .load(if (path.isNullOrEmpty()) R.drawable.ic_default_avatar else path)
            .placeholder(R.drawable.ic_default_avatar)
            .circleCrop()
            .into(imageView)
    }
}
