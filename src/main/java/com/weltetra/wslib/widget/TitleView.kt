/*
 * Builds a settings row from its own layout, ws_title_view, inflated into this FrameLayout, and
 * fills it from XML attributes in init. The icon is hidden when no drawable is given, and the
 * divider shows unless showLine is false. title, subTitle, showIcon and showLine let code change
 * the same views later.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.weltetra.wslib.R

/**
 * A settings row: icon, title, a subtitle on the right, an arrow, and a divider below
 * (android:icon, android:text, app:subTitle, app:showLine).
 */
class TitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val iconView: ImageView
    private val titleView: TextView
    private val subTitleView: TextView
    private val lineView: View

    init {
        // attachToRoot true makes the inflated views children of this view, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.ws_title_view, this, true)
        iconView = findViewById(R.id.ws_icon)
        titleView = findViewById(R.id.ws_title)
        subTitleView = findViewById(R.id.ws_sub_title)
        lineView = findViewById(R.id.ws_line)
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleView)
        val icon = a.getDrawable(R.styleable.TitleView_android_icon)
        iconView.setImageDrawable(icon)
        // With no android:icon, icon is null and the icon view becomes GONE rather than an empty
        // slot.
        showIcon(icon != null)
        titleView.text = a.getText(R.styleable.TitleView_android_text)
        subTitleView.text = a.getText(R.styleable.TitleView_subTitle)
        // The divider defaults to shown when app:showLine is absent.
        showLine(a.getBoolean(R.styleable.TitleView_showLine, true))
        // The TypedArray must be recycled once read, and it is not touched after this.
        a.recycle()
    }

    fun title(text: String) {
        titleView.text = text
    }

    fun subTitle(text: String) {
        subTitleView.text = text
    }

    fun showIcon(show: Boolean) {
        iconView.visibility = if (show) VISIBLE else GONE
    }

    fun showLine(show: Boolean) {
        lineView.visibility = if (show) VISIBLE else GONE
    }
}
