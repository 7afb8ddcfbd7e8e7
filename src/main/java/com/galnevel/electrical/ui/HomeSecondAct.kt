/*
 * Second host activity that shows one detail or exam fragment chosen by the launch type. It
 * follows the same flow as HomeAct: start() packs the arguments, and initView() may load an ad and
 * then adds one fragment. Depending on the type, the fragment receives an int, a Serializable or a
 * Parcelable taken from the intent. onResume() applies the same screen-recording protection.
 */
package com.galnevel.electrical.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.collection.ArrayMap
import androidx.core.content.IntentCompat
import com.weltetra.wslib.R
import com.weltetra.wslib.RouterArg
import com.weltetra.wslib.start
import com.weltetra.wslib.ui.FLActivity
import com.blankj.utilcode.util.FragmentUtils
import com.galnevel.electrical.ads.Constants
import com.galnevel.electrical.ads.NoteZsUtils
import com.galnevel.electrical.model.MnemonicsBean
import com.galnevel.electrical.ui.frag.AnswerQuestionsNewFrag
import com.galnevel.electrical.ui.frag.MnemonicsDetailsFrag
import com.galnevel.electrical.ui.frag.MockExamNewFrag
import com.galnevel.electrical.ui.frag.SimulationIndustryFrag
import com.galnevel.electrical.ui.frag.WrongDetailsNewFrag

class HomeSecondAct : FLActivity() {

    /**
     * Defaults to 0, MNEMONICS_DETAILS, which is served by the else branch.
     */
    @RouterArg
    private var type: Int = 0

    companion object {
        const val MNEMONICS_DETAILS = 0
        const val ANSWER_NEW = 1
        const val MOCK_EXAM_NEW = 2
        const val WRONG_DETAILS_NEW = 3
        const val SIMULATION_INDUSTRY = 4

        /**
         * Same argument merge as HomeAct.start(): a "type" entry in map overrides the type
         * parameter.
         */
        fun start(type: Int, map: Map<String, Any>? = null) {
            val argMap = ArrayMap<String, Any>()
            argMap["type"] = type
            map?.let { argMap.putAll(it) }
            start(HomeSecondAct::class.java, argMap)
        }
    }

    override fun initView() {
        super.initView()
        // Same ad gate as HomeAct: the user must be outside the white list and "cpHome" must equal
        // "Y".
        if (!NoteZsUtils.isWhiteList() && NoteZsUtils.appConfigMap["cpHome"] == "Y") {
            NoteZsUtils.loadingInterstitialAd(this)
        }

        // MNEMONICS_DETAILS (0) and unknown values fall to else.
        val frag = when (type) {
            ANSWER_NEW -> {
                val answerQuestionsFrag = AnswerQuestionsNewFrag()
                val bundle = Bundle()
                bundle.putInt("questionType", intent.getIntExtra("questionType", 0))
                answerQuestionsFrag.arguments = bundle
                answerQuestionsFrag
            }

            MOCK_EXAM_NEW -> {
                val mockExamNewFrag = MockExamNewFrag()
                val bundle = Bundle()
                bundle.putInt("mockType", intent.getIntExtra("mockType", 0))
                mockExamNewFrag.arguments = bundle
                mockExamNewFrag
            }

            WRONG_DETAILS_NEW -> {

                val wrongDetailsNewFrag = WrongDetailsNewFrag()
                val bundle = Bundle()
                // Passes the Serializable extra through unchanged. If the intent has no
                // "wrongBean", null is stored under that key.
                bundle.putSerializable("wrongBean", intent.getSerializableExtra("wrongBean"))
                wrongDetailsNewFrag.arguments = bundle
                wrongDetailsNewFrag
            }

            SIMULATION_INDUSTRY -> {
                val simulationIndustryFrag = SimulationIndustryFrag()
                val bundle = Bundle()
                // Here a missing simType defaults to 1, unlike the default of 0 that HomeAct uses
                // for its simType.
                bundle.putInt("simType", intent.getIntExtra("simType", 1))
                simulationIndustryFrag.arguments = bundle
                simulationIndustryFrag
            }

            else -> {
                val mnemonicsDetailsFrag = MnemonicsDetailsFrag()
                // The typed lookup returns null when the extra is absent or is not a
                // MnemonicsBean, and that null is forwarded as is.
                val mnemonicsBean = IntentCompat.getParcelableExtra(
                    intent, "MnemonicsBean", MnemonicsBean::class.java
                )
                val bundle = Bundle()
                bundle.putParcelable("MnemonicsBean", mnemonicsBean)
                mnemonicsDetailsFrag.arguments = bundle
                mnemonicsDetailsFrag
            }
        }
        // Added visible into the shared frameLayout container.
        FragmentUtils.add(supportFragmentManager, frag, R.id.frameLayout, false)
    }


    override fun onResume() {
        super.onResume()
        // Once set, FLAG_SECURE stays for the window's life, because nothing here clears it.
        if (Constants.isScreenRecording) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

}
