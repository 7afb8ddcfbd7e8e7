/*
 * Shows one wrong-answer record from the "wrongBean" argument: its type label, question text and
 * up to four options. Correct options are tinted green, and wrong picks by the user are tinted
 * red. Both answer strings are comma-separated option letters, which parseAnswer turns into
 * zero-based option indices. An interstitial ad may load first, depending on whitelist status and
 * remote config.
 */
package com.galnevel.electrical.ui.frag

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.galnevel.electrical.R
import com.galnevel.electrical.ads.NoteZsUtils
import com.galnevel.electrical.databinding.FragWrongDetailsBinding
import com.galnevel.electrical.model.WrongBean

/**
 * 错题详情
 */
@Router(event = "错题本详情", path = "")
class WrongDetailsFrag : BaseFragment<FragWrongDetailsBinding>() {

    private var wrongBean: WrongBean? = null
    /**
     * Letters by position, used to parse answers and as a fallback tag when an option has no "X. "
     * prefix.
     */
    private val optionTagChar = listOf("A", "B", "C", "D")
    private val optionLayoutList by lazy { listOf(viewBind.option01, viewBind.option02, viewBind.option03, viewBind.option04) }
    private val optionTagList by lazy { listOf(viewBind.option01Tag, viewBind.option02Tag, viewBind.option03Tag, viewBind.option04Tag) }
    private val optionContentList by lazy { listOf(viewBind.option01Content, viewBind.option02Content, viewBind.option03Content, viewBind.option04Content) }

    override fun initView() {
        super.initView()
        // The ad loads only for users not on the whitelist and only when the config entry "cpHome"
        // is exactly "Y".
        if (!NoteZsUtils.isWhiteList() && NoteZsUtils.appConfigMap["cpHome"] == "Y") NoteZsUtils.loadingInterstitialAd(requireActivity())

        wrongBean = arguments?.getSerializable("wrongBean") as? WrongBean
        // A missing argument, or one that is not a WrongBean, returns here, so the back button
        // gets no listener and the views stay unfilled.
        if (wrongBean == null) return

        viewBind.backIv.setOnClickListener {
            activity?.finish()
        }

        showWrongDetails()
    }

    private fun showWrongDetails() {
        // A type outside "一" to "四" leaves questionTagTv unchanged.
        wrongBean?.let { wrong ->
            // 设置题目类型
            when (wrong.type) {
                "一" -> viewBind.questionTagTv.text = "◇ 单项选择题"
                "二" -> viewBind.questionTagTv.text = "◇ 判断题"
                "三" -> viewBind.questionTagTv.text = "◇ 多项选择题"
                "四" -> viewBind.questionTagTv.text = "◇ 案例分析题"
            }

            viewBind.questionContentTv.text = wrong.question

            // 显示选项
            optionLayoutList.forEach { it.isVisible = false }
            // Options past the fourth are skipped because there are only four option layouts.
            wrong.options.forEachIndexed { index, option ->
                if (index < optionLayoutList.size) {
                    optionLayoutList[index].isVisible = true

                    // 分离选项标签和内容
                    val parts = option.split(". ", limit = 2)
                    if (parts.size >= 2) {
                        optionTagList[index].text = parts[0]
                        optionContentList[index].text = parts[1]
                    } else {
                        optionTagList[index].text = optionTagChar[index]
                        optionContentList[index].text = option
                    }

                    // 重置选项样式
                    optionLayoutList[index].setBackgroundResource(R.drawable.bg_test_option_normal)
                    optionTagList[index].setTextColor(ContextCompat.getColor(requireContext(), R.color.colorff666666))
                }
            }

            // 解析答案
            val correctAnswers = parseAnswer(wrong.answer)
            val userAnswers = parseAnswer(wrong.yourAnswer)

            // 显示正确答案（绿色）
            correctAnswers.forEach { answerIndex ->
                if (answerIndex < optionLayoutList.size) {
                    // Green is applied before red, and the red loop skips correct indices, so a
                    // correct pick stays green.
                    optionLayoutList[answerIndex].setBackgroundResource(R.drawable.bg_test_option_green)
                    optionTagList[answerIndex].setBackgroundResource(R.drawable.bg_test_circle_green)
                    optionTagList[answerIndex].setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }

            // 显示用户错误答案（红色）
            userAnswers.forEach { answerIndex ->
                if (!correctAnswers.contains(answerIndex) && answerIndex < optionLayoutList.size) {
                    optionLayoutList[answerIndex].setBackgroundResource(R.drawable.bg_test_option_red)
                    optionTagList[answerIndex].setBackgroundResource(R.drawable.bg_test_circle_red)
                    optionTagList[answerIndex].setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }

            // 显示正确答案
            viewBind.correctAnswerTv.text = "正确答案：${correctAnswers.map { wrong.options[it] }.joinToString(", ")}"
        }
    }

    /**
     * Splits on commas, trims and upper-cases each part, and maps its letter through
     * optionTagChar, so "A, c,X" gives [0, 2]. Unknown letters are dropped, duplicates are kept,
     * and a blank string gives an empty list.
     */
    private fun parseAnswer(answer: String): List<Int> {
        return if (answer.isBlank()) {
            emptyList()
        } else {
            answer.split(",").mapNotNull { part ->
                val index = optionTagChar.indexOf(part.trim().uppercase())
                if (index >= 0) index else null
            }
        }
    }
}
