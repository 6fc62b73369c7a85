/*
 * Persists one session object as a JSON string under a single DataStore key, converting between
 * the domain type and the serializable type through the two mapping lambdas. load reads and
 * decodes the string, save encodes and writes it, and clear overwrites the key with an empty
 * string, which load then reports as no session. Every operation catches exceptions and logs a
 * warning, so callers get null or a silent no-op instead of a thrown error.
 */
package com.evnovel.evnovel.session.data

import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.session.domain.IPersistedSessionRepository
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Shared base for DataStore-backed session repositories. Handles the JSON serialization,
 * load/save/clear lifecycle, error handling, and logging.
 *
 * @param TDomain The domain type exposed to callers
 * @param TSerializable The @Serializable data class used for JSON encoding
 * @param dataStoreManager The underlying storage abstraction
 * @param logger Logger for error reporting
 * @param prefsKey The DataStore key to store the serialized data under
 * @param serializer KSerializer for [TSerializable]
 * @param toDomain Maps serializable → domain for loading
 * @param toSerializable Maps domain → serializable for saving
 * @param tag Log tag for this repository
 */
abstract class DataStoreSessionRepository<TDomain, TSerializable>(
    protected val dataStoreManager: IDataStoreManager,
    private val logger: ILogger,
    private val prefsKey: String,
    private val serializer: KSerializer<TSerializable>,
    private val toDomain: (TSerializable) -> TDomain,
    private val toSerializable: (TDomain) -> TSerializable,
    private val tag: String,
) : IPersistedSessionRepository<TDomain> {

    /**
     * Unknown JSON keys are ignored, so stored data that has extra fields still decodes.
     */
    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun load(): TDomain? {
        return try {
            val raw = dataStoreManager.readStringData(prefsKey, "")
            // The empty default and this blank check cover both a key that was never written and
            // one emptied by clear.
            if (raw.isBlank()) return null
            // Malformed or mismatched JSON throws here and falls through to the catch, which
            // returns null.
            val serializable = json.decodeFromString(serializer, raw)
            toDomain(serializable)
        } catch (e: Exception) {
            logger.w(tag, "Failed to load session data", e)
            null
        }
    }

    override suspend fun save(data: TDomain) {
        try {
            val serializable = toSerializable(data)
            val encoded = json.encodeToString(serializer, serializable)
            dataStoreManager.saveStringData(prefsKey, encoded)
        } catch (e: Exception) {
            logger.w(tag, "Failed to persist session data", e)
        }
    }

    override suspend fun clear() {
        try {
            dataStoreManager.saveStringData(prefsKey, "")
        } catch (e: Exception) {
            logger.w(tag, "Failed to clear session data", e)
        }
    }
}
