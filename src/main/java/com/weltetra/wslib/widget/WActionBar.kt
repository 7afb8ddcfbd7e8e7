/*
 * Builds a top bar from ws_action_bar inside this FrameLayout and fills its title and back button
 * from XML in init. Clicking the back arrow finds the activity behind the context and finishes it.
 * The title property and setTitle both write the same TextView.
 */
package com.weltetra.wslib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.weltetra.wslib.R

/**
 * A screen's top bar: a back arrow with the word 返回 that closes its activity (both hidden with
 * app:showBack="false") and a title (android:text, or set in code).
 */
class WActionBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val titleView: TextView
    private val backView: ImageView

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.ws_action_bar, this, true)
        titleView = findViewById(R.id.ws_title)
        backView = findViewById(R.id.ws_back)
        val a = context.obtainStyledAttributes(attrs, R.styleable.WActionBar)
        titleView.text = a.getText(R.styleable.WActionBar_android_text)
        backView.visibility = if (a.getBoolean(R.styleable.WActionBar_showBack, true)) VISIBLE else GONE
        // The word copies the arrow's visibility, so showBack hides or shows both together.
        findViewById<TextView>(R.id.ws_back_word).visibility = backView.visibility
        a.recycle()
        // Only the arrow has the listener; if getActivityByContext returns null, the click does
        // nothing.
        backView.setOnClickListener { ActivityUtils.getActivityByContext(context)?.finish() }
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }
}
