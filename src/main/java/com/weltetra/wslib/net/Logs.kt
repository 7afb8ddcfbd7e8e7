package com.weltetra.wslib.net

import android.util.Log

/** Log lines that are written only while debug is on. */
object Logs {
    var debug = false

    fun d(tag: String, msg: String) {
        if (debug) Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        if (debug) Log.i(tag, msg)
    }

    fun w(tag: String, msg: String) {
        if (debug) Log.w(tag, msg)
    }
}
