/*
 * Calibration panel for the measuring screen. setType passes the chosen reference type to
 * calibrationView and changes the card group, the tip and the title's top margin to suit it.
 * Confirm saves calibrationView's current scale through SharePreferenceUtils and then calls
 * backCallback. Cancel only calls backCallback and saves nothing. The lateinit binding is set in
 * onCreateView, so setType can work only after the view exists.
 */
package com.ixnetix.mfsmcl.ui.measure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.databinding.FragmentCalibrationBinding
import com.ixnetix.mfsmcl.utils.SharePreferenceUtils
import com.ixnetix.mfsmcl.utils.setMargins

class CalibrationFragment : Fragment() {

    lateinit var binding: FragmentCalibrationBinding

    /**
     * Set by the host. If it is null, Confirm still saves the scale but nothing hides the panel.
     */
    var backCallback: (() -> Unit)? = null

    fun initView() {
        binding.tvConfirm.setOnClickListener {
            SharePreferenceUtils.saveCalibrationScale(context, binding.calibrationView.getCurrentScale())
            backCallback?.invoke()
        }
        binding.tvCancel.setOnClickListener {
            backCallback?.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalibrationBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Type 1 shows the card group, hides the tip and uses the small dp_6 top margin. Types 2 and 3
     * hide the card group, show a tip and use the dp_39 margin. Any other value reaches only
     * calibrationView.setType and leaves the other views unchanged.
     */
    fun setType(type: Int) {
        binding.calibrationView.setType(type)
        when (type) {
            1 -> {
                binding.gpCard.isVisible = true
                binding.ivTitle.text = "以银行卡“宽度”为基准，移动蓝色滑块校正刻度"
                binding.ivTip.isVisible = false
                binding.ivTitle.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp_6), 0, 0)
            }
            2 -> {
                binding.gpCard.isGone = true
                binding.ivTitle.text = "以直尺“3cm刻度”为基准，移动蓝色滑块校正刻度"
                binding.ivTip.isVisible = true
                binding.ivTip.text = "测量尺为三厘米"
                binding.ivTitle.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp_39), 0, 0)
            }
            3 -> {
                binding.gpCard.isGone = true
                binding.ivTitle.text = "以2000年-2019年一元硬币“直径”为基准，移动蓝色滑块校正刻度"
                binding.ivTip.isVisible = true
                binding.ivTip.text = "测量尺为一元硬币的直径"
                binding.ivTitle.setMargins(0, resources.getDimensionPixelSize(R.dimen.dp_39), 0, 0)
            }
        }
    }

}
