// Stand-in for the ZSZM app-backend SDK (com.zszmsdk), which no registry serves: a centred toast.
package com.zszmsdk.common;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;

public final class ZszmToastUtils {
    private ZszmToastUtils() {}

    /** style "DARK" gives a dark toast, anything else a light one. */
    public static void showToastCenter(String msg, String style) {
        ToastUtils.make().setMode("DARK".equals(style) ? ToastUtils.MODE.DARK : ToastUtils.MODE.LIGHT)
                .setGravity(Gravity.CENTER, 0, 0).show(msg);
    }
}
