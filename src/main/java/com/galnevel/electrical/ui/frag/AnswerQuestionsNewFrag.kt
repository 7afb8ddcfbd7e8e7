/*
 * Runs a practice quiz over one question bank, chosen by the "questionType" argument and loaded
 * from a JSON asset into two parallel lists: questions and their type strings. State for each
 * question is kept in maps keyed by its list index: the selected options, the fill-in text,
 * whether it is confirmed, and whether it was correct. Option taps change the selection, and
 * confirm grades the answer and locks it. Previous and next move currentIndex, then call
 * renderQuestion and updateBottomInfo. Finishing, from the back arrow, the system back button or
 * next on the last question, asks for confirmation, saves statistics and wrong questions to shared
 * preferences, and closes the activity.
 */
package com.galnevel.electrical.ui.frag

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnevel.electrical.R
import com.galnevel.electrical.ads.NoteZsUtils
import com.galnevel.electrical.databinding.FragAnswerQuestionsNewBinding
import com.galnevel.electrical.model.WrongBean
import com.galnevel.electrical.ui.dialog.TitleDialog
import com.galnevel.electrical.utils.SharedPreferencesUtil
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

@Router(event = "答题", path = "")
class AnswerQuestionsNewFrag : BaseFragment<FragAnswerQuestionsNewBinding>() {

    companion object {
        private const val TYPE_SINGLE = "single"
        private const val TYPE_MULTIPLE = "multiple"
        private const val TYPE_TRUE_FALSE = "true_false"
        private const val TYPE_FILL_BLANK = "fill_blank"

        /**
         * The position in this list is the questionType argument: 0 single choice, 1 multiple
         * choice, 2 true/false, 3 fill in the blank. Any other value loads nothing.
         */
        private val QUESTION_CONFIG = listOf(
            Pair("single_choice.json", TYPE_SINGLE),
            Pair("multiple_choice.json", TYPE_MULTIPLE),
            Pair("true_questions.json", TYPE_TRUE_FALSE),
            Pair("fill_in_blank.json", TYPE_FILL_BLANK)
        )
    }

    /**
     * Index into QUESTION_CONFIG, read once from the fragment arguments.
     */
    private var questionType = 0
    /**
     * Index into allQuestions and questionTypes, and the key used in all four answer maps. The
     * prev and next handlers keep it between 0 and lastIndex.
     */
    private var currentIndex = 0

    /**
     * The three lists are matched by position, so row i, its tag and its content belong together.
     * Only the first four options of a question can be shown.
     */
    private val optionLayoutList by lazy {
        listOf(
            viewBind.option01, viewBind.option02, viewBind.option03, viewBind.option04
        )
    }
    private val optionTagList by lazy {
        listOf(
            viewBind.option01Tag, viewBind.option02Tag, viewBind.option03Tag, viewBind.option04Tag
        )
    }
    private val optionContentList by lazy {
        listOf(
            viewBind.option01Content,
            viewBind.option02Content,
            viewBind.option03Content,
            viewBind.option04Content
        )
    }

    private val allQuestions = ArrayList<QuestionItem>()
    /**
     * Parallel to allQuestions, one type per question. Since loadQuestions reads a single file,
     * every entry holds the same type.
     */
    private val questionTypes = ArrayList<String>()

    /**
     * Selections are stored as option positions 0 to 3, not as option keys. Multiple-choice lists
     * are kept sorted.
     */
    private val selectedAnswersMap = linkedMapOf<Int, MutableList<Int>>()
    /**
     * Written only on confirm, so text typed but never confirmed is not kept.
     */
    private val fillAnswersMap = linkedMapOf<Int, String>()
    /**
     * Only true is ever stored, so its size is the number of confirmed questions.
     */
    private val confirmedMap = linkedMapOf<Int, Boolean>()
    private val resultMap = linkedMapOf<Int, Boolean>()

