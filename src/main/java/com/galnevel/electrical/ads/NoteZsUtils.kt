/*
 * Sends ad requests and event logs to the ZSZM SDK. Both ad methods go through loadSlot, which
 * requests a slot of type "CP" or "JL" from ZszmAdNativeWrapper. When the slot has items, loadSlot
 * shows it as an aggregated interstitial on the given activity. A caller's listener hears
 * onSuccess when the ad closes, and onFail on an empty slot, a show error or a failed request.
 */
package com.galnevel.electrical.ads

import android.app.Activity
import com.blankj.utilcode.util.SPUtils
import com.zszmsdk.ZszmSdk
import com.zszmsdk.ZszmSdkListener
import com.zszmsdkAds.AdsResultSlot
import com.zszmsdkAds.AdsResultSlotItem
import com.zszmsdkAds.OnAdResultListener
import com.zszmsdkAds.ZszmAdNativeWrapper

/**
 * Ads and event logging through the ZSZM SDK.
 */
object NoteZsUtils {

    /** The backend's switches ("cpMain", "cpTab", "cpHome", "cpOther", "splHotBase": "Y" is on). */
    val appConfigMap: MutableMap<String, Any> = HashMap()

    /** A version in app-store review (reviewAppStatus) shows no ads. */
    fun isWhiteList(): Boolean = SPUtils.getInstance().getBoolean("reviewAppStatus", false)

    /**
     * No listener is passed, so the caller learns nothing of the outcome; the logged event is a
     * fixed label with name appended.
     */
    fun loadingInterstitialAd(activity: Activity, name: String = "") {
        logDevice("插屏广告请求$name")
        loadSlot(activity, "CP", null)
    }

    /**
     * A rewarded ad: listener.onSuccess after it was shown and closed, onFail when there is none.
     */
    fun loadingInterstitialAdOpenRewardsSP(activity: Activity, listener: OnAdOpenSPListener<String>) {
        // Unlike loadingInterstitialAd, this logs no event before the request.
        loadSlot(activity, "JL", listener)
    }

    fun logDevice(event: String) {
        ZszmSdk.getInstance().logEvent(event)
    }

    fun enterMainViewActive(activity: Activity) {
        logDevice("进入首页")
    }

    /**
     * With a null listener every outcome is dropped; onSuccess rests only on onAdClose, since
     * adsRewards, onAdShow and onAdLoadFinish do nothing.
     */
    private fun loadSlot(activity: Activity, slotType: String, listener: OnAdOpenSPListener<String>?) {
        val wrapper = ZszmAdNativeWrapper.getInstance()
        wrapper.loadingAdsSlot(slotType, object : ZszmSdkListener<AdsResultSlot> {
            override fun onSuccess(result: AdsResultSlot?) {
                // A null result and a slot with no items both fail at once, before any show is
                // attempted.
                if (result == null || result.slotItems.isEmpty()) {
                    listener?.onFail()
                    return
                }
                wrapper.showAggregationInterstitialAd(activity, result, object : OnAdResultListener {
                    override fun onAdLoadFinish(adsResultSlotItem: AdsResultSlotItem?) {}

                    override fun onError(code: Int, msg: String?) {
                        listener?.onFail()
                    }

                    override fun onAdClose() {
                        listener?.onSuccess()
                    }

                    override fun onAdShow() {}

                    override fun adsRewards() {}
                })
            }

            override fun onFail(code: String?, message: String?) {
                listener?.onFail()
            }
        })
    }
}
