package com.weltetra.wslib

/**
 * Names a screen. Navigation goes by class; the event is the screen's name and is not unique.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Router(val event: String, val path: String = "")

/**
 * A field that WRouter.inject fills from the launch extras (an Activity's intent, a Fragment's
 * arguments), under the field's own name. A missing key leaves the field as it is.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class RouterArg

/**
 * The method that ClickBind calls with the clicked view, for the views that clickIds() and
 * clickView() name.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class OnClick
