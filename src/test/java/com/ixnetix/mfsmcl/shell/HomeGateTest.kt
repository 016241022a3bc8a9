/*
 * Checks the home screen's gate on its tool tiles. Each tool opens once for free; after that, a
 * flag in the preferences sends non-VIP users to BecomeVipActivity. Camera tools first show a
 * consent dialog and then request CAMERA. Started activities are read one at a time from the
 * application's queue, so each assertion consumes the intent it checks. Every tap idles the main
 * looper so that posted work has run.
 */
package com.ixnetix.mfsmcl.shell

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.hhjz.adlib.HHADSDK
import com.ixnetix.mfsmcl.MainActivity
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.ui.measure.MeasureAreaActivity
import com.ixnetix.mfsmcl.ui.mine.BecomeVipActivity
import com.ixnetix.mfsmcl.ui.scan.ScanFileActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J3: Home's tools open once free, then the VIP screen; camera tools ask consent, then CAMERA. */
@RunWith(RobolectricTestRunner::class)
class HomeGateTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun home(): MainActivity {
        // The app-start flag is saved in the preferences before MainActivity is created.
        SharePreferenceUtils.saveAppStart(app, true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun tap(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Gives null when nothing was started since the last read, because each call takes one intent
     * off the queue.
     */
    private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    private fun confirmConsent() {
        // The consent dialog is the latest dialog, and its confirm button has the id tv_confirm.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun toolOpensOnceThenVipScreen() {
        val activity = home()
        tap(activity, R.id.tool_measure_area)
        assertEquals(MeasureAreaActivity::class.java.name, nextStarted())
        // After the free use the measure-area flag reads false, and the next tap goes to the VIP
        // screen.
        assertFalse(SharePreferenceUtils.getMeasureArea(app))
        tap(activity, R.id.tool_measure_area)
        assertEquals(BecomeVipActivity::class.java.name, nextStarted())
        // The flag is kept in the preferences file: a new start still shows the VIP screen.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(again, R.id.tool_measure_area)
        assertEquals(BecomeVipActivity::class.java.name, nextStarted())
    }

    @Test
    fun cameraToolAsksConsentThenPermission() {
        // CAMERA is granted up front, so no permission request stands between consent and the
        // start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = home()
        tap(activity, R.id.tool_scan_file)
        // Nothing opens before the consent dialog is confirmed.
        assertNull(nextStarted())
        confirmConsent()
        assertEquals(ScanFileActivity::class.java.name, nextStarted())
        // Confirming the dialog stores the camera consent flag.
        assertTrue(SharePreferenceUtils.getAllowCamera(app))
        // Consent is asked once; the used tool now leads to the VIP screen.
        tap(activity, R.id.tool_scan_file)
        assertEquals(BecomeVipActivity::class.java.name, nextStarted())
    }

    @Test
    fun refusedCameraToastsAndKeepsTheFreeUse() {
        val activity = home()
        tap(activity, R.id.tool_scan_file)
        confirmConsent()
        // Without a grant the activity asks for CAMERA alone; the test answers the request itself
        // with a denial.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请授予相机权限后重试", ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())
        // The denied attempt does not use up the free use: the scan-file flag still reads true.
        assertTrue(SharePreferenceUtils.getScanFile(app))
    }

    @Test
    fun vipUserOpensUsedTools() {
        val activity = home()
        // VIP is set after the screen is built and both taps still open the tool, so the VIP state
        // is checked at each tap.
        HHADSDK.setVip(app, true)
        tap(activity, R.id.tool_measure_area)
        tap(activity, R.id.tool_measure_area)
        assertEquals(MeasureAreaActivity::class.java.name, nextStarted())
        assertEquals(MeasureAreaActivity::class.java.name, nextStarted())
    }
}
