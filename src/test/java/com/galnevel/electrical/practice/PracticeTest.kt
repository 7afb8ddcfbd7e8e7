/*
 * Checks practice by question type, the wrong-answer notebook and the tips list. The top-level
 * helpers drive screens through their views: they click, pick options by index, type fill-in
 * answers, read option letter colours and read the rows of R.id.recyclerView. Each helper idles
 * the main looper after acting, so work posted by the click has run. practice opens one type from
 * the Practice tab, and finish leaves through the back arrow and its confirm dialog. wrongList
 * reads the stored notebook, which Screens empties before each test.
 */
package com.galnevel.electrical.practice

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galnevel.electrical.R
import com.galnevel.electrical.Screens
import com.galnevel.electrical.idle
import com.galnevel.electrical.text
import com.galnevel.electrical.model.WrongBean
import com.galnevel.electrical.ui.HomeAct
import com.galnevel.electrical.ui.HomeSecondAct
import com.galnevel.electrical.ui.MainActivity
import com.galnevel.electrical.ui.frag.PracticeNewFrag
import com.galnevel.electrical.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Indexed from 0 for option A; TAGS holds the letter badge at the same index.
 */
private val OPTIONS = intArrayOf(R.id.option01, R.id.option02, R.id.option03, R.id.option04)
private val TAGS = intArrayOf(R.id.option01Tag, R.id.option02Tag, R.id.option03Tag, R.id.option04Tag)
/**
 * The fill colours mark is compared with: a right option, a wrong pick, and an untouched option.
 */
const val GREEN = 0xFF22C55E.toInt()
const val RED = 0xFFEF4444.toInt()
const val WHITE = 0xFFFFFFFF.toInt()
/**
 * Idles after performClick so the click's posted work has run, then returns performClick's result.
 */
fun Activity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }
/** The Practice tab's buttons (the Home tab has buttons of the same ids). */
fun MainActivity.practiceTab(id: Int) = supportFragmentManager.fragments.first { it is PracticeNewFrag }
    .requireView().findViewById<View>(id).performClick().also { idle() }
/**
 * Scrolls first because findViewHolderForAdapterPosition returns null for a row not laid out,
 * which the !! turns into a failure.
 */
fun Activity.row(i: Int): View {
    val list = findViewById<RecyclerView>(R.id.recyclerView)
    list.scrollToPosition(i)
    idle()
    return list.findViewHolderForAdapterPosition(i)!!.itemView
}
fun Activity.rows(): List<String> {
    val list = findViewById<RecyclerView>(R.id.recyclerView)
    // Each row is scrolled to in turn, so the whole adapter is read, not just the rows on screen.
    return (0 until list.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.questionTv).text.toString() }
}
/** Picks the options (0 = A) and confirms. */
fun Activity.pick(vararg options: Int) {
    // Clicking an option that is already picked takes it back, and the tests use this to pass
    // repeated indexes.
    options.forEach { click(OPTIONS[it]) }
    click(R.id.confirmBtn)
}
fun Activity.type(answer: String) {
    findViewById<EditText>(R.id.fillBlankInput).setText(answer)
    click(R.id.confirmBtn)
}
/**
 * Presses btnConfirm in the dialog shown last.
 */
fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick().also { idle() }
/** The fill colour of option i's letter: grey (white), green or red. */
fun Activity.mark(i: Int) = (findViewById<View>(TAGS[i]).background as GradientDrawable).color!!.defaultColor
/** Rows lie one below another. */
fun Activity.column() = findViewById<RecyclerView>(R.id.recyclerView).run { assertTrue(getChildAt(1).top >= getChildAt(0).bottom) }

@RunWith(RobolectricTestRunner::class)
class PracticeTest {
    @get:Rule
    val screens = Screens()

    /**
     * type is the 0-based row in the type list, in the same order as tags in the first test.
     */
    private fun practice(main: MainActivity, type: Int): Activity {
        main.practiceTab(R.id.btn_01)
        // column checks that the list is vertical before the row is tapped.
        screens.next(HomeAct::class.java).apply { column() }.row(type).performClick()
        return screens.next(HomeSecondAct::class.java)
    }

    private fun finish(practice: Activity) {
        practice.click(R.id.back_iv)
        confirmDialog()
        assertTrue(practice.isFinishing)
    }

    private fun wrongList() = SharedPreferencesUtil.getList<WrongBean>("wrong_list")!!

