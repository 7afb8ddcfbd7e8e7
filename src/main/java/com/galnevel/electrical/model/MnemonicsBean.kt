package com.galnevel.electrical.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *@描述 口诀记忆法
 */
@Parcelize
data class MnemonicsBean(val title: String, val icon: Int, val details: List<String>) : Parcelable
