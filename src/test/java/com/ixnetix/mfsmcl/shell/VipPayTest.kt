/*
 * Drives BecomeVipActivity and LoginActivity under Robolectric and reads the outcome from views,
 * the latest toast, started intents and HHADSDK's user info. A signed-in user pays without
 * becoming VIP. A visitor's pay opens the login screen; the pay resumes after a phone sign-in and
 * is dropped when the login is left.
 */
package com.ixnetix.mfsmcl.shell

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.RequestResultListener
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.ui.login.LoginActivity
import com.ixnetix.mfsmcl.ui.mine.BecomeVipActivity
import com.ixnetix.mfsmcl.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J4: the VIP screen lists the packages, pays unpaid; a visitor signs in first (J4, J5). */
@RunWith(RobolectricTestRunner::class)
class VipPayTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs what is queued on the main looper, so asynchronous results such as the package list and
     * the sign-in show up only after it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the view with that id from the list's i-th laid-out row; the !! makes a missing view
     * fail the test at once.
     */
    private fun row(list: RecyclerView, i: Int, id: Int) = list.getChildAt(i).findViewById<TextView>(id)!!

    /**
     * Both results are ignored; the first test relies only on this sign-in having taken effect.
     */
    private fun signIn() = HHADSDK.phoneLogin(app, "13800001234", "1234", object : RequestResultListener {
        override fun error(msg: String) {}
        override fun success() {}
    })

    @Test
    fun choosePackageAndChannelPayStaysUnpaid() {
        signIn()
        val activity = Robolectric.buildActivity(BecomeVipActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_package)!!
        idle()
        assertEquals(3, list.childCount)
        assertEquals("￥19.9", row(list, 0, R.id.tv_price).text.toString())
        assertEquals("原价：￥39.9", row(list, 0, R.id.tv_origin_price).text.toString())
        assertEquals("限时5.0折", row(list, 0, R.id.tv_tag).text.toString())
        // The first package is chosen without a click, both in its row's background and in
        // getSelectedMember.
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.bg)!!.isSelected)
        assertEquals("月度会员", activity.getSelectedMember()!!.memberName)

        list.getChildAt(1).performClick()
        assertEquals("年度会员", activity.getSelectedMember()!!.memberName)
        activity.findViewById<View>(R.id.img_wechat_pay)!!.performClick()
        assertTrue(activity.findViewById<View>(R.id.img_wechat_pay)!!.isSelected)
        assertFalse(activity.findViewById<View>(R.id.img_alipay)!!.isSelected)

        // Paying needs the agreement ticked.
        activity.findViewById<View>(R.id.tv_pay)!!.performClick()
        assertEquals("请先阅读并同意《会员服务协议》", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.tv_check_vip_protocol)!!.performClick()
        activity.findViewById<View>(R.id.tv_pay)!!.performClick()
        // The user is signed in, has agreed and is on WeChat, yet the pay ends unpaid because
        // WeChat is absent on the host, and the user stays non-VIP.
        assertEquals("支付未完成：微信未安装", ShadowToast.getTextOfLatestToast())
        assertFalse(HHADSDK.getUserInfo(app).isVip(app))
    }

    @Test
    fun visitorSignsInBeforePaying() {
        // This test has no sign-in, so the user starts as a visitor.
        val vip = Robolectric.buildActivity(BecomeVipActivity::class.java).setup().get()
        vip.findViewById<View>(R.id.tv_check_vip_protocol)!!.performClick()
        vip.findViewById<View>(R.id.tv_pay)!!.performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so a later call gives the
        // next one or null.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()

        login.findViewById<EditText>(R.id.phone_value)!!.setText("13800001234")
        login.findViewById<View>(R.id.login_phone)!!.performClick()
        // A phone number without a code is refused before the agreement is checked.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        login.findViewById<EditText>(R.id.verify_value)!!.setText("2468")
        login.findViewById<View>(R.id.login_phone)!!.performClick()
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        assertTrue(HHADSDK.getUserInfo(app).isVisitor)

        login.findViewById<View>(R.id.protocol_check)!!.performClick()
        login.findViewById<View>(R.id.login_phone)!!.performClick()
        idle()
        assertTrue(login.isFinishing)
        assertFalse(HHADSDK.getUserInfo(app).isVisitor)
        assertEquals("phone_13800001234", SharePreferenceUtils.getUserId(app))
        // The pay that waited for the sign-in goes on, and answers unpaid.
        assertEquals("支付未完成：支付宝未安装", ShadowToast.getTextOfLatestToast())
        // The toast above names Alipay because no channel was clicked in this test, which makes
        // Alipay the default; the user still is not VIP.
        assertFalse(HHADSDK.getUserInfo(app).isVip(app))
    }

    @Test
    fun weChatSignInFailsAndLeavingCancels() {
        val vip = Robolectric.buildActivity(BecomeVipActivity::class.java).setup().get()
        // No agreement is ticked here, yet the login opens: a visitor is sent to sign in before
        // the agreement is checked, unlike the signed-in pay of the first test.
        vip.findViewById<View>(R.id.tv_pay)!!.performClick()
        val controller = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val login = controller.get()
        login.findViewById<View>(R.id.protocol_check)!!.performClick()
        login.findViewById<View>(R.id.login_wx)!!.performClick()
        assertEquals("登录失败：未安装微信", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        login.finish()
        controller.destroy()
        idle()
        assertTrue(HHADSDK.getUserInfo(app).isVisitor)
        // Leaving the login drops the waiting pay: the user stays a visitor and nothing more is
        // started.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
