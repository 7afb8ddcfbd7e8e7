/*
 * Theory shorthand screen with four collapsible cards. Each card's arrow toggles its content
 * through toggleCard, and a separate boolean per card records whether it is open. The first card's
 * header opens the details screen through MineAct, and the back icon finishes the activity.
 */
package com.galnevel.electrical.ui.frag

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import com.weltetra.wslib.Router
import com.weltetra.wslib.ui.BaseFragment
import com.galnevel.electrical.databinding.FragShorthandBinding
import com.galnevel.electrical.ui.MineAct

@Router(event = "理论速记", path = "")
class ShorthandFrag : BaseFragment<FragShorthandBinding>() {

    // 折叠状态记录
    private var isCard1Expanded = false
    private var isCard2Expanded = false
    private var isJudgeCardExpanded = false
    private var isWrongCardExpanded = false

    override fun initView() {
        super.initView()
        viewBind.backIv.setOnClickListener {
            activity?.finish()
        }
        // 初始化折叠功能
        viewBind.card1Arrow.setOnClickListener {
            // toggleCard receives the state from before the tap, and the flag is flipped only
            // afterwards. For example, from false the arrow turns from 0 to 180, the content
            // becomes visible, and then the flag becomes true. Swapping these two lines would
            // invert every toggle.
            toggleCard(viewBind.card1Content, viewBind.card1Arrow, isCard1Expanded)
            isCard1Expanded = !isCard1Expanded
        }
        viewBind.card2Arrow.setOnClickListener {
            toggleCard(viewBind.card2Content, viewBind.card2Arrow, isCard2Expanded)
            isCard2Expanded = !isCard2Expanded
        }
        viewBind.judgeCardArrow.setOnClickListener {
            toggleCard(viewBind.judgeCardContent, viewBind.judgeCardArrow, isJudgeCardExpanded)
            isJudgeCardExpanded = !isJudgeCardExpanded
        }
        viewBind.wrongCardArrow.setOnClickListener {
            toggleCard(viewBind.wrongCardContent, viewBind.wrongCardArrow, isWrongCardExpanded)
            isWrongCardExpanded = !isWrongCardExpanded
        }

        viewBind.card1Header.setOnClickListener {
            MineAct.start(MineAct.SHORTHAND_DETAILS)
        }

        viewBind .card2Header.setOnClickListener {
        }

        viewBind.judgeCardHeader.setOnClickListener {
        }

        viewBind.wrongCardHeader.setOnClickListener {
        }
    }

    /**
     * 折叠/展开动画
     */
    private fun toggleCard(content: View, arrow: View, isExpanded: Boolean) {
        // 箭头旋转动画
        val rotateAnim = if (isExpanded) {
            RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        } else {
            RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        }
        rotateAnim.duration = 300
        // fillAfter keeps the arrow at its end angle once the 300 ms rotation ends; without it the
        // arrow would snap back to 0 while the content stayed open.
        rotateAnim.fillAfter = true
        arrow.startAnimation(rotateAnim)

        // 内容显示/隐藏
        content.visibility = if (isExpanded) View.GONE else View.VISIBLE
    }

}
