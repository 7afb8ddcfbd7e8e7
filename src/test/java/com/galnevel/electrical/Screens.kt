package com.galnevel.electrical

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.galnevel.electrical.ui.MainActivity
import com.galnevel.electrical.ui.SplashAct
import com.galnevel.electrical.utils.SharedPreferencesUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Opens screens as the app does and closes them after the test, so that app-wide listeners
 * (EventBus, utilcode's foreground tracking) and stored data do not reach the next test.
 */
class Screens : ExternalResource() {
    private val open = ArrayList<ActivityController<*>>()

    override fun before() {
        // utilcode's provider initialises it once per process; each test has a new application.
        Utils.init(RuntimeEnvironment.getApplication())
        SPUtils.getInstance().clear()
        SharedPreferencesUtil.deleteSp()
    }

    override fun after() {
        for (controller in open.reversed()) {
            runCatching { controller.pause() }
            runCatching { controller.stop() }
            runCatching { controller.destroy() }
        }
    }

    /** The main screen as a person reaches it: the launcher, with consent already given. */
    fun main(): MainActivity {
        SPUtils.getInstance().put("privacyAgreement", true)
        launch(SplashAct::class.java)
        return next(MainActivity::class.java)
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { open += it }

    /** Opens the screen that the app asked to start last, checking that it is of type. */
    fun <T : Activity> next(type: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: throw AssertionError("no screen was started")
        if (intent.component?.className != type.name) throw AssertionError("started ${intent.component}, not $type")
        return launch(type, intent).get()
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Taps the row at position, scrolled into view. */
fun RecyclerView.click(position: Int) {
    scrollToPosition(position)
    idle()
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    idle()
}

/** The text of the toast shown last; utilcode's toasts carry it in a view of their own. */
fun latestToast(): String? {
    idle()
    val toast = ShadowToast.getLatestToast() ?: return null
    fun text(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it)) }
        else -> null
    }
    return ShadowToast.getTextOfLatestToast() ?: text(toast.view)
}
