/*
 * Writes a Long under a key into a DataStore MutablePreferences during an edit.
 */
package com.galnevel.electrical.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

fun saveLongDataEdit(key: String, value: Long, preferences: MutablePreferences) {
    preferences[longPreferencesKey(key)] = value
}
