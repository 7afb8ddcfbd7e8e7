/*
 * Covers the Home tab's reference tools reached through HomeAct: the mnemonics list and its detail
 * screens, the current calculator with its formula picker, and the Ohm's-law calculator. open
 * clicks a main-screen button and takes the next HomeAct. enter fills EditTexts, presses
 * btnCalculate and returns the latest toast, or an empty string when there is none. One call
 * therefore both computes and reports validation messages, and fields not named keep their earlier
 * text.
 */
package com.galnevel.electrical.ui.frag

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galnevel.electrical.R
import com.galnevel.electrical.Screens
import com.galnevel.electrical.click
import com.galnevel.electrical.idle
import com.galnevel.electrical.text
import com.galnevel.electrical.latestToast
import com.galnevel.electrical.ui.HomeAct
import com.galnevel.electrical.ui.HomeSecondAct
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LearningToolsTest {
    @get:Rule
    val screens = Screens()

    private fun open(button: Int): HomeAct {
        screens.main().findViewById<View>(button).performClick()
        return screens.next(HomeAct::class.java)
    }

    private fun Activity.enter(vararg fields: Pair<Int, String>): String {
        fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
        findViewById<View>(R.id.btnCalculate).performClick()
        return latestToast() ?: ""
    }

    @Test
    fun mnemonicsListOpensEachTopicsLines() {
        val list = open(R.id.btn_04)
        // The expected titles and line counts come from the fragment's own mnemonicsList, the data
        // the list shows.
        val topics = (list.supportFragmentManager.fragments[0] as MnemonicsFrag).mnemonicsList
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(7, rows.adapter!!.itemCount)
        topics.forEachIndexed { i, topic ->
            rows.click(i)
            val details = screens.next(HomeSecondAct::class.java)
            assertEquals(topic.title, details.findViewById<View>(R.id.action).let { (it as com.weltetra.wslib.widget.WActionBar).title })
            val lines = details.findViewById<RecyclerView>(R.id.recyclerView)
            assertEquals(topic.details.size, lines.adapter!!.itemCount)
            // Each detail line is shown prefixed with a middle dot.
            assertEquals("·" + topic.details[0], (lines.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title_tv)).text)
        }
    }

    @Test
    fun currentCalculatorGivesCurrentBreakerAndWire() {
        val tool = open(R.id.btn_05)
        tool.enter(R.id.etInput1 to "2200", R.id.etInput2 to "220")
        // 2200 W / 220 V gives 10.00 A. 1.25 × 10 = 12.5 A, so the breaker is 16 A.
        assertEquals("计算电流I=10.00A", tool.text(R.id.tvCurrentResult))
        assertEquals("参考空开：16A", tool.text(R.id.tvBreakerResult))
        assertEquals("1.5", Regex("铜芯空气:(\\S+)mm²").find(tool.text(R.id.tvWireResult))!!.groupValues[1])

        tool.findViewById<View>(R.id.llFormulaSelector).performClick()
        idle()
        val formulas = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<ListView>(R.id.lvFormulas)
        // List position 1 picks I=U/R, and the result area stays hidden until the next
        // calculation.
        formulas.performItemClick(null, 1, 1)
        assertEquals("I=U/R", tool.text(R.id.tvFormula))
        assertEquals(View.GONE, tool.findViewById<View>(R.id.llResult).visibility)
        tool.enter(R.id.etInput1 to "220", R.id.etInput2 to "10")
        // 220 V / 10 Ω gives 22.00 A. 1.25 × 22 = 27.5 A, so the breaker is 32 A.
        assertEquals("计算电流I=22.00A", tool.text(R.id.tvCurrentResult))
        assertEquals("参考空开：32A", tool.text(R.id.tvBreakerResult))

        // etInput1 still holds 220; only the emptied etInput2 makes the input incomplete.
        assertEquals("请输入完整的数值", tool.enter(R.id.etInput2 to ""))
    }

    @Test
    fun currentCalculatorRules() {
        val tool = open(R.id.btn_05)
        // The breaker is the smallest size not below 1.25 × I: 13 A needs 16.25 A, so 20 A.
        tool.enter(R.id.etInput1 to "2860", R.id.etInput2 to "220")
        assertEquals("参考空开：20A", tool.text(R.id.tvBreakerResult))
        // The same etInput1 value of 2860 stays; only the denominator changes to 0, then to text
        // that is not a number.
        assertEquals("分母不能为0", tool.enter(R.id.etInput2 to "0"))
        assertEquals("请输入有效的数值", tool.enter(R.id.etInput2 to "abc"))
        // "NaN" passes as a number, but the result it gives is rejected.
        assertEquals("计算结果无效，请检查输入", tool.enter(R.id.etInput1 to "NaN", R.id.etInput2 to "5"))
    }

    @Test
    fun ohmsLawComputesTheMissingValueAndPower() {
        val tool = open(R.id.btn_06)
        tool.enter(R.id.etVoltage to "12", R.id.etResistance to "4")
        // 12 V / 4 Ω = 3 A, and P = 12 × 3 = 36 W.
        assertEquals("U=12.00V\nI=3.00A\nR=4.00Ω\n功率P=36.00W", tool.text(R.id.tvResult))
        // With R cleared and I = 2 A, R = 12 / 2 = 6 Ω and P = 24 W.
        tool.enter(R.id.etResistance to "", R.id.etCurrent to "2")
        assertEquals("U=12.00V\nI=2.00A\nR=6.00Ω\n功率P=24.00W", tool.text(R.id.tvResult))

        // Voltage and current are still filled, so a third value is refused.
        assertEquals("请只输入两个值，留空需要计算的那个", tool.enter(R.id.etResistance to "6"))
        assertEquals("请至少输入两个值", tool.enter(R.id.etVoltage to "", R.id.etResistance to ""))
        assertEquals("电阻不能为0", tool.enter(R.id.etVoltage to "12", R.id.etCurrent to "", R.id.etResistance to "0"))
    }
}
