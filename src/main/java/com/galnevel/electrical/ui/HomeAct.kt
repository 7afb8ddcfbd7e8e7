/*
 * Hosts one screen of the app as a single fragment, picked by the integer type it was launched
 * with. The companion start() builds the launch arguments, and initView() may first load an
 * interstitial ad. It then creates the matching fragment, copies one int extra into it where that
 * fragment needs one, and adds it to the shared container. onResume() marks the window secure
 * while the shared screen-recording flag is set.
 */
package com.galnevel.electrical.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.collection.ArrayMap
import com.weltetra.wslib.R
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.start
import com.weltetra.wslib.ui.FLActivity
import com.blankj.utilcode.util.FragmentUtils
import com.galnevel.electrical.ads.Constants
import com.galnevel.electrical.ads.NoteZsUtils
import com.galnevel.electrical.ui.frag.AnswerQuestionsFrag
import com.galnevel.electrical.ui.frag.AnsweringTechniquesFrag
import com.galnevel.electrical.ui.frag.CurrentCalculationFrag
import com.galnevel.electrical.ui.frag.HomeDetailsFrag
import com.galnevel.electrical.ui.frag.HouseholdCircuitFrag
import com.galnevel.electrical.ui.frag.IndustrialCircuitsFrag
import com.galnevel.electrical.ui.frag.MistakeNotebookFrag
import com.galnevel.electrical.ui.frag.MistakeNotebookNewFrag
import com.galnevel.electrical.ui.frag.MnemonicsFrag
import com.galnevel.electrical.ui.frag.MockAnswerNewFrag
import com.galnevel.electrical.ui.frag.MockExamFrag
import com.galnevel.electrical.ui.frag.OhmsLawFrag
import com.galnevel.electrical.ui.frag.PracticeTestFrag
import com.galnevel.electrical.ui.frag.SequentialPracticeFrag
import com.galnevel.electrical.ui.frag.ShorthandFrag
import com.galnevel.electrical.ui.frag.SimulationDetailsFrag
import com.galnevel.electrical.ui.frag.WiringPracticeFrag

class HomeAct : FLActivity() {

    /**
     * Selects the fragment in initView(). Its default 0 equals SHORTHAND, so the fallback and the
     * default show the same screen.
     */
    @RouterArg
    private var type: Int = 0

    /**
     * Type codes accepted by start(). SIMULATION (5) and WRONG_DETAILS (7) have no branch in
     * initView(), so they reach the else branch and show ShorthandFrag.
     */
    companion object {
        const val SHORTHAND = 0
        const val MOCK_EXAM = 1
        const val ANSWER = 2
        const val MISTAKE = 3
        const val HOME_DETAILS = 4
        const val SIMULATION = 5
        const val SIMULATION_DETAILS = 6
        const val WRONG_DETAILS = 7
        const val INDUSTRIAL_CIRCUITS = 8
        const val HOUSEHOLD = 9
        const val WIRING_PRACTICE = 10
        const val MNEMONICS = 11
        const val CURRENT = 12
        const val OHMS = 13
        const val SEQUENTIAL_PRACTICE = 14
        const val PRACTICE_TEST = 15
        const val ANSWERING_TECHNIQUES = 16
        const val MOCK_EXAM_NEW = 17  // 新模拟考试
        const val MISTAKE_BOOK_NEW = 18  // 新错题本

        /**
         * The type is written under "type" before the caller's map is merged in, so a "type" key
         * in map replaces the first argument. For example, start(ANSWER, mapOf("type" to 9)) opens
         * HOUSEHOLD.
         */
        fun start(type: Int, map: Map<String, Any>? = null) {
            val argMap = ArrayMap<String, Any>()
            argMap["type"] = type
            map?.let { argMap.putAll(it) }
            start(HomeAct::class.java, argMap)
        }
    }

    override fun initView() {
        super.initView()
        // The ad loads only for users outside the white list and only when the config value for
        // "cpHome" is exactly "Y". An absent key never equals "Y", so no ad is shown then.
        if (!NoteZsUtils.isWhiteList() && NoteZsUtils.appConfigMap["cpHome"] == "Y") {
            NoteZsUtils.loadingInterstitialAd(this)
        }
        // Branches that need data read one int from the launching intent into a fresh Bundle under
        // the same key. A missing extra becomes 0.
        val frag = when (type) {
            SHORTHAND -> {
                val shorthandFrag = ShorthandFrag()
                val bundle = Bundle()
                bundle.putInt("mockType", intent.getIntExtra("mockType", 0))
                shorthandFrag.arguments = bundle
                shorthandFrag
            }
            MOCK_EXAM -> MockExamFrag()
            MISTAKE -> MistakeNotebookFrag()
            HOME_DETAILS -> {
                val homeDetailsFrag = HomeDetailsFrag()
                val bundle = Bundle()
                bundle.putInt("homeType", intent.getIntExtra("homeType", 0))
                homeDetailsFrag.arguments = bundle
                homeDetailsFrag
            }
            SIMULATION_DETAILS -> {
                val simulationDetailsFrag = SimulationDetailsFrag()
                val bundle = Bundle()
                bundle.putInt("simType", intent.getIntExtra("simType", 0))
                simulationDetailsFrag.arguments = bundle
                simulationDetailsFrag
            }
            ANSWER -> {
                val answerQuestionsFrag = AnswerQuestionsFrag()
                val bundle = Bundle()
                bundle.putInt("questionType", intent.getIntExtra("questionType", 0))
                answerQuestionsFrag.arguments = bundle
                answerQuestionsFrag
            }
            INDUSTRIAL_CIRCUITS -> IndustrialCircuitsFrag()
            HOUSEHOLD -> HouseholdCircuitFrag()
            WIRING_PRACTICE -> WiringPracticeFrag()
            MNEMONICS -> MnemonicsFrag()
            CURRENT -> CurrentCalculationFrag()
            OHMS -> OhmsLawFrag()
            SEQUENTIAL_PRACTICE -> SequentialPracticeFrag()
            PRACTICE_TEST -> PracticeTestFrag()
            ANSWERING_TECHNIQUES -> AnsweringTechniquesFrag()
            MOCK_EXAM_NEW -> MockAnswerNewFrag ()
            MISTAKE_BOOK_NEW -> MistakeNotebookNewFrag()
            else -> {
                val shorthandFrag = ShorthandFrag()
                val bundle = Bundle()
                bundle.putInt("mockType", intent.getIntExtra("mockType", 0))
                shorthandFrag.arguments = bundle
                shorthandFrag
            }
        }
        // The fragment is added visible, since false is the hide flag, into the frameLayout
        // container declared in the wslib resources.
        FragmentUtils.add(supportFragmentManager, frag, R.id.frameLayout, false)
    }

    override fun onResume() {
        super.onResume()

        // The secure flag is checked on every resume but never cleared here, so once set it stays
        // on this window.
        if (Constants.isScreenRecording) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

}
