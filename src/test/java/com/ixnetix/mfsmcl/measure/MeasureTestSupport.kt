/*
 * Helpers shared by the measuring-tool tests: opening a tool from Home, running the main looper,
 * sending touches, finding a view by its text and setting the all-files-access answer. The touch
 * helpers build each MotionEvent in the target view's own coordinates and dispatch it straight to
 * that view, so no window-level hit testing takes place. A tap is DOWN then UP at one point. A
 * drag is DOWN, a single MOVE to the end point, then UP.
 */
package com.ixnetix.mfsmcl.measure

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixnetix.mfsmcl.MainActivity
import com.ixnetix.mfsmcl.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Opens a measuring tool the way a user does: Home, the tool's tile, the camera consent when the tool asks it. */
fun openToolFromHome(toolId: Int, camera: Boolean): Intent {
    val app = RuntimeEnvironment.getApplication()
    // Camera is granted up front, so tools that need it open without a system permission prompt.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Empties the activities MainActivity started during its own setup, so the start returned at
    // the end is the tool's own.
    while (shadowOf(app).nextStartedActivity != null) Unit
    main.findViewById<View>(toolId)!!.performClick()
    // Camera tools first show a consent dialog; its confirm button has to be tapped before the
    // tool starts.
    if (camera) ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
    idle()
    return shadowOf(app).nextStartedActivity
}

/**
 * Runs only the main-looper tasks that are already due; it does not move the clock forward, which
 * is why ProtractorTest's long press uses idleFor.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun touch(view: View, action: Int, x: Float, y: Float) {
    val t = SystemClock.uptimeMillis()
    // The down time and the event time are the same, so each event stands alone; the meta state is
    // 0.
    val e = MotionEvent.obtain(t, t, action, x, y, 0)
    view.dispatchTouchEvent(e)
    e.recycle()
}

fun tap(view: View, x: Float, y: Float) {
    touch(view, MotionEvent.ACTION_DOWN, x, y)
    touch(view, MotionEvent.ACTION_UP, x, y)
}

fun drag(view: View, x1: Float, y1: Float, x2: Float, y2: Float) {
    touch(view, MotionEvent.ACTION_DOWN, x1, y1)
    // One MOVE jumps straight to the end point, so the view sees the whole change as a single
    // step.
    touch(view, MotionEvent.ACTION_MOVE, x2, y2)
    touch(view, MotionEvent.ACTION_UP, x2, y2)
}

fun findText(root: View, text: String): TextView? {
    if (root is TextView && root.text.toString() == text) return root
    // Searches depth-first in child order and returns the first match, so a later view with the
    // same text is never found.
    if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** The user's answer on the all-files access screen. */
fun allFilesAccess(allowed: Boolean) {
    val app = RuntimeEnvironment.getApplication()
    // MODE_ERRORED stands for a refusal; the tests read it as the user declining all-files access.
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
        Process.myUid(), app.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
}
