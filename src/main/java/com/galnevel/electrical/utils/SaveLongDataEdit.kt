package com.galnevel.electrical.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

/**
 * Only takes effect inside the DataStore edit block that supplies preferences.
 */
fun saveLongDataEdit(key: String, value: Long, preferences: MutablePreferences) {
    preferences[PreferencesKeys.longKey(key)] = value
}
