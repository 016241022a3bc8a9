/*
 * Walks the onboarding pager with its continue button. On the last page it checks that plan and
 * payment choices are exclusive, that pay starts BecomeVipActivity and that close finishes the
 * screen. The main looper is idled after every click so that posted page changes and selection
 * updates have run before the assertions.
 */
package com.ixnetix.mfsmcl.shell

import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.ui.mine.BecomeVipActivity
import com.ixnetix.mfsmcl.ui.mine.GuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J1: the onboarding pages on with continue; its VIP page chooses a plan and a channel. */
@RunWith(RobolectricTestRunner::class)
class GuideTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun continuePagesOnToTheVipPage() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = guide.findViewById<ViewPager>(R.id.view_pager)!!
        val next = guide.findViewById<View>(R.id.tv_continue)!!
        // Four pages, so three continue taps reach the last index, 3, where continue is hidden.
        assertEquals(4, pager.adapter!!.count)
        repeat(3) {
            assertEquals(View.VISIBLE, next.visibility)
            next.performClick()
            idle()
        }
        assertEquals(3, pager.currentItem)
        assertEquals(View.GONE, next.visibility)

        val year = guide.findViewById<View>(R.id.rl_year_vip)!!
        // The month plan is selected when the VIP page appears; choosing the year plan must
        // deselect it.
        assertTrue(guide.findViewById<View>(R.id.rl_month_vip)!!.isSelected)
        year.performClick()
        idle()
        assertTrue(year.isSelected)
        assertFalse(guide.findViewById<View>(R.id.rl_month_vip)!!.isSelected)
        // Picking the wechat pay row selects its icon and clears the alipay one.
        guide.findViewById<View>(R.id.ll_wechat_pay)!!.performClick()
        idle()
        assertTrue(guide.findViewById<View>(R.id.img_wechat_pay)!!.isSelected)
        assertFalse(guide.findViewById<View>(R.id.img_alipay)!!.isSelected)

        // Pay hands over to BecomeVipActivity, which is read from the application's started
        // intents.
        guide.findViewById<View>(R.id.tv_pay)!!.performClick()
        assertEquals(BecomeVipActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        guide.findViewById<View>(R.id.img_close)!!.performClick()
        assertTrue(guide.isFinishing)
    }
}
