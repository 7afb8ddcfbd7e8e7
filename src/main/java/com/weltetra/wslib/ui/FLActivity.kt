package com.weltetra.wslib.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.weltetra.wslib.R
import com.weltetra.wslib.WRouter
import com.weltetra.wslib.WSUtils

/**
 * A host whose content is one FrameLayout, R.id.frameLayout; initView (after the @RouterArg
 * fields are filled) adds the screen's fragment into it.
 */
open class FLActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        WRouter.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ws_activity_fl)
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        WSUtils.applyNavigationBarPadding(this)
        if (savedInstanceState == null) initView()
    }

    open fun initView() {}
}
