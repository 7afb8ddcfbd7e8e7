/*
 * Lists every simulation from CategoryManager.allSimulationList as a vertical list of title and
 * icon rows. Tapping a row opens HomeSecondAct on the SIMULATION_INDUSTRY screen, passing the
 * item's order as "simType", which SimulationIndustryFrag reads as a 1-based index. The adapter is
 * built lazily, so it first attaches to viewBind.recyclerView when initView submits the list.
 */
package com.galnevel.electrical.ui.frag

import androidx.recyclerview.widget.LinearLayoutManager
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.dp
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.galnevel.electrical.databinding.FragIndustrialCircuitsBinding
import com.galnevel.electrical.databinding.ItemIndustrialCircuitsBinding
import com.galnevel.electrical.model.CategoryManager
import com.galnevel.electrical.model.SimulationBean
import com.galnevel.electrical.ui.HomeSecondAct

/**
 * 接线练习
 */
@Router(event = "接线练习", path = "")
class WiringPracticeFrag :
    BaseFragment<FragIndustrialCircuitsBinding>() {

    /**
     * Lazy so that viewBind and mContext exist before attach runs; the first access is the
     * submitList call in initView.
     */
    private val adapter by lazy {
        BVQuickAdapter<SimulationBean, ItemIndustrialCircuitsBinding>(
            inflate = { layoutInflater -> ItemIndustrialCircuitsBinding.inflate(layoutInflater) },
            adaptLayout = { layoutParams -> layoutParams },
            convert = { viewBind, pos, item ->  // viewBind & 所在position & 数据-非空
                viewBind.titleTv.text = item.title
                viewBind.image.setImageResource(item.icon)
            }
        ).apply {
            attach(
                viewBind.recyclerView,
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false), // recyclerView的LayoutManager
                0/*0=默认无虚拟数据 》0=虚拟数据类型*/,
                GapDecoration { rect, pos ->
                    rect.left = 0.dp
                    rect.right = 0.dp
                    // Rows of this vertical list are spaced by a 10dp top gap.
                    rect.top = 10.dp
                }
            )

            // order is sent as the 1-based "simType", so an item with order 1 opens the first
            // titled simulation after SimulationIndustryFrag subtracts one.
            setOnItemClickListener { adapter, view, position ->
                HomeSecondAct.start(HomeSecondAct.SIMULATION_INDUSTRY, mapOf("simType" to adapter.getItem(position).order))
            }
        }
    }

    override fun initView() {
        super.initView()

        viewBind.action.setTitle("接线练习")
        adapter.submitList(CategoryManager.allSimulationList)
    }
}
