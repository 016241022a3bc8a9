/*
 * Prompts for a new name in a centered popup prefilled with originName, and hands a non-empty
 * entry to confirmCallBack. The keyboard opens automatically on the name field and the layout
 * adapts to it; an empty entry shows a toast and stops there, while cancel simply dismisses.
 */
package com.ixnetix.mfsmcl.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import com.ixnetix.mfsmcl.databinding.WindowRenameBinding
import com.ixnetix.mfsmcl.utils.ToastUtil
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class RenameWindow constructor(val context: Context, val originName: String) : BasePopupWindow(context) {
    private val binding by lazy { WindowRenameBinding.inflate(LayoutInflater.from(context)) }
    var confirmCallBack: (String) -> Unit = {}

    init {
        setPopupGravity(Gravity.CENTER)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        setKeyboardAdaptive(true)
        setAutoShowKeyboard(binding.name, true)
        initView()
    }

    fun initView() {
        // Prefilled so the user edits the current name rather than typing it anew; any text of
        // length one or more, even only spaces, passes the empty check below.
        binding.name.setText(originName)
        binding.confirm.setOnClickListener {
            val entryName = binding.name.text.toString()
            if (entryName.isEmpty()) {
                ToastUtil.showToast(context, "请输入名称")
                return@setOnClickListener
            }
            // The window stays open after this call; dismissing it is left to the callback.
            confirmCallBack.invoke(entryName)
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }
}
