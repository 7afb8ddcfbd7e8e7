/*
 * Privacy center with three rows: two open WebActivity pages and the third asks to withdraw
 * consent. The adapter builds each row as a TitleView 60dp high and is attached on first use in
 * initView, where the three titles are submitted. Clicks are routed by position, so the row order
 * in that list must match the when branches and the divider rule.
 */
package com.galnevel.electrical.ui.frag

import android.content.Intent
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.ui.BHQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.ui.popup.Alert
import com.weltetra.wslib.widget.TitleView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.galnevel.electrical.databinding.FragRecyclerBinding
import com.galnevel.electrical.ui.SplashAct
import com.galnevel.electrical.ui.activity.WebActivity

@Router(event = "隐私中心", path = "")
class PrivacyCenterFrag : BaseFragment<FragRecyclerBinding>() {

    private val adapter by lazy {
        // Rows use 13dp horizontal padding with no icon, and the divider is hidden only at
        // position 2, the last row.
        BHQuickAdapter<String>(createView = {
            TitleView(it).apply {
                setPadding(SizeUtils.dp2px(13f), 0, SizeUtils.dp2px(13f), 0)
                showIcon(false)
            }
        }, layoutParams = {
            it.height = SizeUtils.dp2px(60f)
            it
        }, itemBody = { helper, pos, item ->
            val view = helper.itemView as TitleView
            view.title(item)
            view.showLine(pos != 2)
        }).apply {
            attach(viewBind.recyclerView)
            setOnItemClickListener { _, _, position ->
                when (position) {
                    0 -> {
                        // Positions 0 and 1 open the same WebActivity and differ only in the
                        // TitleWeb extra.
                        startActivity(Intent(requireActivity(), WebActivity::class.java).putExtra(
                            "TitleWeb", "grxxqd"
                        ))
                    }

                    1 -> {
                        startActivity(Intent(requireActivity(), WebActivity::class.java).putExtra(
                            "TitleWeb", "SDK"
                        ))
                    }

                    else -> {
                        // Any position other than 0 or 1 lands here, which with the current list
                        // is only the withdraw row.
                        Alert.show(mContext,
                            "撤销隐私授权确认",
                            "确定要撤回隐私协议授权吗？撤销后部分功能受限，可随时重新同意。",
                            config = { popup, vb ->
                                vb.confirm.text = "确认撤销"
                            },
                            listener = { type ->
                                if (type == 1) {
                                    // Only listener type 1 acts: the privacyAgreement flag is
                                    // written as false before SplashAct starts, and the host
                                    // activity is then finished; any other type leaves consent
                                    // unchanged.
                                    SPUtils.getInstance().put("privacyAgreement", false)
                                    startActivity(Intent(requireActivity(), SplashAct::class.java))
                                    activity?.finish()
                                }
                            })
                    }
                }

            }
        }
    }

    override fun initView() {
        super.initView()
        viewBind.action.setTitle("隐私中心")
        adapter.submitList(
            arrayListOf(
                "个人信息收集清单", "SDK共享清单", "撤销隐私协议授权"
            )
        )
    }
}
