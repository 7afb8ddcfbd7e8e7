/*
 * Runs the app from its launch intent under Robolectric with native graphics, printing each
 * screen's shown texts and saving a PNG of it. The launcher activity is built first, then the
 * consent dialog it shows is pressed. The activity started next is built as MainActivity, and each
 * child of its menu is tapped in turn. show numbers its files in call order through count, so the
 * files sort by step.
 */
package com.galnevel.electrical

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galnevel.electrical.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts the app from its launcher as a person would: agrees to the consent popup and opens each
 * tab, printing every screen's visible texts and writing it to target/screens/ as a PNG.
 * Run it with README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val out = File("target/screens").apply { mkdirs() }
    private var count = 0

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class comes from the manifest's launcher intent, not a fixed type, so the test
        // follows whichever activity is marked as launcher.
        val launcher = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup().get()
        show("launcher", launcher.window.decorView)
        val consent = ShadowDialog.getLatestDialog()
        show("consent", consent.window!!.decorView)
        consent.findViewById<View>(R.id.okRl).performClick()

        // Read from the activities the application was asked to start, so the click above must
        // have started one; otherwise the !! below fails.
        val next = shadowOf(app).nextStartedActivity
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get() as MainActivity
        val menu = main.findViewById<ViewGroup>(R.id.menu)
        // Each menu child is cast to TextView, and its text names the PNG.
        for (i in 0 until menu.childCount) {
            menu.getChildAt(i).performClick()
            idle()
            show("main-" + (menu.getChildAt(i) as TextView).text, main.window.decorView)
        }
    }

    private fun show(name: String, root: View) {
        idle()
        // count starts at 0 and is incremented first, so the first file is 01-launcher.png and the
        // second 02-consent.png.
        val file = File(out, "%02d-%s.png".format(++count, name))
        println("== $name ($file)")
        texts(root).forEach { println("   $it") }
        // A view not yet laid out has width or height 0, which createBitmap rejects, so each side
        // is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = when {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
