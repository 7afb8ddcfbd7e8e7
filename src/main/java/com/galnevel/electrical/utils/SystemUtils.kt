/*
 * Small helpers for main-thread work, dimming a window and checking text for blanks.
 */
package com.galnevel.electrical.utils

import android.app.Activity
import com.blankj.utilcode.util.ThreadUtils

object SystemUtils {

    fun runOnMainThread(block: () -> Unit) {
        ThreadUtils.runOnUiThread(block)
    }

    /** Dims the window behind a popup: alpha 1 is none, 0.5 half. */
    @JvmStatic
    fun setWindowBackgroundDim(activity: Activity, alpha: Float) {
        val params = activity.window.attributes
        // The whole window takes this alpha until it is set again, for example back to 1 when the
        // popup closes.
        params.alpha = alpha
        activity.window.attributes = params
    }

    @JvmStatic
    fun isNotBlank(text: String?): Boolean = !text.isNullOrBlank()
}