    /**
     * Maps an option position to the letter used in correct_answer, and back again through
     * indexOf.
     */
    private val optionTagChar = listOf("A", "B", "C", "D")

    override fun initView() {
        super.initView()
        // Without the argument the value falls back to 0, which is single choice.
        questionType = arguments?.getInt("questionType", 0) ?: 0

        loadQuestions()
        // The list is empty when the index is unknown, the asset cannot be read or the file holds
        // no questions. In that case no click handlers are bound.
        if (allQuestions.isEmpty()) {
            ToastUtils.showShort("题库加载失败")
            return
        }

        bindClick()
        renderQuestion()
        updateBottomInfo()
    }

    private fun loadQuestions() {
        val pairConfig = QUESTION_CONFIG.getOrNull(questionType) ?: return
        val fileName = pairConfig.first
        val type = pairConfig.second

        // A null result from loadJsonFile skips the loop, which leaves both lists empty.
        loadJsonFile(fileName)?.forEach {
            allQuestions.add(it)
            questionTypes.add(type)
        }
    }

    data class QuestionItem(
        val number: Int,
        val text: String,
        val options: List<OptionItem>,
        val correct_answer: String
    )

    data class OptionItem(
        val key: String,
        val text: String
    )

    /**
     * Gson fills the data classes by field name, so the JSON keys must match names such as
     * correct_answer. Only IOException is caught and turned into null.
     */
    private fun loadJsonFile(fileName: String): List<QuestionItem>? = try {
        val inputStream = requireActivity().assets.open(fileName)
        val reader = InputStreamReader(inputStream)
        val type = object : TypeToken<List<QuestionItem>>() {}.type
        val data = Gson().fromJson<List<QuestionItem>>(reader, type)
        reader.close(); inputStream.close()
        data
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }

    private fun bindClick() {
        optionLayoutList.forEachIndexed { index, layout ->
            layout.setOnClickListener {
                // Once a question is confirmed, its options ignore taps.
                if (confirmedMap[currentIndex] == true) return@setOnClickListener
                // Ignores a row at a position the current question has no option for.
                if (index >= allQuestions[currentIndex].options.size) return@setOnClickListener
                if (isMultipleChoice(currentIndex)) handleMultipleChoice(index)
                else handleSingleChoice(index)
                renderOptionStatus()
            }
        }

        viewBind.backIv.setOnClickListener {
            handleFinish()
        }
        viewBind.confirmBtn.setOnClickListener { confirmCurrentAnswer() }

        viewBind.prevTv.setOnClickListener {
            if (currentIndex <= 0) {
                ToastUtils.showShort("已经是第一题")
                return@setOnClickListener
            }
            currentIndex--
            renderQuestion()
            updateBottomInfo()
        }

        viewBind.nextTv.setOnClickListener {
            // On the last question, next opens the finish dialog instead of moving on.
            if (currentIndex >= allQuestions.lastIndex) {
                handleFinish()
                return@setOnClickListener
            }
            currentIndex++
            renderQuestion()
            updateBottomInfo()
        }
    }

    private fun handleSingleChoice(index: Int) {
        // Replaces any earlier pick, so tapping the same option again keeps it selected.
        selectedAnswersMap[currentIndex] = mutableListOf(index)
    }

    private fun handleMultipleChoice(index: Int) {
        // Toggles the tapped option. Picking C and then A stores [0, 2].
        val list = selectedAnswersMap.getOrPut(currentIndex) { ArrayList() }
        if (list.contains(index)) list.remove(index) else {
            list.add(index)
            list.sort()
        }
    }

    private fun isMultipleChoice(questionIndex: Int) =
        questionTypes[questionIndex] == TYPE_MULTIPLE

    private fun isFillBlank(questionIndex: Int) = questionTypes[questionIndex] == TYPE_FILL_BLANK

