/*
 * Writes a String under a key into a DataStore MutablePreferences during an edit block.
 */
package com.galnevel.electrical.utils

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

fun saveStringDataEdit(key: String, value: String, preferences: MutablePreferences) {
    preferences[stringPreferencesKey(key)] = value
}
