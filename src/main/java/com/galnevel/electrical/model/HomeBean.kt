package com.galnevel.electrical.model

import java.io.Serializable

/**
 *@描述 主页/详情
 */
data class HomeBean(val title: String, val explanation: String, val details: String) :
    Serializable