    private fun confirmCurrentAnswer() {
        if (allQuestions.isEmpty()) return
        if (confirmedMap[currentIndex] == true) return

        val question = allQuestions[currentIndex]
        val isCorrect = if (isFillBlank(currentIndex)) {
            val input = viewBind.fillBlankInput.text.toString().trim()
            if (input.isEmpty()) {
                ToastUtils.showShort("请输入答案")
                return
            }
            fillAnswersMap[currentIndex] = input
            // Trims the input and compares it ignoring case, so " ohm " matches "OHM".
            input.equals(question.correct_answer.trim(), ignoreCase = true)
        } else {
            val selected = selectedAnswersMap[currentIndex]
            if (selected.isNullOrEmpty()) {
                ToastUtils.showShort("请先选择答案")
                return
            }
            checkChoiceAnswer(question, selected)
        }

        // The result is recorded first, because the colouring, the counters and the button lock
        // below all read the maps.
        confirmedMap[currentIndex] = true
        resultMap[currentIndex] = isCorrect
        renderOptionStatus()
        updateBottomInfo()
        updateConfirmButtonState()

        showCorrectAnswer(question)
    }

    private fun checkChoiceAnswer(question: QuestionItem, selected: List<Int>): Boolean {
        val correctList = parseChoiceAnswer(question.correct_answer ?: return false)
        // The check ignores order but needs the same count. With correct "AC", giving [0, 2], the
        // selection [2, 0] passes, while [0] fails on size.
        return selected.size == correctList.size && selected.containsAll(correctList)
    }

    private fun parseChoiceAnswer(answer: String): List<Int> {
        val result = mutableListOf<Int>()
        // Splitting on "" yields every character plus empty ends, and the filter drops those ends.
        // Characters other than A to D, such as commas or spaces, are skipped, so "A, c" gives [0,
        // 2].
        answer.split("").filter { it.isNotEmpty() }.forEach {
            val index = optionTagChar.indexOf(it.trim().uppercase(Locale.ROOT))
            if (index >= 0) result.add(index)
        }
        return result
    }

    private fun showCorrectAnswer(question: QuestionItem) {
        val correct = question.correct_answer ?: ""
        if (isFillBlank(currentIndex)) {
            viewBind.correctAnswerTv.text = "正确答案：$correct"
        } else {
            val parsed = parseChoiceAnswer(correct)
            // Labels each answer with the letter for its position, not with the option's own key.
            val list = parsed.map { "${optionTagChar[it]}. ${question.options[it].text}" }
            viewBind.correctAnswerTv.text = "正确答案：${list.joinToString(", ")}"
        }
    }

    private fun updateConfirmButtonState() {
        val isConfirmed = confirmedMap[currentIndex] == true
        // The mask shows over the button once the question is confirmed.
        viewBind.confirmMask.isVisible = isConfirmed
        viewBind.confirmBtn.isClickable = !isConfirmed  //控制按钮是否能点击
    }

    /** The type's name, as the tag shows it and the mistake notebook keeps it. */
    private fun typeName(qType: String) = when (qType) {
        TYPE_SINGLE -> "单项选择题"
        TYPE_MULTIPLE -> "多项选择题"
        TYPE_TRUE_FALSE -> "判断题"
        TYPE_FILL_BLANK -> "速记填空题"
        else -> "题目"
    }

    private fun renderQuestion() {
        if (allQuestions.isEmpty()) return
        val question = allQuestions[currentIndex]
        val qType = questionTypes[currentIndex]

        viewBind.questionTagTv.text = "◇ " + typeName(qType)

        viewBind.questionContentTv.text = "${question.number}. ${question.text}"

        if (isFillBlank(currentIndex)) {
            optionLayoutList.forEach { it.isVisible = false }
            viewBind.fillBlankInput.isVisible = true
            // Restores the confirmed text. Unconfirmed typing is cleared on revisit because it was
            // never stored.
            viewBind.fillBlankInput.setText(fillAnswersMap[currentIndex] ?: "")
            // After confirmation the field becomes read-only.
            viewBind.fillBlankInput.isEnabled = confirmedMap[currentIndex] != true
        } else {
            viewBind.fillBlankInput.isVisible = false
            renderOptionContent(question)
        }

        // renderOptionStatus returns at once for fill-in questions, so only the button state
        // applies there.
        renderOptionStatus()
        updateConfirmButtonState()

        if (confirmedMap[currentIndex] == true) {  // 已确定答案时
            showCorrectAnswer(question)
        } else {
            viewBind.correctAnswerTv.text = ""  // 未确定答案时清空
        }
    }

