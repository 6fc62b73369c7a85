/*
 * IDataStoreManager over a Preferences DataStore: each key name maps to a typed preferences key,
 * writes are edits of the store, and reads map its data flow to the value or the default.
 */
package com.evnovel.evnovel.datastore.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** Preferences-backed key-value store. */
class DataStoreManager(private val dataStore: DataStore<Preferences>) : IDataStoreManager {

    /**
     * Each call runs one edit transaction on the store. Edit suspends until the change is written,
     * and writing a key replaces any earlier value stored under the same key.
     */
    private suspend fun <T> save(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    /**
     * Maps the whole preferences snapshot, so the flow emits again on every change to the store,
     * not only on changes to this key. It yields defaultValue while the key is absent.
     */
    private fun <T> read(key: Preferences.Key<T>, defaultValue: T): Flow<T> =
        dataStore.data.map { it[key] ?: defaultValue }

    override suspend fun saveIntData(key: String, value: Int) = save(intPreferencesKey(key), value)
    override suspend fun saveStringData(key: String, value: String) = save(stringPreferencesKey(key), value)
    override suspend fun saveFloatData(key: String, value: Float) = save(floatPreferencesKey(key), value)
    override suspend fun saveLongData(key: String, value: Long) = save(longPreferencesKey(key), value)
    override suspend fun saveBooleanData(key: String, value: Boolean) = save(booleanPreferencesKey(key), value)

    /**
     * Takes only the first emission, so the caller gets the value as it stands at the call, not a
     * stream.
     */
    override suspend fun readStringData(key: String, defaultValue: String): String =
        read(stringPreferencesKey(key), defaultValue).first()

    override fun readIntDataFlow(key: String, defaultValue: Int) = read(intPreferencesKey(key), defaultValue)
    override fun readFloatDataFlow(key: String, defaultValue: Float) = read(floatPreferencesKey(key), defaultValue)
    override fun readLongDataFlow(key: String, defaultValue: Long) = read(longPreferencesKey(key), defaultValue)
    /**
     * Like the Flow-suffixed readers, this returns a flow rather than a single value.
     */
    override fun readBooleanData(key: String, defaultValue: Boolean) = read(booleanPreferencesKey(key), defaultValue)
    override fun readStringDataFlow(key: String, defaultValue: String) = read(stringPreferencesKey(key), defaultValue)

    /**
     * A missing key counts as 0. For example, transform { it + 1 } on an absent key stores 1.
     */
    override suspend fun updateIntData(key: String, transform: (Int) -> Int) {
        val prefKey = intPreferencesKey(key)
        // Read and write happen inside one edit, and DataStore runs edits one after another.
        // Concurrent updates therefore each see the previous result, and no increment is lost.
        dataStore.edit { it[prefKey] = transform(it[prefKey] ?: 0) }
    }
}
