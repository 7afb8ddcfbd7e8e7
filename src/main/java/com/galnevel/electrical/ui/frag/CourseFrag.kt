/*
 * Course-study screen with a horizontal row of category tabs above a vertical course list. Tapping
 * a tab stores its position in select, redraws every tab so only that one takes the highlighted
 * style, and reloads the lower list through updateData with the tab's type. Tapping a course opens
 * DocxActivity with that course's title and details as extras. initView fills the tabs from
 * CategoryManager.topList and loads type 0 while select starts at 0, so the first tab shows as
 * selected alongside the full list.
 */
package com.galnevel.electrical.ui.frag

import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltetra.wslib.Router
import com.weltetra.wslib.attach
import com.weltetra.wslib.getDp
import com.weltetra.wslib.ui.BVQuickAdapter
import com.weltetra.wslib.ui.BaseFragment
import com.weltetra.wslib.widget.helper.GapDecoration
import com.blankj.utilcode.util.SizeUtils
import com.galnevel.electrical.databinding.FragCourseBinding
import com.galnevel.electrical.databinding.ItemCourseBinding
import com.galnevel.electrical.databinding.ItemCourseTopBinding
import com.galnevel.electrical.model.CategoryManager
import com.galnevel.electrical.model.CourseBean
import com.galnevel.electrical.model.CourseTopBean
import com.galnevel.electrical.ui.activity.DocxActivity

@Router(event = "课程学习", path = "")
class CourseFrag : BaseFragment<FragCourseBinding>() {

    /**
     * The bind step reads select at bind time, so a new selection only shows once rows are
     * rebound; the layout-params step makes each tab only as wide as its content.
     */
    private val topAdapter: BVQuickAdapter<CourseTopBean, ItemCourseTopBinding> by lazy {
        BVQuickAdapter<CourseTopBean, ItemCourseTopBinding>({ ItemCourseTopBinding.inflate(it) }, {
            it.width = ViewGroup.LayoutParams.WRAP_CONTENT
            it.topMargin = getDp(0)
            it
        }) { viewBind, i, item ->
            viewBind.title.text = item.title
            // Selected tab: white fill with blue text; others: outlined white text
            if (i == select) {
                viewBind.title.setTextColor(-11764490)
                viewBind.title.setSolid(Color.WHITE)
                viewBind.title.setStrokeColor(Color.TRANSPARENT)
                viewBind.title.setStrokeWidth(0f)
            } else {
                viewBind.title.setTextColor(Color.WHITE)
                viewBind.title.setSolid(Color.TRANSPARENT)
                viewBind.title.setStrokeColor(Color.WHITE)
                viewBind.title.setStrokeWidth(SizeUtils.dp2px(1.33f).toFloat())
            }
        }.apply {
            // The first and last tabs get 16dp on their outer edge and 6dp inside, and middle tabs
            // get 6dp on each side, so neighbours sit 12dp apart. With a single tab the i == 0
            // branch wins, so its right edge gets 6dp, not 16dp.
            attach(viewBind.recyclerView, LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false), decoration = GapDecoration { rect, i ->
                if (i == 0) {
                    rect.left = getDp(16)
                    rect.right = getDp(6)
                } else if (i == items.size - 1) {
                    rect.right = getDp(16)
                    rect.left = getDp(6)
                } else {
                    rect.left = getDp(6)
                    rect.right = getDp(6)
                }
            })
            setOnItemClickListener { _, _, pos ->
                select = pos
                notifyDataSetChanged()
                updateData(getItem(pos).type)
            }
        }
    }
    private val adapter: BVQuickAdapter<CourseBean, ItemCourseBinding> by lazy {
        BVQuickAdapter<CourseBean, ItemCourseBinding>({ ItemCourseBinding.inflate(it) }, { it }) { viewBind, i, item ->
            viewBind.titleTv.text = item.title
            viewBind.image.setImageResource(item.icon)
        }.apply {
            // Every course row, the first included, gets 8dp above it and no side inset.
            attach(viewBind.recyclerView1, LinearLayoutManager(mContext, RecyclerView.VERTICAL, false), decoration = GapDecoration { rect, i ->
                rect.left = getDp(0)
                rect.right = getDp(0)
                rect.top = getDp(8)
            })
            setOnItemClickListener { _, _, pos ->
                startActivity(Intent(requireActivity(), DocxActivity::class.java).putExtra("title", getItem(pos).title).putExtra("name", getItem(pos).details))
            }
        }
    }

    /**
     * Holds a tab position, not a course type, and only the tab click handler changes it.
     */
    var select = 0
    /**
     * Type 0 means all courses, taken from getCourseList; any other value is filtered through
     * getCourseByType. For example, a tab whose type is 3 fills the list with getCourseByType(3).
     */
    fun updateData(type: Int) {
        if (type == 0) {
            adapter.submitList(CategoryManager.getCourseList())
            return
        }
        adapter.submitList(CategoryManager.getCourseByType(type))
    }

    override fun initView() {
        super.initView()
        viewBind.action.setTitle("课程学习")
        topAdapter.submitList(CategoryManager.topList)
        updateData(0)
    }

}
