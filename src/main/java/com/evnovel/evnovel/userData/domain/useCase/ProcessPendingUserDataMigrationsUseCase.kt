/*
 * Replays user-data migrations that were queued locally, passing each stored record to the
 * repository and removing it once it no longer needs a retry. invoke reads every pending record,
 * rebuilds a UserDataDocument from the record's data, and calls migrateRecordsFromDocument with
 * the record's device id and its accumulated trackMergedFrom list. Records are handled one at a
 * time in the order the data source returns them, and a failure on one does not stop the rest. The
 * only state this changes directly is the pending data source, through deleteById.
 */
package com.evnovel.evnovel.userData.domain.useCase

import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.userData.domain.IPendingUserDataMigrationDataSource
import com.evnovel.evnovel.userData.domain.IUserDataRepository
import com.evnovel.evnovel.userData.domain.UserDataError
import com.evnovel.evnovel.userData.domain.models.UserDataDocument
import com.evnovel.evnovel.userData.domain.models.toDomain
import kotlin.time.Instant

class ProcessPendingUserDataMigrationsUseCase(
    private val userDataRepository: IUserDataRepository,
    private val pendingMigrationDataSource: IPendingUserDataMigrationDataSource,
    private val logger: ILogger,
) {
    suspend operator fun invoke() {
        // If reading fails, the error is logged and the run ends without touching any record.
        val records = try {
            pendingMigrationDataSource.getAll()
        } catch (e: Exception) {
            logger.e(TAG, "Failed to read pending migrations", e)
            return
        }

        // With no records, nothing is logged and the repository is never called.
        if (records.isEmpty()) return

        logger.d(TAG, "Processing ${records.size} pending migration(s)")

        for (record in records) {
            // Both timestamps are fixed at the epoch (0 seconds) and trackMergedFrom is left empty
            // here. The record's own trackMergedFrom goes to the repository as a separate argument
            // instead.
            val migrationDocument = UserDataDocument(
                uid = record.sourceUid,
                tosAcceptances = record.data.tosAcceptances.map { it.toDomain() },
                analyticsConsents = record.data.analyticsConsents.map { it.toDomain() },
                adMeasurementConsents = record.data.adMeasurementConsents.map { it.toDomain() },
                createdAt = Instant.fromEpochSeconds(0),
                updatedAt = Instant.fromEpochSeconds(0),
                mergedFrom = emptyList(),
            )

            when (
                val result = userDataRepository.migrateRecordsFromDocument(
                    sourceDocument = migrationDocument,
                    targetDeviceId = record.deviceId,
                    accumulatedTrackMergedFrom = record.data.trackMergedFrom,
                )
            ) {
                is Result.Success -> {
                    logger.d(TAG, "Processed pending migration id=${record.id}")
                    deletePendingRecord(record.id)
                }
                is Result.Error -> {
                    logger.e(TAG, "Failed to process migration id=${record.id}: ${result.error}")
                    // Network errors keep the record for a later retry; any other error drops it.
                    if (result.error != UserDataError.NETWORK_ERROR) {
                        logger.d(TAG, "Removing unrecoverable pending migration id=${record.id}")
                        deletePendingRecord(record.id)
                    }
                }
            }
        }
    }

    /**
     * Delete failures are logged and not rethrown, so one failed delete neither stops the loop nor
     * reaches the caller, and the record stays in the data source.
     */
    private suspend fun deletePendingRecord(id: Long) {
        try {
            pendingMigrationDataSource.deleteById(id)
        } catch (e: Exception) {
            logger.e(TAG, "Failed to delete pending migration id=$id", e)
        }
    }

    companion object {
        private const val TAG = "ProcessPendingUserDataMigrationsUseCase"
    }
}
