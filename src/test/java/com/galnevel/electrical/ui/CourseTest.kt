/*
 * Checks the course lists on the home and course tabs and the document screen they open. Tests
 * start from the launcher through screens.main, so the main screen appears as it does after
 * consent. The home fragment is at index 0 of the fragment manager and the course fragment at
 * index 1. Expected titles and file names come from CategoryManager, and the document's content is
 * compared with a Base64 copy of the file in src/main/assets.
 */
package com.galnevel.electrical.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galnevel.electrical.R
import com.galnevel.electrical.Screens
import com.galnevel.electrical.click
import com.galnevel.electrical.idle
import com.galnevel.electrical.model.CategoryManager
import com.galnevel.electrical.ui.activity.DocxActivity
import com.galnevel.electrical.ui.frag.CourseFrag
import com.weltetra.wslib.widget.MenuLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class CourseTest {
    @get:Rule
    val screens = Screens()

    /**
     * Only laid-out children are read, so these are the titles on screen, not the whole adapter.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.title_tv).text.toString()
    }

    @Test
    fun homeShowsSixCoursesThatOpenTheirDocumentAndMoreOpensTheCourseTab() {
        val main = screens.main()
        val home = main.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(6, home.adapter!!.itemCount)

        val title = titles(home)[0]
        home.click(0)
        // The first shown title selects the course, and single fails unless exactly one course has
        // that title.
        val course = CategoryManager.getCourseList().single { it.title == title }
        val docx = screens.next(DocxActivity::class.java)
        val web = shadowOf(docx.viewBind.webView)
        assertEquals(title, docx.viewBind.action.title)
        // The viewer page loads first, and the document is passed to it only after the page
        // reports that it has finished.
        assertEquals("file:///android_asset/viewer/index.html", web.lastLoadedUrl)
        // The test calls the client's onPageFinished itself with the loaded URL.
        web.webViewClient.onPageFinished(docx.viewBind.webView, web.lastLoadedUrl)
        // The asset is read off the main thread, then the script runs on it.
        for (i in 0 until 100) {
            // Waits at most 100 × 20 ms, about two seconds, idling each time so the main-thread
            // part can run.
            if (web.lastEvaluatedJavascript != null) break
            Thread.sleep(20)
            idle()
        }
        // The expected script embeds the whole asset file, encoded with the standard Base64
        // alphabet and padding.
        val base64 = Base64.getEncoder().encodeToString(File("src/main/assets/" + course.details).readBytes())
        assertEquals("renderDocx('$base64')", web.lastEvaluatedJavascript)

        // The more button selects the menu's second tab and shows the course fragment in place of
        // the home fragment.
        main.findViewById<View>(R.id.more).performClick()
        idle()
        assertTrue(main.findViewById<MenuLayout>(R.id.menu).getChildAt(1).isSelected)
        assertTrue(main.supportFragmentManager.fragments[1] is CourseFrag)
        assertTrue(main.supportFragmentManager.fragments[1].isVisible)
        assertTrue(!main.supportFragmentManager.fragments[0].isVisible)
    }

    @Test
    fun courseTabFiltersByCategoryInAColumnOfRows() {
        val main = screens.main()
        main.findViewById<MenuLayout>(R.id.menu).getChildAt(1).performClick()
        val view = main.supportFragmentManager.fragments[1].requireView()
        val tabs = view.findViewById<RecyclerView>(R.id.recyclerView)
        val courses = view.findViewById<RecyclerView>(R.id.recyclerView1)

        // Row 2 of the category tabs is expected to list the courses of getCourseByType(2).
        tabs.click(2)
        assertEquals(CategoryManager.getCourseByType(2).map { it.title }, titles(courses))
        // Rows stack down the screen, not side by side.
        assertTrue(courses.getChildAt(1).top >= courses.getChildAt(0).bottom)

        tabs.click(0)
        // Tab 0 shows every course.
        assertEquals(CategoryManager.getCourseList().size, courses.adapter!!.itemCount)
        courses.click(1)
        val docx = screens.next(DocxActivity::class.java)
        // The document screen receives the course's details value as its "name" extra.
        assertEquals(CategoryManager.getCourseList()[1].details, docx.intent.getStringExtra("name"))
    }
}
