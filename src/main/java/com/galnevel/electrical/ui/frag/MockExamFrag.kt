/*
 * Shows the user's stored exam history as a horizontal row of score cards, with buttons to go back
 * or start a new exam. History is read from SharedPreferences under "history_list", sorted newest
 * first and handed to a lazily built adapter, which attaches itself to the RecyclerView on first
 * use. Each card shows the score, coloured by band, and the month and day of the attempt.
 */
package com.galnevel.electrical.ui.frag

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.dp
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.blankj.utilcode.util.ScreenUtils
import com.galnevel.electrical.R
import com.galnevel.electrical.databinding.FragMockExamBinding
import com.galnevel.electrical.databinding.ItemHistoryBinding
import com.galnevel.electrical.model.HistoryBean
import com.galnevel.electrical.ui.HomeAct
import com.galnevel.electrical.utils.SharedPreferencesUtil
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Router(event = "模拟考试", path = "")
class MockExamFrag : BaseFragment<FragMockExamBinding>() {
    /**
     * Built on first access, which happens in upHistoryDateUI during initView, so viewBind must
     * already be inflated at that point.
     */
    private val adapter by lazy {
        val adapter = BVQuickAdapter<HistoryBean, ItemHistoryBinding>({
            ItemHistoryBinding.inflate(it)
        }, {
            // Sizes each card so three fit across the screen after 120dp is taken out; a 1080px
            // screen at density 3 leaves (1080 - 360) / 3 = 240px per card.
            it.width = (ScreenUtils.getScreenWidth() - 120.dp) / 3
            it
        }) { viewBind, position, item ->
            viewBind.scoreTv.text = item.score.toString()
            viewBind.timeTv.text = getMonthDayStr(item.time)

            // Scores outside 0..100 match no branch, so the text colour is left as it was.
            when (item.score) {
                in 0..59 -> { // 不及格
                    viewBind.scoreTv.setTextColor(requireActivity().getColor(R.color.colorEF4444))
                }
                in 60..79 -> { // 及格
                    viewBind.scoreTv.setTextColor(requireActivity().getColor(R.color.color1A1A2E))

                }
                in 80..100 -> { // 优秀
                    viewBind.scoreTv.setTextColor(requireActivity().getColor(R.color.color22C55E))
                }
            }
        }
        adapter.attach(
            viewBind.recyclerView,
            recyclerViewLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false),
            decoration = GapDecoration { outRect, position ->
                outRect.left = 6.dp
                outRect.right = 6.dp
                outRect.top = 12.dp
            })

        adapter.setOnItemClickListener { adapter, view, position ->

        }
        adapter
    }


    /**
     * Formats epoch milliseconds as zero-padded month and day in the device's time zone; for
     * instance 0 gives 01月01日 in a UTC zone.
     */
    fun getMonthDayStr(timestamp: Long): String {
        val formatter = DateTimeFormatter.ofPattern("MM月dd日")
        return Instant.ofEpochMilli(timestamp) //Instant
            .atZone(ZoneId.systemDefault()) //ZonedDateTime   系统默认时区
            .format(formatter)
    }

    override fun initView() {
        super.initView()

        upHistoryDateUI()
        viewBind.backIv.setOnClickListener {
            activity?.finish()
        }
        viewBind.startExamBtn.setOnClickListener {
            // The current activity is finished before the answer screen opens, so this screen is
            // not left beneath it.
            activity?.finish()
            HomeAct.start(HomeAct.ANSWER, mapOf("questionType" to 1))
        }

    }

    fun upHistoryDateUI() {
        val historyList = SharedPreferencesUtil.getList<HistoryBean>("history_list")
        // A missing list and an empty list both clear the adapter; otherwise entries are shown
        // with the largest time first.
        if (historyList == null || historyList.isEmpty()) {
            adapter.submitList(emptyList())
        } else {
            adapter.submitList(historyList.sortedByDescending { it.time })
        }
    }

}
