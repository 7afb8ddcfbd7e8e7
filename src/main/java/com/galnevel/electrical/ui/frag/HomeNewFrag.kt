/*
 * Builds the home screen from two parts: a horizontal strip of six randomly picked courses, and
 * six shortcut buttons that each open a HomeAct page. The course adapter is created lazily. Its
 * first use in initView both attaches it to the RecyclerView and fills it, so viewBind must
 * already exist at that point. Tapping a course opens DocxActivity. The "more" button posts a
 * HomeEvent on the Bus rather than navigating itself.
 */
package com.galnevel.electrical.ui.frag

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltetra.wslib.Bus
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.dp
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.galnevel.electrical.bean.HomeEvent
import com.galnevel.electrical.databinding.FragHomeNewBinding
import com.galnevel.electrical.databinding.ItemHomeCourseBinding
import com.galnevel.electrical.model.CategoryManager
import com.galnevel.electrical.model.CourseBean
import com.galnevel.electrical.ui.HomeAct
import com.galnevel.electrical.ui.activity.DocxActivity

@Router(event = "首页", path = "")
class HomeNewFrag : BaseFragment<FragHomeNewBinding>() {

    private val adapter: BVQuickAdapter<CourseBean, ItemHomeCourseBinding> by lazy {
        // Each cell is sized so three fit across the screen, after 56dp is taken off the width.
        // For example, at 1080px wide and density 3, (1080 - 168) / 3 = 304px per cell, with
        // integer division.
        BVQuickAdapter<CourseBean, ItemHomeCourseBinding>(
            inflate = { ItemHomeCourseBinding.inflate(it) },
            adaptLayout = {
                it.width = (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(56f)) / 3
                it
            },
            convert = { viewBind, position, item ->
                viewBind.titleTv.text = item.title
                viewBind.ivImage.setImageResource(
                    ResourceUtils.getMipmapIdByName("ic_home_course_" + (position + 1))
                )
            }
        ).apply {
            // Every cell gets 6dp on each side, so neighbouring cells sit 12dp apart.
            attach(viewBind.recyclerView, LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false),
                decoration = GapDecoration { rect, _ ->
                    rect.left = 6.dp
                    rect.right = 6.dp
                    rect.top = 12.dp
                })
            // The course's details value is sent under the extra key "name", next to its title.
            setOnItemClickListener { _, _, i ->
                startActivity(
                    Intent(requireActivity(), DocxActivity::class.java)
                        .putExtra("title", getItem(i).title)
                        .putExtra("name", getItem(i).details)
                )
            }
        }
    }

    override fun initView() {
        super.initView()
        // The icons come from the list position, not the course. Position 0 loads mipmap
        // ic_home_course_1 and position 5 loads ic_home_course_6, so the six slots always show the
        // same six images whatever courses are drawn.
        adapter.submitList(CategoryManager.getRandomCourse(6))
        viewBind.more.setOnClickListener {
            // The 1 passed in HomeEvent is read by whichever Bus subscriber handles HomeEvent, not
            // by this fragment.
            Bus.post(HomeEvent(1))
        }

        viewBind.btn01.setOnClickListener {
            HomeAct.start(HomeAct.INDUSTRIAL_CIRCUITS)
        }
        viewBind.btn02.setOnClickListener {
            HomeAct.start(HomeAct.HOUSEHOLD)
        }
        viewBind.btn03.setOnClickListener {
            HomeAct.start(HomeAct.WIRING_PRACTICE)
        }
        viewBind.btn04.setOnClickListener {
            HomeAct.start(HomeAct.MNEMONICS)
        }
        viewBind.btn05.setOnClickListener {
            HomeAct.start(HomeAct.CURRENT)
        }
        viewBind.btn06.setOnClickListener {
            HomeAct.start(HomeAct.OHMS)
        }
    }
}
