/*
 * Checks and requests fine and coarse location together under a fixed request code, and turns the
 * matching onRequestPermissionsResult call into a granted or denied callback. A caller runs
 * hasLocationPermission first, then requestLocationPermission if it returned false, and passes its
 * result callback through handlePermissionResult.
 */
package com.galnevel.electrical.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    // 定位权限数组
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    // 请求码
    public static final int REQUEST_LOCATION_PERMISSION = 1001;

    /**
     * Returns false as soon as either fine or coarse location is missing, so true requires both.
     */
    public static boolean hasLocationPermission(Activity activity) {
        for (String permission : LOCATION_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // 后台定位权限的检查结果不影响返回值
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return true;
    }

    /**
     * 申请定位权限
     */
    public static void requestLocationPermission(Activity activity) {
        // The results come back to the activity under REQUEST_LOCATION_PERMISSION, which is the
        // only code that handlePermissionResult accepts.
        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_LOCATION_PERMISSION);
    }

    /**
     * 处理权限请求结果（在Activity/Fragment的onRequestPermissionsResult中调用）
     */
    public static boolean handlePermissionResult(int requestCode, int[] grantResults, PermissionCallback callback) {
        // Returns true when the code belongs to this class, so the caller can stop handling it. An
        // empty grantResults (a cancelled request) reports onPermissionDenied.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Starts true only when results exist, and any single non-granted entry flips it. For
            // example, {GRANTED, DENIED} reports denied, and {GRANTED, GRANTED} reports granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                callback.onPermissionGranted();
            } else {
                callback.onPermissionDenied();
            }
            return true;
        }
        return false;
    }

    public interface PermissionCallback {
        void onPermissionGranted();
        void onPermissionDenied();
    }
}
