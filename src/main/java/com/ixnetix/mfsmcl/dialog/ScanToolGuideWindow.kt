package com.ixnetix.mfsmcl.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.ixnetix.mfsmcl.databinding.WindowScanToolGuidBinding
import razerdp.basepopup.BasePopupWindow

/**
 * Centred guide of a scan tool: its picture, name and what it does; closed by its button.
 */
class ScanToolGuideWindow constructor(
    val context: Context,
    @DrawableRes img: Int,
    title: String,
    desc: String
) : BasePopupWindow(context) {
    private val binding by lazy { WindowScanToolGuidBinding.inflate(LayoutInflater.from(context)) }

    init {
        setPopupGravity(Gravity.CENTER)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        Glide.with(context).load(img).into(binding.image)
        binding.title.text = title
        binding.desc.text = desc
        binding.close.setOnClickListener {
            dismiss()
        }
    }
}
