/*
 * Builds the home screen: a vertical list of fixed HomeBean cards plus four shortcut buttons.
 * Practice and simulation only post a HomeEvent on Bus, with 1 and 2 respectively. The theory and
 * wrong-review buttons open HomeAct pages directly. Detail type 0 belongs to the theory button, so
 * list rows are offset by one when they open the details page.
 */
package com.galnevel.electrical.ui.frag

import androidx.recyclerview.widget.LinearLayoutManager
import com.weltetra.wslib.Bus
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.getDp
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.galnevel.electrical.bean.HomeEvent
import com.galnevel.electrical.databinding.FragHomeBinding
import com.galnevel.electrical.databinding.ItemHomeDetailsBinding
import com.galnevel.electrical.model.HomeBean
import com.galnevel.electrical.ui.HomeAct

@Router(event = "首页")
class HomeFrag : BaseFragment<FragHomeBinding>() {


    /**
     * Because the adapter is lazy, it is created and attached to `viewBind.recyclerView`, with its
     * layout manager and 8 dp top gaps, on first access. That first access is the `submitList`
     * call in `initView`.
     */
    private val adapter: BVQuickAdapter<HomeBean, ItemHomeDetailsBinding> by lazy {
        val quickAdapter = BVQuickAdapter<HomeBean, ItemHomeDetailsBinding>(
            { ItemHomeDetailsBinding.inflate(it) },
            { it }
        ) { viewBind, _, item ->
            viewBind.titleTv.text = item.title
            viewBind.explanationTv.text = item.explanation
        }
        quickAdapter.attach(
            viewBind.recyclerView,
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false),
            decoration = GapDecoration { rect, _ ->
                rect.left = getDp(0)
                rect.right = getDp(0)
                rect.top = getDp(8)
            }
        )
        // The position is shifted by one. Row 0 (导线载流量速记) opens homeType 1, which HomeDetailsFrag
        // gives the same title. The four rows map to 1–4, so type 5 cannot be reached from this
        // list.
        quickAdapter.setOnItemClickListener { _, _, position ->
            HomeAct.start(HomeAct.HOME_DETAILS, mapOf("homeType" to position + 1))
        }
        quickAdapter
    }


    /**
     * 首页列表
     */
    val homeList = listOf<HomeBean>(
        HomeBean("导线载流量速记", "10 下五，16/25 四，35/50 三，70/95 二点五，百以上二铝线降级算，铜线升级算，穿管温度八九折","详情内容1"),
        HomeBean("三相电压电流关系", "三相负荷平衡，线压根号三倍相压线流等于相流，星形接法记心头三角形接法，线流根号三倍相流","详情内容2"),
        HomeBean("漏电保护口诀", "火线零线分清，地线绝不混用设备外壳接地，漏电跳闸保命","详情内容3"),
        HomeBean("触电急救速记", "先断电源再施救，徒手切莫碰触电人呼吸停止立刻救，心肺按压不能停","详情内容3"),
    )


    override fun initView() {
        super.initView()

        // This is the first use of `adapter`, so it also triggers the lazy attach to the
        // RecyclerView.
        adapter.submitList(homeList)

        viewBind.llStartPractice.setOnClickListener {
            // This fragment does not navigate here. It only broadcasts the event value, 1 for
            // practice and 2 below for simulation.
            Bus.post(HomeEvent(1))
        }
        viewBind.llSimulation.setOnClickListener {
            Bus.post(HomeEvent(2))
        }
        viewBind.llTheory.setOnClickListener {
            HomeAct.start(HomeAct.HOME_DETAILS, mapOf("homeType" to 0))
        }
        viewBind.llWrongReview.setOnClickListener {
            HomeAct.start(HomeAct.MISTAKE)
        }
    }

}
