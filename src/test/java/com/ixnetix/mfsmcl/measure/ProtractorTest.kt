/*
 * A Robolectric test of the protractor screen. Drags on ptvPro turn its arm to the angle of the
 * end point around the view's centre. A long press places the focus marker without moving the arm.
 * The lock button stops the camera preview and restarts it. All coordinates are pixels on the
 * configured xhdpi screen.
 */
package com.ixnetix.mfsmcl.measure

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.ui.measure.ProtractorRuleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// distances and drags below are in pixels of this screen
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@RunWith(RobolectricTestRunner::class)
class ProtractorTest {

    /**
     * Holds DOWN past the system long-press timeout plus 100 ms by moving the looper clock
     * forward, so the long-press callback runs before UP arrives.
     */
    private fun longPress(view: View, x: Float, y: Float) {
        touch(view, MotionEvent.ACTION_DOWN, x, y)
        shadowOf(android.os.Looper.getMainLooper())
            .idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        touch(view, MotionEvent.ACTION_UP, x, y)
        idle()
    }

    @Test
    fun dragTurnsTheArmToItsAngleAndLockFreezesThePreview() {
        val intent = openToolFromHome(R.id.tool_protractor, camera = true)
        assertEquals(ProtractorRuleActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ProtractorRuleActivity::class.java, intent).setup().get()
        val pro = activity.binding.ptvPro
        val cx = pro.width / 2f
        val cy = pro.height / 2f
        // The drag ends 100 px right of and 100 px above the centre; screen y grows downward, so
        // that is atan2(100, 100) = 45°.
        drag(pro, cx + 200f, cy, cx + 100f, cy - 100f)
        assertEquals(45f, pro.angle, 0.01f)
        // The end point is 100 px left and 173.2 px up, and 173.2 ≈ 100·√3, so atan2(173.2, -100)
        // = 120°; the 0.05 slack covers the rounding of √3.
        drag(pro, cx, cy - 300f, cx - 100f, cy - 173.2f)
        assertEquals(120f, pro.angle, 0.05f)

        // a long press marks the focus point and leaves the arm
        longPress(pro, 300f, 400f)
        assertEquals(120f, pro.angle, 0.05f)
        val focus = activity.binding.imgFocus
        assertEquals(View.VISIBLE, focus.visibility)
        val lp = focus.layoutParams as ViewGroup.MarginLayoutParams
        // The marker is centred on the press: half its width comes off x = 300 for its start
        // margin, and half its height off y = 400 for its top margin.
        assertEquals((300 - focus.width / 2), lp.marginStart)
        assertEquals((400 - focus.height / 2), lp.topMargin)

        // The !! fails the test if the preview view holds no camera.
        val camera = activity.binding.svPreview.camera!!
        activity.binding.lock.performClick()
        // While locked the button reads "解锁" and the preview is stopped; a second tap brings back
        // "锁定" and a running preview.
        assertEquals("解锁", activity.binding.lock.text.toString())
        assertFalse(shadowOf(camera).isPreviewing)
        activity.binding.lock.performClick()
        assertEquals("锁定", activity.binding.lock.text.toString())
        assertTrue(shadowOf(camera).isPreviewing)
    }
}
