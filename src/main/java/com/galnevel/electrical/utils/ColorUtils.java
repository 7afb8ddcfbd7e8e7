/*
 * Color helpers for resource lookup, hex strings without alpha, picking black or white text for a
 * background, and lightening a color toward white.
 */
package com.galnevel.electrical.utils;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.galnevel.electrical.MyApplication;

public class ColorUtils {
    public static int GetColor(int resid) {
        return ContextCompat.getColor(MyApplication.app.getApplicationContext(), resid);
    }


    public static String intToHexColor(int color) {
        // The mask keeps only the RGB bits, so 0x80112233 becomes #112233.
        return String.format("#%06X", (0xFFFFFF & color)); // 过滤掉alpha通道
    }


    // 函数用于根据背景颜色确定文字颜色
    public static int getContrastingTextColor(String hexColor) {
        int color;
        try {
            color = Color.parseColor(hexColor);
        } catch (IllegalArgumentException e) {
            System.out.println("颜色格式不正确，请使用合法的颜色格式，例如 #RRGGBB");
            return Color.BLACK;
        }
        // 提取 RGB 分量
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // 计算亮度
        double brightness = (red * 0.299 + green * 0.587 + blue * 0.114) / 255;
        // 根据亮度选择文字颜色
        if (brightness < 0.5) {
            // A weighted brightness below 0.5 picks white. Pure blue #0000FF scores 0.114 and gets
            // white, and yellow #FFFF00 scores about 0.886 and gets black. Input that cannot be
            // parsed falls back to black.
            return Color.WHITE;
        } else {
            return Color.BLACK;
        }
    }


    public static String lightenColor(String hexColor, float percentage) {
        // The percentage is clamped to 0..100. Each channel then moves that fraction of its
        // distance to 255.
        percentage = Math.max(0, Math.min(100, percentage));
        float factor = percentage / 100;
        int color = Color.parseColor(hexColor);

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // The compound assignment truncates to int, so black at 50 percent gives 127 per channel,
        // or #7F7F7F.
        red += (255 - red) * factor;
        green += (255 - green) * factor;
        blue += (255 - blue) * factor;

        return String.format("#%06X", (Color.rgb(red, green, blue) & 0xFFFFFF));
    }
}
