/*
 * Shows one of several documents in a WebView, picking the toolbar title and URL from the
 * "TitleWeb" intent extra. Two pages come from strings stored in SPUtils and two from bundled
 * asset files. A WebChromeClient shows or hides the progress bar as the page loads.
 */
package com.galnevel.electrical.ui.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.SPUtils
import com.galnevel.electrical.databinding.ActivityWebBinding

class WebActivity: BaseActivity<ActivityWebBinding>() {

    override fun initView() {
        super.initView()
        viewBind.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // Stays empty when the extra is missing or matches none of the four keys.
        var url: String = ""
        when(intent.getStringExtra("TitleWeb")){
            "privacyService" -> {
                viewBind.action.title = "隐私政策"
                url = SPUtils.getInstance().getString("privacyService")
            }
            "grxxqd" -> {
                viewBind.action.title = "个人信息清单"
                url = "file:///android_asset/grxxqd.html"
            }
            "customerService" -> {
                viewBind.action.title = "用户协议"
                url = SPUtils.getInstance().getString("customerService")
            }
            "SDK" -> {
                viewBind.action.title = "SDK共享清单"
                url = "file:///android_asset/sdk.html"
            }
        }

        //设置默认加载完成的处理，避免跳转其他的浏览器
        viewBind.webView.webViewClient = WebViewClient()
        // Load progress runs from 0 to 100. At 65 the bar is visible, and at 100 it is gone.
        viewBind.webView.webChromeClient = object: WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if(newProgress < 100) {
                    viewBind.progressBar.visibility = View.VISIBLE;
                }else{
                    viewBind.progressBar.visibility = View.GONE;
                }
            }
        }

        // Both clients are attached before this call, so they receive the events from this load.
        viewBind.webView.loadUrl(url)

        //开启webView对js的支持
        val settings = viewBind.webView.settings
        settings.javaScriptEnabled = true
        //设置可以支持缩放
        settings.builtInZoomControls = true

        // 设置是否允许访问文件数据
        settings.allowFileAccess = true
    }
}
