/*
 * A list of activity controllers, each paired with the request code it was started for (-1 for
 * none), stands for the task, and settle keeps that list in step with what the app starts and
 * finishes. Each step moves the clock one second, acts, then settles. System screens are not added
 * to the list; they are remembered for the pick, allow and deny steps.
 */
package com.ixnetix.mfsmcl.host

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager
import android.graphics.Rect
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ixnetix.mfsmcl.MainActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start example: Robolectric plays Android's part. It starts the app as the launcher would
 * (MyApplication, then MainActivity), then follows the steps of -Dsteps (separated by ';'):
 *   tap:ID  tapxy:ID,X,Y  drag:ID,X1,Y1,X2,Y2  type:ID,TEXT  back (the back key)  wait:MS
 *   start:CLASS[,KEY=VALUE...]  picture:FILE (the picture the camera takes next)
 *   allow  deny (answers the open permission request, as the system's dialog does)
 *   pick:FILE,... (answers the open document picker, or else the gallery, with the files)
 * ID is a view id name (e.g. tool_scan_all), searched from the top window down. After each step
 * it prints the visible texts of the windows (and a new toast) and writes a PNG of the screen into -Dout
 * (default target/start). Activities the app starts are started in turn, and a finished one hands
 * its result to the one below.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<Pair<ActivityController<out Activity>, Int>>()
    private var systemRequest: Pair<Activity, Int>? = null
    private var permissionRequest: Pair<Activity, Intent>? = null
    private var lastToast: android.widget.Toast? = null
    private val out = File(System.getProperty("out", "target/start")).apply { mkdirs() }

    @Test
    fun start() {
        HostServers.start()
        launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity::class.java), -1)
        // The launcher's screen, and above it what the first start opens (the onboarding).
        report(0, "start", stack.first().first.get())
        if (stack.size > 1) report(0, "start", top)
        val steps = System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for ((i, step) in steps.withIndex()) {
            run(step)
            if (stack.isEmpty()) return println("== ${i + 1} $step  (the app has closed)")
            report(i + 1, step, top)
        }
    }

    private val top: Activity get() = stack.last().first.get()

    private fun launch(intent: Intent, requestCode: Int) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.add(Robolectric.buildActivity(cls, intent).setup() to requestCode)
        settle()
    }

    /** Runs the main looper, starts what the app started and closes what it finished. */
    private fun settle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                val forResult = if (stack.isEmpty()) null else shadowOf(top).nextStartedActivityForResult
                if (next.component == null) {
                    // A system screen: the pick step answers the document picker, allow and deny the permission dialog.
                    if (next.action == Intent.ACTION_OPEN_DOCUMENT && forResult != null) systemRequest = top to forResult.requestCode
                    if (next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                        // The system's dialog covers the screen, which pauses until the answer.
                        permissionRequest = top to next
                        stack.last().first.pause()
                    }
                    return@repeat
                }
                if (stack.isNotEmpty()) stack.last().first.pause().stop()
                stack.add(Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup() to (forResult?.requestCode ?: -1))
                return@repeat
            }
            val finished = stack.indexOfLast { it.first.get().isFinishing }
            if (finished < 0) return
            val (controller, requestCode) = stack.removeAt(finished)
            val activity = controller.get()
            controller.pause().stop().destroy()
            if (stack.isEmpty()) return
            // Only an activity started for a result (request code 0 or more) hands back its result
            // code and intent; launches and start steps carry -1.
            if (requestCode >= 0) {
                shadowOf(top).callOnActivityResult(requestCode, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            }
            stack.last().first.restart().resume()
        }
    }

    private fun run(step: String) {
        val verb = step.substringBefore(':')
        val args = step.substringAfter(':', "").split(',')
        // A user's step comes a moment after the last, so the clock moves on (e.g. taps are not taken for double taps).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        when (verb) {
            "tap" -> find(args[0]).performClick()
            "tapxy" -> touch(find(args[0]), args[1].toFloat(), args[2].toFloat(), args[1].toFloat(), args[2].toFloat())
            "drag" -> touch(find(args[0]), args[1].toFloat(), args[2].toFloat(), args[3].toFloat(), args[4].toFloat())
            "type" -> (find(args[0]) as EditText).setText(args.drop(1).joinToString(","))
            "back" -> windows().last().let { window ->
                // The back key, down and up, to the top window: a dialog or popup closes, else the activity's onBackPressed runs.
                window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            "wait" -> {
                val end = SystemClock.uptimeMillis() + args[0].toLong()
                while (SystemClock.uptimeMillis() < end) {
                    Thread.sleep(50)
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
                }
            }
            "start" -> launch(Intent(app, Class.forName(args[0])).apply {
                args.drop(1).forEach { putExtra(it.substringBefore('='), it.substringAfter('=')) }
            }, -1)
            "allow", "deny" -> answerPermissions(verb == "allow")
            "pick" -> pick(args.map { File(it) })
            "picture" -> System.setProperty("camera.picture", File(args[0]).absolutePath)
            else -> throw IllegalArgumentException("unknown step: $step")
        }
        settle()
    }

    /** Answers the document picker with the files, or else the gallery (PictureSelector) with the pictures. */
    private fun pick(files: List<File>) {
        val request = systemRequest
        if (request != null) {
            systemRequest = null
            // Files come back as file: URIs, where a phone's document picker gives content: URIs.
            // With several files, the first is both the data and the first clip item.
            val data = Intent().setData(Uri.fromFile(files[0]))
            if (files.size > 1) {
                data.clipData = ClipData.newRawUri("", Uri.fromFile(files[0])).apply { files.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
            }
            shadowOf(request.first).callOnActivityResult(request.second, Activity.RESULT_OK, data)
            return
        }
        val listener = SelectorProviders.getInstance().selectorConfig.onResultCallListener ?: throw IllegalStateException("no picker is open")
        // Every file is passed as image/jpeg whatever it holds, whereas the gallery reports each
        // file's own type.
        listener.onResult(ArrayList(files.map { f -> LocalMedia.create().apply { path = f.path; realPath = f.path; mimeType = "image/jpeg" } }))
        if (top.javaClass.name.startsWith("com.luck.picture")) top.finish()
    }

    private fun answerPermissions(granted: Boolean) {
        val (activity, request) = permissionRequest ?: throw IllegalStateException("no permission was asked for")
        permissionRequest = null
        val permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        if (granted) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The system's answer comes back as the request's activity result, as on a phone.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(permissions.size) { result }))
        stack.first { it.first.get() === activity }.first.resume()
    }

    private fun touch(view: View, x1: Float, y1: Float, x2: Float, y2: Float) {
        // The events go straight to the view, so no parent sees or intercepts them as it would on
        // a phone. Their x and y are in the view's own coordinates: ten moves 20 ms apart, then
        // the up at 250 ms.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0))
        for (i in 1..10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x2, y2, 0))
    }

    /** The activity's window and its dialogs' and popups' windows, bottom first. */
    private fun windows(activity: Activity = top): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        val mine = activity.window.decorView
        val decors = stack.map { it.first.get().window.decorView }
        val above = views.filterIsInstance<View>().dropWhile { it !== mine }.drop(1).takeWhile { it !in decors }
        return (listOf(mine) + above).filter { it.isShown }
    }

    private fun find(name: String): View {
        for (pkg in listOf(app.packageName, "android")) {
            val id = app.resources.getIdentifier(name, "id", pkg)
            if (id == 0) continue
            windows().reversed().forEach { root -> search(root, id)?.let { return it } }
        }
        throw IllegalArgumentException("no view shown with id $name in ${top.javaClass.simpleName}")
    }

    /** The shown view with that id; by hand, as popup layers don't pass findViewById on. */
    private fun search(view: View, id: Int): View? {
        if (!view.isShown) return null
        if (view.id == id) return view
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) search(view.getChildAt(i), id)?.let { return it }
        return null
    }

    private fun report(index: Int, step: String, activity: Activity) {
        val name = activity.javaClass.simpleName
        println("== $index $step  [$name]")
        val texts = ArrayList<String>()
        windows(activity).forEach { collect(it, texts) }
        println(texts.joinToString(" | "))
        val toast = ShadowToast.getLatestToast()
        if (toast != null && toast !== lastToast) println("   toast: ${ShadowToast.getTextOfLatestToast()}")
        lastToast = toast
        val dm = app.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        windows(activity).forEach { root ->
            // Robolectric doesn't place windows: place each by its gravity, as the window manager would.
            val at = Rect()
            val lp = root.layoutParams as? WindowManager.LayoutParams
            // Placement uses only gravity and size; the window manager also adds the window's x
            // and y offsets, which are left out here.
            Gravity.apply(lp?.gravity ?: 0, root.width, root.height, Rect(0, 0, dm.widthPixels, dm.heightPixels), at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        val png = File(out, "step-%02d-%s.png".format(index, name))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screen: ${png.path}")
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
