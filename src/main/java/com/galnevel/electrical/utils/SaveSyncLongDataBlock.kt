/*
 * Passes a Long key and value to DataStoreUtils.saveLongData from a coroutine.
 */
package com.galnevel.electrical.utils

suspend fun saveSyncLongDataBlock(key: String, value: Long) {
    DataStoreUtils.saveLongData(key, value)
}
