/*
 * Runs a quiz screen over a question bank read from a bundled JSON asset, in practice mode or a
 * timed exam mode chosen by the questionType argument. The bank's groups are flattened into
 * allQuestions, with a matching questionTypes list. Every per-question state map is keyed by the
 * same flat index that currentIndex walks. Option clicks record selections, and confirming grades
 * the question, locks it and reveals the answer. Each render call repaints from these maps, so
 * moving back and forth shows earlier work. Ending a session, whether by back press, the back
 * icon, Next on the last question or the exam timer, goes through an ad call whose success and
 * failure paths do the same thing, saving results to SharedPreferences and closing the activity.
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
import com.galnevel.electrical.ads.OnAdOpenSPListener
import com.galnevel.electrical.databinding.FragAnswerQuestionsBinding
import com.galnevel.electrical.model.HistoryBean
import com.galnevel.electrical.model.WrongBean
import com.galnevel.electrical.ui.dialog.TitleDialog
import com.galnevel.electrical.utils.SharedPreferencesUtil
import com.zszmsdkAds.ZszmAdNativeWrapper
import java.io.IOException
import java.io.InputStreamReader

@Router(event = "答题", path = "")
class AnswerQuestionsFrag : BaseFragment<FragAnswerQuestionsBinding>() {

    /**
     * Held so a restart or onDestroyView can cancel it; it is only started in exam mode.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Zero-based position in allQuestions that every map below is keyed by; it stays within
     * 0..lastIndex because the prev and next handlers guard both ends.
     */
    private var currentIndex = 0
    /**
     * The four option rows in fixed order; position n lines up with optionTagList,
     * optionContentList and optionTagChar, so index 0 is tag A.
     */
    private val optionLayoutList by lazy {
        listOf(viewBind.option01, viewBind.option02, viewBind.option03, viewBind.option04)
    }
    private val optionTagList by lazy {
        listOf(viewBind.option01Tag, viewBind.option02Tag, viewBind.option03Tag, viewBind.option04Tag)
    }
    private val optionContentList by lazy {
        listOf(viewBind.option01Content, viewBind.option02Content, viewBind.option03Content, viewBind.option04Content)
    }

    private var questionGroups: List<QuestionGroup> = mutableListOf()
    /**
     * allQuestions and questionTypes are filled together in loadQuestionBank, so questionTypes[i]
     * is the group type of allQuestions[i].
     */
    private val allQuestions = mutableListOf<QuestionItem>()
    private val questionTypes = mutableListOf<String>()
    /**
     * Chosen option indexes per question; a single-choice entry holds one index, and
     * multiple-choice lists are kept ascending.
     */
    private val selectedAnswersMap = mutableMapOf<Int, MutableList<Int>>()
    /**
     * Only true entries are ever stored, so its size is the number of confirmed questions, used
     * for the remaining count and the practice progress.
     */
    private val confirmedMap = mutableMapOf<Int, Boolean>()
    /**
     * Grading result per confirmed question; its true and false counts feed the bottom bar, the
     * score and the wrong list.
     */
    private val resultMap = mutableMapOf<Int, Boolean>()
    private val optionTagChar = listOf("A", "B", "C", "D")

    /**
     * 0 is practice and 1 is exam; it is null only when the fragment has no arguments, in which
     * case handleFinish does nothing.
     */
    private var questionType: Int? = 0
    /**
     * 90 minutes, that is 90 * 60 * 1000 = 5,400,000 ms.
     */
    private val EXAM_DURATION: Long = 90 * 60 * 1000
    override fun initView() {
        super.initView()
        ZszmAdNativeWrapper.getInstance().preLoadingAdUnion(
            requireActivity(),
            false,
            true,
            false
        )
        questionType = arguments?.getInt("questionType", 0)
        // The bank must load before the empty check; an IOException while loading leaves the lists
        // empty, and the screen then stops here with no handlers or rendering.
        loadQuestionBank()

        if (allQuestions.isEmpty()) {
            ToastUtils.showShort("题库加载失败")
            return
        }

        // Order matters: renderQuestion sets option visibility before renderOptionStatus runs,
        // because that method skips hidden rows.
        initTimer()
        bindClick()
        renderQuestion()
        updateBottomInfo()
    }

    private fun initTimer() {
        if (questionType != 1) {
            viewBind.timeTv.visibility = View.GONE
        } else {
            viewBind.timeTv.visibility = View.VISIBLE
            startCountDown()
        }
    }

    /**
     * Any earlier timer is cancelled first so that two never tick at once. Example tick: 5,399,000
     * ms left gives 1 hour, 29 minutes and 59 seconds, shown as 01:29:59.
     */
    private fun startCountDown() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(EXAM_DURATION, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val hours = (millisUntilFinished / (60 * 60 * 1000)).toInt()
                val minutes = ((millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000)).toInt()
                val seconds = ((millisUntilFinished % (60 * 1000)) / 1000).toInt()

                viewBind.timeTv.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }
            // Time running out goes straight to the score dialog with no confirm prompt; both ad
            // outcomes lead to the same result.
            override fun onFinish() {
                NoteZsUtils.loadingInterstitialAdOpenRewardsSP(
                    requireActivity(),
                    object : OnAdOpenSPListener<String> {
                        override fun onSuccess() {
                            showExamScore()
                        }
                        override fun onFail() {
                            showExamScore()
                        }
                    })

            }
        }.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer so that onTick no longer writes to a binding whose view has been
        // destroyed.
        countDownTimer?.cancel()
    }

    override fun initData() {
        super.initData()
        // Registered with this fragment as lifecycle owner, so the callback goes away with it; a
        // back press ends the session through the same path as the back icon.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleFinish()
            }
        })
    }

    private fun bindClick() {
        // A row's click is dropped once the question is confirmed, or when the row index is past
        // the question's option count; otherwise the selection changes and only the option colors
        // are repainted.
        optionLayoutList.forEachIndexed { index, layout ->
            layout.setOnClickListener {
                //当前题是否已确认
                val isConfirmed = confirmedMap[currentIndex] == true
                //当前选项是否存在
                val maxOptionNum = getCurrentOptions(allQuestions[currentIndex]).size
                if (isConfirmed || index >= maxOptionNum) {
                    return@setOnClickListener
                }
                //单项选择和判断题
                if (!isMultipleChoice(currentIndex)) {
                    handleSingleChoice(index)
                } else {
                    //多选题
                    handleMultipleChoice(index)
                }
                renderOptionStatus()
            }
        }

        viewBind.backIv.setOnClickListener {
            handleFinish()
        }

        viewBind.confirmBtn.setOnClickListener {
            confirmCurrentAnswer()
        }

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
            // On the last question, Next ends the session instead of moving past lastIndex.
            if (currentIndex >= allQuestions.lastIndex) {
                handleFinish()
                return@setOnClickListener
            }

            // The interstitial is shown only for users outside the whitelist, and only when the
            // config flag is Y.
            if (!NoteZsUtils.isWhiteList()) {
                if ("Y" == NoteZsUtils.appConfigMap["cpHome"]) {
                    NoteZsUtils.loadingInterstitialAd(requireActivity())
                }
            }

            currentIndex++
            renderQuestion()
            updateBottomInfo()
        }

    }

    /**
     * 单项选择题、判断题
     */
    private fun handleSingleChoice(index: Int) {
        // Replaces any earlier pick, so a second click switches the answer.
        selectedAnswersMap[currentIndex] = mutableListOf(index)
    }

    /**
     * 多项选择题
     */
    private fun handleMultipleChoice(index: Int) {
        // Clicking a chosen option removes it; otherwise it is added. Sorting after each add keeps
        // the list ascending, so picking C then A stores [0, 2] and the saved answer text reads
        // A,C.
        val selected = selectedAnswersMap.getOrPut(currentIndex) { mutableListOf() }
        if (selected.contains(index)) {
            selected.remove(index)
        } else {
            selected.add(index)
            selected.sort()
        }
    }

    private fun isMultipleChoice(questionIndex: Int): Boolean {
        // Types 三 and 四 allow several picks; every other type, unknown ones included, is treated
        // as single choice.
        return questionTypes[questionIndex] == "三" || questionTypes[questionIndex] == "四"
    }

    /**
     * 确认答案
     */
    private fun confirmCurrentAnswer() {
        // Repeated confirms are ignored and an empty selection only shows a toast, so each
        // question is graded once.
        if (allQuestions.isEmpty()) return
        if (confirmedMap[currentIndex] == true) return
        val selectedList = selectedAnswersMap[currentIndex]
        if (selectedList.isNullOrEmpty()) {
            ToastUtils.showShort("请先选择答案")
            return
        }
        if (!NoteZsUtils.isWhiteList()) {
            if ("Y" == NoteZsUtils.appConfigMap["cpHome"]) {
                NoteZsUtils.loadingInterstitialAd(requireActivity())
            }
        }
        val titleBean = allQuestions[currentIndex]
        val isCorrect = checkAnswer(titleBean, selectedList)

        // State is stored before the render calls because they read it to switch to the graded
        // colors and to lock the button.
        confirmedMap[currentIndex] = true
        resultMap[currentIndex] = isCorrect
        renderOptionStatus()
        updateBottomInfo()
        updateConfirmButtonState()
        showCorrectAnswer(titleBean)
    }

    private fun checkAnswer(question: QuestionItem, selected: List<Int>): Boolean {
        // Grading compares as sets: the sizes must match and every correct index must be selected.
        // For answer A,C the picks [2, 0] pass, while [0] or [0, 1, 2] fail. An empty or missing
        // key counts as wrong.
        val correctAnswer = question.correct_answer
        if (correctAnswer.isNullOrEmpty()) return false
        val correctIndexList = parseAnswer(correctAnswer)
        if (selected.size != correctIndexList.size) return false
        return selected.containsAll(correctIndexList)
    }

    private fun parseAnswer(answer: String): List<Int> {
        // Splits on commas, then trims and uppercases each part, keeping only A to D: "a, C" gives
        // [0, 2], and an unknown letter such as E is dropped.
        return answer.split(",")
            .map { it.trim().uppercase() }
            .mapNotNull { optionTagChar.indexOf(it).takeIf { index -> index >= 0 } }
    }

    /**
     * Builds the revealed answer as tag plus option text for each correct index, for example "A.
     * text, C. text", after a fixed prefix; a missing key shows a fixed label instead.
     */
    private fun showCorrectAnswer(question: QuestionItem) {
        val correctAnswer = question.correct_answer
        if (correctAnswer.isNullOrEmpty()) {
            viewBind.correctAnswerTv.text = "\u6B63\u786E\u7B54\u6848\uFF1A\u65E0"
            return
        }

        val correctIndexList = parseAnswer(correctAnswer)
        val options = getCurrentOptions(question)
        val correctAnswerText = correctIndexList.map { index ->
            val tag = optionTagChar[index]
            val text = options[index]
            "$tag. $text"
        }.joinToString(", ")

        viewBind.correctAnswerTv.text = "\u6B63\u786E\u7B54\u6848\uFF1A$correctAnswerText"
    }

    /**
     * Once the current question is confirmed, the mask covers the button and clicks are disabled;
     * this runs on every render so it follows navigation.
     */
    private fun updateConfirmButtonState() {
        val isConfirmed = confirmedMap[currentIndex] == true
        viewBind.confirmMask.visibility = if (isConfirmed) View.VISIBLE else View.GONE
        viewBind.confirmBtn.isClickable = !isConfirmed
    }

    /**
     * 渲染题目
     */
    private fun renderQuestion() {
        if (allQuestions.isEmpty()) return
        val titleBean = allQuestions[currentIndex]
        // A type string that matches no branch leaves the previous question's tag text in place.
        when (questionTypes[currentIndex]) {
            "一" -> {
                viewBind.questionTagTv.text = "◇ 单项选择题"
            }
            "三" -> {
                viewBind.questionTagTv.text = "◇ 多项选择题"
            }
            "二" -> {
                viewBind.questionTagTv.text = "◇ 判断题"
            }
            "四" -> {
                viewBind.questionTagTv.text = "◇ 案例分析题"
            }
        }
        viewBind.questionContentTv.text = "${titleBean.number}. ${titleBean.text}"

        renderOptionContent(titleBean)
        renderOptionStatus()
        updateConfirmButtonState()
        // Revisiting a confirmed question shows its answer again, while an unconfirmed one clears
        // the text left by the previous question.
        if (confirmedMap[currentIndex] == true) {
            showCorrectAnswer(titleBean)
        } else {
            viewBind.correctAnswerTv.text = ""
        }
    }

    /**
     * Rows beyond the option count are hidden, so a two-option question shows two rows. The tag
     * text comes from each option's own key, not from optionTagChar.
     */
    private fun renderOptionContent(question: QuestionItem) {
        val options = getCurrentOptions(question)

        optionLayoutList.forEachIndexed { index, layout ->
            val show = index < options.size
            layout.visibility = if (show) View.VISIBLE else View.GONE
            if (show) {
                optionTagList[index].text = question.options[index].key
                optionContentList[index].text = question.options[index].text
            }
        }
    }

    /**
     * 选项样式渲染
     */
    private fun renderOptionStatus() {
        // Each visible row is first reset to grey because the same four views are reused for every
        // question. Selection green applies only before confirming; after confirming, correct
        // options turn green and wrong picks turn red, overriding the selection color.
        val selectedList = selectedAnswersMap[currentIndex] ?: emptyList()
        val isConfirmed = confirmedMap[currentIndex] == true
        val correctAnswer = allQuestions[currentIndex].correct_answer
        val correctIndexList = parseAnswer(correctAnswer ?: "")

        optionLayoutList.forEachIndexed { index, layout ->
            if (layout.visibility != View.VISIBLE) return@forEachIndexed

            optionTagList[index].background = null
            optionTagList[index].setTextColor(ContextCompat.getColor(requireContext(), R.color.color_868686))
            layout.setBackgroundResource(R.drawable.bg_test_option_normal)
            optionTagList[index].setBackgroundResource(R.drawable.bg_test_circle_grey)

            // 1.【正常交互】未确认时，选中的选项显示绿色
            if (selectedList.contains(index) && !isConfirmed) {
                layout.setBackgroundResource(R.drawable.bg_test_option_green)
                optionTagList[index].setBackgroundResource(R.drawable.bg_test_circle_green)
                optionTagList[index].setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }

            // 2.【确认结果】正确答案永远是绿色
            // 错误时：错误显示红色，正确显示绿色
            if (isConfirmed) {
                val isCorrectOption = correctIndexList.contains(index)
                val isSelected = selectedList.contains(index)

                if (isCorrectOption) {
                    layout.setBackgroundResource(R.drawable.bg_test_option_green)
                    optionTagList[index].setBackgroundResource(R.drawable.bg_test_circle_green)
                    optionTagList[index].setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                } else if (isSelected && !isCorrectOption) {
                    layout.setBackgroundResource(R.drawable.bg_test_option_red)
                    optionTagList[index].setBackgroundResource(R.drawable.bg_test_circle_red)
                    optionTagList[index].setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }
        }
    }

    /**
     * Counts come from resultMap, so only confirmed questions are counted. The progress text is
     * position over total, for example 5/50. answeredCountTv shows questions not yet confirmed: 50
     * questions with 12 confirmed gives 38.
     */
    private fun updateBottomInfo() {
        val correctCount = resultMap.values.count { it }
        val wrongCount = resultMap.values.count { !it }

        viewBind.correctCountTv.text = correctCount.toString()
        viewBind.wrongCountTv.text = wrongCount.toString()
        val current = (currentIndex + 1).toString()
        val total = "/${allQuestions.size}"
        val spannable = SpannableString(current + total)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.white)),
            0,
            current.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.WHITE),
            current.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        viewBind.progressTv.text  = spannable
        viewBind.progressBar.max = allQuestions.size
        viewBind.progressBar.progress = currentIndex + 1
        val remain = allQuestions.size - confirmedMap.size
        viewBind.answeredCountTv.text = remain.toString()

        // On the last question the Next label switches to the end text, matching the Next click
        // that then ends the session.
        if (currentIndex >= allQuestions.lastIndex) {
            viewBind.nextTv.text = "结束"
        } else {
            viewBind.nextTv.text = "下一题"
        }
    }

    private fun getCurrentOptions(question: QuestionItem): List<String> {
        return question.options.map { it.text }
    }

    /**
     * 点击左上角
     */
    private fun handleFinish() {
        // Any questionType other than 0 or 1 makes this a no-op.
        if (questionType == 0) {
            handlePracticeFinish()
        } else if (questionType == 1) {
            handleExamFinish()
        }
    }

    /**
     * 点击左上角结束“练习”
     */
    private fun handlePracticeFinish() {
        // Practice results are saved only after the user confirms and the ad call returns. Both
        // outcomes save progress, the wrong count and the wrong list in that order, then close.
        TitleDialog(requireContext(), "提示", "确定结束练习？", "确定", "取消").setOnConfirmListener {
            NoteZsUtils.loadingInterstitialAdOpenRewardsSP(
                requireActivity(),
                object : OnAdOpenSPListener<String> {
                    override fun onSuccess() {
                        savePracticeProgress()
                        savePracticeWrongCount()
                        saveWrongQuestions()
                        activity?.finish()
                    }
                    override fun onFail() {
                        savePracticeProgress()
                        savePracticeWrongCount()
                        saveWrongQuestions()
                        activity?.finish()
                    }
                })
        }.show()
    }

    /**
     * 点击左上角结束“考试”
     */
    private fun handleExamFinish() {
        // The unconfirmed count decides whether to ask first; once every question is confirmed,
        // the ad call and the score dialog follow directly.
        val remain = allQuestions.size - confirmedMap.size
        if (remain > 0) {
            TitleDialog(requireContext(), "提示", "还有${remain}题未作答，确定结束考试？", "确定", "取消").setOnConfirmListener {
                NoteZsUtils.loadingInterstitialAdOpenRewardsSP(
                    requireActivity(),
                    object : OnAdOpenSPListener<String> {
                        override fun onSuccess() {
                            showExamScore()
                        }
                        override fun onFail() {
                            showExamScore()
                        }
                    })
            }.show()
        } else {
            NoteZsUtils.loadingInterstitialAdOpenRewardsSP(
                requireActivity(),
                object : OnAdOpenSPListener<String> {
                    override fun onSuccess() {
                        showExamScore()
                    }
                    override fun onFail() {
                        showExamScore()
                    }
                })
        }
    }

    private fun showExamScore() {
        val correctCount = resultMap.values.count { it }
        // The score is correct answers out of all questions, not just answered ones, truncated: 37
        // of 50 gives 74, and 2 of 3 gives 66. Wrong questions and the score are saved only when
        // the dialog is confirmed.
        val score = (correctCount * 100.0 / allQuestions.size).toInt()
        TitleDialog(requireContext(), "考试得分", "您的得分为：${score}分", "确定", "")
            .setOnCancelListener {
            }.setOnConfirmListener {
                saveWrongQuestions()
                saveExamScore(score)
                activity?.finish()
            }.show()
    }

    private fun savePracticeProgress() {
        // Adds this session's confirmed count to the stored running total.
        val totalDone = SharedPreferencesUtil.getInt("practice_count", 0)
        SharedPreferencesUtil.setInt("practice_count", totalDone + confirmedMap.size)
    }

    private fun savePracticeWrongCount() {
        // Overwrites the stored value with this session's wrong count alone.
        val wrong = resultMap.values.count { !it }
        SharedPreferencesUtil.setInt("current_practice_wrong_count", wrong)
    }

    private fun saveWrongQuestions() {
        // Only confirmed wrong answers are recorded, with the user's picks as letters; a missing
        // key is stored as an empty string.
        val newWrongList = mutableListOf<WrongBean>()
        resultMap.forEach { (index, isCorrect) ->
            if (!isCorrect) {
                val q = allQuestions[index]
                val qType = questionTypes[index]
                val optionList = q.options.map { "${it.key}. ${it.text}" }
                val userAnswer = getSelectedAnswerText(index)

                newWrongList.add(
                    WrongBean(
                        time = System.currentTimeMillis(),
                        question = q.text,
                        options = optionList,
                        answer = q.correct_answer ?: "",
                        yourAnswer = userAnswer,
                        type = qType
                    )
                )
            }
        }

        val existing =
            SharedPreferencesUtil.getList<WrongBean>("wrong_list") ?: mutableListOf()
        // Duplicates are matched by question text. New items join existing as the loop goes, so
        // duplicates within this batch are skipped too, and stored entries are never replaced.
        for (newItem in newWrongList) {
            var isDuplicate = false
            for (exist in existing) {
                if (exist.question == newItem.question) {
                    isDuplicate = true
                    break
                }
            }
            if (!isDuplicate) {
                existing.add(newItem)
            }
        }

        SharedPreferencesUtil.putList("wrong_list", existing)
    }

    private fun saveExamScore(score: Int) {
        // Appends one entry per finished exam to the stored history.
        val list = SharedPreferencesUtil.getList<HistoryBean>("history_list")
            ?: mutableListOf()
        list.add(
            HistoryBean(
                time = System.currentTimeMillis(),
                score = score
            )
        )
        SharedPreferencesUtil.putList("history_list", list)
    }

    private fun getSelectedAnswerText(index: Int): String {
        // Turns stored indexes into letters, so [0, 2] becomes A,C; an unanswered question gives
        // an empty string.
        val selected = selectedAnswersMap[index] ?: emptyList()
        return selected.joinToString(",") { optionTagChar[it] }
    }

    private fun loadQuestionBank() {
        // Only IOException is handled; when it occurs the lists stay empty and initView shows the
        // load-failure toast.
        try {
            val inputStream = requireActivity().assets.open("question_bank.json")
            val reader = InputStreamReader(inputStream)
            val type = object : TypeToken<List<QuestionGroup>>() {}.type
            val list: List<QuestionGroup> = Gson().fromJson(reader, type)
            questionGroups = list.toMutableList()

            reader.close()
            inputStream.close()

            // Groups are flattened in file order, and each question is paired with its group's
            // type at the same index.
            allQuestions.clear()
            questionTypes.clear()
            for (group in questionGroups) {
                for (item in group.questions) {
                    allQuestions.add(item)
                    questionTypes.add(group.type)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Gson fills these from the JSON by field name, so property names such as correct_answer must
     * match the asset's keys. Because Gson sets fields by reflection, a missing key can still
     * leave a non-null-typed property null, which the null checks on correct_answer cover.
     */
    data class QuestionGroup(
        val type: String,
        val title: String,
        val description: String,
        val questions: List<QuestionItem>
    )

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
}
