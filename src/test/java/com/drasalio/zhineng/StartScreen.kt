/*
 * Starts the app under Robolectric on a 360x740 dp xhdpi screen, following the manifest's launcher
 * through its first-run dialog to MainActivity, and waits about three seconds for the first
 * StandIn.server answers. Then every shown window, in WindowManagerGlobal's root order, adds its
 * texts to screen.txt and its pixels to screen.png, while main.png holds the decor view alone.
 */
package com.drasalio.zhineng

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.drasalio.zhineng.activity.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (`mvn -B -ntp test -Dtest=StartScreen`): starts the app as a user does,
 * against the stand-in server, and writes what the main screen shows under target/start/.
 * Its name matches none of surefire's default patterns (*Test, Test*, *Tests, *TestCase), so the
 * normal `mvn test` leaves it out; -Dtest selects it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartScreen {

    @Test
    fun start() {
        println("stand-in server: " + StandIn.server.baseUrl())
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Reading the launcher class from the manifest's launch intent starts whichever activity
        // is marked as launcher.
        val launcher = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        val splashController = Robolectric.buildActivity(launcher, launch).setup()
        val splash = splashController.get()

        // If no dialog is showing, or it has no btn_ok, the ?. chain does nothing and the wait
        // below relies on the launcher finishing by itself.
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_ok)?.performClick()
        waitUntil("the launcher to go on") { splash.isFinishing }
        val next: Intent = shadowOf(splash).nextStartedActivity
        splashController.pause().stop().destroy() // the system destroys a finished activity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(4, main.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // let the screens' first requests to the stand-in server come back
        val end = System.currentTimeMillis() + 3000
        // A fixed three-second wait: waitUntil idles the main looper until real time passes the
        // mark, and its 5000 ms timeout leaves room so it does not throw first.
        waitUntil("the first answers", 5000) { System.currentTimeMillis() > end }

        val dir = File("target/start").apply { mkdirs() }
        val texts = StringBuilder()
        val decor = main.window.decorView
        val mainShot = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(mainShot))
        // every window shown, in order (the main activity's, then dialogs over it), placed by gravity
        val screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        val wm = WindowManagerGlobal.getInstance()
        for (name in wm.viewRootNames) {
            val root = wm.getRootView(name)
            if (!root.isShown) continue
            texts.append("== window ").append(name.substringBefore("/android.view")).append('\n')
            collectTexts(root, texts)
            val lp = root.layoutParams as WindowManager.LayoutParams
            // A window that dims behind darkens all drawn so far with black at dimAmount times
            // 255, so a dimAmount of 0.6 gives alpha 153.
            if (lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val at = Rect()
            // At 360x740 dp xhdpi the frame is 720x1480 px; a centred 600x400 window with zero x
            // and y lands at left 60, top 540.
            Gravity.apply(lp.gravity, root.width, root.height, Rect(0, 0, decor.width, decor.height), lp.x, lp.y, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        File(dir, "screen.txt").writeText(texts.toString())
        File(dir, "main.png").outputStream().use { mainShot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }

        print(texts)
        println("Screen texts: ${File(dir, "screen.txt").absolutePath}")
        println("Screenshots:  ${File(dir, "main.png").absolutePath} (MainActivity's window), " +
            "${File(dir, "screen.png").absolutePath} (with the dialogs over it)")
    }

    /**
     * Depth first in child order; a hidden view is skipped with its subtree, blank texts are
     * dropped, and newlines become spaces so each text fills one output line.
     */
    private fun collectTexts(v: View, out: StringBuilder) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) out.append(v.text.toString().replace('\n', ' ')).append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) collectTexts(v.getChildAt(i), out)
    }
}
