/*
 * Shows a short toast from the application context, so it needs no activity.
 */
package com.galnevel.electrical.utils

import android.widget.Toast
import com.blankj.utilcode.util.Utils

object ToastUtils {
    fun show(msg: String) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
    }
}
