package com.ixnetix.mfsmcl.dialog

import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import com.ixnetix.mfsmcl.databinding.WindowRenameBinding
import com.ixnetix.mfsmcl.utils.ToastUtil
import k.c.f.a_2
import k.c.f.d_2
import razerdp.basepopup.BasePopupWindow

/**
 * Centered dialog prefilled with originName. Confirm hands the edited text back without
 * dismissing.
 */
class RenameWindow constructor(val context: Context, val originName: String) : BasePopupWindow(context) {
    private val binding by lazy { WindowRenameBinding.inflate(LayoutInflater.from(context)) }
    var confirmCallBack: (String) -> Unit = {}

    init {
        setPopupGravity(Gravity.CENTER)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        // Moves the popup with the soft keyboard and raises the keyboard on the name field when
        // shown.
        setKeyboardAdaptive(true)
        setAutoShowKeyboard(binding.name, true)
        initView()
    }

    fun initView() {
        binding.name.setText(originName)
        binding.confirm.setOnClickListener {
            val entryName = binding.name.text.toString()
            // Only a zero-length name is refused; whitespace-only names pass through. On refusal
            // the window stays open.
            if (entryName.isEmpty()) {
                ToastUtil.showToast(context, "请输入名称")
                return@setOnClickListener
            }
            // Does not dismiss, so the callback decides whether to close.
            confirmCallBack.invoke(entryName)
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        // Builds an animation set from the config, carrying over its fill flags
        val config = d_2.v
        // Holds exactly one entry, keyed by the hash of the config's class name, so the loop runs
        // once.
        val configs = SparseArray<a_2>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        // false lets each child keep its own interpolator.
        val set = AnimationSet(false)
        for (i in 0 until configs.size()) {
            val animation = configs.valueAt(i).a(true)
            // Fill flags are only ever raised, never cleared, so the set fills if any child does.
            if (animation.isFillEnabled) {
                set.isFillEnabled = true
            }
            if (animation.fillBefore) {
                set.fillBefore = true
            }
            if (animation.fillAfter) {
                set.fillAfter = true
            }
            set.addAnimation(animation)
        }
        return set
    }

    override fun onCreateShowAnimation(): Animation {
        // Builds an animation set from the config, carrying over its fill flags
        val config = d_2.u
        val configs = SparseArray<a_2>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        val set = AnimationSet(false)
        for (i in 0 until configs.size()) {
            // Same as the dismiss animation, but built with a(false).
            val animation = configs.valueAt(i).a(false)
            if (animation.isFillEnabled) {
                set.isFillEnabled = true
            }
            if (animation.fillBefore) {
                set.fillBefore = true
            }
            if (animation.fillAfter) {
                set.fillAfter = true
            }
            set.addAnimation(animation)
        }
        return set
    }
}
