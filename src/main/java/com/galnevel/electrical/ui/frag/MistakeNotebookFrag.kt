/*
 * Shows the saved wrong-answer records as a vertical list, newest first, and opens a detail screen
 * when a row is tapped. initView calls upHistoryDateUI, which reads the list stored under
 * "wrong_list", sorts it and submits it to the lazily built adapter. The first access to that
 * adapter also attaches it to the RecyclerView with a vertical layout and a 12dp top gap. Each row
 * shows its 1-based position, the question, the formatted time and both answers, and the back icon
 * finishes the host activity.
 */
package com.galnevel.electrical.ui.frag

import androidx.recyclerview.widget.LinearLayoutManager
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.dp
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.galnevel.electrical.databinding.FragMistakeNotebookBinding
import com.galnevel.electrical.databinding.ItemMistakeNotebookBinding
import com.galnevel.electrical.model.WrongBean
import com.galnevel.electrical.ui.MineAct
import com.galnevel.electrical.utils.SharedPreferencesUtil
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Router(event = "错题本")
class MistakeNotebookFrag : BaseFragment<FragMistakeNotebookBinding>() {

    /**
     * Built on first access and reads viewBind, so it must not be touched before the binding
     * exists; here that first access comes from upHistoryDateUI inside initView.
     */
    private val adapter by lazy {
        val adapter = BVQuickAdapter<WrongBean, ItemMistakeNotebookBinding>(inflate = {
            ItemMistakeNotebookBinding.inflate(it)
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
        // The position indexes the submitted list, so it picks the same sorted record the row
        // displays.
        adapter.setOnItemClickListener { adapter, _, position ->
            val wrongBean = adapter.getItem(position)
            // Opens the detail screen, passing the tapped item under "wrongBean".
            MineAct.start(MineAct.WRONG_DETAILS, mapOf("wrongBean" to wrongBean))
        }
        adapter
    }
    /**
     *  Long 转时间格式
    **/
    fun longToDateTime(time: Long): String {
        val format: DateTimeFormatter = DateTimeFormatter
            .ofPattern("yyyy-MM-dd HH:mm")
            .withZone(ZoneId.of("Asia/Shanghai"))

        // Always formats in Asia/Shanghai (UTC+8) whatever the device zone, so time 0 gives
        // "1970-01-01 08:00".
        return format.format(Instant.ofEpochMilli(time))
    }


    override fun initView() {
        super.initView()
        upHistoryDateUI()
        viewBind.backIv.setOnClickListener {
            activity?.finish()
        }

    }

    fun upHistoryDateUI(){
        val dataList = SharedPreferencesUtil.getList<WrongBean>("wrong_list")
        // A missing or empty stored list still submits an empty list, so rows from an earlier call
        // are replaced.
        if (dataList != null && dataList.isNotEmpty()){
            // 根据时间降序排列
           val sortedData = dataList.sortedByDescending { it.time }

            // Stored times 100, 300 and 200 come out as 300, 200, 100, so the newest record is
            // labelled "1.".
            adapter.submitList(sortedData)
        }else{
            adapter.submitList(emptyList())
        }
    }

}
