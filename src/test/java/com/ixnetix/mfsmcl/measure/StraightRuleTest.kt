/*
 * Robolectric tests of the straight rule. A vertical drag on ruleView is read in centimetres,
 * converted from millimetres through the screen's ydpi. continueSum adds the next stretch onto the
 * last one. A user who is not VIP is pulled back to 9.5 cm and sent to the VIP screen once a total
 * would pass 10 cm, while a VIP user can measure past it.
 */
package com.ixnetix.mfsmcl.measure

import com.hhjz.adlib.HHADSDK
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.ui.measure.StraightRuleActivity
import com.ixnetix.mfsmcl.ui.mine.BecomeVipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

// distances and drags below are in pixels of this screen
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@RunWith(RobolectricTestRunner::class)
class StraightRuleTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Pixels per millimetre from the vertical dpi, with 25.4 mm to an inch, so N * pxPerMm is N
     * millimetres down the screen.
     */
    private val pxPerMm get() = app.resources.displayMetrics.ydpi / 25.4f

    @Test
    fun dragReadsCentimetresAndNonVipStopsPast10cm() {
        val intent = openToolFromHome(R.id.tool_rule, camera = true)
        assertEquals(StraightRuleActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(StraightRuleActivity::class.java, intent).setup().get()
        val rule = activity.binding.ruleView
        // The drag ends 52 mm down and reads "5.2cm".
        drag(rule, 100f, 10f, 100f, 52 * pxPerMm)
        assertEquals("5.2cm", activity.binding.scale.text.toString())

        // a second stretch adds on: 52 + 30 mm
        activity.binding.continueSum.performClick()
        drag(rule, 100f, 10f, 100f, 30 * pxPerMm)
        assertEquals("8.2cm", activity.binding.scale.text.toString())
        // A total of 8.2 cm is still under the free 10 cm, so nothing is started.
        assertNull(shadowOf(app).nextStartedActivity)

        // 52 + 60 mm is past the free 10 cm: pulled back to 9.5 cm and the VIP screen opens
        drag(rule, 100f, 10f, 100f, 60 * pxPerMm)
        assertEquals("9.5cm", activity.binding.scale.text.toString())
        assertEquals(BecomeVipActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Reset brings the reading back to "0.0cm".
        activity.binding.reset.performClick()
        assertEquals("0.0cm", activity.binding.scale.text.toString())
    }

    @Test
    fun vipMeasuresPast10cm() {
        // VIP is set before the screen is built; a single 110 mm drag then reads "11.0cm" and
        // starts nothing.
        HHADSDK.setVip(app, true)
        val activity = Robolectric.buildActivity(StraightRuleActivity::class.java).setup().get()
        drag(activity.binding.ruleView, 100f, 10f, 100f, 110 * pxPerMm)
        assertEquals("11.0cm", activity.binding.scale.text.toString())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
