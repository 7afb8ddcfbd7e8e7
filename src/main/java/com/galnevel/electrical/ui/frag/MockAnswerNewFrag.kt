/*
 * Runs a timed mock exam. The paper is read from an asset JSON chosen by the mockType argument,
 * flattened into one list, and shown one question at a time as single-choice, multiple-choice or
 * fill-in. Answers live in maps keyed by the question's position in that list; confirming a
 * question locks it, scores it, colours its options and reveals the correct answer. Prev/next move
 * currentIndex and re-render from those maps. When the timer runs out, or the user confirms the
 * finish dialog from the back button, back press or last-question next button, a score dialog
 * opens; confirming it saves wrong questions and the score, then closes the activity.
 */
package com.galnevel.electrical.ui.frag

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnevel.electrical.R
import com.galnevel.electrical.ads.NoteZsUtils
import com.galnevel.electrical.databinding.FragMockAnswerBinding
import com.galnevel.electrical.model.HistoryNewBean
import com.galnevel.electrical.model.WrongBean
import com.galnevel.electrical.ui.dialog.TitleDialog
import com.galnevel.electrical.utils.SharedPreferencesUtil
import com.zszmsdkAds.ZszmAdNativeWrapper
import java.io.IOException
import java.io.InputStreamReader

/**
 * 模拟卷专用答题页
 * 逻辑：
 * 1. 超时交卷
 * 2. 按钮交卷
 * 3. 直接在页面展示正确答案
 * 4. 直接在页面高亮作答结果
 */

@Router(event = "答题", path = "")
class MockAnswerNewFrag : BaseFragment<FragMockAnswerBinding>() {

    /**
     * One choice as read from the JSON; key is only displayed, while scoring maps answer letters
     * A–D to list positions 0–3.
     */
    data class OptionItem(
        val key: String,
        val text: String
    )

    /**
     * correct_answer holds option letters such as "B" or "AC" for choice questions, or the
     * expected text for fill-in questions (those with no options).
     */
    data class QuestionItem(
        val number: Int,
        val text: String,
        val options: List<OptionItem>,
        val correct_answer: String
    )

    /**
     * Top-level JSON element; its title is copied into questionTitles for every question in the
     * group.
     */
    data class QuestionGroup(
        val type: String,
        val title: String,
        val description: String,
        val questions: List<QuestionItem>
    )


