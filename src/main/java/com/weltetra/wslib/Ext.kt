package com.weltetra.wslib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lxj.xpopup.impl.LoadingPopupView
import java.io.Serializable

/**
 * Opens clazz from the top activity (or, with none, from the application in a new task), each
 * map entry becoming an extra under its key.
 */
fun start(clazz: Class<out Activity>, map: Map<String, Any?>? = null) {
    val from: Context = ActivityUtils.getTopActivity() ?: Utils.getApp()
    val intent = Intent(from, clazz)
    if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    map?.forEach { (key, value) ->
        when (value) {
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
        }
    }
    from.startActivity(intent)
}

/**
 * Sets this adapter on recyclerView with its layout manager and item decoration. virtualType 0
 * shows the adapter's own items only.
 */
fun <A : RecyclerView.Adapter<*>> A.attach(
    recyclerView: RecyclerView,
    recyclerViewLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(recyclerView.context),
    virtualType: Int = 0,
    decoration: RecyclerView.ItemDecoration? = null
): A {
    recyclerView.layoutManager = recyclerViewLayoutManager
    decoration?.let { recyclerView.addItemDecoration(it) }
    recyclerView.adapter = this
    return this
}

/** dp to px, e.g. 120.dp is 360 at density 3. */
val Int.dp: Int
    @JvmName("dp") get() = SizeUtils.dp2px(toFloat())

fun getDp(value: Int): Int = value.dp

fun String.toast() {
    ToastUtils.showShort(this)
}

/** A loading popup with this title, not yet shown. */
fun Context.load(title: String): LoadingPopupView = LoadingPopupView(this, title)
