/*
 * Drives the scan tools end to end under Robolectric. Each test opens a tool from the Home screen
 * as a user would, then taps the capture, gallery or PDF controls. It checks which result screen
 * was started, with which string extras, and how many pages landed in the matching BitmapHelper
 * list. Before each test a 600 by 800 JPEG is written to a temporary folder and its path is put in
 * the camera.picture system property; the captured pages are checked against that picture's size.
 * BitmapHelper is cleared before and after every test, and the gallery's static double-tap timer
 * is reset, so one test's pages and taps never reach another. The view helpers search every
 * window, so controls inside dialogs and popups can be tapped as well.
 */
package com.ixnetix.mfsmcl.capture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixnetix.mfsmcl.MainActivity
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.ui.scan.BitmapHelper
import com.ixnetix.mfsmcl.ui.scan.ExtraResultActivity
import com.ixnetix.mfsmcl.ui.scan.RecognizeActivity
import com.ixnetix.mfsmcl.ui.scan.RecognizeResultActivity
import com.ixnetix.mfsmcl.ui.scan.ScanAllActivity
import com.ixnetix.mfsmcl.ui.scan.ScanBookActivity
import com.ixnetix.mfsmcl.ui.scan.ScanExtraActivity
import com.ixnetix.mfsmcl.ui.scan.ScanFileActivity
import com.ixnetix.mfsmcl.ui.scan.ScanIdCardActivity
import com.ixnetix.mfsmcl.ui.scan.ScanResultActivity
import com.ixnetix.mfsmcl.ui.scan.ScanTransActivity
import com.ixnetix.mfsmcl.ui.scan.TransResultActivity
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import com.ixnetix.mfsmcl.widget.CameraView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class ScanCaptureTest {
    /**
     * TemporaryFolder makes a fresh directory for each test and deletes it afterwards, so
     * page.jpg, broken.jpg and three.pdf never outlive the test that made them.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A getter, so every read returns the application of the current test's Robolectric
     * environment rather than one captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set before every test; the gallery tests pass it back through the picker callback as a
     * readable pick.
     */
    private lateinit var picture: File

    @Before
    fun cameraPicture() {
        // BitmapHelper's page lists are reached without an instance and outlive a single test, so
        // a leftover page would throw off every size check below.
        BitmapHelper.clearAll()
        // A portrait page, taller than the screen is wide.
        val image = BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB)
        // Only the picture's size matters to the assertions, so every pixel gets the same colour
        // and any crop of the page looks alike.
        for (x in 0 until 600) for (y in 0 until 800) image.setRGB(x, y, 0x3366CC)
        picture = folder.newFile("page.jpg")
        // TYPE_INT_RGB has no alpha channel, which the JDK's JPEG writer does not accept, so this
        // produces a real, decodable JPEG.
        ImageIO.write(image, "jpg", picture)
        // The shutter taps below yield pages 800 pixels high, which is this picture's height.
        // System properties are JVM-wide, which is why clear() removes the property again.
        System.setProperty("camera.picture", picture.path)
        // The gallery's double-tap guard keeps the last tap's time in a static, across tests.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -60_000L)
    }

    @After
    fun clear() {
        // Without this, later tests in the same JVM would still see this test's path, even though
        // its file is already deleted.
        System.clearProperty("camera.picture")
        BitmapHelper.clearAll()
    }

    @Test
    fun fileScanShutterTapOpensResultWithThePage() {
        // By the time it returns, the Home tile and the camera consent dialog have both been
        // tapped through and the built ScanFileActivity is ready to use.
        val screen = fromHome(R.id.tool_scan_file, ScanFileActivity::class.java)
        // In single-page mode one shutter tap both stores the page and starts the result screen.
        tap(R.id.img_camera)

        // single() fails unless exactly one page was stored.
        val page = BitmapHelper.fileBitmaps.single()
        val camera = screen.findViewById<View>(R.id.camera_view)!!
        // The page is the camera's picture, cut to what the preview shows.
        assertEquals(800, page.height)
        // The aspect ratios are compared, not the sizes. For example, if the preview were 1080 by
        // 1920 (0.5625), a page 800 high should be about 450 wide rather than the picture's 600;
        // the 0.01 tolerance absorbs rounding in the crop.
        assertEquals(camera.width.toFloat() / camera.height, page.width.toFloat() / page.height, 0.01f)
        // assertStarted pops the started intent, so any later nextStartedActivity only sees newer
        // starts.
        assertStarted(ScanResultActivity::class.java, "scanType" to "FILE")
    }

    @Test
    fun multiPageModeCountsUndoesAndBackClearsThePages() {
        val screen = fromHome(R.id.tool_scan_file, ScanFileActivity::class.java)
        // Switches to multi-page mode, where shutter taps add pages instead of opening the result
        // screen.
        tap(R.id.more)
        tap(R.id.img_camera)
        tap(R.id.img_camera)
        // A null here shows that neither of the two captures started a screen.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("2", text(R.id.count))
        assertTrue(view(R.id.complete).isShown)

        // Undo must drop the last page from both the on-screen counter and BitmapHelper's list,
        // going from 2 to 1.
        tap(R.id.undo)
        assertEquals("1", text(R.id.count))
        assertEquals(1, BitmapHelper.fileBitmaps.size)
        tap(R.id.complete)
        assertStarted(ScanResultActivity::class.java, "scanType" to "FILE")

        // Back finishes the scan screen and empties the file pages, so the next session starts at
        // zero.
        tap(R.id.back)
        assertTrue(screen.isFinishing)
        assertTrue(BitmapHelper.fileBitmaps.isEmpty())
    }

    @Test
    fun tapOnThePreviewFocusesThereAndShowsTheRing() {
        val screen = fromHome(R.id.tool_scan_book, ScanBookActivity::class.java)
        // Dismisses the guide popup that settle() let appear, so the touch below reaches the
        // preview.
        tap(R.id.close)
        val preview = screen.findViewById<View>(R.id.camera_view)!!
        // A down and an up 50 ms apart at the same point make a tap rather than a drag.
        val t = SystemClock.uptimeMillis()
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200f, 400f, 0))
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200f, 400f, 0))

        val ring = view(R.id.focus_image_view)
        // The ring is centred on the touch: its left edge plus half its width must fall within 1
        // pixel of x = 200, and likewise 400 for y.
        assertEquals(200f, ring.x + ring.width / 2f, 1f)
        assertEquals(400f, ring.y + ring.height / 2f, 1f)
        // CameraView keeps its Camera in a private field, so it is read by reflection; the
        // Robolectric shadow then reports whether autofocus was requested.
        val camera = CameraView::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(preview) as Camera
        assertTrue(shadowOf(camera).hasRequestedAutoFocus())
    }

    @Test
    fun holdingStillAfterAMoveRefocusesTheCentre() {
        // The accelerometer is added to the shadow SensorManager before the screen is opened, so
        // the sensor already exists when the screen starts.
        val sensors = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accelerometer)
        val screen = fromHome(R.id.tool_scan_book, ScanBookActivity::class.java)
        val camera = CameraView::class.java.getDeclaredField("camera").apply { isAccessible = true }
            .get(screen.findViewById(R.id.camera_view)) as Camera
        // Timestamps are in nanoseconds, so 0.3 s becomes 300,000,000. Gravity stays on y, and
        // only x changes to stand for a move.
        fun reading(seconds: Double, x: Float) = shadowOf(sensors).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(accelerometer).setTimestamp((seconds * 1e9).toLong())
                .setValues(floatArrayOf(x, 9.8f, 0f)).build()
        )
        // x jumps from 0 to 4 at 0.1 s, which is a move, and then holds at 4.
        reading(0.0, 0f)
        reading(0.1, 4f)
        reading(0.3, 4f)
        // Still for only 0.2 s at this point, so no focus has been requested yet.
        assertFalse(shadowOf(camera).hasRequestedAutoFocus())
        reading(0.7, 4f)
        // Still for 0.6 s now, and focus has been requested; the required quiet time lies between
        // those two spans.
        assertTrue(shadowOf(camera).hasRequestedAutoFocus())
    }

    @Test
    fun bookScanCollectsPagesUntilComplete() {
        fromHome(R.id.tool_scan_book, ScanBookActivity::class.java)
        tap(R.id.close)
        // Turns on two-page mode, whose guide must then be visible.
        tap(R.id.more)
        assertTrue(view(R.id.scan_book_two_page_guide).isShown)
        tap(R.id.img_camera)
        tap(R.id.img_camera)
        assertEquals("2", text(R.id.count))
        // Two captures in multi-page mode start nothing until complete is tapped.
        assertNull(shadowOf(app).nextStartedActivity)
        tap(R.id.complete)
        assertStarted(ScanResultActivity::class.java, "scanType" to "BOOK")
        assertEquals(2, BitmapHelper.bookBitmaps.size)
    }

    @Test
    fun idCardTakesBothSidesCutToTheGuideThenOpensResultOnce() {
        val screen = fromHome(R.id.tool_scan_id_card, ScanIdCardActivity::class.java)
        // Confirms the ID card option in the opening popup.
        tap(R.id.submit)
        assertEquals("请将人像面对准线框", text(R.id.tip))
        tap(R.id.img_camera)
        // After the first capture the tip switches to the second side.
        assertEquals("请将国徽面对准线框", text(R.id.tip))
        // One side alone does not open the result.
        assertNull(shadowOf(app).nextStartedActivity)
        tap(R.id.img_camera)
        assertStarted(ScanResultActivity::class.java, "scanType" to "ID_CARD")

        val guide = screen.findViewById<View>(R.id.guide)!!
        val page = BitmapHelper.fileBitmaps[0]
        // An ID page is cut to the guide frame's aspect ratio rather than the preview's. The
        // tolerance is looser (0.05) than in the file scan.
        assertEquals(guide.width.toFloat() / guide.height, page.width.toFloat() / page.height, 0.05f)
        // A third page (e.g. a gallery pick after coming back) does not open the result again.
        tap(R.id.img_camera)
        // Null confirms that a third capture started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun idCardKeepsOnlyTwoSidesWhenTheGalleryGivesMore() {
        fromHome(R.id.tool_scan_id_card, ScanIdCardActivity::class.java)
        tap(R.id.submit)
        tap(R.id.img_camera)
        // The id is spelled galley in the layout.
        tap(R.id.galley)
        assertStarted(PictureSelectorSupporterActivity::class.java)
        // The picker is not driven through its UI. The result listener held in the selector's
        // shared config is called directly, with two picks of the same picture. With the side
        // already taken by the camera, that makes three pages offered.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(media(picture), media(picture)))
        // Runs the work posted to the main looper by the callback, both decoding and navigation.
        idle()
        assertStarted(ScanResultActivity::class.java, "scanType" to "ID_CARD")
        // The result screen was started exactly once, and only two of the three offered pages were
        // kept.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(2, BitmapHelper.fileBitmaps.size)
    }

    @Test
    fun idCardGeneralModeTakesPagesUntilComplete() {
        val screen = fromHome(R.id.tool_scan_id_card, ScanIdCardActivity::class.java)
        // Picks general mode, which drops the guide frame and keeps taking pages until complete is
        // tapped.
        tap(R.id.general)
        tap(R.id.submit)
        assertFalse(screen.findViewById<View>(R.id.guide)!!.isShown)
        tap(R.id.img_camera)
        tap(R.id.img_camera)
        tap(R.id.img_camera)
        assertNull(shadowOf(app).nextStartedActivity)
        tap(R.id.complete)
        assertStarted(ScanResultActivity::class.java, "scanType" to "GENERAL")
        // All three captures are kept, under the GENERAL scan type.
        assertEquals(3, BitmapHelper.fileBitmaps.size)
    }

    @Test
    fun extractTextCaptureOpensExtraResult() {
        fromHome(R.id.tool_scan_extra_text, ScanExtraActivity::class.java)
        tap(R.id.close)
        tap(R.id.img_camera)
        assertStarted(ExtraResultActivity::class.java)
        // Text extraction stores its page in its own list, not in fileBitmaps.
        assertEquals(1, BitmapHelper.extraBitmaps.size)
    }

    @Test
    fun translateCaptureOpensTransResult() {
        fromHome(R.id.tool_scan_translation, ScanTransActivity::class.java)
        tap(R.id.close)
        tap(R.id.img_camera)
        assertStarted(TransResultActivity::class.java)
        // Translation likewise stores its page in transBitmaps.
        assertEquals(1, BitmapHelper.transBitmaps.size)
    }

    @Test
    fun recognizeCaptureOpensResultWithTheChosenType() {
        fromHome(R.id.tool_scan_recognition, RecognizeActivity::class.java)
        // Chooses the plant category before confirming; the started intent must then carry PLANT.
        tap(R.id.plant)
        tap(R.id.submit)
        assertEquals("花草识别", text(R.id.recognize_text))
        tap(R.id.img_camera)
        assertStarted(RecognizeResultActivity::class.java, "recognizeType" to "PLANT")
        // Single page: a second picture is not taken in.
        tap(R.id.img_camera)
        assertNull(shadowOf(app).nextStartedActivity)
        // Recognition is single-page, so only the first capture is stored.
        assertEquals(1, BitmapHelper.recognizeBitmaps.size)
    }

    @Test
    fun universalScanSendsEachTypeToItsResultScreen() {
        val screen = fromHome(R.id.tool_scan_all, ScanAllActivity::class.java)
        // The file option of the first group.
        clickOption(screen, "扫描文件")
        assertEquals("扫描文件", text(R.id.title))
        tap(R.id.img_camera)
        assertStarted(ScanResultActivity::class.java, "scanType" to "FILE")
        assertEquals(1, BitmapHelper.fileBitmaps.size)

        // Each entry pairs the wheel offset from the middle label with three things: the expected
        // result screen, the ScanType whose list should get the page, and the extra to check (or
        // null when none is checked).
        val expected = listOf(
            1 to (ExtraResultActivity::class.java to (ScanType.TEXT to null)),
            2 to (RecognizeResultActivity::class.java to (ScanType.RECOGNIZE to ("recognizeType" to "GENERAL"))),
            3 to (TransResultActivity::class.java to (ScanType.TRANS to null)),
        )
        for ((group, result) in expected) {
            // A fresh ScanAllActivity for each group, so each starts from the middle label. view()
            // searches the newest window first, so taps reach this screen rather than an earlier
            // one.
            val again = Robolectric.buildActivity(ScanAllActivity::class.java).setup().get()
            settle()
            tapWheel(again, group)
            tap(R.id.img_camera)
            // listOfNotNull drops a null extra, so that call checks only the screen class.
            val extras = listOfNotNull(result.second.second).toTypedArray()
            assertStarted(result.first, *extras)
            // Each page must land in the list that belongs to its type.
            assertEquals(1, BitmapHelper.getBitmaps(result.second.first).size)
        }
    }

    @Test
    fun universalScanIdCardInSinglePageModeShowsItsOnePage() {
        val screen = fromHome(R.id.tool_scan_all, ScanAllActivity::class.java)
        clickOption(screen, "扫描证件")
        tap(R.id.img_camera)
        // Taken directly, not through assertStarted, because the same intent is then used to build
        // the result screen.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals("ID_CARD", intent.getStringExtra("scanType"))
        // Building the result screen must leave exactly the one captured page under ID_CARD.
        Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup()
        assertEquals(1, BitmapHelper.getBitmaps(ScanType.ID_CARD).size)
    }

    @Test
    fun galleryPicksBecomePagesAndAnUnreadablePickIsSkipped() {
        fromHome(R.id.tool_scan_file, ScanFileActivity::class.java)
        tap(R.id.more)
        tap(R.id.galley)
        assertStarted(PictureSelectorSupporterActivity::class.java)

        // Plain text in a .jpg file cannot be decoded as an image.
        val unreadable = folder.newFile("broken.jpg").apply { writeText("not a picture") }
        // The bad pick sits in the middle, so the count shows both readable picks around it still
        // became pages.
        val picks = arrayListOf(media(picture), media(unreadable), media(picture))
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(picks)
        idle()
        assertEquals(2, BitmapHelper.fileBitmaps.size)
        // The counter follows the stored pages, 2 and not 3.
        assertEquals("2", text(R.id.count))
    }

    @Test
    fun singlePageModeKeepsOnlyTheFirstPickedPage() {
        fromHome(R.id.tool_scan_extra_text, ScanExtraActivity::class.java)
        tap(R.id.close)
        tap(R.id.galley)
        assertStarted(PictureSelectorSupporterActivity::class.java)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(media(picture), media(picture)))
        idle()
        // Single-page mode keeps only the first of the two picks.
        assertEquals(1, BitmapHelper.extraBitmaps.size)
        assertStarted(ExtraResultActivity::class.java)
        // Only one result screen was started for the two picks.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun pdfImportMakesOnePagePerPdfPage() {
        val screen = fromHome(R.id.tool_scan_file, ScanFileActivity::class.java)
        tap(R.id.more)
        tap(R.id.pdf_import)
        // Taken from the activity's shadow, because receiveResult needs the same request intent to
        // route the reply.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)

        val pdf = folder.newFile("three.pdf")
        PDDocument().use { document ->
            repeat(3) { document.addPage(PDPage(PDRectangle(200f, 300f))) }
            document.save(pdf)
        }
        // Replays the document picker returning the PDF's file URI with RESULT_OK.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        idle()
        assertEquals(3, BitmapHelper.fileBitmaps.size)
        assertEquals(200, BitmapHelper.fileBitmaps[0].width)
        // Each rendered page has the PDF page's size, 200 by 300.
        assertEquals(300, BitmapHelper.fileBitmaps[0].height)
        assertEquals("3", text(R.id.count))
        // Only the document picker was started; multi-page mode waits for complete.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(app).nextStartedActivity.action)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // -- the way a user goes

    /** Opens a tool on Home as the user does: the tile, then the camera consent; returns its screen. */
    private fun <T : Activity> fromHome(tool: Int, screen: Class<T>): T {
        // Granted up front, so the system permission check passes. The tv_confirm tap below is the
        // app's own consent dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clears what MainActivity started on launch, so the next intent read is the one the tile
        // started.
        shadowOf(app).clearNextStartedActivities()
        home.findViewById<View>(tool)!!.performClick()
        idle()
        tap(R.id.tv_confirm)
        val intent = shadowOf(app).nextStartedActivity
        // Fails early if the tile opened a different screen.
        assertEquals(screen.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        // Lets the guide popups that show shortly after the screen actually appear.
        settle()
        return activity
    }

    /**
     * Pops one started intent per call. Extras are read as strings, for example scanType FILE.
     */
    private fun assertStarted(screen: Class<*>, vararg extras: Pair<String, String>) {
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        extras.forEach { (key, value) -> assertEquals(value, intent.getStringExtra(key)) }
    }

    private fun clickOption(screen: ScanAllActivity, name: String) {
        // Only laid-out rows are children of the RecyclerView; first{} throws if no visible row
        // shows the name.
        val options = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.options)!!
        val row = (0 until options.childCount).map { options.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.option_name)!!.text == name }
        row.findViewById<View>(R.id.option_container)!!.performClick()
        idle()
    }

    /** Taps the wheel on the label that many places right of the middle one. */
    private fun tapWheel(screen: ScanAllActivity, places: Int) {
        val wheel = screen.findViewById<View>(R.id.wheel_view)!!
        // Labels are taken to be 88 dp apart. The tap lands places * 88 * density pixels right of
        // centre, for example 2 * 88 * 3 = 528 px at density 3.
        val x = wheel.width / 2f + places * 88 * wheel.resources.displayMetrics.density
        val y = wheel.height / 2f
        val t = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * Both realPath and path point at the file, and the MIME type is always JPEG, even for the
     * unreadable pick.
     */
    private fun media(file: File) = LocalMedia().apply {
        realPath = file.path
        path = file.path
        mimeType = "image/jpeg"
    }

    /**
     * Runs every task already due on the main looper without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the screen's delayed work run (the guide popups show a moment after the screen). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun tap(id: Int) {
        view(id).performClick()
        // Idles after each click so that work posted by the click is done before the next
        // assertion.
        idle()
    }

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /** The shown view with this id, searched from the top window (dialogs, popups) down. */
    private fun view(id: Int): View {
        // WindowManagerGlobal is a hidden class, reached by reflection. Its mViews list holds the
        // root view of every added window: activities, dialogs and popups.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        // Reversed, so the last-added window, which is on top, is searched first and its match
        // wins.
        return roots.filterIsInstance<View>().reversed().firstNotNullOfOrNull { find(it, id) }
            ?: throw AssertionError("no view shown with id ${app.resources.getResourceEntryName(id)}")
    }

    /** Walks every child: the popups' content sits in a view that findViewById does not enter. */
    private fun find(view: View, id: Int): View? {
        // isShown is false for a hidden view or any view under a hidden parent, so a stale
        // screen's copy of an id is skipped.
        if (!view.isShown) return null
        if (view.id == id) return view
        if (view !is ViewGroup) return null
        // Depth-first over children in order; the first match found is returned.
        return (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), id) }
    }
}
