/*
 * Builds the Mine tab, whose rows open sign-in or the account screen, the VIP flow, the two policy
 * pages and about us, plus a personalised-ads switch and a feed ad. showUser reads the user
 * details from HHADSDK on every onResume, so changes made in other screens appear on return.
 * Sign-in goes through LoginHelper, which also refreshes the user on success.
 */
package com.ixnetix.mfsmcl.ui.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.hhjz.adlib.vip.VipLauncher
import com.ixnetix.mfsmcl.BuildConfig
import com.ixnetix.mfsmcl.databinding.FragmentMineBinding
import com.ixnetix.mfsmcl.ui.login.LoginHelper
import com.ixnetix.mfsmcl.utils.ImageLoadUtils
import com.ixnetix.mfsmcl.utils.SharePreferenceUtils
import com.ixnetix.mfsmcl.utils.Utils

/**
 * The Mine tab: the user (name, head photo, VIP tag), sign-in and account, VIP, the policy pages,
 * about us, the personalised-ads switch and a feed ad. Rows without a screen here do nothing.
 */
class MineFragment : Fragment() {
    lateinit var binding: FragmentMineBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the user area starts a sign-in only for visitors; signed-in users get no action.
        binding.vGoLogin.setOnClickListener {
            if (HHADSDK.getUserInfo(context).isVisitor) {
                startLogin()
            }
        }
        binding.goVip.setOnClickListener {
            // Opens the VIP flow through VipLauncher with the two VIP screens of this package.
            VipLauncher(requireActivity()).launcherVip(
                false,
                1999,
                null,
                BecomeVipActivity::class.java,
                BecomeVipSignActivity::class.java
            )
        }
        // Visitors are sent to sign in first; signed-in users go to the account screen, where they
        // can sign out.
        binding.accountManage.setOnClickListener {
            if (HHADSDK.getUserInfo(context).isVisitor) {
                startLogin()
            } else {
                startActivity(Intent(requireContext(), LogOutActivity::class.java))
            }
        }
        binding.vPolicy.setOnClickListener { openUrl(Utils.getSecretServiceUrl(requireContext())) }
        binding.vAgreement.setOnClickListener { openUrl(Utils.getUserServiceUrl(requireContext())) }
        binding.vAboutUs.setOnClickListener {
            startActivity(Intent(requireContext(), AboutUsActivity::class.java))
        }
        binding.vPersonalized.setOnClickListener {
            // Flips the stored switch, saves it and shows it; showUser later reads it back from
            // the same store.
            val status = !SharePreferenceUtils.getPersonalizedStatus(requireContext())
            SharePreferenceUtils.savePersonalizedStatus(requireContext(), status)
            binding.imgPersonalized.isSelected = status
        }
        binding.versionTip.text = "V" + BuildConfig.VERSION_NAME
        // The feed ad is loaded into adContainer each time the view is created, and all of its
        // outcomes are ignored.
        HHADSDK.loadFeed(requireActivity(), binding.adContainer, "xxl1", "我的页面", object : ADSDKListener {
            override fun success() {}
            override fun error(code: Int, msg: String) {}
            override fun show() {}
            override fun skip() {}
        })
    }

    private fun startLogin() {
        val loginHelper = LoginHelper(requireActivity())
        // Checks isAdded because the fragment may be detached by the time sign-in succeeds; only
        // success is handled.
        loginHelper.setLoginSuccessCallback { if (isAdded) showUser() }
        loginHelper.startLogin()
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun showUser() {
        val userInfo = HHADSDK.getUserInfo(context)
        ImageLoadUtils.loadRoundImage(requireContext(), userInfo.iconPath, binding.imgHeadPhoto)
        // Visitors see a label inviting them to sign in, and the VIP tag is hidden unless the user
        // is a VIP.
        binding.tvUserName.text = if (userInfo.isVisitor) "游客（点击登录）" else userInfo.userName
        binding.imgVipTag.visibility = if (userInfo.isVip(context)) View.VISIBLE else View.GONE
        binding.imgPersonalized.isSelected = SharePreferenceUtils.getPersonalizedStatus(requireContext())
    }

    override fun onResume() {
        super.onResume()
        showUser()
    }
}
