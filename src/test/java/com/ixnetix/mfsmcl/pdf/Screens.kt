/*
 * Shared helpers for the PDF tool tests: finding and tapping views across every shown window,
 * polling the main looper while background work finishes, building the next requested activity,
 * and writing and reading PDFs and PNGs. view, shown and tap search the window roots topmost
 * first, so a dialog's or popup's view is found before a view with the same id underneath it. PDFs
 * are made with PDFBox and checked by rendering them back. newProcess has to run before a test's
 * first getUriForFile.
 */
package com.ixnetix.mfsmcl.pdf

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.awt.Color
import java.io.File

/** What the tests of the PDF tools and the History tab do on screen and with files. */
object Screens {
    /**
     * A getter, so each use gets the current test's application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Each test is a new app process with new folders: FileProvider forgets the last one's roots. */
    fun newProcess() {
        // Emptying FileProvider's static sCache makes the next getUriForFile read its roots again
        // for this test's folders.
        ReflectionHelpers.getStaticField<MutableMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    /** The user's answer on the all-files-access settings screen. */
    fun allFilesAccess(granted: Boolean) {
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName,
            if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
        )
    }

    /** The shown window roots, top first: popups and dialogs above the activities. */
    private fun windows(): List<View> {
        // WindowManagerGlobal's hidden mViews lists the window root views in the order they were
        // added; reversing it puts the latest window first, and views that are not shown are
        // dropped.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().filter { it.isShown }.reversed()
    }

    /** A search by hand: findViewById stops at a popup's own decor view. */
    private fun find(view: View, id: Int): View? {
        // A match must also be shown, so a hidden view with the same id is skipped and the search
        // goes on.
        if (view.id == id && view.isShown) return view
        if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it), id)?.let { found -> return found } }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> view(id: Int): T {
        windows().forEach { root -> find(root, id)?.let { return it as T } }
        // The failure names the id by its resource entry name, so a missing view is easy to
        // identify.
        throw AssertionError("no view shown with id ${app.resources.getResourceEntryName(id)}")
    }

    fun shown(id: Int) = windows().any { root -> find(root, id) != null }

    fun tap(id: Int) {
        view<View>(id).performClick()
        // The idle runs the work the click posted before the caller carries on.
        idle()
    }

    /** Runs the main looper until the work the screen left on other threads shows. */
    fun waitFor(condition: () -> Boolean) {
        // Up to 400 rounds with a 25 ms sleep, about 10 seconds of wall time, before the test
        // fails.
        repeat(400) {
            idle()
            if (condition()) return
            // The sleep gives other threads time to post their results, which the next idle() then
            // runs.
            Thread.sleep(25)
        }
        fail("timed out")
    }

    /** Starts the activity that the app asked for last, as Android would. */
    fun <T : Activity> next(cls: Class<T>): T {
        val intent: Intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing started")
        // The class of the started component must match cls, so an unexpected start fails here
        // rather than later.
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** A PDF of A4 pages, each a mark of one colour in the middle of white. */
    fun pdf(file: File, vararg colors: Color): File {
        file.parentFile?.mkdirs()
        PDDocument().use { document ->
            colors.forEach { color ->
                val page = PDPage(PDRectangle.A4)
                document.addPage(page)
                PDPageContentStream(document, page).use {
                    it.setNonStrokingColor(color)
                    // addRect takes x, y, width and height; starting at a quarter with half the
                    // size centres the mark. On A4, about 595 pt wide, it runs from about 149 to
                    // 446 pt, so 0.5 falls inside the mark and 0.1 falls in the white margin.
                    it.addRect(page.mediaBox.width / 4, page.mediaBox.height / 4, page.mediaBox.width / 2, page.mediaBox.height / 2)
                    it.fill()
                }
            }
            document.save(file)
        }
        return file
    }

    /** The colour of each page at that fraction of its width and height (the middle, or a margin), as PDFBox reads the file back. */
    fun pageColors(file: File, at: Float = 0.5f): List<Int> = Loader.loadPDF(file).use { document ->
        val renderer = PDFRenderer(document)
        (0 until document.numberOfPages).map {
            // A scale of 0.25 renders A4 at about 149×210 px, which is enough for a single sample;
            // at 0.1 that sample is pixel (14, 21).
            val image = renderer.renderImage(it, 0.25f)
            // Masking with 0xFFFFFF drops the alpha, leaving 0xRRGGBB to compare with the tests'
            // colour constants.
            image.getRGB((image.width * at).toInt(), (image.height * at).toInt()) and 0xFFFFFF
        }
    }

    fun picture(file: File, color: Int, width: Int = 300, height: Int = 400): File {
        file.parentFile?.mkdirs()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The whole bitmap takes the colour as given, alpha included, so callers pass an opaque
        // value.
        bitmap.eraseColor(color)
        // PNG is lossless, so the quality argument of 100 has no effect and the colour is written
        // back unchanged.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
