/*
 * Checks which error code the ad SDK's listener receives for interstitial and feed loads as the
 * slot switch, the interstitial parameter and the VIP state are changed through AdConfig and
 * HHADSDK. Settings carry over within a test, so each assertion depends on the ones before it.
 */
package com.ixnetix.mfsmcl.shell

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import ad.config.AdConfig
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J6: the app's ad calls run the project's AdLoader checks down to the ad SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class AdTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns the last error code reported before loadInner returns; 0 means no error was reported
     * synchronously.
     */
    private fun inner(posId: String): Int {
        var code = 0
        HHADSDK.loadInner(app, posId, "功能二级页面", object : ADSDKListener {
            override fun success() {}
            override fun error(i: Int, s: String) { code = i }
            override fun show() {}
            override fun skip() {}
        })
        return code
    }

    @Test
    fun interstitialEndsInItsErrorCode() {
        // An unknown slot can't be registered without the ad server.
        assertEquals(-5, inner("cp4"))
        // Each step keeps the earlier settings, so the order of these calls decides which code is
        // expected.
        AdConfig.setSwitch(app, "cp4", "n")
        assertEquals(-1, inner("cp4"))
        AdConfig.setSwitch(app, "cp4", "cp")
        assertEquals(-2, inner("cp4"))
        AdConfig.setParam(app, "interAdOpen", false)
        assertEquals(-1, inner("cp4"))
        // VIP is set last, on top of the slot switch and the closed interstitial parameter.
        HHADSDK.setVip(app, true)
        assertEquals(-6, inner("cp4"))
    }

    @Test
    fun feedEndsInItsErrorCode() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        AdConfig.setSwitch(app, "xxl2", "xxl")
        var code = 0
        // The listener writes straight into the local variable, so the assertion after the call
        // sees only an error reported synchronously.
        HHADSDK.loadFeed(activity, FrameLayout(activity), "xxl2", "PDF页底部", object : ADSDKListener {
            override fun success() {}
            override fun error(i: Int, s: String) { code = i }
            override fun show() {}
            override fun skip() {}
        })
        assertEquals(-2, code)
    }
}
