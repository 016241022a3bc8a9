/*
 * Checks the History tab against export folders written straight to disk under the app's external
 * files directory. Each folder holds numbered JPEG pages. Every test starts with newProcess,
 * creates its folders with export and opens the tab from MainActivity. It then drives one row's
 * options popup to rename, delete, save, share or preview, and checks the files on disk,
 * MediaStore rows, started intents and toasts.
 */
package com.ixnetix.mfsmcl.history

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnetix.mfsmcl.MainActivity
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.pdf.Screens.allFilesAccess
import com.ixnetix.mfsmcl.pdf.Screens.app
import com.ixnetix.mfsmcl.pdf.Screens.idle
import com.ixnetix.mfsmcl.pdf.Screens.newProcess
import com.ixnetix.mfsmcl.pdf.Screens.next
import com.ixnetix.mfsmcl.pdf.Screens.pageColors
import com.ixnetix.mfsmcl.pdf.Screens.picture
import com.ixnetix.mfsmcl.pdf.Screens.shown
import com.ixnetix.mfsmcl.pdf.Screens.tap
import com.ixnetix.mfsmcl.pdf.Screens.view
import com.ixnetix.mfsmcl.ui.scan.PdfPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * A getter, so the path is resolved each time, after newProcess has run.
     */
    private val bitmaps get() = File(app.getExternalFilesDir(null), "bitmaps")

    @Before
    fun start() = newProcess()

    /** An export's folder as the result screens leave it: its pages 0.jpg, 1.jpg, ... */
    private fun export(name: String, vararg colors: Int): File {
        val dir = File(bitmaps, name).apply { mkdirs() }
        // Adds full alpha, so 0xFF0000 becomes 0xFFFF0000, which is opaque red; toInt() is needed
        // because 0xFF000000 is beyond Int range as a literal.
        colors.forEachIndexed { i, c -> picture(File(dir, "$i.jpg"), c or 0xFF000000.toInt()) }
        return dir
    }

    /** The History tab, as the user opens it. */
    private fun historyTab(): RecyclerView {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drops MainActivity's own starts, so later checks see only the intents the History
        // actions start.
        shadowOf(app).clearNextStartedActivities()
        main.findViewById<View>(R.id.tab_history)!!.performClick()
        idle()
        return main.findViewById(R.id.history_list)!!
    }

    private fun titles(list: RecyclerView): List<String> {
        // Rows exist as children only after measure and layout; the size is fixed at 1080 by 1920.
        // The result is sorted, so the list's own order does not matter.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }.sorted()
    }

    /** The row's options, then one of the popup's buttons. */
    private fun option(list: RecyclerView, name: String, id: Int) {
        // Called for its layout side effect, so the row can be found among the children.
        titles(list)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.title)!!.text == name }
        // Opens the row's options popup; tap then finds the button in the popup's window.
        row.findViewById<View>(R.id.options)!!.performClick()
        idle()
        tap(id)
    }

    private fun rename(list: RecyclerView, name: String, newName: String) {
        option(list, name, R.id.rename)
        view<EditText>(R.id.name).setText(newName)
        tap(R.id.confirm)
    }

    @Test
    fun listsExportsAndRenames() {
        export("扫描证件-1", 0xFF0000)
        export("扫描书籍-2", 0x00FF00)
        val list = historyTab()
        assertEquals(listOf("扫描书籍-2", "扫描证件-1"), titles(list))

        rename(list, "扫描证件-1", "合同")
        // A successful rename closes the dialog.
        assertFalse(shown(R.id.confirm))
        assertEquals(listOf("合同", "扫描书籍-2"), titles(list))
        // The folder itself was renamed on disk, and its pages moved with it.
        assertTrue(File(bitmaps, "合同/0.jpg").exists())
    }

    @Test
    fun renameRefusesTakenAndEmptyNames() {
        export("a", 0xFF0000)
        export("b", 0x00FF00)
        val list = historyTab()
        rename(list, "a", "b")
        // A name already taken keeps the dialog open and shows a toast.
        assertEquals("文件名已存在", ShadowToast.getTextOfLatestToast())
        view<EditText>(R.id.name).setText("")
        tap(R.id.confirm)
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast())
        // After both refusals the dialog is still open and the names are unchanged.
        assertTrue(shown(R.id.confirm))
        assertEquals(listOf("a", "b"), titles(list))
    }

    @Test
    fun deleteRemovesTheFolder() {
        val dir = export("a", 0xFF0000, 0x00FF00)
        export("b", 0x00FF00)
        val list = historyTab()
        option(list, "a", R.id.delete)
        // Delete removes the whole folder, pages included.
        assertFalse(dir.exists())
        assertEquals(listOf("b"), titles(list))
    }

    @Test
    fun saveCopiesThePagesToTheGallery() {
        export("a", 0xFF0000, 0x00FF00)
        val list = historyTab()
        // Without all-files access the tip leads to its settings screen.
        allFilesAccess(false)
        option(list, "a", R.id.save)
        tap(R.id.tv_confirm)
        // Without access, confirming the tip opens the all-files access settings screen.
        assertEquals(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, shadowOf(app).nextStartedActivity.action)

        allFilesAccess(true)
        option(list, "a", R.id.save)
        // Two pages must give two MediaStore image rows, the first with a relative path containing
        // scanPicture.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.RELATIVE_PATH), null, null, null)!!.use {
            assertEquals(2, it.count)
            it.moveToFirst()
            assertTrue(it.getString(0).contains("scanPicture"))
        }
    }

    @Test
    fun shareSendsThePagesAndRefusesAnEmptyFolder() {
        export("a", 0xFF0000, 0x00FF00)
        File(bitmaps, "empty").mkdirs()
        val list = historyTab()
        option(list, "a", R.id.share)
        // The started intent wraps the real send in EXTRA_INTENT, as a chooser does.
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(2, uris.size)
        // Pages are shared as content URIs under the app's provider authority.
        assertEquals("com.ixnetix.mfsmcl.provider", uris[0].authority)

        option(list, "empty", R.id.share)
        // A folder with no pages is refused with a toast.
        assertEquals("无法分享", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun previewShowsAndSharesThePdf() {
        export("扫描证件-1", 0xFF0000, 0x0000FF)
        val list = historyTab()
        option(list, "扫描证件-1", R.id.preview)
        val preview = next(PdfPreviewActivity::class.java)
        assertEquals("扫描证件-1", preview.findViewById<TextView>(R.id.title)!!.text)
        val pdf = File(app.getExternalFilesDir(null), "pdfs/扫描证件-1.pdf")
        // Preview writes a PDF named after the export under pdfs, with one page per picture in
        // file order.
        assertEquals(listOf(0xFF0000, 0x0000FF), pageColors(pdf))

        tap(R.id.share)
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", send.type)
        // The shared stream's last path segment ends in the same file name as the written PDF.
        assertEquals(pdf.name, send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment!!.substringAfterLast('/'))
    }
}
