package com.weltetra.wslib

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The application's side of the library.
 */
interface BaseApp {

    /**
     * Sets SmartRefreshLayout's defaults before any layout is made: lists only pull to refresh
     * where a screen turns it on.
     */
    fun initSmart() {
        SmartRefreshLayout.setDefaultRefreshInitializer { _, layout ->
            layout.setEnableRefresh(false)
            layout.setEnableLoadMore(false)
        }
    }
}
