/*
 * Practice hub that shows the same two stored counters as PracticeFrag, refreshed in initView and
 * onResume, and maps seven buttons to pages. btn02 to btn04 open HomeAct pages at once and btn05
 * to btn07 open HomeSecondAct. btn01 is the only entry gated behind an interstitial ad.
 */
package com.galnevel.electrical.ui.frag

import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.galnevel.electrical.ads.NoteZsUtils
import com.galnevel.electrical.ads.OnAdOpenSPListener
import com.galnevel.electrical.databinding.FragPracticeNewBinding
import com.galnevel.electrical.ui.HomeAct
import com.galnevel.electrical.ui.HomeSecondAct
import com.galnevel.electrical.utils.SharedPreferencesUtil

@Router(event = "练习", path = "")
class PracticeNewFrag : BaseFragment<FragPracticeNewBinding>() {


    override fun initView() {
        super.initView()
        updateUI()
        viewBind.btn01.setOnClickListener{
            //广告展示
            NoteZsUtils.loadingInterstitialAdOpenRewardsSP(requireActivity(),
                object : OnAdOpenSPListener<String> {
                // Both callbacks open sequential practice, so the ad's outcome never blocks
                // navigation; the page opens only once the ad helper calls back.
                override fun onSuccess() {
                    HomeAct.start(HomeAct.SEQUENTIAL_PRACTICE)
                }

                override fun onFail() {
                    HomeAct.start(HomeAct.SEQUENTIAL_PRACTICE)
                }
            })
        }
        viewBind.btn02.setOnClickListener{
            // Practice test, answering techniques and mistake book pages open directly with no
            // extras.
            HomeAct.start(HomeAct.PRACTICE_TEST)
        }
        viewBind.btn03.setOnClickListener{
            HomeAct.start(HomeAct.ANSWERING_TECHNIQUES)
        }
        viewBind.btn04.setOnClickListener{
            HomeAct.start(HomeAct.MISTAKE_BOOK_NEW)
        }
        viewBind.btn05.setOnClickListener{

            // btn05 to btn07 open the same HomeSecondAct page and differ only by simType: 1, 2
            // and 4.
            HomeSecondAct.start(
                HomeSecondAct.SIMULATION_INDUSTRY, mapOf(
                    "simType" to 1,
                )
            )
        }
        viewBind.btn06.setOnClickListener{
            HomeSecondAct.start(
                HomeSecondAct.SIMULATION_INDUSTRY, mapOf(
                    "simType" to 2,
                )
            )

        }
        viewBind.btn07.setOnClickListener{
            HomeSecondAct.start(
                HomeSecondAct.SIMULATION_INDUSTRY, mapOf(
                    "simType" to 4,
                )
            )
        }
    }


    fun updateUI() {
        // Defaults of 0 cover a first launch; unlike PracticeFrag, no progress bar is updated
        // here.
        val practiceCount = SharedPreferencesUtil.getInt("practice_count", 0)
        val practiceWrongCount = SharedPreferencesUtil.getInt("current_practice_wrong_count", 0)
        viewBind.practiceNumberTv.setText(practiceCount.toString())
        viewBind.wrongNumberTv.setText(practiceWrongCount.toString())
    }

    /**
     * Re-reading here picks up counts changed by the practice pages opened above.
     */
    override fun onResume() {
        super.onResume()
        updateUI()
    }
}
