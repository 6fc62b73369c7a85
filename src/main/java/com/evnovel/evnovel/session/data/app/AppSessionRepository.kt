/*
 * Persists the app-wide session through the shared DataStore-backed base repository under the
 * "session_data" key, using SerializableAppSessionData's serializer and mappers and TAG for
 * logging, and keeps a separate counter stored as a string under "session_number".
 */
package com.evnovel.evnovel.session.data.app

import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.session.data.DataStoreSessionRepository
import com.evnovel.evnovel.session.domain.app.AppSession
import com.evnovel.evnovel.session.domain.app.IAppSessionRepository

// Implementation of the app-scoped session repository.
class AppSessionRepository(
    dataStoreManager: IDataStoreManager,
    logger: ILogger
) : DataStoreSessionRepository<AppSession, SerializableAppSessionData>(
    dataStoreManager, logger,
    "session_data", SerializableAppSessionData.serializer(), SerializableAppSessionData::toDomain, AppSession::toSerializable, TAG
), IAppSessionRepository {

    companion object {
        private const val TAG = "AppSessionRepository"
    }

    // Reads the stored session number (0 if missing or invalid), stores it incremented by one and returns the new value
    override suspend fun readAndIncrementSessionNumber(): Int {
        // A stored value that is not an integer falls back to 0, giving 1; a stored "4" gives 5,
        // which is saved and returned.
        val current = dataStoreManager.readStringData("session_number", "0").toIntOrNull() ?: 0
        val next = current + 1
        dataStoreManager.saveStringData("session_number", next.toString())
        return next
    }
}
