/*
 * Drives the crop screen under Robolectric along the path a user takes. A page bitmap is put in
 * BitmapHelper's file list, the scan result screen is opened and its crop button tapped, and the
 * CropActivity intent it started is then opened. Touch drags on the crop view and taps on its
 * buttons change the frame. Each test reads the outcome back from BitmapHelper.fileBitmaps, which
 * confirming leaves holding a single page. Every test starts from empty lists because clear runs
 * first.
 */
package com.ixnetix.mfsmcl.results

import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.ui.crop.CropActivity
import com.ixnetix.mfsmcl.ui.scan.BitmapHelper
import com.ixnetix.mfsmcl.ui.scan.ScanResultActivity
import com.ixnetix.mfsmcl.ui.scan.TransResultActivity
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CropTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * BitmapHelper's lists are shared by every test in the process, so they are emptied first;
     * otherwise an earlier test's pages would make single() fail.
     */
    @Before
    fun clear() = BitmapHelper.clearAll()

    /** Opens the crop screen from the result screen, as the user does; the page is red left, blue right. */
    private fun cropScreen(): CropActivity {
        // The whole 200 by 100 bitmap is painted blue, then a red band covers x 0 to 100, so the
        // left half is red and the right half is blue.
        BitmapHelper.fileBitmaps.add(Pages.solid(Color.BLUE, 200, 100, Color.RED, 100))
        val result = Pages.open(
            ScanResultActivity::class.java,
            Intent(app, ScanResultActivity::class.java).putExtra("scanType", ScanType.FILE.name)
        )
        Pages.tap(result, R.id.crop)
        // Pages.started waits until the result screen has asked for CropActivity and returns that
        // intent, so the crop screen gets the extras the app sent.
        return Pages.open(CropActivity::class.java, Pages.started(CropActivity::class.java))
    }

    /**
     * Sends a down, five evenly spaced moves 20 ms apart and an up at 150 ms, all sharing the same
     * down time; for x going from 300 to 200 the moves land at 280, 260, 240, 220 and 200.
     */
    private fun drag(view: View, x1: Float, y1: Float, x2: Float, y2: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0))
        for (i in 1..5) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x2, y2, 0))
    }

    /** J8 crop: dragging the frame's right corners to the middle keeps the left (red) half. */
    @Test
    fun dragTheFrameAndConfirm() {
        val crop = cropScreen()
        val allRange = crop.findViewById<View>(R.id.tv_all_range)!!
        assertTrue(allRange.isSelected)
        val img = crop.findViewById<ImageView>(R.id.img)!!
        // Maps the bitmap's 200 by 100 bounds through the image matrix to where the picture is
        // drawn inside the ImageView, then shifts by the view's left and top so the drag targets
        // the drawn picture's corners.
        val shown = RectF(0f, 0f, 200f, 100f).also { img.imageMatrix.mapRect(it); it.offset(img.left.toFloat(), img.top.toFloat()) }
        // Drags the bottom-right corner to the bottom edge at the picture's middle, which leaves
        // only the left half inside the frame.
        drag(crop.findViewById(R.id.crop_view)!!, shown.right, shown.bottom, shown.centerX(), shown.bottom)
        // Any drag of the frame clears the all-range choice.
        assertFalse(allRange.isSelected)
        Pages.tap(crop, R.id.img_confirm)

        // Confirming replaces the page in the list, so it must hold exactly one bitmap, 100 wide;
        // x 95 lies just inside the cut and must still be red.
        val page = BitmapHelper.fileBitmaps.single()
        assertEquals(100, page.width)
        assertEquals(100, page.height)
        assertEquals(Color.RED, page.getPixel(95, 50))
        assertTrue(crop.isFinishing)
    }

    /** Rotate turns the page a quarter and the frame covers it again; all-range undoes a drag. */
    @Test
    fun rotateAndAllRange() {
        val crop = cropScreen()
        val img = crop.findViewById<ImageView>(R.id.img)!!
        val shown = RectF(0f, 0f, 200f, 100f).also { img.imageMatrix.mapRect(it); it.offset(img.left.toFloat(), img.top.toFloat()) }
        // Drags the top-left corner to the top middle, so the frame no longer covers the page when
        // all-range is tapped.
        drag(crop.findViewById(R.id.crop_view)!!, shown.left, shown.top, shown.centerX(), shown.top)
        Pages.tap(crop, R.id.tv_all_range)
        assertTrue(crop.findViewById<View>(R.id.tv_all_range)!!.isSelected)
        Pages.tap(crop, R.id.tv_rotate)
        // The turn is waited for on the view's rotation, which must reach 90 before confirming.
        Pages.waitFor("the turn") { img.rotation == 90f }
        Pages.tap(crop, R.id.img_confirm)

        val page = BitmapHelper.fileBitmaps.single()
        // After the quarter turn the 200 by 100 page becomes 100 wide and 200 tall, and the full
        // frame keeps all of it.
        assertEquals(100, page.width)
        assertEquals(200, page.height)
        // A quarter turn clockwise puts the left (red) half on top.
        assertEquals(Color.RED, page.getPixel(50, 20))
        assertEquals(Color.BLUE, page.getPixel(50, 180))
    }

    /** Crop opens the page shown, on the scan result and on the translation's pages. */
    @Test
    fun cropOpensThePageShown() {
        // Two pages, red then blue, so a crop screen that shows page 2 proves it opened on the
        // page in view.
        BitmapHelper.fileBitmaps.addAll(listOf(Pages.solid(Color.RED), Pages.solid(Color.BLUE)))
        val result = Pages.open(
            ScanResultActivity::class.java,
            Intent(app, ScanResultActivity::class.java).putExtra("scanType", ScanType.FILE.name)
        )
        BitmapHelper.transBitmaps.addAll(listOf(Pages.solid(Color.RED), Pages.solid(Color.BLUE)))
        // The translation screen is built without an intent and reads its pages from transBitmaps.
        val trans = Robolectric.buildActivity(TransResultActivity::class.java).setup().get()
        // Both screens are handled the same way: next page, then crop, and each started intent
        // must bring page 2 to the crop screen.
        for (screen in listOf(result, trans)) {
            Pages.tap(screen, R.id.nextPage)
            Pages.tap(screen, R.id.crop)
            val crop = Pages.open(CropActivity::class.java, Pages.started(CropActivity::class.java))
            assertEquals("2", crop.findViewById<TextView>(R.id.currentPage)!!.text.toString())
        }
    }

    /** A process restarted on the crop screen brings no pages: the screen closes instead of crashing. */
    @Test
    fun restartedProcessClosesTheCropScreen() {
        // Built with no extras and with empty lists, the crop screen must already be finishing
        // right after setup.
        assertTrue(Robolectric.buildActivity(CropActivity::class.java).setup().get().isFinishing)
    }
}
