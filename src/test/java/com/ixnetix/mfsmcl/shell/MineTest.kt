/*
 * Opens MainActivity on its Mine tab and checks the name label for a visitor and for a signed-in
 * user. It also checks what each row starts, the personalized toggle, log out and the about page's
 * back arrow. Login is done through HHADSDK before the tab is built, and log out is checked both
 * on LogOutActivity and on a freshly built Mine tab.
 */
package com.ixnetix.mfsmcl.shell

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.RequestResultListener
import com.ixnetix.mfsmcl.MainActivity
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.ui.login.LoginActivity
import com.ixnetix.mfsmcl.ui.mine.AboutUsActivity
import com.ixnetix.mfsmcl.ui.mine.BecomeVipActivity
import com.ixnetix.mfsmcl.ui.mine.LogOutActivity
import com.ixnetix.mfsmcl.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J5: the Mine tab shows the user and leads to sign-in, VIP, policy pages, about us and log out. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun mine(): MainActivity {
        SharePreferenceUtils.saveAppStart(app, true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The looper is idled so that the work the tab click posted has run before the tab's views
        // are read.
        activity.findViewById<View>(R.id.tab_mine)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /**
     * Returns the started activity's class name or, for a link intent with no component, its data
     * string, so the policy rows can be checked by page name.
     */
    private fun tapOpens(activity: MainActivity, id: Int): String {
        activity.findViewById<View>(id)!!.performClick()
        val intent = shadowOf(app).nextStartedActivity
        return intent.component?.className ?: intent.dataString!!
    }

    @Test
    fun visitorPageLeadsOn() {
        val activity = mine()
        assertEquals("游客（点击登录）", text(activity, R.id.tv_userName))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.img_vipTag)!!.visibility)
        assertEquals("V1.0.0", text(activity, R.id.version_tip))
        assertEquals(LoginActivity::class.java.name, tapOpens(activity, R.id.v_goLogin))
        assertEquals(BecomeVipActivity::class.java.name, tapOpens(activity, R.id.goVip))
        assertEquals(AboutUsActivity::class.java.name, tapOpens(activity, R.id.v_about_us))
        // The privacy and user agreement rows start intents whose data contains these page names.
        assertTrue(tapOpens(activity, R.id.v_policy).contains("ysxy.html"))
        assertTrue(tapOpens(activity, R.id.v_agreement).contains("yhxy.html"))

        // One tap on the personalized row turns the toggle on and stores the choice in the
        // preferences.
        activity.findViewById<View>(R.id.v_personalized)!!.performClick()
        assertTrue(activity.findViewById<View>(R.id.img_personalized)!!.isSelected)
        assertTrue(SharePreferenceUtils.getPersonalizedStatus(app))
    }

    @Test
    fun signedInUserLogsOut() {
        // Logging in through the SDK before the tab is built makes the tab show the masked number
        // instead of the visitor label.
        HHADSDK.phoneLogin(app, "13800001234", "1", object : RequestResultListener {
            override fun error(msg: String) {}
            override fun success() {}
        })
        val activity = mine()
        assertEquals("138****1234", text(activity, R.id.tv_userName))
        assertEquals(LogOutActivity::class.java.name, tapOpens(activity, R.id.account_manage))

        // The log-out screen is built directly rather than from the intent the row started.
        val logOut = Robolectric.buildActivity(LogOutActivity::class.java).setup().get()
        assertEquals("当前账号：138****1234", text(logOut, R.id.tv_log_out_tip))
        logOut.findViewById<View>(R.id.btn_log_out)!!.performClick()
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast())
        assertTrue(logOut.isFinishing)
        // After log out the SDK reports a visitor, and a newly built Mine tab shows the visitor
        // label again.
        assertTrue(HHADSDK.getUserInfo(app).isVisitor)

        val again = mine()
        assertEquals("游客（点击登录）", text(again, R.id.tv_userName))
    }

    @Test
    fun aboutUsShowsVersionAndGoesBack() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("V1.0.0", text(about, R.id.tv_app_version))
        // The back arrow (the first view of the title bar) is bound to the model's clickBack.
        val back = (about.findViewById<View>(R.id.tv_app_version)!!.parent as android.view.ViewGroup)
            .let { (it.getChildAt(0) as android.view.ViewGroup).getChildAt(0) }
        back.performClick()
        // Idling runs any work the click posted before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(about.isFinishing)
    }
}
