/*
 * Runs the personal-center screen. It shows the cache size and app version, and routes taps to
 * MineAct pages, WebActivity pages, the system app-settings screen, a cache clear, or a timed
 * update check. Clicks on the views listed in clickIds reach onClick, and the when in onClick
 * handles each of those ids. Cache size is always the sum of the internal and external cache
 * directories.
 */
package com.galnevel.electrical.ui.frag

import android.content.Intent
import android.view.View
import com.weltetra.wslib.OnClick
import com.weltetra.wslib.Router
import com.weltetra.wslib.toast
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.popup.Alert
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.galnevel.electrical.R
import com.galnevel.electrical.databinding.FragMineBinding
import com.galnevel.electrical.ui.MineAct
import com.galnevel.electrical.ui.activity.WebActivity
import com.galnevel.electrical.utils.PermissionSettingUtils
import com.galnevel.electrical.utils.SystemUtils
import com.zszmsdk.commonView.ZszmLoadingDialog
import java.util.Timer
import java.util.TimerTask

@Router(event = "个人中心", path = "")
class MineFrag : BaseFragment<FragMineBinding>() {

    override fun initView() {
        super.initView()
        // The byte total is formatted for display. For example, 5,242,880 bytes is turned into a
        // megabyte figure.
        viewBind.cache.subTitle(ConvertUtils.byte2FitMemorySize(FileUtils.getLength(mContext.cacheDir) + FileUtils.getLength(mContext.externalCacheDir)))
        // The version name is shown with a V in front, so "1.2.0" becomes "V1.2.0".
        viewBind.update.subTitle("V" + AppUtils.getAppVersionName())
    }

    override fun clickIds(): IntArray {
        return intArrayOf(R.id.opinion, R.id.about, R.id.cache, R.id.update, R.id.toushu_tv, R.id.privacy_center, R.id.user, R.id.setting, R.id.privacy)
    }

    @OnClick
    private fun onClick(v: View) {
        when (v.id) {
            R.id.opinion -> {
                MineAct.start(MineAct.CONTACT)
            }

            R.id.about -> {
                MineAct.start(MineAct.ABOUT)
            }

            R.id.cache -> {
                val preClearSize = FileUtils.getLength(mContext.cacheDir) + FileUtils.getLength(mContext.externalCacheDir)
                FileUtils.delete(mContext.cacheDir)
                FileUtils.delete(mContext.externalCacheDir)
                val sizeAfter = FileUtils.getLength(mContext.cacheDir) + FileUtils.getLength(mContext.externalCacheDir)
                // 计算差值
                val cleared = preClearSize - sizeAfter
                // The dialog is reduced to one message and one button. Its confirm handler adds no
                // action of its own.
                Alert.show(mContext, content = "已清理" + ConvertUtils.byte2FitMemorySize(cleared),
                    viewHandler = { popup, vb ->
                        vb.cancel.visibility = View.GONE
                        vb.title.visibility = View.GONE
                    },
                    onClickLastText = {}
                )
                // The subtitle is recomputed after the clear so it shows what remains.
                viewBind.cache.subTitle(ConvertUtils.byte2FitMemorySize(FileUtils.getLength(mContext.cacheDir) + FileUtils.getLength(mContext.externalCacheDir)))
            }

            R.id.update -> {
                // No version is fetched here. A loading dialog is shown for 2000ms and then
                // replaced by a "latest version" toast.
                val dialog = ZszmLoadingDialog(requireActivity())
                dialog.show()
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // The timer's thread ends once its one task has run.
                        timer.cancel()
                        // TimerTask runs on the timer's own thread, so dismissing the dialog and
                        // showing the toast are posted to the main thread.
                        SystemUtils.runOnMainThread {
                            dialog.dismiss()
                            "当前为最新版本~".toast()
                        }
                    }
                }, 2000)
            }

            R.id.user -> {
                // WebActivity picks its page from the TitleWeb extra; this button passes
                // "customerService".
                startActivity(Intent(requireActivity(), WebActivity::class.java).putExtra("TitleWeb", "customerService"))
            }

            R.id.privacy -> {
                // This button passes "privacyService" in the same TitleWeb extra.
                startActivity(Intent(requireActivity(), WebActivity::class.java).putExtra("TitleWeb", "privacyService"))

            }

            R.id.toushu_tv -> {
                MineAct.start(MineAct.COMPLAINT)
            }

            R.id.privacy_center -> {
                MineAct.start(MineAct.TYPE_PRIVACY_CENTER)
            }

            R.id.setting -> {
                // This opens the system's details page for this app, where its permissions can be
                // changed.
                PermissionSettingUtils.goAppDetailSetting(requireActivity())
            }
        }
    }
}
