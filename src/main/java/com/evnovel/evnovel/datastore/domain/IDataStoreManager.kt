/*
 * Declares a key-value preference store keyed by string names. Writes are suspending calls, one
 * per primitive type. Reads return a Flow that emits the stored value or the given default, except
 * readStringData, which is a one-shot suspending read. updateIntData applies a transform to the
 * current int.
 */
package com.evnovel.evnovel.datastore.domain

import kotlinx.coroutines.flow.Flow

interface IDataStoreManager {
    suspend fun saveIntData(key: String, value: Int)
    suspend fun saveStringData(key: String, value: String)
    suspend fun saveFloatData(key: String, value: Float)
    suspend fun saveLongData(key: String, value: Long)
    suspend fun saveBooleanData(key: String, value: Boolean)

    suspend fun readStringData(key: String, defaultValue: String): String

    fun readIntDataFlow(key: String, defaultValue: Int): Flow<Int>
    fun readFloatDataFlow(key: String, defaultValue: Float): Flow<Float>
    fun readLongDataFlow(key: String, defaultValue: Long): Flow<Long>
    fun readBooleanData(key: String, defaultValue: Boolean): Flow<Boolean>
    fun readStringDataFlow(key: String, defaultValue: String): Flow<String>

    suspend fun updateIntData(key: String, transform: (Int) -> Int)
}
