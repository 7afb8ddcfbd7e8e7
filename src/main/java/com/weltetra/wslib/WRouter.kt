/*
 * Copies launch extras into @RouterArg fields by reflection, walking the target's class and each
 * superclass up to Any.
 */
package com.weltetra.wslib

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment

object WRouter {

    fun inject(target: Any) {
        // With no extras, or a target that is neither an Activity nor a Fragment, nothing is
        // injected.
        val extras: Bundle = when (target) {
            is Activity -> target.intent?.extras
            is Fragment -> target.arguments
            else -> null
        } ?: return
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                // Only annotated fields whose name is a key in the extras are set; the value's
                // type must fit the field, or set throws.
                if (field.getAnnotation(RouterArg::class.java) == null || !extras.containsKey(field.name)) continue
                field.isAccessible = true
                @Suppress("DEPRECATION")
                field.set(target, extras.get(field.name))
            }
            type = type.superclass
        }
    }
}
