/*
 * Shows a title and the text of one string resource, chosen by the integer argument "homeType".
 * The back icon closes the hosting activity.
 */
package com.galnevel.electrical.ui.frag

import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.galnevel.electrical.R
import com.galnevel.electrical.databinding.FragHomeDetailsBinding

@Router(event = "首页详情")
class HomeDetailsFrag : BaseFragment<FragHomeDetailsBinding>() {

    var homeType: Int? = 0

    override fun initView() {
        super.initView()
        // A missing argument defaults to 0, which shows the theory text. Any value outside 0–5
        // matches no branch and leaves the views as they were. HomeFrag sends 0 from its theory
        // button and 1–4 from its list.
        homeType = arguments?.getInt("homeType",0)
        when(homeType){
            0->{
                viewBind.titleTv.text = "理论速记"
                viewBind.contentTv.text = getString(R.string.txt_1)
            }
            1->{
                viewBind.titleTv.text = "导线载流量速记"
                viewBind.contentTv.text = getString(R.string.txt_2)
            }
            2->{
                viewBind.titleTv.text = "三相电压电流关系"
                viewBind.contentTv.text = getString(R.string.txt_3)
            }
            3->{
                viewBind.titleTv.text = "漏电保护口诀"
                viewBind.contentTv.text = getString(R.string.txt_4)
            }
            4->{
                viewBind.titleTv.text = "触电急救速记"
                viewBind.contentTv.text = getString(R.string.txt_5)
            }
            5->{
                viewBind.titleTv.text = "答题技巧"
                viewBind.contentTv.text = getString(R.string.txt_6)
            }
        }
        // This finishes the whole activity rather than popping only this fragment.
        viewBind.backIv.setOnClickListener {
            activity?.finish()
        }
    }
}
