// Stand-in for the ZSZM ad SDK (com.zszmsdkAds), which no registry serves: what an ad reports.
package com.zszmsdkAds;

public interface OnAdResultListener {
    void onAdLoadFinish(AdsResultSlotItem adsResultSlotItem);

    void onError(int code, String msg);

    void onAdClose();

    void onAdShow();

    void adsRewards();
}
