/*
 * Offers a bottom sheet of file actions and reports the chosen one as an OptionType through
 * optionCallback. Each of the five buttons maps to exactly one enum value; the window does not
 * dismiss itself on a choice, so closing it after an action is up to the callback's owner.
 */
package com.ixnetix.mfsmcl.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import com.ixnetix.mfsmcl.databinding.WindowHistoryFileToolBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class HistoryFileToolWindow constructor(val context: Context) : BasePopupWindow(context) {
    private val binding by lazy { WindowHistoryFileToolBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Read at click time, so it may be replaced after construction; the default ignores every
     * option.
     */
    var optionCallback: (OptionType) -> Unit = {}

    init {
        setPopupGravity(Gravity.BOTTOM)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.rename.setOnClickListener {
            optionCallback.invoke(OptionType.RENAME)
        }

        binding.preview.setOnClickListener {
            optionCallback.invoke(OptionType.PREVIEW)
        }

        binding.save.setOnClickListener {
            optionCallback.invoke(OptionType.SAVE)
        }

        binding.delete.setOnClickListener {
            optionCallback.invoke(OptionType.DELETE)
        }

        binding.share.setOnClickListener {
            optionCallback.invoke(OptionType.SHARE)
        }
    }

    /**
     * Mirrors the show animation so the sheet leaves the way it came in.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }
}
