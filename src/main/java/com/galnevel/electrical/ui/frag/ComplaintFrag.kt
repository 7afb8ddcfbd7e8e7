/*
 * Shows a hard-coded list of twelve complaint categories, each a title paired with its
 * sub-reasons, as a vertical list, and opens the complaint details screen for the tapped row. The
 * titles list exists from construction, while the adapter is created lazily on its first use in
 * initView, which binds it to the recycler view and submits the list. A click reads the item back
 * from the adapter by position and sends the whole pair on.
 */
package com.galnevel.electrical.ui.frag

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.galnevel.electrical.databinding.FragComplainBinding
import com.galnevel.electrical.databinding.ItemComplainBinding
import com.galnevel.electrical.ui.SecondAct

@Router(event = "投诉", path = "")
class ComplaintFrag : BaseFragment<FragComplainBinding>() {

    /**
     * Built lazily, so the first access in initView is what attaches the list to
     * viewBind.recyclerView; each row binds only the pair's first element, the category title.
     */
    private val adapter: BVQuickAdapter<Pair<String, List<String>>, ItemComplainBinding> by lazy {
        BVQuickAdapter<Pair<String, List<String>>, ItemComplainBinding>({ ItemComplainBinding.inflate(it) }, { it }) { viewBind, i, item ->
            viewBind.titleTv.title(item.first)
        }.apply {
            // The gap callback leaves the rect untouched, so this decoration adds no spacing
            // between rows.
            attach(viewBind.recyclerView, LinearLayoutManager(mContext, RecyclerView.VERTICAL, false), decoration = GapDecoration { rect, pos ->
            })
            // The whole pair, a category title with its list of sub-reasons, goes to the
            // details screen under the key "pair", not just the tapped title.
            setOnItemClickListener { _, _, pos ->
                SecondAct.start(SecondAct.COMPLAINT_DETAILS, mapOf("pair" to getItem(pos)))
            }
        }
    }

    /**
     * Some sub-reasons repeat across categories (危险行为 appears under two titles), so a sub-reason
     * alone does not identify its category; the last category's only sub-reason equals its own
     * title.
     */
    val titles: ArrayList<Pair<String, List<String>>> = arrayListOf(
        Pair("色情低俗", arrayListOf("色情", "低俗", "引导私下交易")),
        Pair("政治敏感", arrayListOf("涉政不实信息", "涉政不当言论")),
        Pair("造谣传谣", arrayListOf("疑似虚假实时", "疑似虚假知识")),
        Pair("涉嫌诈骗", arrayListOf("杀猪盘", "刷单欺诈", "换脸合成", "养老欺诈")),
        Pair("违法犯罪", arrayListOf("侮辱谩骂", "涉嫌非法集资", "危险行为")),
        Pair("诱导互动、体验差等", arrayListOf("骗赞骗互动", "内容观感体验差", "内容虚假/不完整")),
        Pair("违规卖货、假冒商品等", arrayListOf("虚假夸大宣传", "出售违禁品", "售卖假冒商品")),
        Pair("疑似/教唆自残自杀", arrayListOf("疑似自杀", "教唆自杀")),
        Pair("网暴他人、其他", arrayListOf("引人不适", "价值观导向不良", "网暴他人")),
        Pair("未成年人不当行为", arrayListOf("危险行为", "未成年营销", "未成年医美")),
        Pair("内容不适合未成年观看", arrayListOf("侵害未成年", "价值观导向不良", "儿童邪典")),
        Pair("个人信息安全", arrayListOf("个人信息安全"))
    )

    override fun initView() {
        super.initView()
        adapter.submitList(titles)
    }

}