    private fun renderOptionContent(question: QuestionItem) {
        optionLayoutList.forEachIndexed { index, layout ->
            val visible = index < question.options.size
            layout.isVisible = visible
            if (visible) {
                optionTagList[index].text = question.options[index].key
                optionContentList[index].text = question.options[index].text
            }
        }
    }

    private fun renderOptionStatus() {
        // Fill-in questions have no option rows to colour.
        if (isFillBlank(currentIndex)) return
        val selected = selectedAnswersMap[currentIndex] ?: emptyList()
        val isConfirmed = confirmedMap[currentIndex] == true
        val correct = parseChoiceAnswer(allQuestions[currentIndex].correct_answer ?: "")

        // Hidden rows, beyond the option count, are left untouched.
        optionLayoutList.forEachIndexed { index, layout ->
            if (!layout.isVisible) return@forEachIndexed
            // Each visible row is reset to grey first, because the same views are reused from
            // question to question.
            layout.setBackgroundResource(R.drawable.bg_test_option_normal)
            optionTagList[index].setBackground(null)
            optionTagList[index].setTextColor(
                ContextCompat.getColor(requireContext(), R.color.color_868686)
            )
            optionTagList[index].setBackgroundResource(R.drawable.bg_test_circle_grey)

            // Before confirmation, selected rows show green and the rest stay grey.
            if (selected.contains(index) && !isConfirmed) {
                layout.setBackgroundResource(R.drawable.bg_test_option_green)
                optionTagList[index].setBackgroundResource(R.drawable.bg_test_circle_green)
                optionTagList[index].setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.white)
                )
            }

            if (isConfirmed) {
                val isCorrectOption = correct.contains(index)
                val isSelected = selected.contains(index)

                // After confirmation, correct options turn green whether or not they were picked,
                // and wrong picks turn red. With correct "AC" and picks A and B, A and C turn
                // green, B turns red and D stays grey.
                when {
                    isCorrectOption -> {
                        layout.setBackgroundResource(R.drawable.bg_test_option_green)
                        optionTagList[index].setBackgroundResource(R.drawable.bg_test_circle_green)
                        optionTagList[index].setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.white)
                        )
                    }

