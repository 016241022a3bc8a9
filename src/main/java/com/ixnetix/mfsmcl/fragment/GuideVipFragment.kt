package com.ixnetix.mfsmcl.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hhjz.adlib.vip.VipLauncher
import com.ixnetix.mfsmcl.databinding.FragmentVipGuideBinding
import com.ixnetix.mfsmcl.ui.mine.BecomeVipActivity
import com.ixnetix.mfsmcl.ui.mine.BecomeVipSignActivity
import com.ixnetix.mfsmcl.viewmodel.VipViewModel

/**
 * The last onboarding page: the VIP plans and pay channels. Pay opens the VIP screen; close
 * leaves the onboarding for Home.
 */
class GuideVipFragment : Fragment() {
    lateinit var binding: FragmentVipGuideBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVipGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vipViewModel = VipViewModel(requireActivity().application)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vipViewModel = vipViewModel
        binding.rlMonthVip.setOnClickListener { vipViewModel.setPayChooseIndex(0) }
        binding.rlYearVip.setOnClickListener { vipViewModel.setPayChooseIndex(1) }
        binding.rlForeverVip.setOnClickListener { vipViewModel.setPayChooseIndex(2) }
        binding.llAlipay.setOnClickListener { vipViewModel.setPaySelectedIndex(0) }
        binding.llWechatPay.setOnClickListener { vipViewModel.setPaySelectedIndex(1) }
        binding.imgClose.setOnClickListener { requireActivity().finish() }
        binding.tvPay.setOnClickListener {
            VipLauncher(requireActivity()).launcherVip(
                false,
                1999,
                null,
                BecomeVipActivity::class.java,
                BecomeVipSignActivity::class.java
            )
        }
    }
}
