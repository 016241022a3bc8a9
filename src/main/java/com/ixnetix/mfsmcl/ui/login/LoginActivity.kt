/*
 * Signs the user in by phone number and code, or through the SDK's second login, in both cases
 * only once the agreement box is ticked. Both go through HHADSDK with loginListener. On success it
 * stores the user id, reports to LoginHelper and closes the screen; on error the screen stays open
 * for another try. Leaving without success is reported as a cancel from onDestroy.
 */
package com.ixnetix.mfsmcl.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.RequestResultListener
import com.ixnetix.mfsmcl.databinding.ActivityLoginBinding
import com.ixnetix.mfsmcl.utils.SharePreferenceUtils
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils

/**
 * Phone (number and code) or WeChat sign-in, after ticking the agreement. The outcome goes to
 * the LoginHelper that opened this screen.
 */
class LoginActivity : AppCompatActivity() {
    lateinit var binding: ActivityLoginBinding
    /**
     * Set on success before finish, so onDestroy does not also report a cancel.
     */
    private var loggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.protocolCheck.setOnClickListener {
            // The tick lives only in the view's selected state, which checkProtocol reads.
            it.isSelected = !it.isSelected
        }
        binding.userProtocol.setOnClickListener { openUrl(Utils.getUserServiceUrl(this)) }
        binding.privacyProtocol.setOnClickListener { openUrl(Utils.getSecretServiceUrl(this)) }
        // Checks only that a phone number was typed, and shows a toast either way.
        binding.verifyTip.setOnClickListener {
            if (binding.phoneValue.text.isNullOrEmpty()) {
                ToastUtil.showToast(this, "请输入手机号")
            } else {
                ToastUtil.showToast(this, "验证码已发送")
            }
        }
        binding.loginPhone.setOnClickListener {
            val phone = binding.phoneValue.text.toString().trim()
            val code = binding.verifyValue.text.toString().trim()
            // Checks run in order: phone, then code, then the agreement, so only the first missing
            // item is reported.
            when {
                phone.isEmpty() -> ToastUtil.showToast(this, "请输入手机号")
                code.isEmpty() -> ToastUtil.showToast(this, "请输入验证码")
                checkProtocol() -> HHADSDK.phoneLogin(this, phone, code, loginListener)
            }
        }
        binding.loginWx.setOnClickListener {
            if (checkProtocol()) {
                HHADSDK.wxLogin(this, loginListener)
            }
        }
    }

    private fun checkProtocol(): Boolean {
        if (!binding.protocolCheck.isSelected) {
            ToastUtil.showToast(this, "请先阅读并同意用户协议和隐私政策")
        }
        return binding.protocolCheck.isSelected
    }

    private val loginListener = object : RequestResultListener {
        override fun success() {
            loggedIn = true
            SharePreferenceUtils.saveUserId(this@LoginActivity, HHADSDK.getUserInfo(this@LoginActivity).userId)
            ToastUtil.showToast(this@LoginActivity, "登录成功")
            LoginHelper.onSuccess()
            finish()
        }

        override fun error(msg: String) {
            ToastUtil.showToast(this@LoginActivity, "登录失败：$msg")
            LoginHelper.onFailed()
        }
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing leaves out destruction for a configuration change, so only a real exit
        // counts as a cancel.
        if (isFinishing && !loggedIn) {
            LoginHelper.onCancel()
        }
    }
}
