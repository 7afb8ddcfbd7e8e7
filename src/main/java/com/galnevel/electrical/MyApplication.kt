/*
 * Sets up the app process and its SDKs. onCreate initializes DataStoreUtils, gives non-main
 * processes their own WebView data directory, initializes ZszmSdk with profiles built from
 * Constants, stores the review status, and registers a foreground listener and activity lifecycle
 * callbacks. initSDK is a separate entry point that runs later. It starts analytics, logs first
 * activation, initializes ads, and after the OAID lookup fills NoteZsUtils.appConfigMap and
 * Constants.isScreenRecording before calling its callback. Constants.lastBackgroundTime is written
 * on background and read on foreground, and startedActivityCount is shared by the lifecycle
 * callbacks.
 */
package com.galnevel.electrical

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.webkit.WebView
import com.weltetra.wslib.BaseApp
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.umeng.commonsdk.UMConfigure
import com.galnevel.electrical.ads.Constants
import com.galnevel.electrical.ads.NoteZsUtils
import com.galnevel.electrical.ui.SplashBackActivity
import com.galnevel.electrical.utils.DataStoreUtils
import com.zszmsdk.ZszmPropertiesUtils
import com.zszmsdk.ZszmSdk
import com.zszmsdk.ZszmSdkListener
import com.zszmsdk.common.AppProfile
import com.zszmsdk.common.HttpProfile
import com.zszmsdk.common.ZszmToastUtils
import com.zszmsdk.webservice.CustomerWebService
import com.zszmsdk.webservice.resultModel.AppReviewPrevModel
import com.zszmsdkAds.ZszmAdNativeWrapper

class MyApplication : Application(), BaseApp, Application.ActivityLifecycleCallbacks {

    @SuppressLint("StaticFieldLeak")
    companion object {
        /**
         * Set only in onCreate, so getInstance throws IllegalStateException if it is called before
         * onCreate has run.
         */
        @Volatile
        private var instance: MyApplication? = null

        /**
         * Assigned during construction in the init block and assigned again in onCreate.
         */
        lateinit var app: MyApplication

        fun getInstance(): MyApplication =
            instance ?: throw IllegalStateException("未初始化")
    }

    /**
     * Counts activities that are started but not yet stopped, e.g. A started (1), B started (2), A
     * stopped (1).
     */
    private var startedActivityCount = 0
    private var isActivityChangingConfigurations = false

    /**
     * Runs at construction, before onCreate, and calls initSmart before app is assigned.
     */
    init {
        initSmart()
        app = this
    }


    override fun onCreate() {
        super.onCreate()
        instance = this
        DataStoreUtils.init(applicationContext)

        // WebView 多进程适配
        val processName = getProcessName()
        // When the process name differs from the package name, this is a secondary process.
        // setDataDirectorySuffix must be called before any WebView is created in that process.
        val packageName = packageName
        // 非主进程需为 WebView 设置独立的数据目录
        if (packageName != processName) {
            WebView.setDataDirectorySuffix(processName)
        }
        app = this

        val httpProfile = HttpProfile(
            Constants.baseRequestURL,
            Constants.keyString,
            Constants.ivString,
            Constants.appKey,
            Constants.appSecret
        )
        // The platform comes from the manifest meta-data APP_PLATFORM, and the version name and
        // code come from this package's PackageInfo.
        val appProfile = AppProfile(
            Constants.appUniqueId,
            ZszmPropertiesUtils.getAppMetaValue(
                applicationContext,
                "APP_PLATFORM"
            ),
            null,
            packageManager.getPackageInfo(packageName, 0).versionName,
            packageManager.getPackageInfo(packageName, 0).versionCode.toString()
        )
        // The SDK is initialized here, ahead of the review request and ahead of any later initSDK
        // call that reads its appProfile.
        ZszmSdk.getInstance()
            .init(applicationContext, appProfile, httpProfile)


        //请求审核状态并保存
        CustomerWebService.appReviewPrev(object : ZszmSdkListener<AppReviewPrevModel> {
            override fun onSuccess(model: AppReviewPrevModel) {
                // Stores true only when reviewStatus equals 1. On failure nothing is written, so
                // any previously stored value stays.
                SPUtils.getInstance().put("reviewAppStatus", model.reviewStatus == 1)
            }

            override fun onFail(code: String, msg: String) {}
        })

        registerAppStatusChangedListener()
        registerActivityLifecycleCallbacks(this)
    }

