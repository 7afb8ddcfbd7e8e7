package com.galnevel.electrical.utils

import android.content.res.Resources

object DimenUtils {
    /** dp to whole px. */
    @JvmStatic
    fun dp2pxInt(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
