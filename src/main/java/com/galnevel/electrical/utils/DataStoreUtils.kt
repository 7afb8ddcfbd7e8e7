/*
 * Wraps one preferences DataStore behind string-named keys. init must run before any other call,
 * because every read and write goes through the lateinit store. Reads come as a Flow or, through
 * runBlocking, as a single value. Writes go through saveData, either suspending or blocking.
 */
package com.galnevel.electrical.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The app's preferences DataStore ("app_store"). The key's type follows the value's (or the
 * default's): Boolean, Int, Long, Float or String.
 */
object DataStoreUtils {

    /**
     * Using it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var dataStore: DataStore<Preferences>

    fun init(context: Context) {
        dataStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("app_store") }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> key(name: String, value: T): Preferences.Key<T> = when (value) {
        is Boolean -> booleanPreferencesKey(name)
        is Int -> intPreferencesKey(name)
        is Long -> longPreferencesKey(name)
        is Float -> floatPreferencesKey(name)
        else -> stringPreferencesKey(name)
    } as Preferences.Key<T>

    /**
     * Emits default while the key is absent, and emits again on each change to the store.
     */
    fun <T> getData(key: String, default: T): Flow<T> = dataStore.data.map { it[key(key, default)] ?: default }

    /**
     * Blocks the calling thread until the store yields its current value.
     */
    fun <T> getSyncData(key: String, default: T): T = runBlocking { getData(key, default).first() }

    fun <T> putSyncData(key: String, value: T) {
        // Blocks the caller until the edit is written.
        runBlocking { saveData(key, value) }
    }

    private suspend fun <T> saveData(key: String, value: T) {
        // edit applies the change as one transaction and suspends until it is written to disk.
        dataStore.edit { it[key(key, value)] = value }
    }

    suspend fun saveBooleanData(key: String, value: Boolean) = saveData(key, value)

    suspend fun saveIntData(key: String, value: Int) = saveData(key, value)

    suspend fun saveLongData(key: String, value: Long) = saveData(key, value)

    suspend fun saveFloatData(key: String, value: Float) = saveData(key, value)

    suspend fun saveStringData(key: String, value: String) = saveData(key, value)
}
