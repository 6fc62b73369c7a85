/*
 * Records the user's ad measurement consent choice as a timestamped record carrying the device id
 * and the lowercased platform name, and saves it through the repository. A requested opt-in first
 * triggers the system ad tracking permission request, and the stored value is true only when that
 * request returns AUTHORIZED. A requested opt-out never asks for permission. The repository result
 * is logged and returned to the caller unchanged.
 */
package com.evnovel.evnovel.userData.domain.useCase

import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.util.platform.getPlatform
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.userData.domain.AdTrackingPermissionStatus
import com.evnovel.evnovel.userData.domain.IAdTrackingPermissionHandler
import com.evnovel.evnovel.userData.domain.IUserDataRepository
import com.evnovel.evnovel.userData.domain.UserDataError
import com.evnovel.evnovel.userData.domain.models.AdMeasurementConsentRecord
import kotlin.time.Clock

class SaveAdMeasurementConsentUseCase(
    private val userDataRepository: IUserDataRepository,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val adTrackingPermissionHandler: IAdTrackingPermissionHandler,
    private val clock: Clock,
    private val logger: ILogger,
) {
    /**
     * For example, enabled=true with any status other than AUTHORIZED stores enabled=false, while
     * the log line still shows requested=true next to effective=false.
     */
    suspend operator fun invoke(
        version: Int,
        enabled: Boolean,
    ): Result<Unit, UserDataError> {
        // In-app consent only takes effect when the system ad tracking permission is granted.
        val effectiveEnabled = if (enabled) {
            val status = adTrackingPermissionHandler.requestPermission()
            logger.d(TAG, "Ad tracking permission status: $status")
            if (status != AdTrackingPermissionStatus.AUTHORIZED) {
                logger.d(TAG, "Ad tracking not authorized ($status), overriding in-app consent to disabled")
                false
            } else {
                true
            }
        } else {
            false
        }

        // The timestamp is read from the injected clock only after the permission request has
        // finished, so it marks when the decision was saved rather than when it was first
        // requested. The version is stored exactly as passed.
        val record = AdMeasurementConsentRecord(
            version = version,
            enabled = effectiveEnabled,
            consentedAt = clock.now(),
            deviceId = getDeviceIdUseCase(),
            platform = getPlatform().getPlatform().lowercase(),
        )

        logger.d(TAG, "Saving ad measurement consent: requested=$enabled, effective=$effectiveEnabled, version=$version")
        // Both branches return the same result object, and the when only chooses between a debug
        // log and a warning.
        return when (val result = userDataRepository.saveAdMeasurementConsent(record)) {
            is Result.Success -> {
                logger.d(TAG, "Ad measurement consent saved: enabled=$effectiveEnabled")
                result
            }
            is Result.Error -> {
                logger.w(TAG, "Failed to save ad measurement consent: ${result.error}")
                result
            }
        }
    }

    companion object {
        private const val TAG = "SaveAdMeasurementConsentUseCase"
    }
}
