// Stand-in for the ZSZM app-backend SDK (com.zszmsdk), which no registry serves. There is no
// backend here: it keeps the app's profile, gives no ad configuration, answers the app's start-up
// data call with an empty app configuration (no ad switched on) and writes events to the log.
package com.zszmsdk;

import android.content.Context;
import android.util.Log;

import com.zszmsdk.common.AppProfile;
import com.zszmsdk.common.HttpProfile;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ZszmSdk {
    private static final ZszmSdk INSTANCE = new ZszmSdk();

    private AppProfile appProfile;

    public static ZszmSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppProfile appProfile, HttpProfile httpProfile) {
        this.appProfile = appProfile;
    }

    public AppProfile getAppProfile() {
        return appProfile;
    }

    public void initDeviceCode(String deviceCode) {
        appProfile.setDeviceCode(deviceCode);
    }

    public void initAdsSDK(ZszmSdkListener<List<Map<String, String>>> listener) {
        listener.onSuccess(Collections.emptyList());
    }

    public void initData(Map<String, Object> data, ZszmSdkListener<Map<String, Object>> listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("appConfigSet", new HashMap<String, Object>());
        listener.onSuccess(body);
    }

    public void logEvent(String event) {
        Log.i("ZszmSdk", event);
    }
}
