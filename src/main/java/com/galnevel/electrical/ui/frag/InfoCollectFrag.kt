package com.galnevel.electrical.ui.frag

import android.view.View
import com.weltetra.wslib.OnClick
import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.galnevel.electrical.R
import com.galnevel.electrical.databinding.FragInfoCollectBinding
import com.galnevel.electrical.ui.MineAct

@Router(event = "个人信息收集清单", path = "")
class InfoCollectFrag : BaseFragment<FragInfoCollectBinding>() {

    /**
     * The three views handled in onClick, one per collectType.
     */
    override fun clickIds(): IntArray {
        return intArrayOf(R.id.user, R.id.use, R.id.devices)
    }

    @OnClick
    private fun onClick(v: View) {
        when (v.id) {
            R.id.user -> {
                // The host activity is closed before the collect-details page opens. If the
                // fragment is detached, only the finish is skipped; the page still opens.
                activity?.finish()
                MineAct.start(MineAct.TYPE_COLLECT_DETAILS, mutableMapOf("collectType" to 0))
            }

            R.id.use -> {
                activity?.finish()
                MineAct.start(MineAct.TYPE_COLLECT_DETAILS, mutableMapOf("collectType" to 1))
            }

            R.id.devices -> {
                activity?.finish()
                MineAct.start(MineAct.TYPE_COLLECT_DETAILS, mutableMapOf("collectType" to 2))
            }
        }
    }
}
