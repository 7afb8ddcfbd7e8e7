/*
 * Shows a fixed vertical list of four practice categories, each drawn with its title and icon, and
 * on a tap opens HomeSecondAct with ANSWER_NEW and that entry's type as questionType.
 */
package com.galnevel.electrical.ui.frag

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.dp
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.galnevel.electrical.R
import com.galnevel.electrical.databinding.FragIndustrialCircuitsBinding
import com.galnevel.electrical.databinding.ItemSequentialPracticeBinding
import com.galnevel.electrical.model.SequentialBean
import com.galnevel.electrical.ui.HomeSecondAct

@Router(event = "顺序练习", path = "")
class SequentialPracticeFrag : BaseFragment<FragIndustrialCircuitsBinding>() {

    /**
     * The third argument is the type sent on tap, and entries run 0 to 3 in list order, so
     * reordering the list must keep each type paired with its title.
     */
    val dataList = listOf(
        SequentialBean("单选题", R.mipmap.ic_sp_01,0),
        SequentialBean("多选题", R.mipmap.ic_sp_02,1),
        SequentialBean("判断题", R.mipmap.ic_sp_03,2),
        SequentialBean("速记填空题", R.mipmap.ic_sp_04,3)
    )

    /**
     * Built on first access, which happens in initView. Creating it also attaches the adapter to
     * the recycler view with a vertical layout and installs the click handler, so it must not be
     * read before the binding exists.
     */
    private val adapter by lazy {
        BVQuickAdapter<SequentialBean, ItemSequentialPracticeBinding>({
            ItemSequentialPracticeBinding.inflate(it)
        }, { it }) { viewBind, i, item ->
            viewBind.titleTv.text = item.title
            viewBind.image.setImageResource(item.icon)

        }.also { adapter ->
            adapter.attach(
                viewBind.recyclerView,
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false),
                decoration = GapDecoration { rect, _ ->
                    rect.left = 0.dp
                    rect.right = 0.dp
                    rect.top = 10.dp
                })
            // getItem(i) expects the tapped position to fall inside the submitted dataList.
            adapter.setOnItemClickListener { _, _, i ->
                HomeSecondAct.start(HomeSecondAct.ANSWER_NEW, mapOf("questionType" to adapter.getItem(i).type))
            }
        }
    }

    override fun initView() {
        super.initView()
        viewBind.action.setTitle("顺序练习")
        adapter.submitList(dataList)
    }

}
