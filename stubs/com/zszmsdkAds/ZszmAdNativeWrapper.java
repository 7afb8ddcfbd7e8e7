// Stand-in for the ZSZM ad SDK (com.zszmsdkAds), which no registry serves. It has no ad network:
// every slot comes back empty, so callers go on without an ad, and showing one reports an error.
package com.zszmsdkAds;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.zszmsdk.ZszmSdkListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ZszmAdNativeWrapper {
    private static final ZszmAdNativeWrapper INSTANCE = new ZszmAdNativeWrapper();

    public static ZszmAdNativeWrapper getInstance() {
        return INSTANCE;
    }

    public void init(Context context, List<Map<String, String>> adConfig, String platform) {
    }

    public void preLoadingAdUnion(Activity activity, boolean splash, boolean interstitial, boolean reward) {
    }

    public void loadingAdsSlot(String slotType, ZszmSdkListener<AdsResultSlot> listener) {
        listener.onSuccess(new AdsResultSlot(Collections.emptyList()));
    }

    public void showAggregationLoadSplashAd(Activity activity, ViewGroup container, AdsResultSlot slot,
                                            OnAdResultListener listener) {
        listener.onError(-1, "no ad");
    }

    public void showAggregationInterstitialAd(Activity activity, AdsResultSlot slot, OnAdResultListener listener) {
        listener.onError(-1, "no ad");
    }
}
