package com.galnevel.electrical.utils

import com.blankj.utilcode.util.SizeUtils

object DimenUtils {
    /** dp to whole px. */
    @JvmStatic
    fun dp2pxInt(dp: Float): Int = SizeUtils.dp2px(dp)
}
