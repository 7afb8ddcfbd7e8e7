package com.galnevel.electrical

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.galnevel.electrical.utils.SharedPreferencesUtil
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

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
