/*
 * Shows one of three fixed collection lists, chosen by the collectType argument. initView picks
 * the pair, puts its heading in the title view and hands its lines to an adapter whose rows are
 * built in code.
 */
package com.galnevel.electrical.ui.frag

import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.galnevel.electrical.databinding.FragCollectDetailsBinding
import com.weltetra.wslib.attach
import com.weltetra.wslib.ui.BHQuickAdapter
import com.weltetra.wslib.ui.BaseFragment

/**
 * 个人信息收集清单 of one kind ("collectType": 0 user, 1 use, 2 device): what is collected and why.
 */
class CollectDetailsFrag : BaseFragment<FragCollectDetailsBinding>() {

    /**
     * Indexes 0, 1 and 2 match collectType; a value outside 0..2 makes the lookup in initView
     * throw.
     */
    private val lists = arrayOf(
        "用户基本信息" to listOf("联系方式：仅在您提交意见反馈或投诉时收集，用于回复您的问题"),
        "用户使用信息" to listOf("练习记录与错题：保存在本机，用于统计练习次数和错题本", "模拟考试成绩：保存在本机，用于展示历史成绩"),
        "设备信息" to listOf("设备标识符（Android ID、OAID）：用于统计激活与广告", "设备型号与系统版本：用于适配与问题排查")
    )

    /**
     * Lazy, so the adapter is first built and attached in initView, where viewBind is already in
     * use.
     */
    private val adapter by lazy {
        BHQuickAdapter<String>(createView = {
            TextView(it).apply { setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(12f), SizeUtils.dp2px(16f), 0) }
        }, itemBody = { holder, _, item -> (holder.itemView as TextView).text = item }).apply {
            attach(viewBind.recyclerView)
        }
    }

    override fun initView() {
        super.initView()
        // Missing arguments and a missing key both fall back to 0, the user list.
        val (title, items) = lists[arguments?.getInt("collectType", 0) ?: 0]
        viewBind.action.setTitle("个人信息收集清单")
        viewBind.title.text = title
        adapter.submitList(items)
    }
}
