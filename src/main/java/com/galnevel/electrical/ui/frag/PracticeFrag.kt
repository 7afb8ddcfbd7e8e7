/*
 * Practice hub that shows the stored practice and wrong-answer counts and opens HomeAct pages from
 * four entries; updateUI runs in initView and again in onResume, so the numbers refresh after
 * returning from a practice page.
 */
package com.galnevel.electrical.ui.frag

import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.galnevel.electrical.databinding.FragPracticeBinding
import com.galnevel.electrical.ui.HomeAct
import com.galnevel.electrical.utils.SharedPreferencesUtil

@Router(event = "练习", path = "")
class PracticeFrag : BaseFragment<FragPracticeBinding>() {


    override fun initView() {
        super.initView()
        updateUI()

        // Sequential practice opens HomeAct.ANSWER with questionType 0.
        viewBind.llOrderPractice.setOnClickListener {
            HomeAct.start(
                HomeAct.ANSWER,
                mapOf(
                    "questionType" to 0
                )
            )
        }
        viewBind.llSimulateExam.setOnClickListener {
            HomeAct.start(HomeAct.MOCK_EXAM)
        }
        // Theory and skill entries share HOME_DETAILS and differ only by homeType, 0 versus 5.
        viewBind.llTheory.setOnClickListener {
            HomeAct.start(
                HomeAct.HOME_DETAILS,
                mapOf("homeType" to 0)
            )
        }
        viewBind.llSkill.setOnClickListener {
            HomeAct.start(
                HomeAct.HOME_DETAILS,
                mapOf("homeType" to 5)
            )
        }
    }

    fun updateUI() {
        // Both counters default to 0 when nothing has been stored yet.
        val practiceCount = SharedPreferencesUtil.getInt("practice_count", 0)
        val practiceWrongCount = SharedPreferencesUtil.getInt("current_practice_wrong_count", 0)
        viewBind.practiceNumberTv.setText(practiceCount.toString())
        viewBind.wrongNumberTv.setText(practiceWrongCount.toString())
        // ProgressBar clamps progress to max, so a count of 100 fills the bar while the text still
        // shows 100.
        viewBind.progressBar.max = 86
        viewBind.progressBar.progress = practiceCount
    }

    override fun onResume() {
        super.onResume()
        updateUI()
    }
}
