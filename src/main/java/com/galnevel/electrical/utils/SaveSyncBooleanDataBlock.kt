/*
 * Passes a Boolean key and value to DataStoreUtils.saveBooleanData from a coroutine.
 */
package com.galnevel.electrical.utils

suspend fun saveSyncBooleanDataBlock(key: String, value: Boolean) {
    DataStoreUtils.saveBooleanData(key, value)
}
