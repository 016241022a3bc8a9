/*
 * Robolectric tests of the four PDF tools (merge, split, PDF to pictures and pictures to PDF),
 * driven the way a user does it: Home tile, tool screen, picker answer, start, then a wait for the
 * result text. The inputs are real PDFs and PNGs written by Screens.pdf and Screens.picture into
 * the app's external files folder. The outputs are read back with PDFBox through pageColors, or
 * with BitmapFactory, to check page count, order and colour. The result view holds a header line
 * and then one output path per line, which is what runTool parses. Before each test, grantAllFiles
 * resets FileProvider's cached roots and grants all-files access; toolsAskForFileAccessFirst takes
 * that grant back.
 */
package com.ixnetix.mfsmcl.pdf

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import com.ixnetix.mfsmcl.MainActivity
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.pdf.Screens.allFilesAccess
import com.ixnetix.mfsmcl.pdf.Screens.app
import com.ixnetix.mfsmcl.pdf.Screens.idle
import com.ixnetix.mfsmcl.pdf.Screens.newProcess
import com.ixnetix.mfsmcl.pdf.Screens.next
import com.ixnetix.mfsmcl.pdf.Screens.pageColors
import com.ixnetix.mfsmcl.pdf.Screens.pdf
import com.ixnetix.mfsmcl.pdf.Screens.picture
import com.ixnetix.mfsmcl.pdf.Screens.tap
import com.ixnetix.mfsmcl.pdf.Screens.view
import com.ixnetix.mfsmcl.pdf.Screens.waitFor
import com.ixnetix.mfsmcl.ui.pdf.activity.PDFActivity
import com.ixnetix.mfsmcl.ui.pdf.activity.PDFOverviewActivity
import com.ixnetix.mfsmcl.ui.pdf.activity.PhotoOverviewActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.awt.Color
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PdfToolsTest {
    /**
     * A getter, because the folder belongs to the current test's application.
     */
    private val files get() = app.getExternalFilesDir(null)!!
    /**
     * Colours are written as 0xRRGGBB with no alpha, the same form that pageColors and the masked
     * BitmapFactory pixels return.
     */
    private val red = 0xFF0000
    private val green = 0x00FF00
    private val blue = 0x0000FF
    private val white = 0xFFFFFF

    @Before
    fun grantAllFiles() {
        newProcess()
        allFilesAccess(true)
    }

    /** Home's PDF tool, as the user opens it (its free use is still there). */
    private fun home(): PDFActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clears the starts made by MainActivity's own setup, so next() finds the PDF tool.
        shadowOf(app).clearNextStartedActivities()
        main.findViewById<View>(R.id.tool_scan_pdf_conversion)!!.performClick()
        return next(PDFActivity::class.java)
    }

    /** One of the four tools of the PDF screen. */
    private fun PDFActivity.open(id: Int): Activity {
        findViewById<View>(id)!!.performClick()
        idle()
        // Pictures to PDF has its own screen; the other three tools share PDFOverviewActivity.
        return if (id == R.id.rl_picture_to_pdf) next(PhotoOverviewActivity::class.java) else next(PDFOverviewActivity::class.java)
    }

    private fun openTool(id: Int) = home().open(id)

    /**
     * Inputs are handed over as content URIs from FileProvider under this authority, not as file
     * paths.
     */
    private fun uri(file: File): Uri = FileProvider.getUriForFile(app, "com.ixnetix.mfsmcl.provider", file)

    /** The document picker hands back these PDFs (none: cancelled). */
    private fun pick(activity: Activity, vararg pdfs: File) {
        tap(R.id.add)
        val request = shadowOf(activity).nextStartedActivityForResult
        // Only the action is checked, and only for containing "OPEN_DOCUMENT".
        assertTrue(request.intent.action!!.contains("OPEN_DOCUMENT"))
        val data = Intent()
        // One file goes in data; several go in clipData, the first as the raw URI and the rest as
        // added items; none at all answers RESULT_CANCELED.
        if (pdfs.size == 1) data.data = uri(pdfs[0])
        if (pdfs.size > 1) {
            data.clipData = ClipData.newRawUri(null, uri(pdfs[0])).apply { pdfs.drop(1).forEach { addItem(ClipData.Item(uri(it))) } }
        }
        // The answer is delivered against the very intent the screen started, so it reaches that
        // request's result handling.
        shadowOf(activity).receiveResult(request.intent, if (pdfs.isEmpty()) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        idle()
    }

    /** The gallery picker's answer (the picker ignores a tap within 600 ms of the last one). */
    private fun pickPictures(pictures: List<File>?) {
        // Both steps are needed: the stored click time is reset and the looper clock is moved a
        // full second forward.
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", 0L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        tap(R.id.add)
        // No picker is shown; its registered listener is called directly, with LocalMedia built
        // from the file paths, or with onCancel when the list is null.
        val listener = SelectorProviders.getInstance().selectorConfig.onResultCallListener
        if (pictures == null) listener.onCancel() else listener.onResult(ArrayList(pictures.map { LocalMedia.create().apply { realPath = it.path } }))
        idle()
    }

    private fun runTool(): List<File> {
        tap(R.id.start)
        // The tool works off the main thread, so the result is polled rather than expected at
        // once.
        waitFor { view<TextView>(R.id.result).text.isNotEmpty() }
        // The first line of the result is a header and is dropped; every line after it is an
        // output path.
        return view<TextView>(R.id.result).text.lines().drop(1).map { File(it) }
    }

    @Test
    fun mergeGivesOnePdfWithEveryPage() {
        // a holds a red page and a green page, and b a blue one, so the merged file must read red,
        // green, blue in that order.
        val a = pdf(File(files, "in/a.pdf"), Color.RED, Color.GREEN)
        val b = pdf(File(files, "in/b.pdf"), Color.BLUE)
        val activity = openTool(R.id.rl_pdf_merge)
        pick(activity, a, b)
        val result = runTool()
        assertEquals(1, result.size)
        // The output lands in the "pdfs" folder under the external files folder.
        assertEquals(File(files, "pdfs"), result[0].parentFile)
        assertEquals(listOf(red, green, blue), pageColors(result[0]))
        // Sampling at 0.1 hits the margin outside each centred mark, so white there shows the
        // marks stayed in the middle of their pages.
        assertEquals(listOf(white, white, white), pageColors(result[0], at = 0.1f))
        tap(R.id.share)
        // Share starts a chooser, and the send intent it wraps is taken from EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", chooser.type)
    }

    @Test
    fun splitGivesOnePdfAPage() {
        val a = pdf(File(files, "in/a.pdf"), Color.RED, Color.GREEN, Color.BLUE)
        val activity = openTool(R.id.rl_pdf_split)
        pick(activity, a)
        // Once the PDF is picked, its page count is shown: "共3页" for three pages.
        assertEquals("共3页", view<TextView>(R.id.pages).text)
        val result = runTool()
        assertEquals(listOf(listOf(red), listOf(green), listOf(blue)), result.map { pageColors(it) })
        assertEquals(listOf(listOf(white), listOf(white), listOf(white)), result.map { pageColors(it, at = 0.1f) })
        tap(R.id.share)
        val chooser = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, chooser.action)
        // Split shares all three files at once through ACTION_SEND_MULTIPLE.
        assertEquals(3, chooser.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.size)
    }

    @Test
    fun pdfToPicturesGivesOnePictureAPage() {
        val a = pdf(File(files, "in/a.pdf"), Color.RED, Color.BLUE)
        val activity = openTool(R.id.rl_pdf_to_picture)
        pick(activity, a)
        val result = runTool()
        assertEquals(2, result.size)
        // Each picture is sampled at its centre and at a tenth of its size from the corner;
        // masking with 0xFFFFFF drops the alpha.
        val pixels = result.map { BitmapFactory.decodeFile(it.path).run { listOf(getPixel(width / 2, height / 2), getPixel(width / 10, height / 10)).map { c -> c and 0xFFFFFF } } }
        assertEquals(listOf(listOf(red, white), listOf(blue, white)), pixels)
    }

    @Test
    fun picturesToPdfGivesOnePageAPicture() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // OR-ing in 0xFF000000 makes the fill fully opaque; toInt is needed because that literal
        // is a Long in Kotlin.
        val pictures = listOf(green, red).mapIndexed { i, c -> picture(File(files, "in/$i.png"), c or 0xFF000000.toInt()) }
        openTool(R.id.rl_picture_to_pdf)
        pickPictures(pictures)
        val result = runTool()
        // single() fails unless exactly one PDF is made, whatever the number of pictures.
        assertEquals(listOf(green, red), pageColors(result.single()))
    }

    @Test
    fun aScreenClosedWhileWorkingLeavesNoMaskForTheNext() {
        val a = pdf(File(files, "in/a.pdf"), Color.RED)
        val pdfActivity = home()
        pdfActivity.findViewById<View>(R.id.rl_pdf_to_picture)!!.performClick()
        idle()
        // Built through a controller that is kept, so it can be paused, stopped and destroyed in
        // the middle of its work.
        val first = Robolectric.buildActivity(PDFOverviewActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        pick(first.get(), a)
        view<View>(R.id.start).performClick()
        // Closed (e.g. turned) while it works: its work stops and its mask is never dismissed.
        first.pause().stop().destroy()

        val second = pdfActivity.open(R.id.rl_pdf_to_picture)
        pick(second, a)
        view<View>(R.id.start).performClick()
        val mask = ShadowDialog.getLatestDialog()
        // The mask's base context is the second screen, so this is its own dialog and not one left
        // over from the first screen.
        assertSame(second, (mask.context as ContextWrapper).baseContext)
        assertTrue(mask.isShowing)
        waitFor { view<TextView>(R.id.result).text.isNotEmpty() }
        // After the result appears, the second screen's mask has been dismissed.
        assertFalse(mask.isShowing)
    }

    @Test
    fun emptyChoicesMakeNothing() {
        val pdfActivity = home()
        val merge = pdfActivity.open(R.id.rl_pdf_merge)
        // Start with nothing picked gives one hint, a cancelled pick gives another, and merge with
        // a single PDF asks for at least two.
        tap(R.id.start)
        assertEquals("请先添加PDF文件", ShadowToast.getTextOfLatestToast())
        pick(merge)
        assertEquals("未选择PDF文件", ShadowToast.getTextOfLatestToast())
        pick(merge, pdf(File(files, "in/a.pdf"), Color.RED))
        tap(R.id.start)
        assertEquals("请至少添加两个PDF文件", ShadowToast.getTextOfLatestToast())

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        pdfActivity.open(R.id.rl_picture_to_pdf)
        pickPictures(null)
        assertEquals("未选择图片", ShadowToast.getTextOfLatestToast())
        tap(R.id.start)
        assertEquals("请先添加图片", ShadowToast.getTextOfLatestToast())
        // None of these refusals writes anything to the "pdfs" folder.
        assertTrue(File(files, "pdfs").listFiles().isNullOrEmpty())
    }

    @Test
    fun toolsAskForFileAccessFirst() {
        allFilesAccess(false)
        val pdfActivity = home()
        pdfActivity.findViewById<View>(R.id.rl_pdf_merge)!!.performClick()
        idle()
        // With access refused, the confirm button of the tool's dialog opens the system
        // all-files-access settings screen for a result.
        tap(R.id.tv_confirm)
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(pdfActivity).nextStartedActivityForResult.intent.action)

        // With all-files access, pictures to PDF still asks for storage; a grant opens the picker screen.
        allFilesAccess(true)
        pdfActivity.findViewById<View>(R.id.rl_picture_to_pdf)!!.performClick()
        idle()
        tap(R.id.tv_confirm)
        val request = shadowOf(pdfActivity).lastRequestedPermission
        // The storage permission request uses code 200; IntArray gives zeros, which is
        // PERMISSION_GRANTED, one for each permission asked.
        assertEquals(200, request.requestCode)
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        pdfActivity.onRequestPermissionsResult(200, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        assertEquals(PhotoOverviewActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
