/*
 * Lists the industrial circuit simulations as title-and-icon rows in a vertical column. A tap
 * sends the row's order to HomeSecondAct's simulation page. The lazy adapter is created, attached
 * and filled on its first use in initView, after viewBind is ready.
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
 * 工业电路
 */
@Router(event = "工业电路", path = "")
class IndustrialCircuitsFrag : BaseFragment<FragIndustrialCircuitsBinding>() {
    /**
     * Rows keep their own layout params, because adaptLayout hands them back untouched.
     */
    private val adapter: BVQuickAdapter<SimulationBean, ItemIndustrialCircuitsBinding> by lazy {
        BVQuickAdapter<SimulationBean, ItemIndustrialCircuitsBinding>(
            inflate = { ItemIndustrialCircuitsBinding.inflate(it) },
            adaptLayout = { it },
            convert = { viewBind, position, item ->
                viewBind.titleTv.text = item.title
                viewBind.image.setImageResource(item.icon)
            }
        ).apply {
            // A vertical column of rows, each with a 10dp top gap.
            attach(viewBind.recyclerView, LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false), decoration = GapDecoration { rect, _ ->
                rect.left = 0.dp
                rect.right = 0.dp
                rect.top = (10).dp
            })
            // The tapped item's order is passed to the simulation page as simType.
            setOnItemClickListener { _, _, i ->
                HomeSecondAct.start(HomeSecondAct.SIMULATION_INDUSTRY, mapOf("simType" to getItem(i).order))
            }
        }
    }

    override fun initView() {
        super.initView()
        viewBind.action.setTitle("工业电路")
        // Category 1 selects the industrial simulations. HouseholdCircuitFrag has the same setup
        // with category 0.
        adapter.submitList(CategoryManager.getSimulationByType(1))
    }
}
