/*
 * Robolectric tests for the area-measuring tool, driven from Home through map taps to the result
 * screen, plus the refusals the tool gives before permission is granted or before three points
 * exist. The tests set system properties named "baidu.location" and "baidu.geocoder" before
 * acting, and clearLocation removes both after every test. All touches go through the shared
 * helpers in MeasureTestSupport. An idle() after each batch of taps runs the work they queued on
 * the main looper, so the texts checked afterwards are up to date.
 */
package com.ixnetix.mfsmcl.measure

import android.Manifest
import android.view.View
import com.ixnetix.mfsmcl.Constants
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.ui.measure.MeasureAreaActivity
import com.ixnetix.mfsmcl.ui.measure.MeasureAreaResultActivity
import com.ixnetix.mfsmcl.utils.map.MyNeedUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

// distances and drags below are in pixels of this screen
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@RunWith(RobolectricTestRunner::class)
class MeasureAreaTest {
    /**
     * A getter, so every use asks Robolectric for the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun clearLocation() {
        // Both properties are JVM-wide, so they are cleared after each test to keep one test's
        // position or failed lookup out of the next.
        System.clearProperty("baidu.location")
        System.clearProperty("baidu.geocoder")
    }

    @Test
    fun threeMapTapsGiveTheTriangleAndTheResultScreenItsUnits() {
        // Both location permissions are granted before the screen opens, so tvPermission is not
        // shown here, unlike in the second test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        System.setProperty("baidu.location", "30.0,120.0")
        // camera = false: the tool opens without a consent dialog having to be confirmed on the
        // way.
        val intent = openToolFromHome(R.id.tool_measure_area, camera = false)
        assertEquals(MeasureAreaActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(MeasureAreaActivity::class.java, intent).setup().get()
        idle()
        val b = activity.mViewDataBinding
        // the first fix centres the map at zoom 15: 8 m a pixel
        assertEquals(15f, b.mapView.map.mapStatus.zoom, 0f)
        // Marking has to be switched on first; the second test shows that the result button only
        // toasts a hint while it is off.
        findText(b.root, "标测点")!!.performClick()
        // legs of 800 m and 600 m: perimeter 2400 m, area 240000 m²
        tap(b.mapView, 100f, 100f)
        // At 8 m a pixel, the 100 px step right is 800 m and the 75 px step down is 600 m, so the
        // closing side is 1000 m: 800 + 600 + 1000 = 2400 m, shown as "2.4千米".
        tap(b.mapView, 200f, 100f)
        tap(b.mapView, 100f, 175f)
        idle()
        assertEquals("2.4千米", b.tvLength1.text.toString())
        // The unit suffix is stripped so the number can be compared with 0.5% slack, here 1200 m².
        val area = b.tvLength2.text.toString().removeSuffix("平方米").toDouble()
        assertEquals(240000.0, area, 240000 * 0.005)

        b.tvBtn.performClick()
        idle()
        // The result screen is never started for real: its intent is taken from the recorded
        // starts and built by hand on the next line.
        val result = shadowOf(app).nextStartedActivity
        assertEquals(MeasureAreaResultActivity::class.java.name, result.component!!.className)
        val screen = Robolectric.buildActivity(MeasureAreaResultActivity::class.java, result).setup().get()
        val r = screen.mViewDataBinding
        // The area is read from the static mArea on MeasureAreaActivity, so the expected texts are
        // computed from the same value the result screen gets.
        val a = MeasureAreaActivity.mArea
        // With an area of about 240000 m², 240000 / 666.67 is about 360, which the next line also
        // checks as a literal.
        assertEquals(String.format("%.0f亩", a / 666.67), r.tv2.text.toString())
        assertEquals("360亩", r.tv2.text.toString())
        // For 240000 m² the tail reads "/240大亩/24.0公顷", because dividing by 1000 and by 10000
        // gives 240 and 24.0.
        assertEquals(MyNeedUtils.getArea(a) + String.format("/%.0f大亩/%.1f公顷", a / 1000, a / 10000), r.tv3.text.toString())
        assertEquals("2.4千米", r.tv5.text.toString())
        assertTrue(r.tv7.text.toString().startsWith("北纬30.0"))
        // The title joins the screen's time stamp from MyNeedUtils.getNowTime and the rounded mu
        // figure.
        assertEquals("测亩仪-" + MyNeedUtils.getNowTime() + "-360亩", r.tv8.text.toString())

        // All-files access is allowed first so that btn1 can write its file; the toast and a
        // non-empty "ceMu_" file confirm the save.
        allFilesAccess(true)
        r.btn1.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // getTempPath is called with a throwaway name only to learn the temp folder; its parent is
        // the folder searched.
        val dir = File(Constants.getTempPath("", "x")).parentFile!!
        assertTrue(dir.listFiles()!!.any { it.name.startsWith("ceMu_") && it.length() > 0 })
        r.btn2.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withoutPermissionOrThreePointsTheAreaIsRefused() {
        // Built without an intent or location permission, so the permission hint is visible from
        // the start.
        val activity = Robolectric.buildActivity(MeasureAreaActivity::class.java).setup().get()
        val b = activity.mViewDataBinding
        assertEquals(View.VISIBLE, b.tvPermission.visibility)
        findText(b.root, "标测点")!!.performClick()
        // Tapping "标测点" without permission opens a dialog, and confirming it asks for permissions
        // with request code 100.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("权限申请", dialog.findViewById<android.widget.TextView>(R.id.tv_twice_title)!!.text.toString())
        dialog.findViewById<View>(R.id.tv_twice_sure)!!.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(100, request.requestCode)
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // IntArray(2) holds two zeros, and zero is PERMISSION_GRANTED, which matches the two
        // permissions granted just before.
        activity.onRequestPermissionsResult(100, request.requestedPermissions, IntArray(2))
        assertEquals(View.GONE, b.tvPermission.visibility)

        // Marking is still off, so the result button only shows a hint.
        b.tvBtn.performClick()
        assertEquals("请点击标测点开启标测点功能", ShadowToast.getTextOfLatestToast())
        findText(b.root, "标测点")!!.performClick()
        // the first point's address lookup fails: the outline has no address
        System.setProperty("baidu.geocoder", "off")
        tap(b.mapView, 100f, 100f)
        tap(b.mapView, 200f, 100f)
        idle()
        assertEquals("", MeasureAreaActivity.mNowAddress)
        b.tvBtn.performClick()
        // Two points make no plane: the result button refuses until a third point is placed.
        assertEquals("至少在地图上点击标注三个点形成平面", ShadowToast.getTextOfLatestToast())
        // Undoing a point leaves a single point and so a length of "0米".
        b.imgReturnOpr.performClick()
        assertEquals("0米", b.tvLength1.text.toString())

        // The back control is taken as the first child of the parent of the "测亩仪" title; tapping
        // it finishes the activity.
        findText(b.root, "测亩仪")!!.parent.let { (it as android.view.ViewGroup).getChildAt(0) }.performClick()
        assertTrue(activity.isFinishing)
    }
}
