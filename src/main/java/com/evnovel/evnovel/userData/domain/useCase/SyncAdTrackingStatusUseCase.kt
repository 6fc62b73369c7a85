/*
 * Reads the current ad tracking permission status and, when the platform manages that permission,
 * compares it with the latest ad measurement consent stored for this device. If the stored enabled
 * flag differs from whether the status is AUTHORIZED, a new consent record is saved, stamped with
 * the current app config's consent version. The status read at the start is returned on every
 * path, so callers get it even when syncing is skipped or the user data cannot be read.
 */
package com.evnovel.evnovel.userData.domain.useCase

import com.evnovel.evnovel.appConfig.domain.useCase.ObserveAppConfigUseCase
import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.util.platform.getPlatform
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.userData.domain.AdTrackingPermissionStatus
import com.evnovel.evnovel.userData.domain.IAdTrackingPermissionHandler
import com.evnovel.evnovel.userData.domain.IUserDataRepository
import com.evnovel.evnovel.userData.domain.models.AdMeasurementConsentRecord
import kotlin.time.Clock
import kotlinx.coroutines.flow.first

/**
 * Syncs the system-level App Tracking Transparency (ATT) status to the stored consent record.
 *
 * Detects when the system ATT status has changed since the last recorded consent for this device
 * and writes a new consent record to keep the app's consent state in step with the system permission.
 *
 * Only consents managed by the system ([IAdTrackingPermissionHandler.isSystemManaged]) are synced.
 *
 * @return the current [AdTrackingPermissionStatus]
 */
class SyncAdTrackingStatusUseCase(
    private val adTrackingPermissionHandler: IAdTrackingPermissionHandler,
    private val userDataRepository: IUserDataRepository,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val observeAppConfigUseCase: ObserveAppConfigUseCase,
    private val clock: Clock,
    private val logger: ILogger
) {
    private companion object {
        const val TAG = "SyncAdTrackingStatusUseCase"
    }

    suspend operator fun invoke(): AdTrackingPermissionStatus {
        val status = adTrackingPermissionHandler.getCurrentStatus()

        // When the permission is not system-managed, no record is read or written.
        if (!adTrackingPermissionHandler.isSystemManaged) {
            return status
        }

        // Only AUTHORIZED counts as allowed; every other status maps to false.
        val currentlyAllowed = status == AdTrackingPermissionStatus.AUTHORIZED
        val deviceId = getDeviceIdUseCase()

        // first() takes a single snapshot of the user data flow instead of collecting it; a read
        // error ends the sync without saving anything.
        val userDataResult = userDataRepository.observeUserData().first()
        if (userDataResult is Result.Error) {
            logger.w(TAG, "Could not read user data for ATT sync: ${userDataResult.error}")
            return status
        }
        val consents = (userDataResult as Result.Success).data.adMeasurementConsents

        // lastOrNull takes the last matching entry in list order as this device's latest consent;
        // records from other devices are ignored.
        val latestConsent = consents.lastOrNull { it.deviceId == deviceId }
        // With no earlier record for this device nothing is synced, so a first consent has to be
        // saved by some other path before this use case writes anything.
        val userAllowedPreviously = latestConsent?.enabled ?: return status

        // For example, a stored enabled=true with a status of DENIED gives true versus false, so a
        // new record with enabled=false is saved.
        if (userAllowedPreviously == currentlyAllowed) return status

        logger.d(TAG, "ATT status changed: was enabled=$userAllowedPreviously, now=$currentlyAllowed (status=$status). Saving new consent record.")

        // The version comes from the current app config, not from the previous record.
        val appConfig = observeAppConfigUseCase().first()
        userDataRepository.saveAdMeasurementConsent(
            AdMeasurementConsentRecord(
                version = appConfig.adMeasurementConsentVersion,
                enabled = currentlyAllowed,
                consentedAt = clock.now(),
                deviceId = deviceId,
                platform = getPlatform().platform.lowercase()
            )
        )

        return status
    }
}
