/*
 * Shows one MnemonicsBean: its title goes in the action bar and its details as a vertical list of
 * strings, each prefixed with "·" and separated by a 14dp top gap. initView reads the bean from
 * the fragment arguments under "MnemonicsBean". If none is found, it shows a toast and finishes
 * the host activity instead of building the list.
 */
package com.galnevel.electrical.ui.frag

import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltetra.wslib.Router
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.attach
import com.weltetra.wslib.dp
import com.weltetra.wslib.toast
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.galnevel.electrical.databinding.FragMnemonicsBinding
import com.galnevel.electrical.databinding.ItemMnemonicsDetailsBinding
import com.galnevel.electrical.model.MnemonicsBean

@Router(event = "知识速记详情")
class MnemonicsDetailsFrag : BaseFragment<FragMnemonicsBinding>() {

    @RouterArg
    private var data: MnemonicsBean? = null
    private val adapter by lazy {
        val adapter = BVQuickAdapter<String, ItemMnemonicsDetailsBinding>(inflate = {
            ItemMnemonicsDetailsBinding.inflate(it)
        }, {
            it
        }, convert = { binding, _, item ->
            binding.titleTv.text = "·$item"
        })
        adapter.attach(
            viewBind.recyclerView,
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false),
            decoration = GapDecoration { rect, _ ->
                rect.left = 0.dp
                rect.right = 0.dp
                rect.top = 14.dp
            })
        adapter.setOnItemClickListener { _, _, _ ->

        }
        adapter

    }

    override fun initView() {
        super.initView()
        // Overwrites whatever the @RouterArg field held with the bundle value, so a missing
        // "MnemonicsBean" entry leaves data null.
        data = arguments?.let { BundleCompat.getParcelable(it, "MnemonicsBean", MnemonicsBean::class.java) }
        if (data == null) {
            "地址数据异常~".toast()
            activity?.finish()
            // Returning here keeps the null case away from setTitle and from the lazy adapter,
            // whose initializer touches viewBind.
            return
        }
        viewBind.action.setTitle(data?.title)
        // This is the adapter's first access, so it is attached to the RecyclerView before the
        // details are submitted.
        adapter.submitList(data?.details)

    }

}