    @Test
    fun eachTypeGradesRightAndWrongAndFinishingStoresTheCountsAndWrongItems() {
        // The controller is kept so the main screen can be paused while the practice screens are
        // on top and resumed at the end.
        val tab = screens.launch(MainActivity::class.java)
        val main = tab.get()
        tab.pause()
        // One right and one wrong answer of each type; a blank fill-in is not graded.
        val answers = listOf<(Activity) -> Unit>(
            { it.pick(1); it.click(R.id.nextTv); it.pick(0) },
            { it.pick(2, 0, 1); it.click(R.id.nextTv); it.pick(0) },
            { it.pick(1); it.click(R.id.nextTv); it.pick(0) },
            { it.type(" "); it.type("  fu "); it.click(R.id.nextTv); it.type("60") },
        )
        // The heading each type's screen shows, in row order.
        val tags = listOf("◇ 单项选择题", "◇ 多项选择题", "◇ 判断题", "◇ 速记填空题")
        for (type in 0..3) {
            val practice = practice(main, type)
            assertEquals(tags[type], practice.text(R.id.questionTagTv))
            answers[type](practice)
            // The blank fill-in leaves the counters unchanged, so even the fill-in type ends with
            // one right and one wrong.
            assertEquals("1", practice.text(R.id.correctCountTv))
            assertEquals("1", practice.text(R.id.wrongCountTv))
            finish(practice)
        }

        // Eight answered questions in all, two for each of the four types; the blank fill-in adds
        // nothing.
        assertEquals(8, SharedPreferencesUtil.getInt("practice_count", 0))
        // The count is per practice, not summed: four practices with one wrong answer each leave
        // 1.
        assertEquals(1, SharedPreferencesUtil.getInt("current_practice_wrong_count", 0))
        // Wrong items are stored in the order they were answered, one per type, each holding the
        // picked letters or the typed text.
        assertEquals(listOf("A", "A", "A", "60"), wrongList().map { it.yourAnswer })
        // The fill-in's stored correct answer is 50, while 60 was typed.
        assertEquals("50", wrongList()[3].answer)
        tab.resume()
        // The main screen shows the stored counts after it is resumed.
        assertEquals("8", main.text(R.id.practice_number_tv))
        assertEquals("1", main.text(R.id.wrong_number_tv))
        // The notebook's detail names each wrong item's type as the answering screen did.
        main.practiceTab(R.id.btn_04)
        val notebook = screens.next(HomeAct::class.java)
        // Each row opens its own detail screen, and the order is ignored because the notebook
        // lists newest first.
        val shown = (0..3).map { notebook.row(it).performClick(); screens.next(HomeSecondAct::class.java).text(R.id.questionTagTv) }
        assertEquals(tags.toSet(), shown.toSet())
    }

    @Test
    fun notebookListsWrongItemsNewestFirstAndItsDetailMarksRightGreenAndWrongPicksRed() {
        // Stored directly, without the practice screens; the item with first value 2000 is listed
        // before the one with 1000.
        SharedPreferencesUtil.putList("wrong_list", listOf(
            WrongBean(1000, "熔断器的文字符号为______。", listOf(), "FU", "FR", "速记填空题"),
            WrongBean(2000, "保证安全的技术措施有（ ）。", listOf("A. 停电", "B. 验电", "C. 装设接地线", "D. 办理工作票"), "A,B,C", "A,D", "多项选择题"),
        ))
        val main = screens.launch(MainActivity::class.java).get()
        main.practiceTab(R.id.btn_04)
        val notebook = screens.next(HomeAct::class.java)

        // Rows are numbered from 1, and the larger first value comes first.
        assertEquals(listOf("1.保证安全的技术措施有（ ）。", "2.熔断器的文字符号为______。"), notebook.rows())
        assertEquals("你的答案：A,D", notebook.row(0).findViewById<TextView>(R.id.yourAnswerTv).text)
        notebook.column()
        notebook.row(0).performClick()
        val detail = screens.next(HomeSecondAct::class.java)
        // A, B and C form the right answer and show green, including A, which was also picked; D
        // was picked wrongly and shows red.
        assertEquals(listOf(GREEN, GREEN, GREEN, RED), (0..3).map { detail.mark(it) })
        // The right answer lists each option's full text, joined by a comma and a space.
        assertEquals("正确答案：A. 停电, B. 验电, C. 装设接地线", detail.text(R.id.correct_answer_tv))
        // The notebook stays open under the detail, so its second row can still be tapped.
        notebook.row(1).performClick()
        assertEquals("正确答案：FU", screens.next(HomeSecondAct::class.java).text(R.id.correct_answer_tv))
    }

    @Test
    fun tipsScreenListsItsFiveTips() {
        screens.launch(MainActivity::class.java).get().practiceTab(R.id.btn_03)
        val tips = screens.next(HomeAct::class.java)

        // itemCount counts every tip, not only those laid out.
        assertEquals(5, tips.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals("一、单选题答题技巧", tips.row(0).findViewById<TextView>(R.id.title_tv).text)
        tips.column()
    }

    @Test
    fun answersAreFrozenOnceConfirmedAndNothingIsGradedWithoutAnAnswer() {
        val practice = practice(screens.launch(MainActivity::class.java).get(), 1)
        // Confirming with nothing picked grades nothing.
        practice.click(R.id.confirmBtn)
        assertEquals("0", practice.text(R.id.wrongCountTv))
        // A pick taken back does not count; picking only two of A,B,C is wrong.
        practice.pick(0, 3, 3, 1)
        assertEquals("1", practice.text(R.id.wrongCountTv))
        // After a wrong answer the right options A, B and C turn green and the unpicked D stays
        // white.
        assertEquals(listOf(GREEN, GREEN, GREEN, WHITE), (0..3).map { practice.mark(it) })
        assertEquals("正确答案：A. 停电, B. 验电, C. 装设接地线", practice.text(R.id.correct_answer_tv))
        practice.pick(2)
        // The second pick on the confirmed question changes no count: still 0 right and 1 wrong.
        assertEquals(listOf("0", "1"), listOf(practice.text(R.id.correctCountTv), practice.text(R.id.wrongCountTv)))
        // Going back shows the confirmed question as it was left.
        practice.click(R.id.nextTv)
        practice.click(R.id.prevTv)
        // Option C keeps its green mark after moving to the next question and back.
        assertEquals(GREEN, practice.mark(2))
        finish(practice)

        // The same question answered wrong again is stored once.
        val again = practice(screens.launch(MainActivity::class.java).get(), 1)
        again.pick(3)
        finish(again)
        // One item, not two: a question already in the notebook is not added again.
        assertEquals(1, wrongList().size)
        // The first stored answer A,B stays even though D was answered this time.
        assertEquals("A,B", wrongList()[0].yourAnswer)
    }
}
