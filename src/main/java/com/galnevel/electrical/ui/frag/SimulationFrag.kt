package com.galnevel.electrical.ui.frag

import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.galnevel.electrical.databinding.FragSimulationBinding
import com.galnevel.electrical.ui.HomeAct

@Router(event = "仿真", path = "")
class SimulationFrag : BaseFragment<FragSimulationBinding>() {

    override fun initView() {
        super.initView()
        // 单控开关接线
        viewBind.llSingleSwitch.setOnClickListener {
            // The simType values 0, 1 and 2 index the titles array in SimulationDetailsFrag, so
            // these must stay in step with it.
            HomeAct.start(6, mapOf("simType" to 0))
        }
        // 双控开关接线
        viewBind.llDoubleSwitch.setOnClickListener {
            HomeAct.start(6, mapOf("simType" to 1))
        }
        // 插座接线
        viewBind.llSocket.setOnClickListener {
            HomeAct.start(6, mapOf("simType" to 2))
        }
    }
}
