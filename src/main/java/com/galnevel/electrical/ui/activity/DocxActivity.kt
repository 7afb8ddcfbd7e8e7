/*
 * Shows a document asset in a WebView through a bundled viewer page. initView sets the title from
 * the "title" extra and enables JavaScript and zoom. Once the page finishes loading, it reads the
 * asset named by the "name" extra on an IO thread. The asset is then Base64-encoded and passed to
 * the page's renderDocx function on the main thread.
 */
package com.galnevel.electrical.ui.activity

import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import com.galnevel.electrical.ads.NoteZsUtils
import com.galnevel.electrical.databinding.ActivityDocxBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocxActivity : BaseActivity<ActivityDocxBinding>() {
    override fun initView() {
        super.initView()
        if(!NoteZsUtils.isWhiteList() && "Y" == NoteZsUtils.appConfigMap["cpHome"]){
            NoteZsUtils.loadingInterstitialAd(this)
        }

        viewBind.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        val title = intent.getStringExtra("title")
        val name = intent.getStringExtra("name")
        viewBind.action.setTitle(title.toString())
        viewBind.webView.settings.javaScriptEnabled = true
        viewBind.webView.settings.setSupportZoom(true)
        viewBind.webView.settings.builtInZoomControls = true
        viewBind.webView.settings.displayZoomControls = false
        viewBind.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Reading and encoding the asset runs off the main thread; evaluateJavascript has
                // to be called back on Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    val base64 = assetFileToBase64(name.toString())
                    withContext(Dispatchers.Main){
                        viewBind.webView.evaluateJavascript(
                            "renderDocx('$base64')",
                            null
                        )
                    }
                }
            }
        }
        viewBind.webView.loadUrl("file:///android_asset/viewer/index.html")
    }

    private fun assetFileToBase64(assetName: String): String {
        val inputStream = assets.open(assetName)
        val outputStream = java.io.ByteArrayOutputStream()
        inputStream.copyTo(outputStream)
        inputStream.close()

        // NO_WRAP leaves out line breaks, and the Base64 alphabet has no quote characters, so the
        // text fits inside the single-quoted JavaScript string.
        return android.util.Base64.encodeToString(
            outputStream.toByteArray(),
            android.util.Base64.NO_WRAP
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed with the activity to release its resources.
        viewBind.webView.destroy()
    }
}
