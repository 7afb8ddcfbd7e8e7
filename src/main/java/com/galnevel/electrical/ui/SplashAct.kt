/*
 * Decides at launch whether consent is needed. initView stores the two agreement page URLs, then
 * either enters directly or shows a non-cancellable dialog whose links open WebActivity. Only the
 * accept button writes the consent flag, and enter leaves the start of the main screen to the
 * application's SDK setup callback.
 */
package com.galnevel.electrical.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.galnevel.electrical.MyApplication
import com.galnevel.electrical.R
import com.galnevel.electrical.databinding.PopupwindowItemSplashBinding
import com.galnevel.electrical.ui.activity.BaseActivity
import com.galnevel.electrical.ui.activity.WebActivity

/**
 * The launcher. The first start asks for consent to the user agreement and privacy policy;
 * agreeing (kept in SPUtils "privacyAgreement", which revoking clears) starts the SDKs and the
 * main screen, refusing closes every open screen of the app. Later starts go straight on.
 */
class SplashAct : BaseActivity<PopupwindowItemSplashBinding>() {

    override fun isBind(): Boolean = false

    override fun contentViewId(): Int = R.layout.activity_splash

    override fun initView() {
        super.initView()
        // The agreement pages WebActivity shows, shipped in assets.
        SPUtils.getInstance().put("customerService", "file:///android_asset/user_agreement.html")
        SPUtils.getInstance().put("privacyService", "file:///android_asset/privacy_policy.html")
        // The flag is false until the accept button writes true, so a first launch always reaches
        // showConsent.
        if (SPUtils.getInstance().getBoolean("privacyAgreement", false)) {
            enter()
        } else {
            showConsent()
        }
    }

    private fun showConsent() {
        val vb = PopupwindowItemSplashBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        // Not cancellable, so neither back nor a tap outside can close it; only the two buttons
        // dismiss it.
        dialog.setCancelable(false)
        vb.titleTv.text = "用户协议与隐私政策"
        vb.contentTv.text = "欢迎使用" + getString(R.string.app_name) + "！我们依据法律法规收集、使用您的个人信息。" +
                "练习记录、错题和考试成绩只保存在您的手机上；提交反馈或投诉时，会发送您填写的内容和联系方式。"
        val hint = SpannableString("请阅读并同意《用户协议》和《隐私政策》后开始使用。")
        link(hint, "《用户协议》", "customerService")
        link(hint, "《隐私政策》", "privacyService")
        vb.hintTv.text = hint
        // Without LinkMovementMethod, the ClickableSpans set by link would not react to taps.
        vb.hintTv.movementMethod = LinkMovementMethod.getInstance()
        vb.noTv.setOnClickListener {
            dialog.dismiss()
            // Refusing stores nothing, so the dialog appears again on the next launch.
            ActivityUtils.finishAllActivities()
        }
        vb.okRl.setOnClickListener {
            // Saved before enter, so the next launch takes the direct path in initView.
            SPUtils.getInstance().put("privacyAgreement", true)
            dialog.dismiss()
            enter()
        }
        dialog.setContentView(vb.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    private fun link(text: SpannableString, part: String, page: String) {
        // part must occur in text: indexOf returns -1 when it is absent, and setSpan rejects a
        // negative start.
        val start = text.indexOf(part)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Passes the name of the key under which initView stored the page URL, not the URL
                // itself.
                startActivity(Intent(this@SplashAct, WebActivity::class.java).putExtra("TitleWeb", page))
            }
        }, start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun enter() {
        (application as MyApplication).initSDK {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
