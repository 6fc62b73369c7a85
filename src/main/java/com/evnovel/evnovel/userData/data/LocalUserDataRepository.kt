/*
 * Keeps each user's ToS and consent document on the device: one JSON entry per uid in the app's
 * preferences store. The document followed is the one of the user signed in at the time.
 */
package com.evnovel.evnovel.userData.data

import com.evnovel.evnovel.auth.domain.IAuthRepository
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.userData.domain.IUserDataRepository
import com.evnovel.evnovel.userData.domain.UserDataError
import com.evnovel.evnovel.userData.domain.models.AdMeasurementConsentRecord
import com.evnovel.evnovel.userData.domain.models.AnalyticsConsentRecord
import com.evnovel.evnovel.userData.domain.models.SerializableUserData
import com.evnovel.evnovel.userData.domain.models.TosAcceptanceRecord
import com.evnovel.evnovel.userData.domain.models.UserDataDocument
import com.evnovel.evnovel.userData.domain.models.toDomain
import com.evnovel.evnovel.userData.domain.models.toSerializable
import java.io.IOException
import kotlin.time.Clock
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * There is one write mutex per instance, so writes are ordered only while callers share a single
 * instance. Two instances over the same store could interleave their read-modify-write cycles.
 */
class LocalUserDataRepository(
    private val authRepository: IAuthRepository,
    private val dataStoreManager: IDataStoreManager,
    private val clock: Clock,
    private val logger: ILogger,
) : IUserDataRepository {
    /** Serializes read-modify-write cycles so no record is lost. */
    private val mutex = Mutex()
    /**
     * Stored entries may carry keys that SerializableUserData does not declare. Those keys are
     * skipped on decode instead of failing, and they are dropped on the next write, which
     * re-encodes from the in-memory document.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Only a change of uid restarts the inner flow. distinctUntilChanged drops repeat emissions
     * for the same user, and flatMapLatest cancels the previous user's store subscription on a
     * switch. While signed out the flow emits one NOT_AUTHENTICATED. An absent entry reads as ""
     * and decodes to an empty document.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeUserData(): Flow<Result<UserDataDocument, UserDataError>> =
        authRepository.currentUser.map { it?.uid }.distinctUntilChanged().flatMapLatest { uid ->
            if (uid == null) flowOf(Result.Error(UserDataError.NOT_AUTHENTICATED))
            else dataStoreManager.readStringDataFlow(key(uid), "").map { decode(uid, it) }
        }

    /**
     * Records are appended, never replaced or deduplicated, so saving the same record twice stores
     * it twice.
     */
    override suspend fun saveTosAcceptance(record: TosAcceptanceRecord) =
        update { it.copy(tosAcceptances = it.tosAcceptances + record) }

    override suspend fun saveAnalyticsConsent(record: AnalyticsConsentRecord) =
        update { it.copy(analyticsConsents = it.analyticsConsents + record) }

    override suspend fun saveAdMeasurementConsent(record: AdMeasurementConsentRecord) =
        update { it.copy(adMeasurementConsents = it.adMeasurementConsents + record) }

    override suspend fun migrateRecordsFromDocument(
        sourceDocument: UserDataDocument,
        targetDeviceId: String,
        accumulatedTrackMergedFrom: List<String>,
    ): Result<Unit, UserDataError> {
        // When the signed-in user is the source uid, source and target are the same document, so
        // Success is returned with nothing written.
        if (authRepository.getCurrentUser()?.uid == sourceDocument.uid) return Result.Success(Unit)
        // distinct() relies on data-class equality, so a record already copied by an earlier run
        // is kept once. Example: existing mergedFrom [a], accumulated [a, b] and source uid c give
        // [a, b, c].
        return update { doc ->
            doc.copy(
                tosAcceptances = (doc.tosAcceptances + sourceDocument.tosAcceptances.filter { it.deviceId == targetDeviceId }).distinct(),
                analyticsConsents = (doc.analyticsConsents + sourceDocument.analyticsConsents.filter { it.deviceId == targetDeviceId }).distinct(),
                adMeasurementConsents = (doc.adMeasurementConsents + sourceDocument.adMeasurementConsents.filter { it.deviceId == targetDeviceId }).distinct(),
                mergedFrom = (doc.mergedFrom + accumulatedTrackMergedFrom + sourceDocument.uid).distinct(),
            )
        }
    }

    /**
     * There is one entry per uid; for example, uid u1 is stored under user_data_u1.
     */
    private fun key(uid: String) = "user_data_$uid"

    /** An absent entry is an empty document. */
    private fun decode(uid: String, stored: String): Result<UserDataDocument, UserDataError> = try {
        // The uid comes from the key, not from the stored JSON. An empty document has epoch-0
        // timestamps, which update treats as never saved.
        Result.Success((if (stored.isBlank()) SerializableUserData() else json.decodeFromString<SerializableUserData>(stored)).toDomain(uid))
    } catch (e: SerializationException) {
        logger.e(TAG, "Stored user data of $uid is unreadable", e)
        // This returns an error value rather than throwing, so the observing flow keeps running
        // and emits again after a later valid write.
        Result.Error(UserDataError.SERIALIZATION_ERROR)
    }

    /** Applies [transform] to the signed-in user's document and stores it with fresh timestamps. */
    private suspend fun update(transform: (UserDataDocument) -> UserDataDocument): Result<Unit, UserDataError> {
        // The uid is read before the lock is taken, so a write started just before a user switch
        // still lands in the earlier user's entry.
        val uid = authRepository.getCurrentUser()?.uid ?: return Result.Error(UserDataError.NOT_AUTHENTICATED)
        // The lock spans both the read and the write, and withLock releases it even when an
        // exception escapes.
        return mutex.withLock {
            try {
                // An unreadable stored entry is returned as its error and left untouched; it is
                // not overwritten.
                when (val current = decode(uid, dataStoreManager.readStringData(key(uid), ""))) {
                    is Result.Error -> current
                    is Result.Success -> {
                        val now = clock.now()
                        // A document never stored decodes with epoch 0, so its first save stamps
                        // createdAt with now. Later saves keep that original value.
                        val createdAt = if (current.data.createdAt.epochSeconds == 0L) now else current.data.createdAt
                        // Timestamps are applied after transform runs, so any createdAt or
                        // updatedAt that a transform sets is overwritten.
                        val updated = transform(current.data).copy(createdAt = createdAt, updatedAt = now)
                        dataStoreManager.saveStringData(key(uid), json.encodeToString(updated.toSerializable()))
                        Result.Success(Unit)
                    }
                }
            } catch (e: IOException) {
                // Only IOException maps to UNKNOWN_ERROR; any other exception propagates to the
                // caller.
                logger.e(TAG, "Failed to store user data", e)
                Result.Error(UserDataError.UNKNOWN_ERROR)
            }
        }
    }

    private companion object {
        const val TAG = "LocalUserDataRepository"
    }
}
