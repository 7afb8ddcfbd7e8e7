package com.galnevel.electrical.ads

/**
 * The end of a rewarded ad: onSuccess once it was watched, onFail when there was none to show.
 */
interface OnAdOpenSPListener<T> {
    fun onSuccess()

    fun onFail()
}
