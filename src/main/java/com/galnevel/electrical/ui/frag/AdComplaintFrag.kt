/*
 * Shows the ad complaint notice from a string resource. Four fixed phrases in that text are
 * colored orange. Each phrase is found by its position in the plain string, and a color span is
 * laid over that range before the text is set on the view.
 */
package com.galnevel.electrical.ui.frag

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.galnevel.electrical.R
import com.galnevel.electrical.databinding.FragAdComplainBinding

@Router(event = "广告投诉须知")
class AdComplaintFrag  :BaseFragment<FragAdComplainBinding>(){

    override fun initView() {
        super.initView()
        setTipTextColor()
    }

    private fun setTipTextColor(){
        // Offsets are searched in fullText, the same string the SpannableString wraps, so
        // positions match one for one.
        val fullText = getString(R.string.ad_tip_content)
        val spannableString = SpannableString(fullText)
        val targetColor = Color.parseColor("#FF7800")

        // These phrases must appear verbatim in the resource text. If the resource wording
        // differs, indexOf returns -1 and that phrase keeps the default color.
        val targetText1 = "广告商非本站来源，请谨慎充值与付费"
        val targetText2 = "对应广告页或支付宝/微信账单详情页商品说明里找到商家联系方式"
        val targetText3 = "商家要求退款"
        val targetText4 = "上传订单截图"

        // 设置第一个目标文本颜色
        setSpanColor(spannableString, fullText, targetText1, targetColor)
        // 设置第二个目标文本颜色
        setSpanColor(spannableString, fullText, targetText2, targetColor)
        // 设置第三个目标文本颜色
        setSpanColor(spannableString, fullText, targetText3, targetColor)
        // 设置第四个目标文本颜色
        setSpanColor(spannableString, fullText, targetText4, targetColor)


        // 设置到TextView
        viewBind.textTip.text = spannableString
    }

    private fun setSpanColor(spannable: SpannableString, text: String, targetText: String, color: Int){
        // Only the first occurrence is colored. For a six-character phrase at index 10, the span
        // covers 10 up to 16, with the end exclusive.
        val start = text.indexOf(targetText)
        if (start != -1) { // 确保找到目标文本
            val end = start + targetText.length
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the range later would not
            // take the color.
            spannable.setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
