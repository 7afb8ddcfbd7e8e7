/*
 * Builds full-screen confirm dialogs and a loading overlay as PopupWindows centered over an
 * activity's content. Each one lowers the window alpha to 0.7 while it shows and restores it to 1
 * on dismiss. The showPopupWindow overloads fill in default title and button texts and funnel into
 * one builder. The loading overlay is kept in a static field, so loading and dismissLoadPop must
 * be paired across calls to close it.
 */
package com.galnevel.electrical.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnevel.electrical.R;

public class PopupWindowUtils {
    /**
     * Holds the loading overlay that is currently showing, or null. It is set by loading and
     * cleared by dismissLoadPop.
     */
    private static PopupWindow loadPopupWindow;

    /**
     * Overloads fill in defaults step by step: the title "提示", then the confirm text "确定", then
     * the cancel text "取消".
     */
    public static void showPopupWindow(Context context, String content, final OnClickListener clickListener) {
        showPopupWindow(context, "提示", content, clickListener);
    }
    public static void showPopupWindow(Context context, String title, String content, final OnClickListener clickListener) {
        showPopupWindow(context, title, content, "确定", clickListener);
    }
    public static void showPopupWindow(Context context, String title, String content, String ok, final OnClickListener clickListener) {
        showPopupWindow(context, title, content, "取消", ok, clickListener);
    }
    public static void showPopupWindow(final Context context, String title, String content, String no, String ok, final OnClickListener clickListener) {
        View popupView = View.inflate(context, R.layout.item_popupwindow, null);
        TextView hintTitleTextView = popupView.findViewById(R.id.hintTitleTextView);
        TextView hintContentTextView = popupView.findViewById(R.id.hintContentTextView);
        TextView no_tv = popupView.findViewById(R.id.no);
        TextView ok_tv = popupView.findViewById(R.id.ok);
        hintTitleTextView.setText(title);
        hintContentTextView.setText(content);
        no_tv.setText(no);
        ok_tv.setText(ok);

        // It covers the whole screen with a transparent background, and the layout's own views
        // draw the visible dialog.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //确定按钮
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the popup is dismissed before the callback runs, so the window alpha is
                // already restored when confirm or cancel executes.
                popupWindow.dismiss();
                clickListener.confirm();
            }
        });

        //取消按钮
        no_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                clickListener.cancel();
            }
        });


        // context must be an Activity; any other Context throws ClassCastException here.
        //背景变暗
        Activity activity = (Activity) context;
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.7f;
        window.setAttributes(lp);

        //popupWindow消失时，恢复window原来的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Writes back the attributes object captured when the popup was shown, with the
                // alpha reset to 1.
                lp.alpha = 1f;
                ((Activity) context).getWindow().setAttributes(lp);
            }
        });

        //在内容根视图中居中显示
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        popupWindow.showAtLocation(contentView.getChildAt(0), Gravity.CENTER, 0, 0);

    }


    /**
     * Each call first dismisses a loading popup still showing, so one at most shows and
     * dismissLoadPop always reaches it.
     */
    public static void loading(Activity activity) {
        dismissLoadPop();
        View load = View.inflate(activity, R.layout.item_load, null);
        View load_state_rl = load.findViewById(R.id.load_state_rl);
        // Makes the loading area visible explicitly, whatever its visibility in the layout
        // resource.
        load_state_rl.setVisibility(View.VISIBLE);
        // Built with the two-size constructor, so the overlay is not focusable.
        loadPopupWindow = new PopupWindow(load, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        loadPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final Window window = activity.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.7f;
        window.setAttributes(lp);


        // The dismiss listener restores the window alpha, whether the overlay is closed by
        // dismissLoadPop or by the next call to loading.
        loadPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                window.setAttributes(lp);
            }
        });

        ViewGroup contentView = activity.findViewById(android.R.id.content);
        loadPopupWindow.showAtLocation(contentView.getChildAt(0), Gravity.CENTER, 0, 0);

    }


    public static void dismissLoadPop() {
        // Does nothing when no loading popup shows. The field is cleared, so it does not keep the
        // popup and its activity.
        if (loadPopupWindow != null) {
            loadPopupWindow.dismiss();
            loadPopupWindow = null;
        }
    }


    public interface OnClickListener {
        void confirm();

        void cancel();
    }
    public interface OnClickListener2 {
        void confirm();

        void cancel();

        void popupWindow(PopupWindow popupWindow);
    }

}
