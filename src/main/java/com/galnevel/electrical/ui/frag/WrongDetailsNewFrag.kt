/*
 * Shows one wrong-answer record passed in the fragment arguments: the question, up to four
 * options, and which options were correct or wrongly chosen. initView reads the record, then
 * showWrongDetails fills the views, using parseAnswer to turn letter answers into option indices.
 * The three lazy lists pair each option's container, tag and content views by position, so index i
 * in one list refers to the same option in the others.
 */
package com.galnevel.electrical.ui.frag

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.galnevel.electrical.R
import com.galnevel.electrical.databinding.FragWrongDetailsNewBinding
import com.galnevel.electrical.model.WrongBean

/**
 * 错题本详情页面
 */
@Router(event = "错题本详情", path = "")
class WrongDetailsNewFrag : BaseFragment<FragWrongDetailsNewBinding>() {

    /**
     * Null until initView reads the arguments, and stays null if the argument is missing or is not
     * a WrongBean.
     */
    private var wrongBean: WrongBean? = null

    // 选项标识字母
    private val optionTagChar = listOf("A", "B", "C", "D")

    // 选项容器列表
    private val optionLayoutList: List<LinearLayout> by lazy {
        listOf(
            viewBind.option01,
            viewBind.option02,
            viewBind.option03,
            viewBind.option04
        )
    }

    // 选项标识文本框列表
    private val optionTagList: List<TextView> by lazy {
        listOf(
            viewBind.option01Tag,
            viewBind.option02Tag,
            viewBind.option03Tag,
            viewBind.option04Tag
        )
    }

    // 选项内容文本框列表
    private val optionContentList: List<TextView> by lazy {
        listOf(
            viewBind.option01Content,
            viewBind.option02Content,
            viewBind.option03Content,
            viewBind.option04Content
        )
    }

    override fun initView() {
        super.initView()
        wrongBean = arguments?.getSerializable("wrongBean") as? WrongBean
        // Without a record, the views are left as the layout defines them.
        if (wrongBean == null) return
        showWrongDetails()
    }

    /**
     * 显示错题详情
     */
    private fun showWrongDetails() {
        wrongBean?.let { item ->
            // 题目类型和内容
            viewBind.questionTagTv.text = "◇ ${item.type}"
            viewBind.questionContentTv.text = item.question

            //先隐藏所有选项，然后根据实际选项显示
            optionLayoutList.forEach { it.visibility = View.GONE }
            // Options past the fourth are dropped, since only four option views exist.
            item.options.forEachIndexed { index, option ->
                if (index < optionLayoutList.size) {
                    optionLayoutList[index].visibility = View.VISIBLE

                    // 解析选项，提取标识和内容 (如 "A. 内容" -> "A", "内容")
                    val optionParts = option.split(". ", limit = 2)

                    // For example, "B. Ohm's law" gives tag "B" and content "Ohm's law". Text
                    // without ". " keeps its whole text as content and takes its letter from its
                    // position. limit = 2 keeps any later ". " inside the content.
                    if (optionParts.size >= 2) {
                        optionTagList[index].text = optionParts[0]  // A、B、C、D
                        optionContentList[index].text = optionParts[1]// 实际内容
                    } else {
                        // 没有匹配到的选项
                        optionTagList[index].text = optionTagChar[index]
                        optionContentList[index].text = option
                    }

                    // 重置选项状态
                    optionLayoutList[index].setBackgroundResource(R.drawable.bg_test_option_normal)
                    optionTagList[index].setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.colorff666666)
                    )
                }
            }

            // 解析正确答案和用户答案
            val correctAnswers = parseAnswer(item.answer)
            // Correct options are painted green first, then wrong picks are painted red. A user
            // pick that is also correct is skipped, so it stays green. If no answer letter parses,
            // the answer line falls back to the raw answer string.
            val userAnswers = parseAnswer(item.yourAnswer)

            // 标记正确选项
            correctAnswers.forEach { correctIndex ->
                if (correctIndex < optionLayoutList.size) {
                    // 正确答案：绿色背景
                    optionLayoutList[correctIndex].setBackgroundResource(R.drawable.bg_test_option_green)
                    optionTagList[correctIndex].setBackgroundResource(R.drawable.bg_test_circle_green)
                    optionTagList[correctIndex].setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.white)
                    )
                }
            }

            // 标记用户选错的选项
            userAnswers.forEach { userIndex ->
                if (userIndex !in correctAnswers && userIndex < optionLayoutList.size) {
                    // 错误答案：红色背景
                    optionLayoutList[userIndex].setBackgroundResource(R.drawable.bg_test_option_red)
                    optionTagList[userIndex].setBackgroundResource(R.drawable.bg_test_circle_red)
                    optionTagList[userIndex].setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.white)
                    )
                }
            }

            // 显示正确答案
            viewBind.correctAnswerTv.text = "正确答案：${correctAnswers.map { item.options[it] }.joinToString(", ").ifEmpty { item.answer }}"
        }
    }

    /**
     * 解析答案字符串，将 "A,B" 等转换为索引列表 [0,1]
     * @param answer 答案字符串（如 "A,C"）
     * @return 答案对应的索引列表
     */
    private fun parseAnswer(answer: String): List<Int> {
        if (answer.isBlank()) return emptyList()
        // Example: " a, c " splits into "a" and " c ", which trim and uppercase to A and C, giving
        // [0, 2]. Parts that are not a single letter A to D, such as "E" or "AB", are dropped, and
        // repeated letters are kept.
        return answer.split(",")
            .mapNotNull { part ->
                // 转换为大写后查找索引，例如：'A'->0;'B'->1;'C'->2;'D'->3
                optionTagChar.indexOf(part.trim().uppercase()).takeIf { it >= 0 }
            }
    }
}