    //从后台回到前台超过2秒时重新显示开屏页
    private fun registerAppStatusChangedListener() {
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity) {
                val name = activity::class.java.simpleName
                // The splash screens themselves are excluded, so coming to the foreground on a
                // splash screen never launches another one.
                if (name != "SplashBackActivity" && name != "SplashAct") {
                    // Backgrounded at t and foregrounded at t+2500 ms gives 2500 > 2000, so the
                    // splash opens. At t+1500 ms nothing happens.
                    if (System.currentTimeMillis() - Constants.lastBackgroundTime > 2000) {
                        ActivityUtils.startActivity(SplashBackActivity::class.java)
                    }
                }
            }

            override fun onBackground(activity: Activity) {
                Constants.lastBackgroundTime = System.currentTimeMillis()
            }
        })
    }


    /**
     * The callback fires only when initData succeeds. On failure the user sees a toast, the
     * failure is logged, and the callback is never invoked.
     */
    fun initSDK(callback: (Map<String, Any>?) -> Unit) {
        UMConfigure.preInit(
            applicationContext,
            Constants.umengAPPKEY,
            ZszmPropertiesUtils.getAppMetaValue(
                applicationContext,
                "APP_PLATFORM"
            )
        )
        UMConfigure.init(
            applicationContext,
            UMConfigure.DEVICE_TYPE_PHONE,
            ""
        )
        ZszmSdk.getInstance()
            .initDeviceCode(ZszmPropertiesUtils.getDeviceId(applicationContext))


        //激活事件
        if (!SPUtils.getInstance().getBoolean("firstLog", false)) {
            NoteZsUtils.logDevice("用户激活")
            SPUtils.getInstance().put("firstLog", true)
        }

        // Uses the platform from the appProfile set in onCreate, so initSDK relies on onCreate
        // having run.
        ZszmSdk.getInstance().initAdsSDK(object : ZszmSdkListener<List<Map<String, String>>> {
            override fun onSuccess(model: List<Map<String, String>>?) {
                ZszmAdNativeWrapper.getInstance().init(
                    applicationContext,
                    model,
                    ZszmSdk.getInstance().appProfile.platform
                )
            }

            override fun onFail(code: String, msg: String) {}
        })

        // A non-empty OAID is saved and sent. Otherwise initData receives an empty map.
        UMConfigure.getOaid(
            applicationContext
        ) { oaid ->
            val dataMap = HashMap<String, Any>()
            if (ObjectUtils.isNotEmpty(oaid)) {
                SPUtils
                    .getInstance()
                    .put("oaidStr", oaid)
                dataMap["oaid"] = oaid
            }
            ZszmSdk.getInstance().initData(dataMap, object : ZszmSdkListener<Map<String, Any>> {
                override fun onSuccess(model: Map<String, Any>?) {
                    val bodyMap = model
                    // The map is cleared first, so a response without appConfigSet leaves it empty
                    // rather than keeping stale keys.
                    NoteZsUtils.appConfigMap.clear()
                    if (bodyMap?.get("appConfigSet") != null) {
                        NoteZsUtils.appConfigMap.putAll(bodyMap["appConfigSet"] as Map<String, Any>)
                    }
                    if (bodyMap?.get("customerType") != null) {
                        // True only when customerType's string form is "1". If the key is absent,
                        // the previous value stays.
                        Constants.isScreenRecording = bodyMap["customerType"].toString() == "1"
                    }
                    callback.invoke(bodyMap)
                }

                override fun onFail(code: String, msg: String) {
                    ZszmToastUtils.showToastCenter("启动初始化失败,请重新尝试", "DARK")
                    NoteZsUtils.logDevice("启动初始化失败1001:" + (if (StringUtils.isEmpty(msg)) "" else msg))
                }
            })
        }
    }


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        // During a rotation isChangingConfigurations is true, so the count briefly reaching zero
        // does not log.
        startedActivityCount--
        isActivityChangingConfigurations = activity.isChangingConfigurations

        // Logs once the last started activity stops for a reason other than a configuration
        // change.
        if (startedActivityCount == 0 && !isActivityChangingConfigurations) {
            NoteZsUtils.logDevice("用户杀死进程")
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }


}
