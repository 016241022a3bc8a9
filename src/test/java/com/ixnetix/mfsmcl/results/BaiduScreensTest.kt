/*
 * Robolectric tests of the OCR, translation and recognition result screens, which talk to
 * StandInBaiduServer through BaiduApi. The pictures reach each screen through static lists on
 * BitmapHelper (extraBitmaps, transBitmaps and recognizeBitmaps). start() clears those lists and
 * the cached MyApplication.baiduTokenInfo, then starts a new server, so every test begins with no
 * pages and no token. Each test waits until result text shows and the latest dialog is gone, then
 * checks the text, the clipboard, the toasts and the started activities. A stopped server leads to
 * "请重试", and a token the server never issued leads to "识别失败".
 */
package com.ixnetix.mfsmcl.results

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import com.ixnetix.mfsmcl.MyApplication
import com.ixnetix.mfsmcl.R
import com.ixnetix.mfsmcl.bean.BaiduTokenResult
import com.ixnetix.mfsmcl.net.BaiduApi
import com.ixnetix.mfsmcl.net.StandInBaiduServer
import com.ixnetix.mfsmcl.ui.scan.BitmapHelper
import com.ixnetix.mfsmcl.ui.scan.ExtraResultActivity
import com.ixnetix.mfsmcl.ui.scan.FileExportActivity
import com.ixnetix.mfsmcl.ui.scan.RecognizeResultActivity
import com.ixnetix.mfsmcl.ui.scan.TransCopyActivity
import com.ixnetix.mfsmcl.ui.scan.TransResultActivity
import com.ixnetix.mfsmcl.ui.scan.enumType.RecognizeType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The OCR, translation and recognition screens through BaiduApi and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BaiduScreensTest {
    /**
     * Taken once per test instance; Robolectric makes a new instance for each test.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInBaiduServer

    @Before
    fun start() {
        BitmapHelper.clearAll()
        MyApplication.baiduTokenInfo = null
        // A new server for every test, stopped again in stop().
        server = StandInBaiduServer.start()
    }

    @After
    fun stop() = server.stop()

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id)!!.text.toString()

    /**
     * The latest dialog is read as the loading mask; no dialog at all counts as not shown.
     */
    private fun maskShown() = ShadowDialog.getLatestDialog()?.isShowing == true

    /**
     * The !! on primaryClip fails the test if nothing has been copied.
     */
    private fun clipboard() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    private fun ocrScreen(): ExtraResultActivity {
        // The page is added before setup(), because restartedProcessShowsNoPage shows that a
        // screen built with an empty list shows nothing.
        BitmapHelper.extraBitmaps.add(Pages.printed())
        return Robolectric.buildActivity(ExtraResultActivity::class.java).setup().get()
    }

    /** J11: the words printed on the page show, editable; copy; export. */
    @Test
    fun extractTextReadsThePrintedWords() {
        val screen = ocrScreen()
        Pages.waitFor("the words") { text(screen, R.id.result).isNotEmpty() && !maskShown() }
        // The two printed lines come back joined with no separator here ("fox" then "jumps"),
        // unlike the line-by-line text on the translation screen.
        assertEquals("Quick brown foxjumps over the dog", text(screen, R.id.result))
        Pages.tap(screen, R.id.copy)
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        assertEquals("Quick brown foxjumps over the dog", clipboard())
        Pages.tap(screen, R.id.export)
        // Export starts FileExportActivity with a "dir_path" extra; that folder's name starts
        // "文字识别-" and it holds a non-empty "0.jpg".
        val dir = Pages.started(FileExportActivity::class.java).getStringExtra("dir_path")!!
        assertTrue(File(dir).name.startsWith("文字识别-"))
        assertTrue(File(dir, "0.jpg").length() > 0)
    }

    /** J12: the source lines and their (marked stand-in) translations, each copied. */
    @Test
    fun translateShowsSourceAndTranslation() {
        BitmapHelper.transBitmaps.add(Pages.printed())
        val result = Robolectric.buildActivity(TransResultActivity::class.java).setup().get()
        Pages.tap(result, R.id.copy)
        // Copy on the translation result opens TransCopyActivity, which is built from the intent
        // that was started.
        val screen = Pages.open(TransCopyActivity::class.java, Pages.started(TransCopyActivity::class.java))
        Pages.waitFor("the translation") { text(screen, R.id.transText).isNotEmpty() && !maskShown() }
        assertEquals("Quick brown fox\njumps over the dog\n", text(screen, R.id.originText))
        val mark = StandInBaiduServer.STAND_IN_MARK
        // Each source line comes back with STAND_IN_MARK in front of it, line by line, and each
        // ends with a newline.
        assertEquals("${mark}Quick brown fox\n${mark}jumps over the dog\n", text(screen, R.id.transText))
        Pages.tap(screen, R.id.copy2)
        assertEquals(text(screen, R.id.transText), clipboard())
        Pages.tap(screen, R.id.copy1)
        assertEquals(text(screen, R.id.originText), clipboard())
    }

    /** J13: each type answers its best result (the main colour and the posted size); share the result picture. */
    @Test
    fun recognizeEachTypeAndShare() {
        // Each case pairs a type with a main colour, then with the label that type is expected to
        // answer; the nested pairs are unpacked in the loop below.
        val cases = listOf(
            RecognizeType.GENERAL to Color.rgb(220, 30, 30) to "红色物体",
            RecognizeType.PLANT to Color.rgb(30, 180, 40) to "绿色植物",
            RecognizeType.INGREDIENT to Color.rgb(240, 220, 20) to "黄色食材",
            RecognizeType.ANIMAL to Color.rgb(240, 140, 20) to "橙色动物",
            RecognizeType.DISH to Color.rgb(30, 60, 220) to "蓝色菜品",
        )
        for ((typeAndColor, expected) in cases) {
            val (type, color) = typeAndColor
            // Mostly one colour, a white band on a third; the picture goes out at 600 pixels on its short side.
            BitmapHelper.recognizeBitmaps.add(Pages.solid(color, 300, 200, Color.WHITE, 100))
            val screen = Pages.open(
                RecognizeResultActivity::class.java,
                Intent(app, RecognizeResultActivity::class.java).putExtra("recognizeType", type.name)
            )
            Pages.waitFor("$type") { text(screen, R.id.result).isNotEmpty() && !maskShown() }
            assertEquals("$type", "$expected（900×600）", text(screen, R.id.result))
            if (type == RecognizeType.DISH) {
                Pages.tap(screen, R.id.share)
                val chooser = shadowOf(app).nextStartedActivity
                assertEquals(Intent.ACTION_CHOOSER, chooser.action)
                val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
                val picture = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
                assertEquals("com.ixnetix.mfsmcl.fileprovider", picture.authority)
                // The shared picture is saved in "temp" under a "recognize_" name; single() fails
                // unless exactly one such file exists.
                val saved = File(app.getExternalFilesDir(null), "temp").listFiles()!!.single { it.name.startsWith("recognize_") }
                assertTrue(picture.path!!.endsWith(saved.name))
                assertTrue(saved.length() > 0)
            }
            screen.onBackPressed()
            // Going back empties recognizeBitmaps, so the next case starts with only its own
            // picture.
            assertTrue(BitmapHelper.recognizeBitmaps.isEmpty())
        }
    }

    /** A server that can't be reached gives no token: "请重试", and the screen is left usable. */
    @Test
    fun unreachableServerAsksToRetry() {
        // The server is stopped before the screen opens, so no token can be fetched.
        server.stop()
        val screen = ocrScreen()
        Pages.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "请重试" }
        assertFalse(maskShown())
        assertEquals("", text(screen, R.id.result))
        // The failed fetch leaves no token cached.
        assertTrue(MyApplication.baiduTokenInfo == null)

        // The same on recognition and on the translation.
        ShadowToast.reset()
        BitmapHelper.recognizeBitmaps.add(Pages.solid(Color.RED))
        Pages.open(
            RecognizeResultActivity::class.java,
            Intent(app, RecognizeResultActivity::class.java).putExtra("recognizeType", RecognizeType.PLANT.name)
        )
        Pages.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "请重试" }
        assertFalse(maskShown())
        ShadowToast.reset()
        BitmapHelper.transBitmaps.add(Pages.printed())
        Robolectric.buildActivity(TransCopyActivity::class.java).setup()
        Pages.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "请重试" }
        assertFalse(maskShown())
    }

    /** A process restarted on a result screen brings no pages: each shows none and asks nothing, instead of crashing. */
    @Test
    fun restartedProcessShowsNoPage() {
        // Pausing and resuming with an empty list must not start any work; the result stays empty.
        val ocr = Robolectric.buildActivity(ExtraResultActivity::class.java).setup().pause().resume()
        assertEquals("", text(ocr.get(), R.id.result))
        Robolectric.buildActivity(TransResultActivity::class.java).setup()
        val recognize = Pages.open(
            RecognizeResultActivity::class.java,
            Intent(app, RecognizeResultActivity::class.java).putExtra("recognizeType", RecognizeType.GENERAL.name)
        )
        assertFalse(maskShown())
        assertEquals("", text(recognize, R.id.result))
    }

    /** A token the server never issued is refused: "识别失败", mask gone, on OCR and on recognition. */
    @Test
    fun refusedTokenFails() {
        // The token carries the current time and a lifetime of 2592000 s (30 days), so it reads as
        // current.
        MyApplication.baiduTokenInfo = BaiduTokenResult().apply {
            access_token = "24.not-issued"
            expires_in = 2592000
            timestamp = System.currentTimeMillis()
        }
        val screen = ocrScreen()
        Pages.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "识别失败" }
        assertFalse(maskShown())
        assertEquals("", text(screen, R.id.result))

        ShadowToast.reset()
        BitmapHelper.recognizeBitmaps.add(Pages.solid(Color.RED))
        val recognize = Pages.open(
            RecognizeResultActivity::class.java,
            Intent(app, RecognizeResultActivity::class.java).putExtra("recognizeType", RecognizeType.PLANT.name)
        )
        Pages.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "识别失败" }
        assertFalse(maskShown())
        assertEquals("", text(recognize, R.id.result))
    }
}
