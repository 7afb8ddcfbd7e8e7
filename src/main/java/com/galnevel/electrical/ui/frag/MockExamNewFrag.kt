/*
 * Lists mock exam history stored under "history_new_list", each card carrying a name, score and
 * date, and starts a mock exam of the type given in the fragment arguments. initView preloads a
 * native ad, reads mockType, then fills the list through the lazily built adapter, which attaches
 * itself to the RecyclerView on first access. Pressing start runs an ad flow through NoteZsUtils
 * and, whether it reports success or failure, finishes this activity and opens the mock answer
 * screen with the same mockType.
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
import com.galnevel.electrical.ads.NoteZsUtils
import com.galnevel.electrical.ads.OnAdOpenSPListener
import com.galnevel.electrical.databinding.FragMockExamNewBinding
import com.galnevel.electrical.databinding.ItemHistoryNewBinding
import com.galnevel.electrical.model.HistoryNewBean
import com.galnevel.electrical.ui.HomeThreeAct
import com.galnevel.electrical.utils.SharedPreferencesUtil
import com.zszmsdkAds.ZszmAdNativeWrapper
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@Router(event = "模拟考试", path = "")
class MockExamNewFrag : BaseFragment<FragMockExamNewBinding>() {
    /**
     * Created on first use in upHistoryDateUI, after the view binding exists, and bound to the
     * RecyclerView at that moment.
     */
    private val adapter by lazy {
        val adapter = BVQuickAdapter<HistoryNewBean, ItemHistoryNewBinding>({
            ItemHistoryNewBinding.inflate(it)
        }, {
            // Three cards span the screen width minus 120dp; with a 1080px width at density 3 each
            // gets 240px.
            it.width = (ScreenUtils.getScreenWidth() - 120.dp) / 3
            it
        }) { viewBind, position, item ->
            viewBind.nameTv.text = item.name
            viewBind.scoreTv.text = item.score.toString()
            viewBind.timeTv.text = getMonthDayStr(item.time)

            // Bands 0..59, 60..79 and 80..100 each set their own colour; any other score leaves
            // the colour unchanged.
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
     * Gives zero-padded month and day in the device's time zone, e.g. epoch 0 in a UTC zone yields
     * 01月01日.
     */
    fun getMonthDayStr(timestamp: Long): String {
        val formatter = DateTimeFormatter.ofPattern("MM月dd日")
        return Instant.ofEpochMilli(timestamp) //Instant
            .atZone(ZoneId.systemDefault()) //ZonedDateTime   系统默认时区
            .format(formatter)
    }

    /**
     * Exam type handed to the answer screen; overwritten from the arguments in initView.
     */
    var mockType: Int? = 0

    override fun initView() {
        super.initView()
        ZszmAdNativeWrapper.getInstance().preLoadingAdUnion(requireActivity(), false, true, false)
        // Falls back to 0 when the arguments lack the key.
        mockType = arguments?.getInt("mockType", 0)
        upHistoryDateUI()
        viewBind.startExamBtn.setOnClickListener {
            // Both callbacks run the same navigation, so the exam opens whatever the ad outcome.
            NoteZsUtils.loadingInterstitialAdOpenRewardsSP(requireActivity(), object : OnAdOpenSPListener<String> {
                override fun onSuccess() {
                    activity?.finish()
                    HomeThreeAct.start(HomeThreeAct.MOCK_ANSWER, mapOf("mockType" to mockType!!))
                }

                override fun onFail() {
                    activity?.finish()
                    HomeThreeAct.start(HomeThreeAct.MOCK_ANSWER, mapOf("mockType" to mockType!!))
                }
            })
        }

    }

    fun upHistoryDateUI() {
        // Read from a different key than the "history_list" used by MockExamFrag; missing or empty
        // data clears the list, otherwise newest entries come first.
        val historyList = SharedPreferencesUtil.getList<HistoryNewBean>("history_new_list")
        if (historyList == null || historyList.isEmpty()) {
            adapter.submitList(emptyList())
        } else {
            adapter.submitList(historyList.sortedByDescending { it.time })
        }
    }

}
