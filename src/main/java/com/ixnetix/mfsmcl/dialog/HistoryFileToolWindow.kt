package com.ixnetix.mfsmcl.dialog

import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import com.ixnetix.mfsmcl.databinding.WindowHistoryFileToolBinding
import k.c.f.a_2
import k.c.f.d_2
import razerdp.basepopup.BasePopupWindow

/**
 * Bottom sheet of file actions. Each button reports one OptionType and none of them dismisses.
 */
class HistoryFileToolWindow constructor(val context: Context) : BasePopupWindow(context) {
    private val binding by lazy { WindowHistoryFileToolBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Defaults to a no-op, so taps before assignment do nothing. The caller decides when to close
     * the window.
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
