package com.ixnetix.mfsmcl

import android.content.Context
import android.view.View
import com.ixnetix.mfsmcl.ui.history.HistoryFragment
import com.ixnetix.mfsmcl.ui.home.HomeFragment
import com.ixnetix.mfsmcl.ui.mine.GuideActivity
import com.ixnetix.mfsmcl.ui.mine.MineFragment
import com.ixnetix.mfsmcl.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun page(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    @Test
    fun startsOnHomeAndSwitchesTabs() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(page(activity) is HomeFragment)
        assertTrue(activity.findViewById<View>(R.id.tool_scan_all)!!.isShown)
        // The first start opens the onboarding once.
        assertEquals(GuideActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.tab_history)!!.performClick()
        assertTrue(page(activity) is HistoryFragment)
        activity.findViewById<View>(R.id.tab_mine)!!.performClick()
        assertTrue(page(activity) is MineFragment)
        activity.findViewById<View>(R.id.tab_home)!!.performClick()
        // Home's avatar leads to Mine.
        activity.findViewById<View>(R.id.to_mine)!!.performClick()
        assertTrue(page(activity) is MineFragment)

        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(SharePreferenceUtils.getAppStart(app as Context))
    }
}
