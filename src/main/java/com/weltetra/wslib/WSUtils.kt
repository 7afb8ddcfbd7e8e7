package com.weltetra.wslib

import android.app.Activity
import android.view.View

object WSUtils {

    /**
     * Keeps the content clear of the navigation bar: its height becomes the content's bottom
     * padding.
     */
    fun applyNavigationBarPadding(activity: Activity) {
        activity.findViewById<View>(android.R.id.content).setOnApplyWindowInsetsListener { v, insets ->
            @Suppress("DEPRECATION")
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.systemWindowInsetBottom)
            insets
        }
    }
}
