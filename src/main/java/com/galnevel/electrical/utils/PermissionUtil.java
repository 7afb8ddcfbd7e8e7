/*
 * Checks camera and storage runtime permissions for the running API level. When some are missing,
 * it shows a centered popup explaining the request, and only that popup's confirm button calls
 * Activity.requestPermissions. The check-and-request methods return at once, and return false
 * whenever a popup was shown, so the caller learns the user's answer only in its
 * onRequestPermissionsResult. Storage checks branch three ways: from API 33 READ_MEDIA_IMAGES,
 * from 29 to 32 write and read external storage, and below 29 write only.
 * RequestStoragePermissionResult repeats the storage check with no UI, and both popup builders dim
 * the activity window while they show.
 */
package com.galnevel.electrical.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galnevel.electrical.MyApplication;
import com.galnevel.electrical.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * Request code passed by checkCameraPermission(Activity) and requestStoragePermission. It has
     * the same value as REQUEST_CODE_PERMISSION2, so onRequestPermissionsResult receives 100 from
     * every request path in this class.
     */
    private static final int REQUEST_CODE_PERMISSION = 100;
    private static final int REQUEST_WRITE_STORAGE = 112;
    private static final int REQUEST_CODE_PERMISSION2 = 100;

    /**
     * 检测摄像头权限
     */
    public static boolean checkCameraPermission() {
        boolean isCamera = false;
        // Uses the application context, so it needs no Activity, but it only reports the state and
        // never asks the user.
        int cameraPermission = ContextCompat.checkSelfPermission(MyApplication.app.getApplicationContext(), Manifest.permission.CAMERA);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            isCamera = true;
        }

        return isCamera;
    }

    /**
     * 检测摄像头和存储权限，两者都已授予时返回true，否则弹窗申请缺少的权限
     */
    public static boolean checkCameraPermission(Activity activity) {
        final List<String> permissionsList = new ArrayList<>();
        // Becomes true only when the camera is granted, and any missing storage permission below
        // resets it to false. The result is therefore true only when the camera and every storage
        // permission for this API level are held.
        boolean allGranted = false;
        int cameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
            allGranted = true;
        } else {
            // Missing permissions are collected so that a single system request can ask for all of
            // them together.
            permissionsList.add(Manifest.permission.CAMERA);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int albumPermission = activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
            if (albumPermission != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_MEDIA_IMAGES);
                allGranted = false;
            }
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int albumPermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            // If either of the two is missing, both are requested, so the system dialog always
            // covers the pair.
            if (albumPermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                allGranted = false;
            }
        } else {
            int albumPermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (albumPermission != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                allGranted = false;
            }
        }
        // With nothing missing, no popup is shown and the method returns true. With camera granted
        // but storage missing, the list holds only the storage entries and the result is false.
        if (permissionsList.size() > 0) {
            String[] arr = new String[permissionsList.size()];
            // The array is computed before the popup is shown, because the confirm callback reads
            // it later, after this method has already returned.
            String[] finalPermissions = permissionsList.toArray(arr);
            requestStoragePermissionPop(activity, new OnClickListener() {
                @Override
                public void confirm() {
                    activity.requestPermissions(finalPermissions, REQUEST_CODE_PERMISSION);
                }

                @Override
                public void cancel() {

                }
            });
        }

        return allGranted;
    }

    /**
     * 在Fragment或Activity请求保存图片权限
     */
    public static boolean requestStoragePermission(Activity activity) {
        // Each branch shows a popup and returns false as soon as its check fails. Reaching the
        // final return true means the storage permissions for this API level are already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int albumPermission = activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
            if (albumPermission != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermissionPop(activity, "允许访问存储库（用于存储文档，照片、视频）", R.drawable.pr_tuku, new OnClickListener() {
                    @Override
                    public void confirm() {
                        activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                                REQUEST_CODE_PERMISSION);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                // False here means the request is only pending, not refused. The popup may still
                // be on screen when the caller sees it.
                return false;
            }
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int albumPermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (albumPermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermissionPop(activity, "允许访问存储库（用于存储文档，照片、视频）", R.drawable.pr_tuku, new OnClickListener() {
                    @Override
                    public void confirm() {
                        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                REQUEST_CODE_PERMISSION);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                return false;
            }
        } else {
            int albumPermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (albumPermission != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermissionPop(activity, "允许访问存储库（用于存储照片、视频）", R.drawable.pr_tuku, new OnClickListener() {
                    @Override
                    public void confirm() {
                        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE_PERMISSION);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                return false;
            }
        }
        // Reached without any popup or request, when storage access is already granted.
        return true;
    }

    public static boolean requestStoragePermission2(Activity activity) {
        // From API 33 the legacy storage permissions are never granted, so the check is the one
        // requestStoragePermission makes there; from 29 to 32 it checks write and read external
        // storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return requestStoragePermission(activity);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int albumPermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (albumPermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
                // The same check as requestStoragePermission for these API levels, but with text
                // that mentions documents only and with request code REQUEST_CODE_PERMISSION2.
                requestStoragePermissionPop(activity, "允许访问存储库（用于存储文档）", R.drawable.pr_tuku, new OnClickListener() {
                    @Override
                    public void confirm() {
                        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                REQUEST_CODE_PERMISSION2);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                return false;
            }
        } else {
            int albumPermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (albumPermission != PackageManager.PERMISSION_GRANTED) {
                requestStoragePermissionPop(activity, "允许访问存储库（用于存储文档）", R.drawable.pr_tuku, new OnClickListener() {
                    @Override
                    public void confirm() {
                        activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_CODE_PERMISSION2);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                return false;
            }
        }
        return true;
    }

    /**
     * Receives the popup's buttons: confirm for the open area and cancel for the close icon.
     * Dismissing the popup by touching outside it calls neither method.
     */
    public interface OnClickListener {
        void confirm();

        void cancel();
    }

    /**
     * 在Fragment或Activity请求外部存储权限申请POPupWindow
     */
    public static void requestStoragePermissionPop(final Activity activity, String text, int iconResId, final OnClickListener clickListener) {
        // text is shown with drawable resource iconResId on its left, 5dp apart. Confirm and close both
        // call the listener first and dismiss second, so requestPermissions is issued while the
        // popup is still showing.
        View popupView = LayoutInflater.from(MyApplication.app.getApplicationContext()).inflate(R.layout.popupwindow_permission, null);
        // The constructor's last argument makes the popup focusable, so it takes key input while
        // shown; it spans the full width and is as tall as its content.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true); // 使其聚集
        TextView contentTv = popupView.findViewById(R.id.contentTv);
        ImageView closeIv = popupView.findViewById(R.id.closeIv);
        RelativeLayout openRl = popupView.findViewById(R.id.openRl);

        contentTv.setText(text);
        Drawable drawable = ContextCompat.getDrawable(MyApplication.app.getApplicationContext(), iconResId);
        contentTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        contentTv.setCompoundDrawablePadding(DimenUtils.dp2pxInt(5f));

        // 关闭POPupWindow
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.cancel();
                popupWindow.dismiss();
            }
        });
        // 确认申请权限
        openRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.confirm();
                popupWindow.dismiss();
            }
        });
        // The popup is anchored to the first child of the activity's content frame, so the
        // activity must already have its content view set.
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        popupWindow.showAtLocation(contentView.getChildAt(0), Gravity.CENTER, 0, 0);
        // Dims the activity window to half opacity. The dismiss listener restores full opacity on
        // any dismissal, including outside touches that skip both listener callbacks.
        SystemUtils.setWindowBackgroundDim(activity, 0.5f);
        popupWindow.setOnDismissListener(() -> SystemUtils.setWindowBackgroundDim(activity, 1f));
    }

    /**
     * 在Fragment或Activity请求外部存储权限申请POPupWindow
     */
    private static void requestStoragePermissionPop(Activity activity, final OnClickListener clickListener) {
        // Called only from checkCameraPermission(Activity). Its layout shows fixed content, with
        // no text or icon set from code.
        View popupView = LayoutInflater.from(MyApplication.app.getApplicationContext()).inflate(R.layout.popupwindow_permission2, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true); // 使其聚集
        ImageView closeIv = popupView.findViewById(R.id.closeIv);
        RelativeLayout openRl = popupView.findViewById(R.id.openRl);

        // 关闭POPupWindow
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.cancel();
                popupWindow.dismiss();
            }
        });

        // 确认申请权限
        openRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, the same order as the public popup.
                clickListener.confirm();
                popupWindow.dismiss();
            }
        });
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        popupWindow.showAtLocation(contentView.getChildAt(0), Gravity.CENTER, 0, 0);
        SystemUtils.setWindowBackgroundDim(activity, 0.5f);
        popupWindow.setOnDismissListener(() -> SystemUtils.setWindowBackgroundDim(activity, 1f));
    }

    /**
     * 判断是否有存储卡权限
     */
    public static boolean RequestStoragePermissionResult(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int albumPermission = activity.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES);
            if (albumPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            int albumPermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (albumPermission != PackageManager.PERMISSION_GRANTED ||
                    readPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        } else {
            int albumPermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (albumPermission != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

}
