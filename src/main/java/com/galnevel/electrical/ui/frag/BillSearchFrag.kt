package com.galnevel.electrical.ui.frag

import android.graphics.Color
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.coorchice.library.SuperTextView
import com.galnevel.electrical.databinding.FragBillSearchBinding
import com.weltetra.wslib.ui.BaseFragment

/**
 * 账单查询: how to find the ad charges in WeChat's or Alipay's bills, one guide per choice.
 */
class BillSearchFrag : BaseFragment<FragBillSearchBinding>() {

    override fun initView() {
        super.initView()
        viewBind.action.setTitle("账单查询")
        viewBind.textWx.setOnClickListener { choose(true) }
        viewBind.textZfb.setOnClickListener { choose(false) }
        choose(true)
    }

    private fun choose(weChat: Boolean) {
        paint(viewBind.textWx, weChat)
        paint(viewBind.textZfb, !weChat)
        viewBind.contentIv.setImageResource(
            ResourceUtils.getMipmapIdByName(if (weChat) "icon_bill_wx" else "icon_bill_zfb")
        )
    }

    // Selected: white fill with blue text; the other: outlined white text, as CourseFrag's tabs.
    private fun paint(view: SuperTextView, selected: Boolean) {
        view.isSelected = selected
        view.setTextColor(if (selected) -11764490 else Color.WHITE)
        view.setSolid(if (selected) Color.WHITE else Color.TRANSPARENT)
        view.setStrokeColor(if (selected) Color.TRANSPARENT else Color.WHITE)
        view.setStrokeWidth(if (selected) 0f else SizeUtils.dp2px(1.33f).toFloat())
    }
}
