package com.galnevel.electrical.model

import java.io.Serializable

/**
 *@描述 模拟考试选项
 */
data class SimulationBean(val title: String, val icon: Int, val type: Int, val order: Int) :
    Serializable
