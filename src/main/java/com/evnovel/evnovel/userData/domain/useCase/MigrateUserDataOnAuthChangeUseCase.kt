/*
 * After the signed-in user changes, copies this device's ToS and consent records from the previous
 * user's document to the new user's. A failed copy is queued for a later replay
 * (ProcessPendingUserDataMigrationsUseCase).
 */
package com.evnovel.evnovel.userData.domain.useCase

import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.userData.domain.IPendingUserDataMigrationDataSource
import com.evnovel.evnovel.userData.domain.IUserDataRepository
import com.evnovel.evnovel.userData.domain.UserDataError
import com.evnovel.evnovel.userData.domain.models.PendingUserDataMigration
import com.evnovel.evnovel.userData.domain.models.UserDataDocument
import com.evnovel.evnovel.userData.domain.models.toSerializable
import kotlin.time.Clock

class MigrateUserDataOnAuthChangeUseCase(
    private val userDataRepository: IUserDataRepository,
    private val pendingMigrationDataSource: IPendingUserDataMigrationDataSource,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val clock: Clock,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "MigrateUserDataOnAuthChangeUseCase"
    }

    /**
     * sourceData is the previous user's document. The repository writes into whoever is signed in
     * when this call runs.
     */
    suspend operator fun invoke(sourceData: UserDataDocument): Result<Unit, UserDataError> {
        // The device id is read once, so the repository's filter and any queued entry use the same
        // id.
        val deviceId = getDeviceIdUseCase()
        // Passing the source's own mergedFrom carries the chain forward: if A was merged from X,
        // migrating A into B records both X and A in B.
        val result = userDataRepository.migrateRecordsFromDocument(
            sourceDocument = sourceData,
            targetDeviceId = deviceId,
            accumulatedTrackMergedFrom = sourceData.mergedFrom,
        )
        // Any error, including NOT_AUTHENTICATED, queues the whole source document, not only this
        // device's records.
        if (result is Result.Error) {
            logger.w(TAG, "Migration from ${sourceData.uid} failed (${result.error}); queueing for retry")
            try {
                pendingMigrationDataSource.insert(
                    PendingUserDataMigration(
                        sourceUid = sourceData.uid,
                        deviceId = deviceId,
                        data = sourceData.toSerializable(),
                        createdAt = clock.now().toEpochMilliseconds(),
                    )
                )
            } catch (e: Exception) {
                // A queueing failure is only logged; the migration's own error is still what gets
                // returned.
                logger.e(TAG, "Failed to queue pending migration", e)
            }
        } else {
            logger.d(TAG, "Migrated user data from ${sourceData.uid}")
        }
        // The caller gets the migration result even when queueing succeeded, so an Error here may
        // already be scheduled for replay.
        return result
    }
}
