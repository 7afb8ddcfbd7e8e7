package com.galnevel.electrical.model

import java.io.Serializable

/**
 *@描述 通过率、历史数据
 */
data class HistoryNewBean
    (
    val time: Long = System.currentTimeMillis(),
    val name: String = "",
    var score: Int = 0,
) : Serializable
