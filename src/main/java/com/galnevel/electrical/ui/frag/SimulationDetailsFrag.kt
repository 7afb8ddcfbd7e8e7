/*
 * Wiring simulation detail screen. It reads simType from the arguments, uses it to pick the title
 * and set up the canvas, and wires the back, reset and save actions. Saving first asks for
 * confirmation in a TitleDialog, then runs an interstitial ad flow through NoteZsUtils. The canvas
 * is saved to the album whether that flow reports success or failure, and the returned message is
 * shown as a toast.
 */
package com.galnevel.electrical.ui.frag

import android.view.View

import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.galnevel.electrical.ads.NoteZsUtils
import com.galnevel.electrical.ads.OnAdOpenSPListener
import com.galnevel.electrical.databinding.FragSimulationDetailsBinding
import com.galnevel.electrical.ui.dialog.TitleDialog
import com.galnevel.electrical.utils.ToastUtils
import com.zszmsdkAds.ZszmAdNativeWrapper

@Router(event = "仿真模拟详情", path = "")
class SimulationDetailsFrag : BaseFragment<FragSimulationDetailsBinding>() {
    var simType: Int = 0
    // 标题列表
    private val titles = arrayOf("单控开关接线", "双控开关接线", "插座接线")
    override fun initView() {
        super.initView()
        ZszmAdNativeWrapper.getInstance().preLoadingAdUnion(
            requireActivity(),
            false,
            true,
            false
        )
        // A missing bundle or key gives 0, which is the first title. The value indexes titles
        // directly, so 0 to 2 map to the three wiring types in array order.
        simType = arguments?.getInt("simType", 0) ?: 0
        viewBind.tvTitle.text = titles[simType]
        viewBind.canvas.simType = simType


        // 返回按钮
        viewBind.ivBack.setOnClickListener {
            activity?.finish()
        }

        // 重置
        viewBind.ivReset.setOnClickListener {
            viewBind.canvas.reset()
        }

        // 保存按钮
        viewBind.ivSave.setOnClickListener {
            showSaveDialog()
        }
    }

    private fun showSaveDialog() {
        val dialog = TitleDialog(
            requireContext(),
            "保存确认",
            "是否保存电工仿真模拟连线图？",
            "确定",
            "取消"
        ).apply {
            setOnConfirmListener {
                NoteZsUtils.loadingInterstitialAdOpenRewardsSP(requireActivity(), object : OnAdOpenSPListener<String>{
                    override fun onSuccess() {
                        // The success flag from saveToAlbum is not checked; only its message is
                        // shown.
                        viewBind.canvas.saveToAlbum { success, msg -> ToastUtils.show(msg) }
                    }

                    override fun onFail() {
                        viewBind.canvas.saveToAlbum { success, msg -> ToastUtils.show(msg) }
                    }
                })

            }
            setOnCancelListener { }
        }
        dialog.show()
    }


    override fun clickView(): Array<View> {
        return arrayOf(viewBind.ivBack, viewBind.ivReset, viewBind.ivSave)
    }

    override fun clickIds(): IntArray {
        return intArrayOf(viewBind.ivBack.id, viewBind.ivReset.id, viewBind.ivSave.id)
    }
}
