/*
 * Hosts the four main tabs in one activity. initView preloads through ZszmAdNativeWrapper and
 * calls NoteZsUtils.enterMainViewActive. It then adds all four fragments into R.id.content up
 * front and switches tabs by hiding and showing them rather than replacing them. Tab changes come
 * from the MenuLayout listener, and a HomeEvent asks the menu to select the event's index. Two
 * back presses less than one second apart send the task to the background, and onResume sets
 * FLAG_SECURE while Constants.isScreenRecording is true.
 */
package com.galnevel.electrical.ui

import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.weltetra.wslib.Router
import com.weltetra.wslib.widget.MenuLayout
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.galnevel.electrical.R
import com.galnevel.electrical.ads.Constants
import com.galnevel.electrical.ads.NoteZsUtils
import com.galnevel.electrical.bean.HomeEvent
import com.galnevel.electrical.databinding.ActivityMainBinding
import com.galnevel.electrical.ui.activity.BaseActivity
import com.galnevel.electrical.ui.frag.CourseFrag
import com.galnevel.electrical.ui.frag.HomeNewFrag
import com.galnevel.electrical.ui.frag.MineFrag
import com.galnevel.electrical.ui.frag.PracticeNewFrag
import com.zszmsdkAds.ZszmAdNativeWrapper
import org.greenrobot.eventbus.Subscribe

@Router(event = "router_main", path = "")
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Fixed slots whose index matches the menu index: 0 HomeNewFrag, 1 CourseFrag, 2
     * PracticeNewFrag, 3 MineFrag.
     */
    private val frags = arrayOfNulls<Fragment>(4)

    override fun initView() {
        super.initView()
        ZszmAdNativeWrapper.getInstance().preLoadingAdUnion(this, false, true, false)
        NoteZsUtils.enterMainViewActive(this)
        // Whitelisted users skip the call; a missing "cpMain" entry gives null, which fails the
        // "Y" comparison.
        if(!NoteZsUtils.isWhiteList() && "Y" == NoteZsUtils.appConfigMap["cpMain"])
            NoteZsUtils.loadingInterstitialAd(this,"首页")
        // Only null slots get a new fragment, so a slot already filled is not added again.
        for (i in frags.indices) {
            if (frags[i] == null) {
                frags[i] = when (i) {
                    0 -> HomeNewFrag()
                    1 -> CourseFrag()
                    2 -> PracticeNewFrag()
                    else -> MineFrag()
                }
                // The last argument true adds each fragment hidden, so nothing is visible until a
                // show call below.
                FragmentUtils.add(supportFragmentManager, frags[i]!!, R.id.content, true)
            }
        }
        viewBind.menu.setMenuListener(object : MenuLayout.MenuListener {
            override fun menuSelect(menuLayout: MenuLayout, menu: MenuLayout.Menu, index: Int) {
                // Every slot is hidden before the chosen one is shown, so only one tab is visible;
                // index is used directly and must lie in 0..3.
                for (frag in frags) {
                    frag?.let { FragmentUtils.hide(it) }
                }
                FragmentUtils.show(frags[index]!!)
                if(!NoteZsUtils.isWhiteList() && "Y" == NoteZsUtils.appConfigMap["cpTab"])
                    NoteZsUtils.loadingInterstitialAd(this@MainActivity)
            }

            override fun menuClick(menuLayout: MenuLayout, menu: MenuLayout.Menu, index: Int) {

            }
        })
        // frags[0] is also shown directly, so the first tab is visible after setup whatever
        // selChange does.
        viewBind.menu.selChange(0)
        FragmentUtils.show(frags[0]!!)
    }

    @Subscribe
    fun onEvent(event: HomeEvent) {
        // event.index is passed on unchecked; valid values are 0..3, the size of frags.
        viewBind.menu.selChange(event.index)
    }

    override fun isEvent(): Boolean {
        return true
    }


    /**
     * Time of the last back press that did not leave; the initial 0 makes the first press always
     * show the toast.
     */
    private var lastTime: Long = 0
    override fun initData() {
        super.initData()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Example: a press at 5000 ms and another at 5600 ms differ by 600, which is under
                // 1000, so the task moves back; a second press at 6200 ms would instead show the
                // toast again and reset lastTime.
                if (TimeUtils.getNowMills() - lastTime < 1000) {
                    moveTaskToBack(true)
                } else {
                    ToastUtils.showShort("再按一次退出！")
                    lastTime = TimeUtils.getNowMills()
                }
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // Nothing here clears the flag, so once it is set it stays on this window.
        if(Constants.isScreenRecording)
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
    }
}
