/*
 * Shared helpers for the result-screen tests: test bitmaps, a loop that runs the main looper until
 * a condition holds, lookup of started-activity intents, and a view search across all windows so
 * that popups and dialogs can be tapped. Both started and popup lookups in the tests rely on
 * waitFor to let posted work run first. open builds activities through setup, so they are resumed
 * and visible before any view is read.
 */
package com.ixnetix.mfsmcl.results

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pictures and waiting shared by the result screens' tests. */
object Pages {
    /** The page with printed words (two lines: "Quick brown fox", "jumps over the dog"). */
    fun printed(): Bitmap = Pages::class.java.getResourceAsStream("/results/page.png")!!.use { BitmapFactory.decodeStream(it) }

    /** A page of one colour, with a band of another colour on its left part. */
    fun solid(color: Int, w: Int = 300, h: Int = 200, band: Int = color, bandWidth: Int = 0): Bitmap {
        // ARGB_8888 keeps exact colours, so tests can compare getPixel with Color constants; with
        // the default bandWidth of 0 the rectangle is empty and the page stays one colour.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        Canvas(bitmap).drawRect(0f, 0f, bandWidth.toFloat(), h.toFloat(), Paint().apply { this.color = band })
        return bitmap
    }

    /** Lets the main looper and the background work run until [done] holds. */
    fun waitFor(what: String, timeoutMs: Long = 60_000, done: () -> Boolean) {
        // Each try idles the main looper so posted UI work runs, then sleeps 50 ms so background
        // threads can progress; once the timeout passes, the assertion fails with the given label.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    /** Waits for the app to start an activity of [cls] and returns its intent. */
    fun started(cls: Class<out Activity>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitFor("${cls.simpleName} to start") {
            // nextStartedActivity removes each intent it returns, so intents for other classes are
            // dropped while searching, and the intent that is found is not returned again.
            intent = app.nextStartedActivity
            while (intent != null && intent!!.component?.className != cls.name) intent = app.nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /**
     * setup takes the activity through create, start and resume, so its views exist and are shown
     * when the test reads them.
     */
    fun <T : Activity> open(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    /** A shown view with [id] in the top-most window that holds one (popups, dialogs). */
    fun popupView(id: Int): View? {
        // Reads the framework window manager's private view list by reflection, because popups and
        // dialogs live in windows that an activity's findViewById cannot reach.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        // The list is reversed so that the most recently added window, the top-most one, is
        // searched first.
        return views.filterIsInstance<View>().reversed().firstNotNullOfOrNull { find(it, id) }
    }

    // By hand: findViewById stops at a popup's inner root.
    private fun find(view: View, id: Int): View? = when {
        // Views that are not shown, and their children, are skipped, so a dismissed or gone popup
        // gives null.
        !view.isShown -> null
        view.id == id -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), id) }
        else -> null
    }

    /**
     * Fails the test when no click listener ran, since performClick then returns false.
     */
    fun tap(activity: Activity, id: Int) = assertTrue(activity.findViewById<View>(id)!!.performClick())
}
