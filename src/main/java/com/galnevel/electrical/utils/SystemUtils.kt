package com.galnevel.electrical.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper

object SystemUtils {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    /** Dims the window behind a popup: alpha 1 is none, 0.5 half. */
    @JvmStatic
    fun setWindowBackgroundDim(activity: Activity, alpha: Float) {
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
    }

    @JvmStatic
    fun isNotBlank(text: String?): Boolean = !text.isNullOrBlank()
}
