/*
 * Serializable record of one answered question, its options, correct and given answers,
 * timestamped at construction.
 */
package com.galnevel.electrical.model

import java.io.Serializable

data class WrongBean(
    val time: Long = System.currentTimeMillis(),
    val question: String,
    val options: List<String>,
    val answer: String,
    val yourAnswer: String,
    val type:String
) : Serializable
