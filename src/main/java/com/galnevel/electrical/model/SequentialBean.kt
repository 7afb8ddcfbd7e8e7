package com.galnevel.electrical.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *@描述 章节顺序记忆
 */
@Parcelize
data class SequentialBean(val title: String, val icon: Int, val type: Int) : Parcelable
