/*
 * Shows a full-width bottom popup with confirm and cancel buttons, built on BasePopupWindow. The
 * init block sets gravity and size, installs the lazily inflated binding as content, then wires
 * the buttons; confirm hands control to confirmCallBack while cancel only dismisses.
 */
package com.ixnetix.mfsmcl.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import com.ixnetix.mfsmcl.databinding.WindowExportBackTipBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ExportBackTipWindow constructor(val context: Context) : BasePopupWindow(context) {
    private val binding by lazy { WindowExportBackTipBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Defaults to a no-op and is read when the button is clicked, so assign it before the user can
     * tap confirm; confirm does not dismiss the window itself.
     */
    var confirmCallBack: () -> Unit = {}

    init {
        setPopupGravity(Gravity.BOTTOM)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.confirm.setOnClickListener {
            confirmCallBack.invoke()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        // Slides out to the bottom
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        // Slides in from the bottom
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }
}