    /**
     * The four option rows, indexed 0–3 to match option positions, so a question never shows more
     * than four options.
     */
    private val optionLayoutList by lazy {
        listOf(
            viewBind.option01,
            viewBind.option02,
            viewBind.option03,
            viewBind.option04
        )
    }
    private val optionTagList by lazy {
        listOf(
            viewBind.option01Tag,
            viewBind.option02Tag,
            viewBind.option03Tag,
            viewBind.option04Tag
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

    /**
     * Held so it can be cancelled on scoring and in onDestroyView.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Selects the asset file mock_paper_<mockType>.json and, plus one, the number in the saved
     * history label.
     */
    private var mockType: Int = 0

    /**
     * allQuestions and questionTitles are parallel: the same index gives a question and its group
     * title.
     */
    private val allQuestions = arrayListOf<QuestionItem>()
    private val questionTitles = arrayListOf<String>()
    /**
     * Every map below is keyed by index in allQuestions. confirmedMap only ever holds true, so its
     * size is the count of confirmed questions; resultMap holds correctness only for confirmed
     * ones.
     */
    private val selectedAnswersMap = mutableMapOf<Int, MutableList<Int>>()
    private val fillAnswersMap = mutableMapOf<Int, String>()
    private val confirmedMap = mutableMapOf<Int, Boolean>()
    private val resultMap = mutableMapOf<Int, Boolean>()
    private var currentIndex = 0
    /**
     * Position in this list is the option index, so "C" maps to 2.
     */
    private val optionTagChar = listOf("A", "B", "C", "D")

    /**
     * 90 minutes = 5,400,000 ms.
     */
    private val EXAM_DURATION = 90 * 60 * 1000L


    override fun initView() {
        super.initView()

        ZszmAdNativeWrapper.getInstance()
            .preLoadingAdUnion(requireActivity(), false, true, false)

        // Defaults to 0 when the argument is missing.
        mockType = arguments?.getInt("mockType", 0) ?: 0


        loadMockPaper()
        // On a failed or empty load the method returns before starting the timer or binding
        // clicks, so the page stays inert apart from the back-press callback.
        if (allQuestions.isEmpty()) {
            ToastUtils.showShort("模拟卷加载失败")
            return
        }
        startCountDown()
        bindClick()
        renderQuestion()
        updateBottomInfo()
    }

    private fun loadMockPaper() {
        try {
            // Only IOException is caught below; if it occurs, allQuestions stays empty and
            // initView shows the failure toast.
            val inputStream = requireActivity().assets.open("mock/mock_paper_$mockType.json")
            val reader = InputStreamReader(inputStream)
            val type = object : TypeToken<List<QuestionGroup>>() {}.type
            val groups: List<QuestionGroup> =
                Gson().fromJson(reader, type)
            reader.close()
            inputStream.close()

            // Flattens groups in file order, so question order on screen follows group order, then
            // order within each group.
            groups.forEach { group ->
                group.questions.forEach { question ->
                    allQuestions.add(question)
                    questionTitles.add(group.title)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun startCountDown() {
        viewBind.timeTv.visibility = View.VISIBLE
        countDownTimer = object : CountDownTimer(EXAM_DURATION, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remaining ms into h:m:s; e.g. 5,399,000 ms gives 1 h, 29 min, 59 s
                // and shows "01:29:59".
                val hours = (millisUntilFinished / (1000 * 60 * 60)).toInt()
                val minutes = (millisUntilFinished % (1000 * 60 * 60) / (1000 * 60)).toInt()
                val seconds = (millisUntilFinished % (1000 * 60) / 1000).toInt()
                viewBind.timeTv.text =
                    String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }

            // Time-out scores the exam directly, without the finish confirmation.
            override fun onFinish() {
                showExamScore()
            }
        }.start()
    }

    private fun bindClick() {
        optionLayoutList.forEachIndexed { index, layout ->
            layout.setOnClickListener {
                // Confirmed questions are locked, and taps on rows beyond the question's option
                // count are ignored.
                if (confirmedMap[currentIndex] == true) return@setOnClickListener
                if (index >= allQuestions[currentIndex].options.size) return@setOnClickListener
                if (isMultipleChoice(currentIndex)) {
                    handleMultipleChoice(index)
                } else {
                    handleSingleChoice(index)
                }
                // Re-colours rows right away so the new selection shows before confirming.
                renderOptionStatus()
            }
        }
        viewBind.backIv.setOnClickListener { handleFinish() }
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
            // On the last question "next" acts as finish and opens the confirmation dialog instead
            // of moving.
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
        // Single choice replaces any earlier pick, so the list holds exactly one index.
        selectedAnswersMap[currentIndex] = mutableListOf(index)
    }

    /**
     * Toggles the tapped index and keeps the list sorted; e.g. tapping C then A gives [0, 2], and
     * tapping A again leaves [2].
     */
    private fun handleMultipleChoice(index: Int) {
        val selectedList =
            selectedAnswersMap.getOrPut(currentIndex) { mutableListOf() }
        if (selectedList.contains(index)) {
            selectedList.remove(index)
        } else {
            selectedList.add(index)
            selectedList.sort()
        }
    }

    private fun isMultipleChoice(questionIndex: Int): Boolean {
        // Question type comes from the answer, not the option count: "AC" or "A,C" has more than
        // one letter and is multiple choice, "B" is single.
        val answerLetters =
            allQuestions[questionIndex].correct_answer.replace(",", "")
        return answerLetters.length > 1
    }


    private fun isFillBlank(questionIndex: Int): Boolean {
        // A question with no options is treated as fill-in everywhere in this class.
        return allQuestions[questionIndex].options.isEmpty()
    }

    private fun confirmCurrentAnswer() {
        // Ignores repeat confirms; an empty answer only toasts and leaves the question
        // unconfirmed.
        if (allQuestions.isEmpty() || confirmedMap[currentIndex] == true) return
        val question = allQuestions[currentIndex]
        val isCorrect: Boolean
        if (isFillBlank(currentIndex)) {
            val fillAnswer = viewBind.fillBlankInput.text.toString().trim()
            if (fillAnswer.isEmpty()) {
                ToastUtils.showShort("请输入答案")
                return
            }
            fillAnswersMap[currentIndex] = fillAnswer
            // Fill-in match ignores surrounding spaces and letter case only, so "ohm" matches "Ohm
            // ".
            isCorrect = fillAnswer.equals(question.correct_answer.trim(), ignoreCase = true)
        } else {
            val selected = selectedAnswersMap[currentIndex]
            if (selected.isNullOrEmpty()) {
                ToastUtils.showShort("请先选择答案")
                return
            }
            isCorrect = checkAnswer(question, selected)
        }
        // Marking the question confirmed locks option taps and greys the confirm button; the
        // follow-up calls redraw colours, counts and the revealed answer.
        confirmedMap[currentIndex] = true
        resultMap[currentIndex] = isCorrect
        renderOptionStatus()
        updateBottomInfo()
        updateConfirmButtonState()
        showCorrectAnswer(question)
    }

    /**
     * Order-free exact match: selected [0, 2] against "AC" → [0, 2] is correct; [0, 1, 2] fails on
     * size, [0, 1] fails containsAll.
     */
    private fun checkAnswer(question: QuestionItem, selected: List<Int>): Boolean {
        val correctIndexList = parseAnswer(question.correct_answer ?: "")
        return selected.size == correctIndexList.size &&
                selected.containsAll(correctIndexList)
    }

    /**
     * Splitting on "" yields single characters plus empty ends; empties are dropped and anything
     * not A–D (commas, spaces, other letters) is skipped, so "A, C" becomes [0, 2].
     */
    private fun parseAnswer(answer: String): List<Int> {
        return answer.split("")
            .filter { it.isNotEmpty() }
            .mapNotNull { optionTagChar.indexOf(it.trim().uppercase()).takeIf { index -> index >= 0 } }
    }

    private fun showCorrectAnswer(question: QuestionItem) {
        val correctAnswer = question.correct_answer ?: ""

        // 填空题
        if (isFillBlank(currentIndex)) {

            viewBind.correctAnswerTv.text =
                "正确答案：$correctAnswer"
            return
        }

        // 选择题
        val correctIndexList = parseAnswer(correctAnswer)
        // Builds e.g. "A. text, C. text" from the parsed indexes, using the fixed letters rather
        // than each option's key.
        val correctText = correctIndexList.map {
            "${optionTagChar[it]}. ${question.options[it].text}"
        }

        viewBind.correctAnswerTv.text =
            "正确答案：${correctText.joinToString(", ")}"
    }


    private fun updateConfirmButtonState() {
        val isConfirmed = confirmedMap[currentIndex] == true

        // The mask and the disabled click together show and enforce that a confirmed question
        // can't be resubmitted.
        viewBind.confirmMask.visibility =
            if (isConfirmed) View.VISIBLE else View.GONE

        viewBind.confirmBtn.isClickable = !isConfirmed
    }

    private fun renderQuestion() {
        if (allQuestions.isEmpty()) return
        val question = allQuestions[currentIndex]
        val title = questionTitles[currentIndex]
        viewBind.questionTagTv.text = "◇ $title"
        viewBind.questionContentTv.text = "${question.number}. ${question.text}"

        // 填空题模式
        if (isFillBlank(currentIndex)) {
            optionLayoutList.forEach { it.visibility = View.GONE }
            viewBind.fillBlankInput.visibility = View.VISIBLE
            // The input is refilled only from confirmed answers, and disabled once the question is
            // confirmed.
            viewBind.fillBlankInput.setText(
                fillAnswersMap[currentIndex] ?: ""
            )
            viewBind.fillBlankInput.isEnabled =
                confirmedMap[currentIndex] != true
        } else { // 选择题模式
            viewBind.fillBlankInput.visibility = View.GONE
            // Rows past the option count are hidden; renderOptionStatus relies on that visibility
            // to skip them.
            optionLayoutList.forEachIndexed { index, layout ->
                val visible = index < question.options.size
                layout.visibility = if (visible) View.VISIBLE else View.GONE
                if (visible) {
                    optionTagList[index].text = question.options[index].key
                    optionContentList[index].text = question.options[index].text
                }
            }
        }

        renderOptionStatus()
        updateConfirmButtonState()

        // Revisiting a confirmed question shows its answer again; an unconfirmed one gets the
        // answer text cleared.
        if (confirmedMap[currentIndex] == true) {
            showCorrectAnswer(question)
        } else {
            viewBind.correctAnswerTv.text = ""
        }
    }

    private fun renderOptionStatus() {
        if (isFillBlank(currentIndex)) return
        val selectedList = selectedAnswersMap[currentIndex] ?: listOf()
        val hasConfirmed = confirmedMap[currentIndex] == true
        val question = allQuestions[currentIndex]
        val correctIndexList = parseAnswer(question.correct_answer ?: "")
        optionLayoutList.forEachIndexed { index, layout ->
            if (layout.visibility != View.VISIBLE) return@forEachIndexed
            layout.setBackgroundResource(R.drawable.bg_test_option_normal)
            optionTagList[index].setBackgroundResource(R.drawable.bg_test_circle_grey)
            optionTagList[index].setTextColor(
                ContextCompat.getColor(requireContext(), R.color.color_868686)
            )
            // Before confirmation, picks are green; after it, correct options are green and wrong
            // picks red, so a missed correct option is still shown green.
            if (selectedList.contains(index) && !hasConfirmed) {
                layout.setBackgroundResource(R.drawable.bg_test_option_green)
                optionTagList[index].setBackgroundResource(R.drawable.bg_test_circle_green)
                optionTagList[index].setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.white)
                )
            }
            if (hasConfirmed) {
                if (correctIndexList.contains(index)) {
                    layout.setBackgroundResource(R.drawable.bg_test_option_green)
                    optionTagList[index].setBackgroundResource(R.drawable.bg_test_circle_green)
                    optionTagList[index].setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.white)
                    )
                } else if (selectedList.contains(index)) {
                    layout.setBackgroundResource(R.drawable.bg_test_option_red)
                    optionTagList[index].setBackgroundResource(R.drawable.bg_test_circle_red)
                    optionTagList[index].setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.white)
                    )
                }
            }
        }
    }

    private fun updateBottomInfo() {
        // Counts come only from confirmed questions; unanswered ones are in neither count.
        viewBind.correctCountTv.text = resultMap.values.count { it }.toString()
        viewBind.wrongCountTv.text = resultMap.values.count { !it }.toString()
        val currentText = (currentIndex + 1).toString()
        val totalText = "/${allQuestions.size}"
        // Shows a 1-based position such as "1/100"; both spans set the text to white.
        val spannable = SpannableString(currentText + totalText)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.white)),
            0,
            currentText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.WHITE),
            currentText.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBind.progressTv.text = spannable
        viewBind.progressBar.max = allQuestions.size
        viewBind.progressBar.progress = (currentIndex + 1)
        // Shows how many questions are not yet confirmed, e.g. 100 questions with 30 confirmed
        // gives 70.
        viewBind.answeredCountTv.text =
            (allQuestions.size - confirmedMap.size).toString()
        viewBind.nextTv.text =
            if (currentIndex >= allQuestions.lastIndex) "结束" else "下一题"
    }

    private fun handleFinish() {
        // Same unconfirmed count as the bottom bar, used to warn before ending early.
        val remain = allQuestions.size - confirmedMap.size
        val msg = if (remain > 0) "还有${remain}题未作答，确定结束考试？" else "确定结束考试？"
        TitleDialog(requireContext(), "提示", msg, "确定", "取消")
            .setOnConfirmListener { showExamScore() }
            .show()
    }

    private fun showExamScore() {
        countDownTimer?.cancel()
        // Unanswered questions score as wrong: 45 correct out of 60 gives 45 * 100.0 / 60 = 75.0,
        // shown as 75.
        val correctCount = resultMap.values.count { it }
        val score = (correctCount * 100.0 / allQuestions.size).toInt()
        TitleDialog(requireContext(), "考试得分", "您的得分为：${score}分", "确定", "")
            .setOnConfirmListener {
                // The interstitial is requested only when the whitelist check is false and the
                // "cpOther" config value equals "Y".
                if (!NoteZsUtils.isWhiteList() && "Y" == NoteZsUtils.appConfigMap["cpOther"]) {
                    NoteZsUtils.loadingInterstitialAd(requireActivity())
                }
                // Nothing is saved and the activity stays open until this dialog is confirmed.
                saveWrongQuestions()
                saveExamScore(score)
                activity?.finish()
            }
            .show()
    }

    private fun getSelectedAnswerText(index: Int): String {
        val selectedList = selectedAnswersMap[index] ?: listOf()
        // Rebuilds the user's letters from stored indexes, e.g. [0, 2] → "A,C".
        return selectedList.joinToString(",") { optionTagChar[it] }
    }

    private fun saveWrongQuestions() {
        val wrongList = arrayListOf<WrongBean>()
        // Only confirmed wrong answers are collected; unanswered questions are not saved.
        resultMap.forEach { (index, isCorrect) ->
            if (!isCorrect) {
                val question = allQuestions[index]
                val title = questionTitles[index]
                val options = question.options.map {
                    "${it.key}. ${it.text}"
                }
                val userAnswer = if (isFillBlank(index)) fillAnswersMap[index] ?: "" else getSelectedAnswerText(index)
                val wrongBean = WrongBean(
                    System.currentTimeMillis(),
                    question.text,
                    options,
                    question.correct_answer ?: "",
                    userAnswer,
                    title
                )
                wrongList.add(wrongBean)
            }
        }
        val localList: MutableList<WrongBean> =
            SharedPreferencesUtil.getList("wrong_list") ?: mutableListOf()
        wrongList.forEach { item ->
            val exists = localList.any { it.question == item.question }
            if (!exists) {
                localList.add(item)
            }
        }
        SharedPreferencesUtil.putList("wrong_list", localList)
    }

    private fun saveExamScore(score: Int) {
        val historyList: MutableList<HistoryNewBean> =
            SharedPreferencesUtil.getList("history_new_list") ?: mutableListOf()
        // Appends one record per finished exam with the current time and the percentage score.
        historyList.add(
            HistoryNewBean(
                System.currentTimeMillis(),
                "模拟卷${mockType + 1}",
                score
            )
        )
        SharedPreferencesUtil.putList("history_new_list", historyList)
    }

    override fun initData() {
        super.initData()
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() { handleFinish() }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so onFinish cannot open a dialog after the view is gone.
        countDownTimer?.cancel()
    }
}
