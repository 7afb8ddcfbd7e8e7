/*
 * Carries a title and an integer type as a Parcelable value.
 */
package com.galnevel.electrical.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PracticeTestBean(val title: String, val type: Int) : Parcelable
