package com.galnevel.electrical.ads

/**
 * Backend and analytics settings, and app-wide state the screens share.
 */
object Constants {
    // 后台接口与签名参数 (the ZSZM backend is not reachable here; its SDK is a stand-in)
    const val baseRequestURL = "http://localhost/"
    const val keyString = ""
    const val ivString = ""
    const val appKey = ""
    const val appSecret = ""
    const val appUniqueId = "com.galnevel.electrical"

    // 友盟
    const val umengAPPKEY = ""

    /** When the app last went to the background, in ms. */
    var lastBackgroundTime = 0L

    /** The backend's customerType "1": block screenshots and recording. */
    var isScreenRecording = false

    /** Taps on the About icon so far. */
    var aboutIconTaps = 0
}
