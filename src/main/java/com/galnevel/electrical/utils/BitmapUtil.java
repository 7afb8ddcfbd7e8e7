/*
 * Builds shareable images as bitmaps and saves them as PNG. One path draws a day-count card onto a
 * decoded resource image, adds a colored tag strip at its bottom, then shrinks the card into a
 * frame image and adds a watermark. Two other paths snapshot a View: one at its own measured size
 * with a top band cropped off, the other scaled onto a background drawable with watermark text.
 * The save helpers write either through MediaStore or to the public Pictures directory, or to a
 * given path. Nothing is kept between calls.
 */
package com.galnevel.electrical.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.galnevel.electrical.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtil {

    private static final String TAG = "BitmapUtil";

    // 将Bitmap保存到图片文件，返回图片uri
    public static Uri saveBitmapToFile(Bitmap bitmap, String filename) {
        // Android 10 (API 29) and later save through MediaStore; older versions write the file
        // directly. Both routes return null on failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return saveBitmapToMediaStore(MyApplication.app.getApplicationContext(), bitmap, filename);
        } else {
            return saveBitmapToExternalStorage(bitmap, filename);
        }
    }


    /**
     * 将Bitmap保存到 媒体库中 图片文件，返回图片uri
     */
    private static Uri saveBitmapToMediaStore(Context context, Bitmap bitmap, String filename) {
        ContentResolver resolver = context.getContentResolver();

        ContentValues values = new ContentValues();
        // DISPLAY_NAME is the filename exactly as given, with no extension added, whereas the
        // older-version route appends .png itself.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);

        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // A null uri from insert is returned unchanged, so callers get null both when the row
        // cannot be created and when writing fails.
        if (uri != null) {
            try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } catch (IOException e) {
                Log.e(TAG, "Error saving bitmap to MediaStore: " + e.getMessage());
                return null;
            }
        }

        return uri;
    }

    private static Uri saveBitmapToExternalStorage(Bitmap bitmap, String filename) {
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(directory, filename + ".png");

        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            Log.e(TAG, "Error saving bitmap to file: " + e.getMessage());
            return null;
        }

        return Uri.fromFile(file);
    }

    /**
     * 该方法用于在给定的背景位图上绘制一个带有文字的圆角背景。
     *
     * @param context         上下文对象
     * @param backgroundResId 背景图的资源ID
     * @param activeBgResId   外层背景图的资源ID
     * @param mainTitle       标题文字
     * @param days            要显示的天数
     * @param tagColor        标签背景颜色
     * @param tagText         标签文字
     * @return 修改后的位图
     */
    public static Bitmap createBitmapWithTextAndRoundedBackground(Context context, int backgroundResId, int activeBgResId, String mainTitle, long days, String tagColor, String tagText) {
        // 加载背景位图
        Bitmap backgroundBitmap = BitmapFactory.decodeResource(context.getResources(), backgroundResId);

        // 创建一个可修改的位图副本
        Bitmap mutableBitmap = backgroundBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // A decoded resource bitmap is immutable, so it is copied into a mutable ARGB_8888 bitmap
        // before a Canvas can draw on it.
        Canvas canvas = new Canvas(mutableBitmap);
        // 配置画笔
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER); // 设置文字居中对齐

        // 获取位图宽高
        int imageWidth = mutableBitmap.getWidth();
        int imageHeight = mutableBitmap.getHeight();

        // 定义不同的文本大小
        final float smallTextSize = 30;
        final float largeTextSize = 50;
        paint.setTextSize(smallTextSize);

        Rect activeBounds = new Rect();
        // These bounds are taken from the title at the small size, before truncation and before
        // any suffix is added. Only their height is used, to place the title's baseline.
        paint.getTextBounds(mainTitle, 0, mainTitle.length(), activeBounds);
        // 处理标题文字
        if (SystemUtils.isNotBlank(mainTitle) && mainTitle.length() > 7) {
            // A title longer than seven characters keeps only its first seven, so ABCDEFGHIJ
            // becomes ABCDEFG before any suffix is appended.
            mainTitle = mainTitle.subSequence(0, 7) + "";
        }

        String remainingText = "";
        String daysText = "天";

        // A positive count appends 还有 to the title and shows the number with a separate 天. Zero
        // shows 今天 alone. A negative count appends 已经 and shows the absolute value with 天 joined
        // to it, so -3 gives 3天.
        if (days > 0) {
            remainingText = String.valueOf(days);
            mainTitle = mainTitle + "还有"; // 更新标题文字
        } else if (days == 0) {
            remainingText = "今天";
            daysText = ""; // 如果天数为0，则不显示“天”字
        } else {
            mainTitle = mainTitle + "已经"; // 更新标题文字
            remainingText = Math.abs(days) + "天";
        }

        // Calculate dimensions for centering and positioning text
        paint.setTextSize(largeTextSize);

        Rect remainingTextBounds = new Rect();
        paint.getTextBounds(remainingText, 0, remainingText.length(), remainingTextBounds);
        Rect daysTextBounds = new Rect();
        // The separate unit's width is used only when the count is positive. For zero the bounds
        // stay empty.
        if (!daysText.isEmpty()) {
            paint.setTextSize(smallTextSize);
            paint.getTextBounds(daysText, 0, daysText.length(), daysTextBounds);
        }

        int x = imageWidth / 2;
        int y = imageHeight / 2;

        // Draw mainTitle
        paint.setTextSize(smallTextSize);
        paint.setColor(Color.BLACK);
        // Center alignment makes x the horizontal middle. The title's baseline sits its own height
        // minus 20 px above the image center.
        canvas.drawText(mainTitle, x, y - activeBounds.height() + 20, paint);

        // Draw remainingText or daysText
        if (days > 0) {
            paint.setTextSize(largeTextSize);
            float width = paint.measureText(remainingText);
            // Number and unit are placed as a centered pair. The number moves left by half the
            // unit's width plus a 10 px gap, and the unit moves right by half the number's width
            // plus the gap. With a 30 px unit and a 60 px number, they center at x-20 and x+35.
            canvas.drawText(remainingText, x - (daysTextBounds.width() + 10) / 2, y + remainingTextBounds.height() + 20, paint);
            paint.setTextSize(smallTextSize);
            canvas.drawText(daysText, x + (width + 10) / 2, y + remainingTextBounds.height() + 20, paint);
        } else {
            paint.setTextSize(largeTextSize);
            canvas.drawText(remainingText, x, y + remainingTextBounds.height() + 20, paint);
        }


        // Create the round background for the tag
        int parsedColor = Color.parseColor(tagColor);

        // Create a paint object for the drawing
        Paint roundBgPaint = new Paint();
        roundBgPaint.setAntiAlias(true);
        // tagColor must be a string Color.parseColor accepts, such as #RRGGBB; anything else
        // throws IllegalArgumentException.
        roundBgPaint.setColor(parsedColor);
        int tagStripHeight = DimenUtils.dp2pxInt(20);

        // Define the corner radius
        int CORNER_RADIUS = DimenUtils.dp2pxInt(10);

        // 创建圆角矩形路径
        Path path = new Path();
        RectF rect = new RectF(0, imageHeight - tagStripHeight, imageWidth, imageHeight);
        // The radii array gives x,y pairs for top-left, top-right, bottom-right and bottom-left,
        // so the top corners stay square and only the bottom two are rounded.
        path.addRoundRect(rect, new float[]{0, 0, 0, 0, CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS, CORNER_RADIUS}, Path.Direction.CW);
        // Draw the round background
        canvas.drawPath(path, roundBgPaint);
        //Draw the text
        paint.setTextSize(DimenUtils.dp2pxInt(10));

        paint.setColor(Color.WHITE);
        String text = tagText;
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);

        int textX = imageWidth / 2;
        // The strip's middle is imageHeight - tagStripHeight/2. Adding half the text height centers the
        // baseline there.
        int textY = imageHeight - tagStripHeight / 2 + textBounds.height() / 2;
        canvas.drawText(text, textX, textY, paint);


        // 加载图标位图
        Bitmap frameBitmap = BitmapFactory.decodeResource(context.getResources(), activeBgResId);
        int padding = DimenUtils.dp2pxInt(40); // 设置padding
        int bgWidth = frameBitmap.getWidth();
        int bgHeight = frameBitmap.getHeight();
        // 计算mutableBitmap的宽高（去掉padding）
        int resizedWidth = bgWidth - 2 * padding;
        // The frame has to exceed 80 dp in both width and height, or the target size is zero or
        // negative and createScaledBitmap throws. The card is stretched to that size without
        // keeping its aspect ratio.
        int resizedHeight = bgHeight - 2 * padding;

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(mutableBitmap, resizedWidth, resizedHeight, false);

        // 创建一个新的位图，带有padding
        Bitmap result = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        // The frame is drawn first and the card second, so the card covers the frame's middle and
        // leaves a 40 dp border of frame visible on every side.
        Canvas paddingCanvas = new Canvas(result);

        // 绘制背景位图
        paddingCanvas.drawBitmap(frameBitmap, 0, 0, null);

        // 绘制调整大小后的位图，确保中间内容不会重叠在背景图上
        paddingCanvas.drawBitmap(resizedBitmap, padding, padding, null);

        // 添加水印
        paint.setTextSize(20);
        // Size 20 is raw pixels, not passed through DimenUtils.dp2pxInt like the other sizes. The
        // earlier center alignment still applies here.
        paint.setColor(Color.parseColor("#A0A0A0"));
        String watermark = "- 使用 倒数日 记录 -";
        Rect watermarkBounds = new Rect();
        paint.getTextBounds(watermark, 0, watermark.length(), watermarkBounds);
        int watermarkX = bgWidth / 2 ;
        int watermarkY = bgHeight - DimenUtils.dp2pxInt(10);
        paddingCanvas.drawText(watermark, watermarkX, watermarkY, paint);


        return result;
    }

    public static Bitmap createBitmapFromLayout(View view) {
        // 测量View的实际大小，确保宽高有效
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measuring with UNSPECIFIED specs gives the view its own preferred size. Layout then
        // applies that size, so draw has valid bounds.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        // 创建Bitmap并绘制View
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // 获取状态栏高度
        int statusBarHeight = BarUtils.getStatusBarHeight();
        Log.i("状态栏", "状态栏高度：" + statusBarHeight);
        // 如果获取不到状态栏高度，提供一个默认值
        if (statusBarHeight <= 0) {
            statusBarHeight = DimenUtils.dp2pxInt(30); // 默认状态栏高度
        }
        // The crop removes 70 dp plus the status bar height from the top. The measured view must
        // be taller than that, or createBitmap throws on a height that is not positive.
        int heightToSubtract = DimenUtils.dp2pxInt(70) + statusBarHeight;

        // 裁剪掉指定高度
        return Bitmap.createBitmap(bitmap, 0, heightToSubtract, bitmap.getWidth(), bitmap.getHeight() - heightToSubtract);
    }

    /**
     * 将View截图保存为一个位图，并添加背景
     */
    public static Bitmap viewToBitmapWithBackground(Context context, View view, int bgResId, String watemark) {
        int PADDING = DimenUtils.dp2pxInt(30);
        int imageWidth = view.getWidth();
        int imageHeight = view.getHeight();

        // A view that has not been laid out reports zero size, so it is measured and laid out
        // here. getViewBitmap later reads the same size through getWidth and getHeight.
        if (imageWidth <= 0 || imageHeight <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            imageWidth = view.getMeasuredWidth();
            imageHeight = view.getMeasuredHeight();
            view.layout(0, 0, imageWidth, imageHeight);
        }

        Drawable drawable = context.getDrawable(bgResId);
        int bgWidth = drawable.getIntrinsicWidth();
        int bgHeight = drawable.getIntrinsicHeight();


        // 计算缩放比
        float scale = (float) (bgWidth - 2 * PADDING) / imageWidth;
        // The scale fits the snapshot's width into the background's width minus 30 dp on each
        // side. A 1080 px background with 90 px padding and a 900 px view gives a scale of 1.0.
        // The drawable needs a positive intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bgWidth, bgHeight);
        drawable.draw(canvas);

        // 将截图添加到指定位置
        Bitmap viewBitmap = getViewBitmap(view);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The scaled snapshot starts at the left padding and is centered vertically. With bgHeight
        // 1920 and a scaled height of 1200, it starts at y 360.
        matrix.postTranslate(PADDING, (bgHeight - (int) (imageHeight * scale)) / 2.0F);
        canvas.drawBitmap(viewBitmap, matrix, null);

        // 添加水印文字
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#A0A0A0"));
        paint.setTextSize(20);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect textBounds = new Rect();
        paint.getTextBounds(watemark, 0, watemark.length(), textBounds);
        // The watermark baseline sits the text's height plus 10 dp above the bottom edge.
        canvas.drawText(watemark, bgWidth / 2, bgHeight - textBounds.height() - DimenUtils.dp2pxInt(10), paint);


        return bitmap;
    }

    private static Bitmap getViewBitmap(View view) {
        // Needs a laid-out view with positive width and height; createBitmap throws otherwise.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }


    /**
     * 将Bitmap对象绘制到指定路径上，并保存为PNG格式的图片文件
     *
     * @param bitmap 要保存的Bitmap对象
     * @param path   图片保存的路径
     * @return 保存成功返回true，失败返回false
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        // Returns false only when opening or writing the stream throws IOException. A failure
        // while closing is printed, and the method still returns true.
        File file = new File(path);
        FileOutputStream fileOutputStream = null;
        try {
            // 创建文件输出流
            fileOutputStream = new FileOutputStream(file);
            // 将Bitmap绘制到文件输出流中，并设置压缩质量为100
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            // 将文件输出流中的数据刷新到磁盘中
            fileOutputStream.flush();
        } catch (IOException e) {

            // 发生IO异常时打印堆栈信息，并返回false
            e.printStackTrace();
            return false;
        } finally {
            // 最终关闭文件输出流
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                // 关闭文件输出流时发生IO异常时打印堆栈信息
                e.printStackTrace();
            }
        }
        // 保存成功，返回true
        return true;
    }


    public static int GetColor(int resid) {
        return ContextCompat.getColor(MyApplication.app.getApplicationContext(), resid);
    }

}
