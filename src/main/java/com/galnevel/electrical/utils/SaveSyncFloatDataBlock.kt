/*
 * Passes a Float key and value to DataStoreUtils.saveFloatData from a coroutine.
 */
package com.galnevel.electrical.utils

suspend fun saveSyncFloatDataBlock(key: String, value: Float) {
    DataStoreUtils.saveFloatData(key, value)
}
