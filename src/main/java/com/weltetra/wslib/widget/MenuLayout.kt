package com.weltetra.wslib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * A tab bar: its Menu children are the tabs, in order. Tapping one, or selChange(index), selects
 * it and tells the listener.
 */
class MenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** A tab: its text with its icon above (android:drawableTop, a selector on state_selected). */
    class Menu @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
        init {
            gravity = Gravity.CENTER
        }
    }

    interface MenuListener {
        fun menuSelect(menuLayout: MenuLayout, menu: Menu, index: Int)

        fun menuClick(menuLayout: MenuLayout, menu: Menu, index: Int)
    }

    private var listener: MenuListener? = null
    private val menus: List<Menu>
        get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<Menu>()

    fun setMenuListener(l: MenuListener) {
        listener = l
    }

    fun selChange(index: Int) {
        val all = menus
        all.forEachIndexed { i, menu -> menu.isSelected = i == index }
        listener?.menuSelect(this, all[index], index)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        menus.forEachIndexed { i, menu ->
            menu.setOnClickListener {
                listener?.menuClick(this, menu, i)
                if (!menu.isSelected) selChange(i)
            }
        }
    }
}
