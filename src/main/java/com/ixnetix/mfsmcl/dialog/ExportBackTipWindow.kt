package com.ixnetix.mfsmcl.dialog

import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import com.ixnetix.mfsmcl.databinding.WindowExportBackTipBinding
import k.c.f.a_2
import k.c.f.d_2
import razerdp.basepopup.BasePopupWindow

/**
 * Bottom sheet asking for confirmation. Confirm only runs the callback, and cancel only dismisses.
 */
class ExportBackTipWindow constructor(val context: Context) : BasePopupWindow(context) {
    private val binding by lazy { WindowExportBackTipBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Defaults to a no-op. Confirm does not dismiss, so the callback must close the window if
     * needed.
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
            // Flags are only ever raised, never cleared, so the set fills if any child does.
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
