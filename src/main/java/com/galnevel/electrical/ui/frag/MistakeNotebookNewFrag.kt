/*
 * Lists the wrong-answer records stored under "wrong_list", newest first, and opens a detail
 * screen through HomeSecondAct when a row is tapped. initView calls upHistoryDateUI, which sorts
 * the stored list and hands it to an adapter built lazily on first use. That first use also
 * attaches the adapter to the RecyclerView with a vertical layout manager and a 12dp top gap per
 * row. Each row shows a 1-based number, the question, a Shanghai-time timestamp and both answers.
 */
package com.galnevel.electrical.ui.frag

import androidx.recyclerview.widget.LinearLayoutManager
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.dp
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.galnevel.electrical.databinding.FragMistakeNotebookNewBinding
import com.galnevel.electrical.databinding.ItemMistakeNotebookNewBinding
import com.galnevel.electrical.model.WrongBean
import com.galnevel.electrical.ui.HomeSecondAct
import com.galnevel.electrical.utils.SharedPreferencesUtil
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Router(event = "错题本")
class MistakeNotebookNewFrag : BaseFragment<FragMistakeNotebookNewBinding>() {

    /**
     * Its initializer reaches viewBind.recyclerView, so the first access must come after the
     * binding is set, as it does through initView.
     */
    private val adapter by lazy {
        val adapter = BVQuickAdapter<WrongBean, ItemMistakeNotebookNewBinding>(inflate = {
            ItemMistakeNotebookNewBinding.inflate(it)
        }, {
            it
        }, convert = { binding, position, item ->
            binding.questionTv.text = "${position + 1}.${item.question}"
            binding.timeTv.text = longToDateTime(item.time)
            binding.yourAnswerTv.text = "你的答案："+item.yourAnswer
            binding.correctAnswerTv.text = "正确答案："+item.answer
        })
        adapter.attach(
            viewBind.recyclerView,
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false),
            decoration = GapDecoration { rect, _ ->
                rect.left = 0.dp
                rect.right = 0.dp
                rect.top = 12.dp
            })
        // getItem uses the index in the sorted list, so the record passed on matches the tapped
        // row.
        adapter.setOnItemClickListener { adapter, _, position ->
            val wrongBean = adapter.getItem(position)
            // Opens the detail screen, passing the tapped item under "wrongBean".
            HomeSecondAct.start(HomeSecondAct.WRONG_DETAILS_NEW, mapOf("wrongBean" to wrongBean))
        }
        adapter
    }
    /**
     * 把Long转换为时间 【yyyy-MM-dd HH:mm】
    **/
    fun longToDateTime(time: Long): String {
        val format: DateTimeFormatter = DateTimeFormatter
            .ofPattern("yyyy-MM-dd HH:mm")
            .withZone(ZoneId.of("Asia/Shanghai"))

        // A new formatter is built per call; epoch millis are shown in UTC+8, so 0 becomes
        // "1970-01-01 08:00".
        return format.format(Instant.ofEpochMilli(time))
    }
    override fun initView() {
        super.initView()
        upHistoryDateUI()
    }

    fun upHistoryDateUI(){
        val dataList = SharedPreferencesUtil.getList<WrongBean>("wrong_list")
        // Null and empty results both submit an empty list, clearing rows from any earlier call.
        if (dataList != null && dataList.isNotEmpty()){
            // 根据时间降序排列
           val sortedData = dataList.sortedByDescending { it.time }

            // Sorting by descending time puts the newest record first, so it carries the label
            // "1.".
            adapter.submitList(sortedData)
        }else{
            adapter.submitList(emptyList())
        }
    }

}
