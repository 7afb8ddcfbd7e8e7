/*
 * Passes an Int key and value to DataStoreUtils.saveIntData from a coroutine.
 */
package com.galnevel.electrical.utils

suspend fun saveSyncIntDataBlock(key: String, value: Int) {
    DataStoreUtils.saveIntData(key, value)
}
