package com.weltetra.wslib

import android.view.View

interface ClickListener {
    fun clickIds(): IntArray

    fun clickView(): Array<View>
}

object ClickBind {

    /**
     * Sends clicks on the views that target names to its @OnClick method. A target without one is
     * left alone, so views that set their own listeners keep them.
     */
    fun bind(target: ClickListener, root: View) {
        var type: Class<*>? = target.javaClass
        var method: java.lang.reflect.Method? = null
        while (method == null && type != null) {
            method = type.declaredMethods.firstOrNull { it.getAnnotation(OnClick::class.java) != null }
            type = type.superclass
        }
        val onClick = method ?: return
        onClick.isAccessible = true
        val views = target.clickIds().map { root.findViewById<View?>(it) }.filterNotNull() + target.clickView()
        for (view in views) {
            view.setOnClickListener { onClick.invoke(target, it) }
        }
    }
}
