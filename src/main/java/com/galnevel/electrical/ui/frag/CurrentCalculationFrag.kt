/*
 * Computes a current from two typed numbers using one of three formulas, then shows it with a
 * suggested breaker rating and wire cross-section. The one piece of shared state is
 * `currentFormula`. The popup list sets it and relabels the inputs, and the calculate button reads
 * it to choose the arithmetic. `initView` only attaches the two click listeners, so nothing is
 * calculated until the button is pressed. Each calculation checks for empty, unparsable and
 * zero-divisor input before doing any math, and checks for a non-finite result before showing
 * anything.
 */
package com.galnevel.electrical.ui.frag

import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.blankj.utilcode.util.ToastUtils
import com.galnevel.electrical.R
import com.galnevel.electrical.databinding.FragCurrentCalculationBinding
import kotlin.math.ceil
import kotlin.math.sqrt

@Router(event = "电流计算")
class CurrentCalculationFrag : BaseFragment<FragCurrentCalculationBinding>() {

    // ========== 公式枚举 ==========
    enum class Formula(
        val display: String,
        val input1Label: String,
        val input1Unit: String,
        val input2Label: String,
        val input2Unit: String
    ) {
        P_U("I=P/U", "功率P", "W", "电压U", "V"),
        U_R("I=U/R", "电压U", "V", "电阻R", "Ω"),
        P_R_SQRT("I=√(P/R)", "功率P", "W", "电阻R", "Ω")
    }

    /**
     * Starts as P_U and changes only when a popup item is tapped. It is read by
     * `updateInputLabels` and `calculateCurrent`.
     */
    private var currentFormula: Formula = Formula.P_U

    override fun initView() {
        super.initView()
        setupFormulaSelector()
        setupCalculateButton()
    }

    // ========== 公式选择 ==========
    private fun setupFormulaSelector() {
        viewBind.llFormulaSelector.setOnClickListener {
            showFormulaPopup()
        }
    }

    private fun showFormulaPopup() {
        // The list is built in `Formula.entries` order, so the clicked position indexes straight
        // back into `entries` in the item listener below.
        val items = Formula.entries.map { it.display }
        val popupView = layoutInflater.inflate(R.layout.popup_formula_selector, null)
        val listView = popupView.findViewById<ListView>(R.id.lvFormulas)
        listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, items)

        // 先创建PopupWindow，宽度设为选择框的1.1倍
        val popupWindow = PopupWindow(popupView, (viewBind.llFormulaSelector.width * 1.1).toInt(), WindowManager.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(requireContext().getDrawable(R.drawable.shape_round_white))
        popupWindow.isOutsideTouchable = true

        // The order here is state first, then the visible formula text and labels, then dismissing
        // the popup.
        listView.setOnItemClickListener { _, _, position, _ ->
            currentFormula = Formula.entries[position]
            viewBind.tvFormula.text = currentFormula.display
            updateInputLabels()
            popupWindow.dismiss()
        }

        // 在视图布局完成后显示，并向左偏移30px
        viewBind.llFormulaSelector.post {
            val offsetX = -30
            popupWindow.showAsDropDown(viewBind.llFormulaSelector, offsetX, 0)
        }
    }

    private fun updateInputLabels() {
        viewBind.tvInputLabel1.text = currentFormula.input1Label
        viewBind.tvUnit1.text = currentFormula.input1Unit
        viewBind.etInput1.hint = "请输入${currentFormula.input1Label}"

        viewBind.tvInputLabel2.text = currentFormula.input2Label
        viewBind.tvUnit2.text = currentFormula.input2Unit
        viewBind.etInput2.hint = "请输入${currentFormula.input2Label}"

        // A result shown for the old formula no longer matches the new labels, so it is hidden
        // until the next calculation.
        viewBind.llResult.visibility = View.GONE
    }

    // ========== 计算 ==========
    private fun setupCalculateButton() {
        viewBind.btnCalculate.setOnClickListener {
            calculateCurrent()
        }
    }

    private fun calculateCurrent() {
        val input1Text = viewBind.etInput1.text.toString().trim()
        val input2Text = viewBind.etInput2.text.toString().trim()
        // Empty fields are checked before parsing so that blanks get their own message instead of
        // the "invalid number" one.
        if (input1Text.isEmpty() || input2Text.isEmpty()) {
            ToastUtils.showShort("请输入完整的数值")
            return
        }
        val numerator = input1Text.toDoubleOrNull()
        val denominator = input2Text.toDoubleOrNull()
        if (numerator == null || denominator == null) {
            ToastUtils.showShort("请输入有效的数值")
            return
        }
        // The second input is the divisor in all three formulas, so zero is rejected before any
        // branch runs. Negative values are still allowed through.
        if (denominator == 0.0) {
            ToastUtils.showShort("分母不能为0")
            return
        }
        val current = when (currentFormula) {
            Formula.P_U -> numerator / denominator
            Formula.U_R -> numerator / denominator
            Formula.P_R_SQRT -> sqrt(numerator / denominator)
        }
        // The square-root branch yields NaN for a negative ratio, for example P = -100 and R = 4
        // gives sqrt(-25). A division can overflow to infinity, for example 1e308 / 1e-308.
        if (current.isNaN() || current.isInfinite()) {
            ToastUtils.showShort("计算结果无效，请检查输入")
            return
        }
        showResult(current)
    }

    // ========== 结果展示 ==========
    private fun showResult(current: Double) {
        viewBind.llResult.visibility = View.VISIBLE
        // Rounds to two decimals using the default locale, so 4.5454 becomes "4.55".
        val formatted = String.format("%.2f", current)
        viewBind.tvCurrentResult.text = "计算电流I=${formatted}A"

        // 空开：取不小于1.25倍电流的最小规格
        val breaker = recommendBreaker(current)
        viewBind.tvBreakerResult.text = "参考空开：${breaker}A"

        // 导线
        val wire = recommendWire(current)
        viewBind.tvWireResult.text = buildString {
            append("参考导线：铜芯空气:${wire}mm²").append('\n')
            append("铜芯穿管：${wire} mm²").append('\n')
            append("铝芯空气：${wire} mm²").append('\n')
            append("铝芯穿管：${wire} mm²")
        }
    }

    private fun recommendBreaker(current: Double): Int {
        // The sizes must stay in ascending order, because `firstOrNull` returns the first entry
        // that is at least the needed value.
        val sizes = listOf(1, 2, 4, 6, 10, 16, 20, 25, 32, 40, 50, 63, 80, 100, 125)
        // The 1.25 margin is rounded up before lookup. For example, 13 A needs 16.25 and
        // becomes 17, giving 20. 20 A needs exactly 25, giving 25.
        val needed = ceil(current * 1.25).toInt()
        // When the need exceeds 125, the largest size is returned. For example, 110 A needs 138
        // and gets 125. A negative current gives a need of zero or less and returns 1.
        return sizes.firstOrNull { it >= needed } ?: sizes.last()
    }

    private fun recommendWire(current: Double): String {
        // The branches are tested top-down with inclusive upper bounds. So 10.0 A gives "1.5",
        // 10.01 A gives "2.5", anything above 100 gives "70", and a negative current falls into
        // the first branch.
        return when {
            current <= 6 -> "1"
            current <= 10 -> "1.5"
            current <= 16 -> "2.5"
            current <= 25 -> "4"
            current <= 32 -> "6"
            current <= 40 -> "10"
            current <= 50 -> "16"
            current <= 65 -> "25"
            current <= 80 -> "35"
            current <= 100 -> "50"
            else -> "70"
        }
    }
}
