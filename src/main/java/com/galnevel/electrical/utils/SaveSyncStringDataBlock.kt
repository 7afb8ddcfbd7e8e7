/*
 * Passes a String key and value to DataStoreUtils.saveStringData from a coroutine.
 */
package com.galnevel.electrical.utils

suspend fun saveSyncStringDataBlock(key: String, value: String) {
    DataStoreUtils.saveStringData(key, value)
}
