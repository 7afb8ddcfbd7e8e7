/*
 * Immutable value pairing a resource id and name with optional type, from, to and task fields.
 */
package com.galnevel.electrical.model

data class ToolBean(
    val resId: Int,
    val name: String,
    val type: Int = 0,
    val from: String = "",
    val to: String = "",
    val taskType: String = ""
)
