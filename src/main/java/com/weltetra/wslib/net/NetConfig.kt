package com.weltetra.wslib.net

/**
 * What the interceptors send to the app's own server (url()): signing values and common
 * parameters. With no instance set they add none.
 */
interface NetConfig {
    fun url(): String?
    fun headerPrefix(): String?
    fun version(): String?
    fun token(): String?
    fun interimToken(): String?
    fun appId(): Int?
    fun platformId(): String?
    fun channelId(): String?
    fun userId(): String?

    companion object {
        var instance: NetConfig? = null
    }
}
