package com.galnevel.electrical.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *@描述 课程内容
 */
@Parcelize
data class CourseBean(val title: String,
                      val icon: Int,
                      val type: Int,
                      val details: String) : Parcelable
