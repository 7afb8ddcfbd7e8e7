/*
 * Shows five fixed exam-tip sections, each as a title and details card in a vertical list. The
 * adapter is built lazily, and its first use in initView also attaches it to the recycler view
 * with its layout manager and spacing. That first use must therefore come after viewBind is ready.
 */
package com.galnevel.electrical.ui.frag

import androidx.recyclerview.widget.LinearLayoutManager
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.dp
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.galnevel.electrical.databinding.FragAnsweringTechniquesBinding
import com.galnevel.electrical.databinding.ItemAnsweringBinding
import com.galnevel.electrical.model.AnsweringBean

/**
 * 功能描述：答题技巧
 *
 */
@Router(event = "答题技巧")
class AnsweringTechniquesFrag  : BaseFragment<FragAnsweringTechniquesBinding>(){


    //适配器
    private val adapter by lazy {
        // Each row's binding is inflated per item, and the binder lambda writes the item's title
        // and details into it.
        BVQuickAdapter<AnsweringBean, ItemAnsweringBinding>({ ItemAnsweringBinding.inflate(it) }, {
            it
        }) { viewBind, _, item ->
            viewBind.titleTv.text = item.title
            viewBind.detailsTv.text = item.details
        }.apply {
            // Items scroll vertically, one card below another.
            attach(viewBind.recyclerView, LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false),
                decoration = GapDecoration { outRect, _ ->
                    outRect.left = 0.dp
                    outRect.right = 0.dp
                    // Each card gets an 18 dp gap above it and no side inset.
                    outRect.top = 18.dp
                })
            // The click listener is empty, so tapping a card does nothing.
            setOnItemClickListener { _, _, _ ->
            }
        }

    }

    /**
     * The list is built with the fragment and shown in this order. Line breaks inside details come
     * from the "\n" characters, so the fifth entry, which has none, renders as one paragraph.
     */
    val answerList = listOf(
        AnsweringBean(
            "一、单选题答题技巧",
            "1.安全优先：选项含断电、接地、绝缘、防护优先选\n2.数值判断：常规电压 380/220V，工频 50Hz，阻值越小越安全\n3.对错排除：出现直接徒手、铜丝代保险丝、带电检修直接排除\n4.公式速判：欧姆定律、功率公式按正比反比快速选答案"
        ),
        AnsweringBean(
            "二、判断题答题技巧",
            "1.绝对词慎判：出现一定、必须、全部、随便大多答错\n2.带电操作：非特殊许可带电作业一律错误\n3.接地接零：外壳接地、地线专用基本答对\n4.急救原则：先断电后救人，表述正确就勾选"
        ),
        AnsweringBean(
            "三、多选题答题技巧",
            "1.多选不混选：安全类多选优先选断电、防护、检测、验电\n2.故障原因：短路、过载、漏电、接触不良高频正确项\n3.排除极端项：粗暴维修、强行通电直接剔除"
        ),
        AnsweringBean(
            "四、实操理论题套路",
            "1.检修第一步：切断电源、挂牌上锁\n2.触电第一步：脱离电源\n3.线路颜色：火红零蓝地黄绿双色\n4.电机接法：星三角电压电流按√3 倍数区分"
        ),
        AnsweringBean(
            "五、避坑口诀",
            "带电作业全是错，安全防护大多对极端词语直接否，断电接地必正确数值牢记常规档，公式正反不乱套"
        )
    )

    override fun initView() {
        super.initView()
        viewBind.action.setTitle("答题技巧")
        // This is the first access to adapter, so the lazy block runs here and attaches it before
        // the list is submitted.
        adapter.submitList(answerList)
    }



}
