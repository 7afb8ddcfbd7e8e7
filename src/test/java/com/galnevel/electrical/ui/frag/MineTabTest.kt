/*
 * Walks the Mine tab's entries from the main screen. The feedback and complaint forms send their
 * text to CustomerWebService.ADVICE. Other tests cover the ad-complaint notice's coloured spans,
 * the bill guide's two tabs, the about screen's hidden device-id taps, cache clearing and the
 * update check. The rest cover the agreement pages, revoking consent and the system settings link.
 * mine() opens MainActivity and clicks the fourth menu child, and open() clicks a view and returns
 * the activity that screens.next reports. Tests that read ADVICE clear it first, because it is
 * static and shared.
 */
package com.galnevel.electrical.ui.frag

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.blankj.utilcode.util.SPUtils
import com.galnevel.electrical.R
import com.galnevel.electrical.Screens
import com.galnevel.electrical.click
import com.galnevel.electrical.idle
import com.galnevel.electrical.latestToast
import com.galnevel.electrical.ui.MainActivity
import com.galnevel.electrical.ui.MineAct
import com.galnevel.electrical.ui.SecondAct
import com.galnevel.electrical.ui.SplashAct
import com.galnevel.electrical.ui.activity.WebActivity
import com.weltetra.wslib.widget.WActionBar
import com.zszmsdk.webservice.CustomerWebService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    @get:Rule
    val screens = Screens()

    private val app get() = RuntimeEnvironment.getApplication()

    /** The main screen with the Mine tab chosen. */
    private fun mine(): MainActivity = screens.main().also {
        // Child 3 is the fourth of the four menu entries.
        it.findViewById<ViewGroup>(R.id.menu).getChildAt(3).performClick()
    }

    private fun <T : Activity> Activity.open(id: Int, type: Class<T>): T {
        findViewById<View>(id).performClick()
        return screens.next(type)
    }

    /**
     * Fills the fields, presses submit and returns the latest toast, or null when none was shown.
     */
    private fun Activity.submit(vararg fields: Pair<Int, String>): String? {
        fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
        findViewById<View>(R.id.submit).performClick()
        return latestToast()
    }

    @Test
    fun feedbackIsRefusedUntilTextAndPhoneAreGivenThenSent() {
        CustomerWebService.ADVICE.clear()
        val form = mine().open(R.id.opinion, MineAct::class.java).open(R.id.opinion, SecondAct::class.java)
        // An empty text is refused before the phone is checked, and neither refusal reaches
        // ADVICE.
        assertEquals("请输入反馈内容~", form.submit())
        assertEquals("请输入联系方式~", form.submit(R.id.input to "错题本不能按题型筛选"))
        assertTrue(CustomerWebService.ADVICE.isEmpty())

        // The input text from the previous call stays in its field, so only the phone is added
        // here.
        assertEquals("反馈信息提交成功", form.submit(R.id.phone to "13800000000"))
        // single() requires exactly one record, whose index 1 holds the sent text.
        val sent = CustomerWebService.ADVICE.single()[1]
        assertTrue(sent, sent.contains("联系方式:13800000000, 反馈内容:错题本不能按题型筛选"))
        assertTrue(form.isFinishing)
    }

    @Test
    fun adComplaintNoticeColoursItsFourPhrases() {
        val notice = mine().open(R.id.opinion, MineAct::class.java).open(R.id.complain, SecondAct::class.java)
        val text = notice.findViewById<TextView>(R.id.text_tip).text as Spanned
        val coloured = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() to it.foregroundColor }
        // Four spans, in text order, all with the same colour value.
        assertEquals(listOf("广告商非本站来源，请谨慎充值与付费", "对应广告页或支付宝/微信账单详情页商品说明里找到商家联系方式", "商家要求退款", "上传订单截图")
            .map { it to 0xFFFF7800.toInt() }, coloured)
    }

    @Test
    fun billScreenSwitchesBetweenWeChatAndAlipay() {
        val bills = mine().open(R.id.opinion, MineAct::class.java).open(R.id.bill, SecondAct::class.java)
        val guide = bills.findViewById<ImageView>(R.id.content_iv)
        // createdFromResId names the mipmap resource the shown bitmap was decoded from.
        fun shown() = shadowOf((guide.drawable as BitmapDrawable).bitmap).createdFromResId
        fun id(name: String) = bills.resources.getIdentifier(name, "mipmap", bills.packageName)
        // text_wx starts selected; clicking text_zfb moves the selection and swaps the guide
        // image.
        assertTrue(bills.findViewById<View>(R.id.text_wx).isSelected)
        assertEquals(id("icon_bill_wx"), shown())
        bills.findViewById<View>(R.id.text_zfb).performClick()
        assertTrue(bills.findViewById<View>(R.id.text_zfb).isSelected)
        assertFalse(bills.findViewById<View>(R.id.text_wx).isSelected)
        assertEquals(id("icon_bill_zfb"), shown())
    }

    @Test
    fun complaintIsSentWithTheChosenReason() {
        CustomerWebService.ADVICE.clear()
        val categories = mine().open(R.id.toushu_tv, MineAct::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(12, categories.adapter!!.itemCount)
        // A column of rows: the fourth row lies below the first.
        idle()
        // The fourth row's top is below the first row's, so the list is one column.
        assertTrue(categories.getChildAt(3).top > categories.getChildAt(0).top)
        categories.click(3)

        val form = screens.next(SecondAct::class.java)
        assertEquals("投诉原因：涉嫌诈骗", form.findViewById<TextView>(R.id.reason_tv).text.toString())
        // The second sub-reason is joined to the category with a hyphen in the sent text.
        form.findViewById<RecyclerView>(R.id.recyclerView).click(1)
        assertEquals("投诉提交成功", form.submit(R.id.input to "广告冒充客服要求刷单返利", R.id.phone to "13800000000"))
        val sent = CustomerWebService.ADVICE.single()[1]
        assertTrue(sent, sent.startsWith("投诉类型:涉嫌诈骗-刷单欺诈, 联系方式:13800000000, 投诉内容:广告冒充客服要求刷单返利"))
    }

    @Test
    fun aboutShowsNameAndVersionAndSixTapsShowTheDeviceId() {
        // At process start the manifest's androidx.startup provider runs okhttp's initialiser,
        // which keeps the application context the icon's taps read; Robolectric does not run it.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // A fixed ANDROID_ID lets the sixth tap's toast be compared exactly.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val about = mine().open(R.id.about, MineAct::class.java)
        assertEquals("电工考试练习", about.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("V 1.0.0", about.findViewById<TextView>(R.id.version).text.toString())
        val icon = about.findViewById<View>(R.id.icon)
        // Five taps show nothing; the sixth shows the id.
        repeat(5) { icon.performClick() }
        assertEquals(null, latestToast())
        icon.performClick()
        assertEquals("a1b2c3d4e5f60718", latestToast())
    }

    @Test
    fun cacheIsReportedAndCleared() {
        // 2048 bytes are reported as 2.000KB, at 1024 bytes per KB.
        File(app.cacheDir, "page.tmp").writeBytes(ByteArray(2048))
        val main = mine()
        main.findViewById<View>(R.id.cache).performClick()
        val alert = ShadowDialog.getLatestDialog()
        assertEquals("已清理2.000KB", alert.findViewById<TextView>(com.weltetra.wslib.R.id.content).text.toString())
        assertFalse(File(app.cacheDir, "page.tmp").exists())
    }

    @Test
    fun updateMessageShowsAfterTheTwoSecondDialog() {
        val main = mine()
        main.findViewById<View>(R.id.update).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(null, latestToast())
        // The dialog's Timer runs on a thread of its own in real time.
        val end = System.currentTimeMillis() + 5000
        // Polls every 50 ms for up to five seconds until the toast appears.
        while (latestToast() == null && System.currentTimeMillis() < end) Thread.sleep(50)
        assertEquals("当前为最新版本~", latestToast())
        // The dialog has closed by the time the toast is shown.
        assertFalse(dialog.isShowing)
    }

    private fun WebActivity.shows(title: String, page: String) {
        assertEquals(title, findViewById<WActionBar>(R.id.action).title.toString())
        val url = shadowOf(findViewById<WebView>(R.id.web_view)).lastLoadedUrl
        // Each page is loaded from the app's assets.
        assertEquals("file:///android_asset/$page", url)
        // The asset must exist and hold a title tag.
        assertTrue(assets.open(page).reader().readText().contains("<title>"))
    }

    @Test
    fun agreementPagesOpenWithTitleAndAddress() {
        val main = mine()
        main.open(R.id.user, WebActivity::class.java).shows("用户协议", "user_agreement.html")
        main.open(R.id.privacy, WebActivity::class.java).shows("隐私政策", "privacy_policy.html")
        val centre = main.open(R.id.privacy_center, MineAct::class.java).findViewById<RecyclerView>(R.id.recyclerView)
        // Rows 0 and 1 of the privacy centre open two more asset pages.
        centre.click(0)
        screens.next(WebActivity::class.java).shows("个人信息清单", "grxxqd.html")
        centre.click(1)
        screens.next(WebActivity::class.java).shows("SDK共享清单", "sdk.html")
    }

    @Test
    fun revokingConsentBringsBackTheConsentPopupWhoseRefusalClosesEveryScreen() {
        val main = mine()
        val centre = main.open(R.id.privacy_center, MineAct::class.java)
        // Row 2 revokes consent; confirming clears privacyAgreement and finishes the centre.
        centre.findViewById<RecyclerView>(R.id.recyclerView).click(2)
        ShadowDialog.getLatestDialog().findViewById<View>(com.weltetra.wslib.R.id.confirm).performClick()
        assertFalse(SPUtils.getInstance().getBoolean("privacyAgreement"))
        assertTrue(centre.isFinishing)

        // A SplashAct is started, and it shows the consent dialog again.
        screens.next(SplashAct::class.java)
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)
        assertEquals("用户协议与隐私政策", consent.findViewById<TextView>(R.id.titleTv).text.toString())

        consent.findViewById<View>(R.id.noTv).performClick()
        // Refusing there finishes MainActivity too, not only the splash.
        assertTrue(main.isFinishing)
    }

    @Test
    fun settingOpensThisAppsSystemPage() {
        mine().findViewById<View>(R.id.setting).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // The data is "package:" followed by the application id.
        assertEquals("package:com.galnevel.electrical", intent.dataString)
    }
}
