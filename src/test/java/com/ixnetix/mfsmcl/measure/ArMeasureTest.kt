/*
 * Tests the AR measuring screen through its Sceneform scene. Taps on the view place AnchorNodes,
 * and the distances show as TextView labels held in ViewRenderables; the undo button takes points
 * and labels back one step at a time. A second test checks that the capture button saves pictures
 * only once all-files access is granted. The expected values rest on the screen size fixed by
 * @Config.
 */
package com.ixnetix.mfsmcl.measure

import android.provider.Settings
import android.widget.TextView
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.ux.ArFragment
import com.google.ar.sceneform.rendering.ViewRenderable
import com.ixnetix.mfsmcl.Constants
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.ui.measure.ARMeasureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import kotlin.math.sqrt

// distances and drags below are in pixels of this screen
@Config(qualifiers = "w360dp-h760dp-xhdpi")
@RunWith(RobolectricTestRunner::class)
class ArMeasureTest {

    private fun open(): ARMeasureActivity {
        // camera = true makes the tool open with camera access.
        val intent = openToolFromHome(R.id.tool_ar_measure, camera = true)
        assertEquals(ARMeasureActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ARMeasureActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * The first ArFragment among the activity's fragments hosts the scene.
     */
    private fun scene(activity: ARMeasureActivity) =
        (activity.supportFragmentManager.fragments.first { it is ArFragment } as ArFragment).arSceneView

    /**
     * Measured points are the AnchorNodes directly under the scene.
     */
    private fun points(activity: ARMeasureActivity) =
        scene(activity).scene.children.filterIsInstance<AnchorNode>()

    /**
     * Recursive, so a label is found however deep it sits. Nodes without a ViewRenderable add
     * nothing.
     */
    private fun labels(node: Node): List<String> =
        listOfNotNull((node.renderable as? ViewRenderable)?.view?.let { (it as TextView).text.toString() }) +
                node.children.flatMap { labels(it) }

    private fun labels(activity: ARMeasureActivity) = scene(activity).scene.children.flatMap { labels(it) }

    @Test
    fun tapsOnThePlaneShowTheirDistancesAndUndoTakesThemBack() {
        val activity = open()
        val view = scene(activity)
        tap(view, 200f, 500f)
        tap(view, 500f, 900f)
        // Destructuring takes the first two anchors' poses; a third would be ignored.
        val (a, b) = points(activity).map { it.anchor.pose }
        assertNotEquals(a.tx(), b.tx())
        val d = sqrt(((a.tx() - b.tx()) * (a.tx() - b.tx()) + (a.ty() - b.ty()) * (a.ty() - b.ty()) +
                (a.tz() - b.tz()) * (a.tz() - b.tz())).toDouble())
        // One label for two points: the distance in metres times 100 with one decimal, for example
        // 0.5 m shows as 50.0CM.
        assertEquals(listOf(String.format("%.1f", d * 100) + "CM"), labels(activity))
        // the floor lies 1 m below the camera, whose focal length is the view's width
        assertEquals(sqrt(300.0 * 300 + 400 * 400) / view.width, d, 1e-4)

        // a third point closes the shape
        tap(view, 200f, 900f)
        // Three points give three labels, one for each side of the closed shape.
        assertEquals(3, labels(activity).size)
        activity.binding.last.performClick()
        // One undo removes the third point and its two sides, leaving a single label.
        assertEquals(2, points(activity).size)
        assertEquals(1, labels(activity).size)
        activity.binding.last.performClick()
        activity.binding.last.performClick()
        assertTrue(labels(activity).isEmpty())
        activity.binding.last.performClick()
        // With nothing left, undo only shows a toast.
        assertEquals("没有操作记录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun takenSavesThePictureOnlyWithStorageAccess() {
        val activity = open()
        tap(scene(activity), 300f, 600f)
        // The parent folder of a temp path is where the saved pictures are searched for.
        val dir = File(Constants.getTempPath("", "x")).parentFile!!
        allFilesAccess(false)
        activity.binding.taken.performClick()
        idle()
        // Confirming the tip dialog leads to the all-files access settings screen.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_confirm)!!.performClick()
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)

        allFilesAccess(true)
        activity.binding.taken.performClick()
        idle()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // Saved pictures are matched by the ar_ prefix and .jpg suffix, and each must be
        // non-empty.
        val saved = dir.listFiles()!!.filter { it.name.startsWith("ar_") && it.name.endsWith(".jpg") }
        assertEquals(2, saved.size)
        assertTrue(saved.all { it.length() > 0 })
    }
}
