package com.galnevel.electrical.model

/**
 *@描述 答题技巧
 */
data class AnsweringBean(val title: String, val details: String)
