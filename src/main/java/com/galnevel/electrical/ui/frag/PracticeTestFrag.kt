/*
 * Lists ten mock exam papers and opens the mock exam page for the tapped one. The adapter is
 * created lazily on its first use in initView. That first use also attaches it to the recycler
 * view with a vertical layout and gap decoration, and then the adapter receives the fixed
 * testList. A tap reads the row's bean and passes its type as mockType.
 */
package com.galnevel.electrical.ui.frag

import androidx.recyclerview.widget.LinearLayoutManager
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.getDp
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.galnevel.electrical.R
import com.galnevel.electrical.databinding.FragIndustrialCircuitsBinding
import com.galnevel.electrical.databinding.ItemSequentialPracticeBinding
import com.galnevel.electrical.model.PracticeTestBean
import com.galnevel.electrical.ui.HomeSecondAct

@Router(event = "模拟考试", path = "")
class PracticeTestFrag : BaseFragment<FragIndustrialCircuitsBinding>() {

    private val adapter by lazy {
        // Every row gets the same icon; only the title changes per item.
        BVQuickAdapter<PracticeTestBean, ItemSequentialPracticeBinding>({
            ItemSequentialPracticeBinding.inflate(it)
        }, { it }, convert = { vb, pos, item ->
            vb.titleTv.text = item.title
            vb.image.setImageResource(R.mipmap.ic_pract_test)
        }).apply {
            // Vertical list with no side gaps and a 10dp top gap per item.
            attach(
                viewBind.recyclerView, LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false),
                decoration = GapDecoration { rect, position ->
                    rect.left = getDp(0)
                    rect.right = getDp(0)
                    rect.top = getDp(10)
                }
            )
            // Example: tapping position 2 gives the 模拟卷3 bean, so the page opens with mockType 2.
            setOnItemClickListener { adapter, view, position ->
                val bean = adapter.getItem(position)
                HomeSecondAct.start(HomeSecondAct.MOCK_EXAM_NEW, mapOf(
                    "mockType" to bean.type,
                ))
            }
        }

    }

    /**
     * Each entry's type equals its index and its title number is index plus one; the click handler
     * reads type, not position, so reordering keeps each paper's mockType.
     */
    val testList = listOf(
        PracticeTestBean("模拟卷1", type = 0),
        PracticeTestBean("模拟卷2", type = 1),
        PracticeTestBean("模拟卷3", type = 2),
        PracticeTestBean("模拟卷4", type = 3),
        PracticeTestBean("模拟卷5", type = 4),
        PracticeTestBean("模拟卷6", type = 5),
        PracticeTestBean("模拟卷7", type = 6),
        PracticeTestBean("模拟卷8", type = 7),
        PracticeTestBean("模拟卷9", type = 8),
        PracticeTestBean("模拟卷10", type = 9)
    )

    override fun initView() {
        super.initView()
        viewBind.action.setTitle("模拟考试")
        adapter.submitList(testList)

    }
}
