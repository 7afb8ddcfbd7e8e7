/*
 * Menu of three wiring simulations; each row opens HomeAct's SIMULATION_DETAILS screen and passes
 * the matching SimulationCanvas type constant as simType.
 */
package com.galnevel.electrical.ui.frag

import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.galnevel.electrical.databinding.FragSimulationBinding
import com.galnevel.electrical.ui.HomeAct
import com.galnevel.electrical.ui.widget.SimulationCanvas

@Router(event = "仿真", path = "")
class SimulationFrag : BaseFragment<FragSimulationBinding>() {

    override fun initView() {
        super.initView()
        // 单控开关接线
        viewBind.llSingleSwitch.setOnClickListener {
            // The key simType must match what the details screen reads from its arguments, and the
            // constant must be a valid index into that screen's title array.
            HomeAct.start(HomeAct.SIMULATION_DETAILS, mapOf("simType" to SimulationCanvas.SIM_TYPE_SINGLE_SWITCH))
        }
        // 双控开关接线
        viewBind.llDoubleSwitch.setOnClickListener {
            HomeAct.start(HomeAct.SIMULATION_DETAILS, mapOf("simType" to SimulationCanvas.SIM_TYPE_DOUBLE_SWITCH))
        }
        // 插座接线
        viewBind.llSocket.setOnClickListener {
            HomeAct.start(HomeAct.SIMULATION_DETAILS, mapOf("simType" to SimulationCanvas.SIM_TYPE_SOCKET))
        }
    }
}
