/*
 * Detail screen whose back icon closes the hosting activity; initView sets up nothing else.
 */
package com.galnevel.electrical.ui.frag

import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.galnevel.electrical.databinding.FragShorthandDetailsBinding

@Router(event = "速记详情", path = "")
class ShorthandDetailsFrag : BaseFragment<FragShorthandDetailsBinding>() {

    override fun initView() {
        super.initView()
        viewBind.backIv.setOnClickListener {
            activity?.finish();
        };
    }
}
