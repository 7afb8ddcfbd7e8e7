/*
 * Builds a complaint from the category passed in the arguments. Its reasons fill a three-column
 * grid where one tapped cell is highlighted, and submit checks the reason, the text and the phone
 * before sending one joined string. select is shared between the grid's binder and onClick.
 * Success closes the activity; failure keeps the form and shows a toast.
 */
package com.galnevel.electrical.ui.frag

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.galnevel.electrical.R
import com.galnevel.electrical.databinding.FragComplainDetailsBinding
import com.galnevel.electrical.utils.StoreUtils
import com.weltetra.wslib.OnClick
import com.weltetra.wslib.attach
import com.weltetra.wslib.ui.BHQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.zszmsdk.ZszmSdk
import com.zszmsdk.ZszmSdkListener
import com.zszmsdk.webservice.CustomerWebService

/**
 * 投诉详情: the category's reasons to pick one of, a description and a phone, sent like the
 * feedback form ("pair": the category and its reasons).
 */
class ComplaintDetailsFrag : BaseFragment<FragComplainDetailsBinding>() {

    /**
     * Stays null when the extra is missing or is not a Pair; the grid is then empty and onClick
     * refuses every submit.
     */
    private var pair: Pair<String, List<String>>? = null
    /**
     * -1 means nothing is chosen; only a tap on a cell sets a real index.
     */
    private var select = -1

    private val adapter by lazy {
        BHQuickAdapter<String>(createView = {
            TextView(it).apply {
                gravity = Gravity.CENTER
                setPadding(0, SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f))
            }
        }, itemBody = { holder, pos, item ->
            val view = holder.itemView as TextView
            view.text = item
            view.setTextColor(if (pos == select) Color.WHITE else Color.parseColor("#333333"))
            view.setBackgroundResource(if (pos == select) R.drawable.bg_library_btn_sel else R.drawable.bg_library_btn_nor)
        }).apply {
            // Three reasons per row.
            attach(viewBind.recyclerView, GridLayoutManager(mContext, 3))
            // Redraws every row so the old cell loses its highlight and the new one gains it.
            setOnItemClickListener { _, _, position ->
                select = position
                notifyDataSetChanged()
            }
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun initView() {
        super.initView()
        // as? yields null instead of throwing when the extra has another type.
        pair = arguments?.getSerializable("pair") as? Pair<String, List<String>>
        viewBind.action.setTitle("投诉")
        viewBind.reasonTv.text = "投诉原因：" + (pair?.first ?: "")
        // A null list reaches submitList, which shows it as empty.
        adapter.submitList(pair?.second)
    }

    @OnClick
    private fun onClick(view: View) {
        val reasons = pair?.second ?: emptyList()
        // Covers both cases: nothing chosen (-1) and an empty reason list.
        if (select !in reasons.indices) {
            ToastUtils.showShort("请选择投诉原因~")
            return
        }
        if (viewBind.input.text.isNullOrEmpty()) {
            ToastUtils.showShort("请输入投诉内容~")
            return
        }
        if (viewBind.phone.text.isNullOrEmpty()) {
            ToastUtils.showShort("请输入联系方式~")
            return
        }
        KeyboardUtils.hideSoftInput(activity)
        // For category A and reason B this gives "投诉类型:A-B, 联系方式:…", followed by the text and the
        // SDK profile's device code.
        val content = "投诉类型:" + pair?.first + "-" + reasons[select] + ", 联系方式:" + viewBind.phone.text +
                ", 投诉内容:" + viewBind.input.text + ", 设备号:" + ZszmSdk.getInstance().appProfile.getdDeviceCode()
        // The Boolean result is not read; any onSuccess counts as sent.
        CustomerWebService.customerAdvisePush(StoreUtils.getUserAppId(), content, object : ZszmSdkListener<Boolean?> {
            override fun onSuccess(model: Boolean?) {
                ToastUtils.showShort("投诉提交成功")
                // The reply is asynchronous, so activity may already be null here; the safe call
                // covers that.
                activity?.finish()
            }

            override fun onFail(code: String, msg: String) {
                ToastUtils.showShort("投诉失败,错误码$code,$msg")
            }
        })
    }

    override fun clickIds(): IntArray = intArrayOf(R.id.submit)
}
