package com.galnevel.electrical.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *@描述 课程内容头部类
 */
@Parcelize
data class CourseTopBean(val title: String, val type: Int) : Parcelable
