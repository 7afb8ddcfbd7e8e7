/*
 * Shows one wiring simulation picked by the 1-based "simType" argument, handing its zero-based
 * index to the canvas view, the title list and the reference-image lookup. Two state flags drive
 * the screen: isFigure shows or hides the reference image, and isDisplay shows or collapses the
 * bottom button row. Saving first asks for confirmation. It then runs the rewarded ad flow and
 * saves the canvas to the album whether the ad succeeds or fails.
 */
package com.galnevel.electrical.ui.frag

import android.view.View
import androidx.core.view.isVisible
import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.blankj.utilcode.util.ResourceUtils
import com.galnevel.electrical.R
import com.galnevel.electrical.ads.NoteZsUtils
import com.galnevel.electrical.ads.OnAdOpenSPListener
import com.galnevel.electrical.databinding.FragSimulationIndustryBinding
import com.galnevel.electrical.ui.dialog.TitleDialog
import com.galnevel.electrical.utils.ToastUtils

@Router(event = "仿真模拟详情", path = "")
class SimulationIndustryFrag : BaseFragment<FragSimulationIndustryBinding>() {
    override fun clickIds(): IntArray {
        return intArrayOf(viewBind.ivReset.id, viewBind.ivSave.id)
    }

    override fun clickView(): Array<View> {
        return arrayOf(viewBind.ivReset, viewBind.ivSave)
    }

    /**
     * Flipped by both the reference icon and its label, then applied by updateUIFigure; false
     * means the reference image starts hidden.
     */
    var isFigure: Boolean = false // 参考图
    /**
     * Zero-based index into titles and the canvas's simulation type, set in initView.
     */
    var simType: Int = 0

    private val titles = arrayOf(
        "单控开关控制电路",
        "两个双控双开控制电路",
        "两个一开五孔双控控制电路",
        "双控开关控制电路",
        "点动控制电气回路",
        "电动机单向运转控制",
        "三相异步电动机自锁控制电气回路"
    )

    override fun initView() {
        super.initView()
        // The argument is 1-based and a missing value defaults to 1, so simType 3 becomes index 2,
        // titled "两个一开五孔双控控制电路"; titles[simType] needs the argument in 1..7.
        simType = (arguments?.getInt("simType", 1) ?: 1) - 1
        viewBind.action.setTitle(titles[simType])
        viewBind.canvas.simType = simType

        // 参考图
        viewBind.ivReferenceFigure.setOnClickListener {
            isFigure = !isFigure
            updateUIFigure()
        }

        viewBind.tvReferenceFigure.setOnClickListener {
            isFigure = !isFigure
            updateUIFigure()
        }

        // 重置
        viewBind.ivReset.setOnClickListener {
            viewBind.canvas.reset()
        }
        viewBind.tvReset.setOnClickListener {
            viewBind.canvas.reset()
        }

        // 保存
        viewBind.ivSave.setOnClickListener {
            showSaveDialog()
        }

        viewBind.tvSave.setOnClickListener {
            showSaveDialog()
        }

        // 收起按钮
        viewBind.ivPutAway.setOnClickListener {
            isDisplay = !isDisplay
            updateUI()
        }
    }

    /** 是否展示底部按钮 */
    var isDisplay = true

    /** 切换收起按钮 */
    fun updateUI() {
        // ivPutAway itself stays visible, so the row can be expanded again; only its icon switches
        // between the collapse and expand images.
        viewBind.apply {
            ivReferenceFigure.isVisible = isDisplay
            tvReferenceFigure.isVisible = isDisplay
            ivSave.isVisible = isDisplay
            tvSave.isVisible = isDisplay
            ivReset.isVisible = isDisplay
            tvReset.isVisible = isDisplay
            ivPutAway.setImageResource(if (isDisplay) R.mipmap.ic_s_put_away else R.mipmap.ic_s_expand)
        }
    }

    /** 参考图 */
    fun updateUIFigure() {
        viewBind.tvReferenceFigure.text = if (isFigure) "隐藏" else "参考图"
        // The drawable name uses the 1-based number again, so index 2 loads
        // "ic_reference_figure_3"; the image is set on every toggle, hiding included.
        viewBind.ivFigure.setImageResource(ResourceUtils.getDrawableIdByName("ic_reference_figure_${simType + 1}"))
        viewBind.ivFigure.isVisible = isFigure
    }

    /** 保存图片弹窗 */
    private fun showSaveDialog() {
        val dialog = TitleDialog(
            requireContext(),
            "保存确认",
            "是否保存电工仿真模拟连线图？",
            "确定",
            "取消",
        )
        dialog.setOnConfirmListener {
            // Both ad callbacks run the same save, so the drawing is saved whether or not the ad
            // succeeds; the user sees only the message toast.
            NoteZsUtils.loadingInterstitialAdOpenRewardsSP(requireActivity(), object : OnAdOpenSPListener<String> {
                override fun onSuccess() {
                    viewBind.canvas.saveToAlbum { success, message ->
                        ToastUtils.show(message)
                    }
                }

                override fun onFail() {
                    viewBind.canvas.saveToAlbum { success, message ->
                        ToastUtils.show(message)
                    }
                }
            })
        }
        dialog.setOnCancelListener {

        }
        dialog.show()
    }

}
