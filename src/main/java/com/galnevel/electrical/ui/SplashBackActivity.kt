/*
 * Shows a splash ad when the app comes back to the foreground, then closes itself. onCreate
 * inflates the layout, stores the fl_content container and calls loading. loading checks the
 * whitelist and the "splHotBase" config flag, then requests the "KP" slot from the native ad
 * wrapper. The wrapper renders the result into splashContainer and reports back through an
 * OnAdResultListener. Closing the ad may first request an interstitial, gated by "cpMain", before
 * the activity finishes.
 */
package com.galnevel.electrical.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.galnevel.electrical.R
import com.galnevel.electrical.ads.Constants
import com.galnevel.electrical.ads.NoteZsUtils
import com.galnevel.electrical.ads.ZszmProgressTimeController
import com.zszmsdk.ZszmSdkListener
import com.zszmsdkAds.AdsResultSlot
import com.zszmsdkAds.AdsResultSlotItem
import com.zszmsdkAds.OnAdResultListener
import com.zszmsdkAds.ZszmAdNativeWrapper

/**
 * Hot-start splash screen. Every path ends in closeSplash, which only finishes this activity
 * and returns to whatever screen was underneath.
 */
class SplashBackActivity : AppCompatActivity() {
    private var controller: ZszmProgressTimeController? = null
    /**
     * Parent view the wrapper draws the splash ad into, so it has to be set in onCreate before
     * loading runs.
     */
    var splashContainer: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_back)
        splashContainer = findViewById(R.id.fl_content)
        loading()
    }

    // 热启动开屏广告，未开启或加载失败时直接关闭页面
    private fun loading() {
        // The progress bar container stays hidden on this path, whatever the ad outcome.
        findViewById<LinearLayout>(R.id.progressBarContainer).visibility = View.GONE
        // A whitelisted device, or any splHotBase value other than "Y" (a missing key reads as
        // null), skips the request and closes at once.
        if(!NoteZsUtils.isWhiteList() && "Y" == NoteZsUtils.appConfigMap["splHotBase"]){
            NoteZsUtils.logDevice("热启动开屏发起请求")
            ZszmAdNativeWrapper.getInstance().loadingAdsSlot(
                "KP",
                object : ZszmSdkListener<AdsResultSlot> {
                    override fun onSuccess(result: AdsResultSlot?) {
                        // A null result or a result with no slot items never reaches the show call
                        // and closes instead.
                        if (!(result == null || result.slotItems.isEmpty())) {
                            ZszmAdNativeWrapper.getInstance().showAggregationLoadSplashAd(
                                this@SplashBackActivity,
                                splashContainer,
                                result,
                                object : OnAdResultListener {
                                    override fun onAdLoadFinish(adsResultSlotItem: AdsResultSlotItem?) {
                                        NoteZsUtils.logDevice("热启动开屏加载成功")
                                    }

                                    override fun onError(code: Int, msg: String?) {
                                        closeSplash()
                                    }

                                    override fun onAdClose() {
                                        // The interstitial request is made with this activity as
                                        // context, before closeSplash, while the activity is still
                                        // alive.
                                        if(!NoteZsUtils.isWhiteList() && "Y" == NoteZsUtils.appConfigMap["cpMain"]){
                                            NoteZsUtils.loadingInterstitialAd(this@SplashBackActivity, "首页")
                                        }
                                        closeSplash()
                                    }

                                    override fun onAdShow() {
                                        NoteZsUtils.logDevice("热启动开屏展示成功")
                                    }

                                    // Reward callbacks do not apply to a splash slot, so the body
                                    // is empty.
                                    override fun adsRewards() {}
                                }
                            )
                        } else {
                            closeSplash()
                        }
                    }

                    override fun onFail(code: String?, message: String?) {
                        // Any failure code closes the screen, so no case leaves it waiting without
                        // an ad.
                        closeSplash()
                    }
                })
        }else{
            closeSplash()
        }
    }

    internal fun closeSplash() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The flag is only ever set here and never cleared, so once it is applied it stays for the
        // life of this window.
        if (Constants.isScreenRecording) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }
}
