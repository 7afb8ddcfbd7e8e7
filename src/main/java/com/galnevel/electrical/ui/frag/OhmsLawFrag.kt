/*
 * Solves Ohm's law from exactly two of voltage, current and resistance and shows all three plus
 * the power. calculate parses the three fields, rejects fewer or more than two entries and zero
 * divisors with a toast, and derives the missing quantity. It then passes the full triple to
 * showResult, which reveals the result panel and prints each value to two decimals.
 */
package com.galnevel.electrical.ui.frag

import android.view.View
import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.blankj.utilcode.util.ToastUtils
import com.galnevel.electrical.databinding.FragOhmsLawBinding

@Router(event = "欧姆定律", path = "")
class OhmsLawFrag : BaseFragment<FragOhmsLawBinding>() {

    override fun initView() {
        super.initView()
        setupCalculateButton()
    }

    private fun setupCalculateButton() {
        viewBind.btnCalculate.setOnClickListener {
            calculate()
        }
    }

    /**
     * Returns null for blank or non-numeric text, so such a field counts as left empty.
     */
    private fun getValue(text: String): Double? {
        return text.trim().toDoubleOrNull()
    }

    private fun calculate() {
        val uText = viewBind.etVoltage.text.toString()
        val iText = viewBind.etCurrent.text.toString()
        val rText = viewBind.etResistance.text.toString()

        // 解析输入值（空字符串会被 toDoubleOrNull 转为 null）
        val u = getValue(uText)
        val i = getValue(iText)
        val r = getValue(rText)

        // Counts the filled fields; only a count of exactly two gets past the next check.
        val nonNullCount = listOfNotNull(u, i, r).size

        when {
            nonNullCount < 2 -> {
                ToastUtils.showShort("请至少输入两个值")
                return
            }
            nonNullCount == 3 -> {
                ToastUtils.showShort("请只输入两个值，留空需要计算的那个")
                return
            }
        }

        // 计算逻辑（只处理恰好两个非空的情况）
        val (values, power) = when {
            // Example: U=12, R=4 gives I=3 and P=12×3=36.
            u != null && r != null -> {
                if (r == 0.0) {
                    ToastUtils.showShort("电阻不能为0")
                    return
                }
                val iVal = u / r
                val pVal = u * iVal
                Triple(u, iVal, r) to pVal
            }
            // Example: U=10, I=2 gives R=5 and P=10×2=20.
            u != null && i != null -> {
                if (i == 0.0) {
                    ToastUtils.showShort("电流不能为0")
                    return
                }
                val rVal = u / i
                val pVal = u * i
                Triple(u, i, rVal) to pVal
            }
            // No zero check is needed because nothing is divided; I=2, R=5 gives U=10 and
            // P=2×10=20.
            i != null && r != null -> {
                val uVal = i * r
                val pVal = i * uVal
                Triple(uVal, i, r) to pVal
            }
            else -> {
                ToastUtils.showShort("请输入至少两个值")
                return
            }
        }

        showResult(values, power)
    }
    private fun showResult(values: Triple<Double, Double, Double>, power: Double) {
        viewBind.llResult.visibility = View.VISIBLE

        // "%.2f" rounds to two places using the default locale, so the decimal separator follows
        // the device setting.
        val uStr = "%.2f".format(values.first)
        val iStr = "%.2f".format(values.second)
        val rStr = "%.2f".format(values.third)
        val pStr = "%.2f".format(power)

        viewBind.tvResult.text = buildString {

            append("U=${uStr}V\n")
            append("I=${iStr}A\n")
            append("R=${rStr}Ω\n")
            append("功率P=${pStr}W")
        }

    }

}
