/*
 * Checks mock exam papers end to end: the timer, scoring, the history list and the wrong-answer
 * notebook. paper walks from the Practice tab through the paper list to paper n's page, and exam
 * starts that paper. Each activity is opened through Screens from the intent the previous screen
 * started. Results are read from the latest dialog and from SharedPreferencesUtil lists, which
 * Screens clears before each test.
 */
package com.galnevel.electrical.practice

import android.app.Activity
import android.widget.TextView
import com.galnevel.electrical.R
import com.galnevel.electrical.Screens
import com.galnevel.electrical.idle
import com.galnevel.electrical.text
import com.galnevel.electrical.model.HistoryNewBean
import com.galnevel.electrical.model.WrongBean
import com.galnevel.electrical.ui.HomeAct
import com.galnevel.electrical.ui.HomeSecondAct
import com.galnevel.electrical.ui.HomeThreeAct
import com.galnevel.electrical.ui.MainActivity
import com.galnevel.electrical.utils.SharedPreferencesUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MockExamTest {
    @get:Rule
    val screens = Screens()

    private lateinit var main: MainActivity

    /** Practice tab → mock exam → paper n (1-based): the paper's page with its history. */
    private fun paper(n: Int): Activity {
        // Kept in a field so a test can go back to the Practice tab after the exam closes.
        main = screens.launch(MainActivity::class.java).get()
        main.practiceTab(R.id.btn_02)
        val papers = screens.next(HomeAct::class.java)
        papers.column()
        // Rows are 0-based, so paper 2 is row 1.
        papers.row(n - 1).performClick()
        return screens.next(HomeSecondAct::class.java)
    }

    private fun exam(n: Int): Activity {
        paper(n).click(R.id.startExamBtn)
        return screens.next(HomeThreeAct::class.java)
    }

    /**
     * Reads whichever dialog was shown last, so it must run before any other dialog opens.
     */
    private fun score() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString()

    private fun history() = SharedPreferencesUtil.getList<HistoryNewBean>("history_new_list")!!

    @Test
    fun aTimedPaperIsScoredFromTheAnswersAndGoesToTheHistoryAndTheNotebook() {
        val exam = exam(2)
        // Only the prefix is compared, which allows for the seconds already counted down from the
        // 90-minute limit.
        assertTrue(exam.text(R.id.time_tv).startsWith("01:29:5"))
        // idleFor moves the paused main looper's clock on, so 30 minutes of ticks run at once and
        // 01:29:5x becomes 00:59:5x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30))
        assertTrue(exam.text(R.id.time_tv).startsWith("00:59:5"))

        // Paper 2: C, B, B, A+B+C, A, B, "FR"; three are answered wrong.
        exam.pick(2); exam.click(R.id.nextTv)
        exam.pick(0); exam.click(R.id.nextTv)
        exam.pick(1); exam.click(R.id.nextTv)
        exam.pick(0, 1, 2); exam.click(R.id.nextTv)
        exam.pick(0); exam.click(R.id.nextTv)
        exam.pick(0); exam.click(R.id.nextTv)
        exam.type("KM")
        // On the last question the next button shows the finish label, and clicking it asks for
        // confirmation.
        assertEquals("结束", exam.text(R.id.nextTv))
        exam.click(R.id.nextTv)
        confirmDialog()
        // Four of seven are right: 4 × 100 / 7 = 57.14, shown as 57.
        assertEquals("您的得分为：57分", score())
        confirmDialog()
        assertTrue(exam.isFinishing)

        val page = paper(2)
        assertEquals("模拟卷2", page.row(0).findViewById<TextView>(R.id.name_tv).text)
        assertEquals("57", page.row(0).findViewById<TextView>(R.id.score_tv).text)
        main.practiceTab(R.id.btn_04)
        val notebook = screens.next(HomeAct::class.java)
        // Found by question text because the row order is not what is checked here.
        val fill = notebook.rows().indexOfFirst { it.endsWith("热继电器的文字符号为______。") }
        // Three wrong answers give three notebook rows.
        assertEquals(3, notebook.rows().size)
        assertEquals("你的答案：KM", notebook.row(fill).findViewById<TextView>(R.id.yourAnswerTv).text)
    }

    @Test
    fun allRightScoresAHundredWithNoWrongItems() {
        val exam = exam(1)
        // The multiple-choice picks come in another order, one taken back.
        listOf(1, 2, 1).forEach { exam.pick(it); exam.click(R.id.nextTv) }
        // D is picked twice and taken back, leaving C, A, B, which is graded the same as A, B, C.
        exam.pick(2, 3, 3, 0, 1); exam.click(R.id.nextTv)
        exam.pick(0); exam.click(R.id.nextTv)
        exam.pick(1); exam.click(R.id.nextTv)
        // The test expects surrounding spaces and lower case to still be graded right.
        exam.type(" km ")
        // Leaving by the back arrow also hands the paper in once confirmed.
        exam.click(R.id.back_iv)
        confirmDialog()
        assertEquals("您的得分为：100分", score())
        confirmDialog()
        assertEquals(listOf("模拟卷1" to 100), history().map { it.name to it.score })
        assertEquals(0, SharedPreferencesUtil.getList<WrongBean>("wrong_list")!!.size)
    }

    @Test
    fun whenTheTimeRunsOutThePaperIsHandedInWithUnansweredQuestionsWrong() {
        val exam = exam(10)
        exam.pick(0)
        // 90 minutes covers the whole limit, so the paper is handed in without a click and the
        // score dialog opens by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(90))

        // One of seven right: 14.28 is cut to 14.
        assertEquals("您的得分为：14分", score())
        confirmDialog()
        // The time-out result is stored in the history like a handed-in paper.
        assertEquals(listOf("模拟卷10" to 14), history().map { it.name to it.score })
    }
}
