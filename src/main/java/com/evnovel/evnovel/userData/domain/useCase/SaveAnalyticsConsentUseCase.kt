/*
 * Builds an analytics consent record from the caller's version and choice, plus the current clock
 * time, device id and lowercased platform name, then hands it to the user data repository. The
 * repository's result is logged at debug or warning level and returned unchanged, so callers
 * decide how to react to a failure.
 */
package com.evnovel.evnovel.userData.domain.useCase

import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.util.platform.getPlatform
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.userData.domain.IUserDataRepository
import com.evnovel.evnovel.userData.domain.UserDataError
import com.evnovel.evnovel.userData.domain.models.AnalyticsConsentRecord
import kotlin.time.Clock

/**
 * Use case for saving user analytics consent.
 *
 * Records the user's analytics consent decision including:
 * - Consent status (enabled/disabled)
 * - Consent version
 * - Timestamp when consent was given
 * - Device ID and platform
 */
class SaveAnalyticsConsentUseCase(
    private val userDataRepository: IUserDataRepository,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val clock: Clock,
    private val logger: ILogger
) {
    private companion object {
        const val TAG = "SaveAnalyticsConsentUseCase"
    }

    /**
     * Saves the user's analytics consent decision.
     *
     * @param version The analytics consent version the user agreed to
     * @param enabled Whether the user opted into analytics tracking
     * @return Result indicating success or error
     */
    suspend operator fun invoke(
        version: Int,
        enabled: Boolean
    ): Result<Unit, UserDataError> {
        // agreedAt is read from the injected clock, so a fixed clock gives a fixed timestamp; the
        // platform name is lowercased before it is stored.
        val consent = AnalyticsConsentRecord(
            version = version,
            enabled = enabled,
            consentedAt = clock.now(),
            deviceId = getDeviceIdUseCase(),
            platform = getPlatform().platform.lowercase()
        )

        logger.d(TAG, "Saving analytics consent: enabled=$enabled, version=$version")

        val result = userDataRepository.saveAnalyticsConsent(consent)

        // The when only logs: both branches leave the result untouched.
        when (result) {
            is Result.Success -> logger.d(TAG, "Analytics consent saved: enabled=$enabled")
            is Result.Error -> logger.w(TAG, "Failed to save analytics consent: ${result.error}")
        }

        // A repository error is passed straight back to the caller, neither retried nor thrown.
        return result
    }
}