                    isSelected -> {
                        layout.setBackgroundResource(R.drawable.bg_test_option_red)
                        optionTagList[index].setBackgroundResource(R.drawable.bg_test_circle_red)
                        optionTagList[index].setTextColor(
                            ContextCompat.getColor(requireContext(), R.color.white)
                        )
                    }
                }
            }
        }
    }

    private fun updateBottomInfo() {
        // Counts only confirmed questions, since resultMap is written only on confirm.
        val correctCount = resultMap.values.count { it }
        val wrongCount = resultMap.values.count { !it }

        viewBind.correctCountTv.text = "$correctCount"
        viewBind.wrongCountTv.text = "$wrongCount"

        // At index 4 of 20 questions the text is "5/20", and the first span covers just "5".
        val progressText = "${(currentIndex + 1)}/${allQuestions.size}"
        val spannableString = SpannableString(progressText)
        // 前半部分设置为白色
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.white
                )
            ),
            0, (currentIndex + 1).toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 后半部分设置为白色
        spannableString.setSpan(
            ForegroundColorSpan(Color.WHITE),
            (currentIndex + 1).toString().length, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBind.progressTv.text = spannableString

        viewBind.progressBar.max = allQuestions.size
        viewBind.progressBar.progress = currentIndex + 1

        // Shows how many questions are still unconfirmed.
        viewBind.answeredCountTv.text = "${allQuestions.size - confirmedMap.size}"
        // The label switches on the last question, to match the nextTv handler, which finishes
        // there.
        viewBind.nextTv.text = if (currentIndex >= allQuestions.lastIndex) "结束" else "下一题"
    }

    private fun handleFinish() {
        // Cancelling the dialog leaves the quiz as it is. Only confirm saves and exits.
        TitleDialog(requireContext(),
            "提示",
            "确定结束练习？",
            "确定",
            "取消",
        ).setOnConfirmListener {
            // The interstitial is requested only when the user is not whitelisted and the
            // "cpOther" config value is "Y".
            if (!NoteZsUtils.isWhiteList()
                && "Y" == NoteZsUtils.appConfigMap["cpOther"]
            ) {
                NoteZsUtils.loadingInterstitialAd( requireActivity() )
            }

            // 在跳转前，更新当前页面的数据统计
            savePracticeProgress()
            savePracticeWrongCount()

            saveWrongQuestions() // 保存错题

            // All saves run before the activity is finished.
            activity?.finish()
        }.show()
    }

    override fun initData() {
        super.initData()
        // The callback is tied to this fragment's lifecycle. While it is active, system back opens
        // the finish dialog instead of leaving.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleFinish()
                }
            }
        )
    }

    private fun getSelectedAnswerText(index: Int): String {
        val selected = selectedAnswersMap[index] ?: return ""
        // Turns stored positions into letters, so [0, 2] becomes "A,C".
        return selected.joinToString(",") { optionTagChar[it] }
    }

    private fun savePracticeProgress() {
        val currentCount = SharedPreferencesUtil.getInt("practice_count", 0)
        // Adds this session's confirmed count to a total kept across sessions.
        SharedPreferencesUtil.setInt("practice_count", currentCount + confirmedMap.size)
    }

    private fun savePracticeWrongCount() {
        val wrongCount = resultMap.values.count { !it } // 统计答错的题数
        // Overwrites the value, so it holds only this session's count.
        SharedPreferencesUtil.setInt("current_practice_wrong_count", wrongCount)
    }

    private fun saveWrongQuestions() {
        val wrongList = ArrayList<WrongBean>()
        // 1. 收集本次刷题中的错误题目
        resultMap.filterValues { !it }.forEach { (qIndex, _) ->
            val q = allQuestions[qIndex]
            val type = questionTypes[qIndex]
            // Each option is stored as "key. text" in the wrong-question record.
            val options = q.options.map { "${it.key}. ${it.text}" }
            // Fill-blank answers are kept in fillAnswersMap, the others as the option selection.
            val userAnswer = if (isFillBlank(qIndex)) fillAnswersMap[qIndex] ?: "" else getSelectedAnswerText(qIndex)
            // 构建错题对象
            val wrongBean = WrongBean(
                time = System.currentTimeMillis(),
                question = q.text,
                options = options,
                answer = q.correct_answer ?: "",
                yourAnswer = userAnswer,
                type = typeName(type)
            )
            wrongList.add(wrongBean)
        }

        // 2. 读取历史错题列表
        val historyList = SharedPreferencesUtil.getList<WrongBean>("wrong_list") ?: ArrayList()

        // 3. 合并新错题（去重：题目文本相同则不重复添加）
        wrongList.forEach { newWrong ->
            val isDuplicate = historyList.any { it.question == newWrong.question }
            // Duplicates are matched by question text only. historyList grows inside the loop, so
            // two wrong questions with the same text are stored once. An existing entry is never
            // replaced, so its earlier time and answer are kept.
            if (!isDuplicate) {
                historyList.add(newWrong)
            }
        }

        // 4. 保存完整的错题列表
        SharedPreferencesUtil.putList("wrong_list", historyList)
    }

}
