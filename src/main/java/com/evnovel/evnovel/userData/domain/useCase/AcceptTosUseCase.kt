/*
 * Records that this device's user accepted the given ToS version.
 */
package com.evnovel.evnovel.userData.domain.useCase

import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.util.platform.getPlatform
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.userData.domain.IUserDataRepository
import com.evnovel.evnovel.userData.domain.UserDataError
import com.evnovel.evnovel.userData.domain.models.TosAcceptanceRecord
import kotlin.time.Clock

class AcceptTosUseCase(
    private val userDataRepository: IUserDataRepository,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val clock: Clock,
    private val logger: ILogger,
) {
    private companion object {
        const val TAG = "AcceptTosUseCase"
    }

    /**
     * Stamps the record with the clock's current time and this device's id, and lowercases the
     * platform name before storing.
     */
    suspend operator fun invoke(version: Int): Result<Unit, UserDataError> {
        val record = TosAcceptanceRecord(
            version = version,
            acceptedAt = clock.now(),
            deviceId = getDeviceIdUseCase(),
            platform = getPlatform().platform.lowercase(),
        )
        // The repository appends the record, so accepting the same version again adds another
        // entry.
        val result = userDataRepository.saveTosAcceptance(record)
        when (result) {
            is Result.Success -> logger.d(TAG, "ToS version $version accepted")
            is Result.Error -> logger.w(TAG, "Failed to save ToS acceptance: ${result.error}")
        }
        // The repository result is returned unchanged; the logging above neither alters nor
        // swallows an error.
        return result
    }
}
