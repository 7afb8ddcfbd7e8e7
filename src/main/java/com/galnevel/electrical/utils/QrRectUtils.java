/*
 * Saves and loads a rectangle for a QR region in pixel coordinates under a caller-chosen name,
 * storing each edge as its own float in the qr_prefs file. It also rescales a rectangle from one
 * image size to a target size that leaves a fixed margin on every side.
 */
package com.galnevel.electrical.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;

import com.galnevel.electrical.MyApplication;

/**
 * 二维码遮挡区域坐标存取工具，保存/读取用像素
 */
public class QrRectUtils {

    private static final String PREF_NAME = "qr_prefs";
    private static final String KEY_LEFT = "qr_left";
    private static final String KEY_TOP = "qr_top";
    private static final String KEY_RIGHT = "qr_right";
    private static final String KEY_BOTTOM = "qr_bottom";

    // 保存像素 RectF (left/top/right/bottom)
    public static void saveRect(String key_name, RectF rf) {
        if (rf == null) return;
        SharedPreferences sp = MyApplication.app.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Each key is a fixed prefix followed by key_name, so "scan" is stored under
        // "qr_leftscan", "qr_topscan", "qr_rightscan" and "qr_bottomscan".
        editor.putFloat(KEY_LEFT+key_name, rf.left);
        editor.putFloat(KEY_TOP+key_name, rf.top);
        editor.putFloat(KEY_RIGHT+key_name, rf.right);
        editor.putFloat(KEY_BOTTOM+key_name, rf.bottom);
        editor.apply();
    }

    // 读取像素 RectF，若不存在返回 null
    public static RectF loadRect(String key_name) {
        SharedPreferences sp = MyApplication.app.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Float.MIN_VALUE, the smallest positive float, marks a missing edge. An edge stored with
        // exactly that value therefore also reads as absent.
        float left = sp.getFloat(KEY_LEFT+key_name, Float.MIN_VALUE);
        float top = sp.getFloat(KEY_TOP+key_name, Float.MIN_VALUE);
        float right = sp.getFloat(KEY_RIGHT+key_name, Float.MIN_VALUE);
        float bottom = sp.getFloat(KEY_BOTTOM+key_name, Float.MIN_VALUE);
        // A rectangle is returned only when all four edges are present. A partial set gives null.
        if (left == Float.MIN_VALUE || top == Float.MIN_VALUE || right == Float.MIN_VALUE || bottom == Float.MIN_VALUE) {
            return null;
        }
        return new RectF(left, top, right, bottom);
    }

    // 清除存储的坐标
    public static void clear(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Removes every entry in qr_prefs, which means the rectangles for all key names, not just
        // one.
        sp.edit().clear().apply();
    }

    // dp -> px 转换
    private static float dpToPx(Context ctx, float dp) {
        // Multiplies by the display density. For example, 8dp at density 2.0 gives 16px.
        return dp * ctx.getResources().getDisplayMetrics().density;
    }

    // 给定原始 rect（像素）和原图尺寸，返回按目标尺寸（去掉两侧边距）映射后的坐标（像素）
    public static RectF mapToNewRect(RectF orig, int origW, int origH, int newW, int newH, int margin) {
        if (orig == null) return null;
        // The margin is taken from both sides of the target before scaling and added back once as
        // an offset. For orig 100x200 mapped to 220x420 with margin 10, rx = 200/100 = 2 and ry =
        // 400/200 = 2, so a left edge of 5 becomes 5*2+10 = 20. Because the division is in float,
        // origW or origH of 0 gives infinite factors instead of an exception.
        float rx = (float) (newW - margin*2) / (float) origW;
        float ry = (float) (newH - margin*2) / (float) origH;
        return new RectF(
                orig.left * rx + margin,
                orig.top * ry + margin,
                orig.right * rx + margin,
                orig.bottom * ry + margin
        );
    }
}
