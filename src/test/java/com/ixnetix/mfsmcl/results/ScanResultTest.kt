/*
 * Exercises the scan result screen and the export screen it opens. Pages are put in BitmapHelper's
 * list for a scan type, and the result screen is opened with that type. Export writes the pages as
 * numbered JPEG files into a new folder, and the folder's path reaches FileExportActivity as the
 * dir_path extra. The gallery save, rename and PDF steps, and the leave paths that delete the
 * folder, are checked against that folder, the media store and the app's pdfs directory. Shared
 * lists are cleared before each test.
 */
package com.ixnetix.mfsmcl.results

import android.app.AppOpsManager
import android.content.Intent
import android.os.Process
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.ixnetix.mfsmcl.MainActivity
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.ui.scan.BitmapHelper
import com.ixnetix.mfsmcl.ui.scan.FileExportActivity
import com.ixnetix.mfsmcl.ui.scan.PdfPreviewActivity
import com.ixnetix.mfsmcl.ui.scan.ScanResultActivity
import com.ixnetix.mfsmcl.ui.scan.enumType.ScanType
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanResultTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Clearing first keeps pages from other tests out of the counts.
     */
    @Before
    fun clear() = BitmapHelper.clearAll()

    /**
     * The result screen picks its pages by the scanType extra, passed as the enum's name.
     */
    private fun resultScreen(type: ScanType) = Pages.open(
        ScanResultActivity::class.java,
        Intent(app, ScanResultActivity::class.java).putExtra("scanType", type.name)
    )

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /** J8: twelve pages exported as they are, read back in page order, saved to the gallery in that order, renamed, made a PDF. */
    @Test
    fun exportKeepsThePageOrderFromTheEleventhPageOn() {
        // Twelve distinct colours, with red rising and blue falling by 20 per page: page 0 is (0,
        // 40, 250) and page 11 is (220, 40, 30), so any reordering shows up in the pixel list.
        val colors = (0 until 12).map { Color.rgb(it * 20, 40, 250 - it * 20) }
        colors.forEach { BitmapHelper.fileBitmaps.add(Pages.solid(it)) }
        val result = resultScreen(ScanType.FILE)
        assertEquals("1", text(result, R.id.currentPage))
        assertEquals("12", text(result, R.id.countPage))
        assertTrue(result.findViewById<View>(R.id.def)!!.isSelected)
        // Chooses the origin filter before export, so the colours read back can be compared with
        // the list.
        Pages.tap(result, R.id.origin)
        Pages.tap(result, R.id.export)

        val exportIntent = Pages.started(FileExportActivity::class.java)
        val dir = exportIntent.getStringExtra("dir_path")!!
        assertTrue(dir, File(dir).name.startsWith("扫描文件-"))
        assertTrue(dir.startsWith(app.getExternalFilesDir(null)!!.path + "/bitmaps/"))
        // Names are sorted by their number rather than as text, where 10.jpg would come before
        // 2.jpg; the result must run from 0.jpg to 11.jpg.
        val names = File(dir).list()!!.sortedBy { it.substringBefore('.').toInt() }
        assertEquals((0 until 12).map { "$it.jpg" }, names)

        val export = Pages.open(FileExportActivity::class.java, exportIntent)
        assertEquals("共12页", text(export, R.id.count))
        assertEquals("保存图片到相册（共12）张", text(export, R.id.export_img))
        assertEquals(File(dir).name, text(export, R.id.name))
        // What the PDF and the gallery are made from: the pages, read back in page order.
        val pixels = BitmapHelper.getSortedBitmapsFromDirectory(dir).map { it.getPixel(10, 10) }
        assertEquals(colors, pixels)

        // Without all-files access the screen asks for it; granted, it saves.
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        // MODE_ERRORED makes the all-files check fail, so tapping save must bring up the storage
        // tip instead of writing.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        Pages.tap(export, R.id.export_img)
        Pages.waitFor("the storage tip") { Pages.popupView(R.id.tv_confirm) != null }
        Pages.popupView(R.id.tv_confirm)!!.performClick()
        // Confirming the tip opens the system's all-files access settings.
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(app).nextStartedActivity.action)
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        Pages.tap(export, R.id.export_img)
        val saved = ArrayList<String>()
        // Rows are ordered by _ID, that is, in insert order, so the gallery must have received
        // 0.jpg to 11.jpg in page order.
        app.contentResolver.query(
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
            arrayOf(MediaStore.Images.ImageColumns.DISPLAY_NAME), null, null, MediaStore.Images.ImageColumns._ID
        )!!.use { while (it.moveToNext()) saved.add(it.getString(0)) }
        assertEquals((0 until 12).map { "$it.jpg" }, saved)

        // Rename, then export the PDF under that name: twelve pages.
        Pages.tap(export, R.id.edit_name)
        Pages.waitFor("the rename window") { Pages.popupView(R.id.confirm) != null }
        (Pages.popupView(R.id.name) as EditText).setText("我的扫描")
        // Confirming the rename window copies the typed name to the export screen's name field,
        // and the PDF is later written under that name.
        Pages.popupView(R.id.confirm)!!.performClick()
        assertEquals("我的扫描", text(export, R.id.name))
        Pages.tap(export, R.id.export_pdf)
        val preview = Pages.started(PdfPreviewActivity::class.java)
        // The preview gets the same folder, so the PDF is built from the exported pages.
        assertEquals(dir, preview.getStringExtra("dir_path"))
        Pages.open(PdfPreviewActivity::class.java, preview)
        // The PDF is written to pdfs under the app's external files directory, named after the new
        // name, and PDFBox must count twelve pages in it.
        Loader.loadPDF(File(app.getExternalFilesDir(null), "pdfs/我的扫描.pdf")).use { assertEquals(12, it.numberOfPages) }

        // Save and go home: the buffers are emptied, the pages stay.
        Pages.tap(export, R.id.save)
        assertEquals(MainActivity::class.java.name, Pages.started(MainActivity::class.java).component!!.className)
        assertTrue(BitmapHelper.fileBitmaps.isEmpty())
        assertEquals(12, File(dir).list()!!.size)
    }

    /** J9/J10: paging stops at both ends; an ID card shows both sides; black and white exports grey pages. */
    @Test
    fun pagesFiltersAndIdCard() {
        repeat(3) { BitmapHelper.bookBitmaps.add(Pages.solid(Color.rgb(200, 30, 30))) }
        val book = resultScreen(ScanType.BOOK)
        // Going back from page 1 stays on 1, and three taps forward from 1 stop at 3.
        Pages.tap(book, R.id.prePage)
        assertEquals("1", text(book, R.id.currentPage))
        repeat(3) { Pages.tap(book, R.id.nextPage) }
        assertEquals("3", text(book, R.id.currentPage))
        Pages.tap(book, R.id.blackAndWhite)
        assertTrue(book.findViewById<View>(R.id.blackAndWhite)!!.isSelected)
        assertFalse(book.findViewById<View>(R.id.def)!!.isSelected)
        Pages.tap(book, R.id.export)
        val dir = Pages.started(FileExportActivity::class.java).getStringExtra("dir_path")!!
        assertTrue(File(dir).name.startsWith("扫描书籍-"))
        // File 2.jpg is the third page; equal red, green and blue channels mean it was written
        // grey.
        val grey = BitmapFactory.decodeFile(File(dir, "2.jpg").path).getPixel(5, 5)
        assertEquals(Color.red(grey), Color.green(grey))
        assertEquals(Color.green(grey), Color.blue(grey))

        BitmapHelper.fileBitmaps.add(Pages.solid(Color.RED))
        BitmapHelper.fileBitmaps.add(Pages.solid(Color.BLUE))
        // Two pages go in before the ID card screen opens, which hides the paging bar and shows
        // the second preview.
        val card = resultScreen(ScanType.ID_CARD)
        assertEquals(View.GONE, card.findViewById<View>(R.id.pageContainer)!!.visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.preview2)!!.visibility)
    }

    /** Leaving the export screen: back to edit or discarding deletes the pages. */
    @Test
    fun discardDeletesTheExportedPages() {
        BitmapHelper.fileBitmaps.add(Pages.solid(Color.GREEN))
        Pages.tap(resultScreen(ScanType.FILE), R.id.export)
        val intent = Pages.started(FileExportActivity::class.java)
        val dir = File(intent.getStringExtra("dir_path")!!)
        val export = Pages.open(FileExportActivity::class.java, intent)
        // Back asks first; only confirming the tip deletes the folder, starts MainActivity and
        // empties the list.
        Pages.tap(export, R.id.back)
        Pages.waitFor("the back tip") { Pages.popupView(R.id.confirm) != null }
        Pages.popupView(R.id.confirm)!!.performClick()
        assertFalse(dir.exists())
        assertEquals(MainActivity::class.java.name, Pages.started(MainActivity::class.java).component!!.className)
        assertTrue(BitmapHelper.fileBitmaps.isEmpty())

        BitmapHelper.fileBitmaps.add(Pages.solid(Color.GREEN))
        Pages.tap(resultScreen(ScanType.FILE), R.id.export)
        val again = Pages.started(FileExportActivity::class.java)
        // back_edit deletes the new folder with no tip to confirm.
        Pages.tap(Pages.open(FileExportActivity::class.java, again), R.id.back_edit)
        assertFalse(File(again.getStringExtra("dir_path")!!).exists())
    }

    /** A process restarted on the result screen brings no pages: it shows none instead of crashing. */
    @Test
    fun restartedProcessShowsNoPage() {
        // With no pages the count reads 0.
        assertEquals("0", text(resultScreen(ScanType.FILE), R.id.countPage))
    }
}
