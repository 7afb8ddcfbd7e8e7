/*
 * Contact screen: sets the complaint row's subtitle and wires three rows (opinion, ad complaint
 * and bill) to open SecondAct, each with its own screen constant and no extra data.
 */
package com.galnevel.electrical.ui.frag

import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.galnevel.electrical.databinding.FragContactBinding
import com.galnevel.electrical.ui.SecondAct

@Router(event = "联系我们", path = "")
class ContactFrag : BaseFragment<FragContactBinding>() {

    override fun initView() {
        super.initView()
        viewBind.complain.subTitle("广告扣费，退费以及广告其他问题")
        viewBind.opinion.setOnClickListener {
            SecondAct.start(SecondAct.OPINION)
        }
        viewBind.complain.setOnClickListener {
            SecondAct.start(SecondAct.AD_COMPLAIN)
        }
        viewBind.bill.setOnClickListener {
            SecondAct.start(SecondAct.BILL)
        }
    }

}
