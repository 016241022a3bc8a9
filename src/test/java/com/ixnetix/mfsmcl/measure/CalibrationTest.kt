/*
 * Checks that the scale chosen on the calibration screen is stored and then used by the straight
 * ruler, and that reset stores 1. Drags are given in pixels worked out from millimetres with the
 * screen's ydpi, which @Config fixes, so a drag stands for a known real length.
 */
package com.ixnetix.mfsmcl.measure

import android.view.View
import com.ixnetix.mfsmcl.ui.measure.CalibrationActivity
import com.ixnetix.mfsmcl.ui.measure.CalibrationFragment
import com.ixnetix.mfsmcl.ui.measure.StraightRuleActivity
import com.ixnetix.mfsmcl.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class CalibrationTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * 25.4 mm per inch, so at 320 dpi this gives about 12.6 pixels per millimetre.
     */
    private val pxPerMm get() = app.resources.displayMetrics.ydpi / 25.4f

    @Test
    fun theSavedScaleIsTheOneTheRulerUses() {
        val rule = Robolectric.buildActivity(StraightRuleActivity::class.java).setup()
        // The ruler's settings button must start CalibrationActivity.
        rule.get().binding.ivSetting.performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(CalibrationActivity::class.java.name, intent.component!!.className)
        val controller = Robolectric.buildActivity(CalibrationActivity::class.java, intent).setup()
        val calibration = controller.get()
        idle()
        // Chooses the straight-rule calibration, which shows the fragment checked below.
        calibration.binding.ivStraightRule.performClick()
        assertTrue(calibration.binding.fragmentCalibration.isShown)
        val fragment = calibration.supportFragmentManager.fragments.filterIsInstance<CalibrationFragment>().single()
        assertEquals("以直尺“3cm刻度”为基准，移动蓝色滑块校正刻度", fragment.binding.ivTitle.text.toString())
        assertEquals("测量尺为三厘米", fragment.binding.ivTip.text.toString())
        // The card group stays hidden in straight-rule mode.
        assertEquals(View.GONE, fragment.binding.gpCard.visibility)

        // the real 3 cm reach 1.25 times as far on this screen as its density says
        drag(fragment.binding.calibrationView, 100f, 10f, 100f, 30 * pxPerMm * 1.25f)
        // The drag spans 30 * pxPerMm * 1.25 pixels, about 472 at 12.6 px/mm, and confirming
        // stores the scale 1.25.
        fragment.binding.tvConfirm.performClick()
        assertEquals(1.25f, SharePreferenceUtils.getCalibrationScale(app), 0.01f)
        // After confirming, the fragment is hidden but keeps its space (INVISIBLE rather than
        // GONE).
        assertEquals(View.INVISIBLE, calibration.binding.fragmentCalibration.visibility)

        controller.pause().stop()
        // The ruler is paused and resumed, as when it comes back to the front after calibration.
        rule.pause().resume()
        drag(rule.get().binding.ruleView, 100f, 10f, 100f, 40 * pxPerMm * 1.25f)
        // A drag of 40 mm times 1.25 reads as 4.0cm, so the ruler divides by the saved scale.
        assertEquals("4.0cm", rule.get().binding.scale.text.toString())
    }

    @Test
    fun resetSavesScaleOneAndLeaves() {
        // Starts from a scale of 2, so the check below shows that reset wrote 1.
        SharePreferenceUtils.saveCalibrationScale(app, 2f)
        val calibration = Robolectric.buildActivity(CalibrationActivity::class.java).setup().get()
        calibration.binding.reset.performClick()
        assertEquals(1f, SharePreferenceUtils.getCalibrationScale(app), 0f)
        // Reset also closes the calibration screen.
        assertTrue(calibration.isFinishing)
    }
}
