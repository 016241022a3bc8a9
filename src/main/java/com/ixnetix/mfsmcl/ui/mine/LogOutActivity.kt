/*
 * Shows the signed-in account's name. The button signs out through HHADSDK, overwrites the stored
 * user id, shows a toast and closes the screen; the back arrow closes it without signing out.
 */
package com.ixnetix.mfsmcl.ui.mine

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hhjz.adlib.HHADSDK
import com.ixnetix.mfsmcl.databinding.ActivityLogOutBinding
import com.ixnetix.mfsmcl.utils.SharePreferenceUtils
import com.ixnetix.mfsmcl.utils.ToastUtil
import com.ixnetix.mfsmcl.utils.Utils

/**
 * Account management: signs the user out, back to a visitor.
 */
class LogOutActivity : AppCompatActivity() {
    lateinit var binding: ActivityLogOutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityLogOutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvLogOutTip.text = "当前账号：" + HHADSDK.getUserInfo(this).userName
        binding.imgBack.setOnClickListener { finish() }
        binding.btnLogOut.setOnClickListener {
            HHADSDK.logout(this)
            // The stored id is overwritten together with the SDK sign-out, so it no longer holds
            // the old account's id.
            SharePreferenceUtils.saveUserId(this, "")
            ToastUtil.showToast(this, "已退出登录")
            finish()
        }
    }
}
