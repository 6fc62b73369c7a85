/*
 * Turns three changing inputs into a stream of consent-compliance statuses for the current device.
 * invoke feeds app config, the user data result and the stored ToS floor through combine into
 * evaluate, a pure function that returns both the status and an optional ToS version to persist.
 * onEach writes that version through persistLocalTosFloor before map strips it, so the write is
 * started before each status reaches the collector. Evaluation carries both values between these
 * steps.
 */
package com.evnovel.evnovel.consentUpdate.domain.useCase

import com.evnovel.evnovel.appConfig.domain.AppConfig
import com.evnovel.evnovel.appConfig.domain.useCase.ObserveAppConfigUseCase
import com.evnovel.evnovel.consentUpdate.domain.model.ConsentComplianceStatus
import com.evnovel.evnovel.core.domain.platform.IPlatformCapabilities
import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.datastore.domain.IDataStoreManager
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.userData.domain.UserDataError
import com.evnovel.evnovel.userData.domain.models.UserDataDocument
import com.evnovel.evnovel.userData.domain.useCase.ObserveUserDataUseCase

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Reactive consent-debt aggregator. Combines the app config, the user data document and the locally stored
 * latest-accepted ToS version into a single flow that re-emits whenever any source changes:
 *
 * - [ObserveAppConfigUseCase] tells the required version for each consent document.
 * - [ObserveUserDataUseCase] holds separate per-device event logs for analytics and ad measurement, plus a single
 *   tosAcceptances log shared across every device.
 * - [IDataStoreManager] holds the latest-accepted ToS version this device knows.
 * - [GetDeviceIdUseCase] identifies the local device — used only to scope the analytics + ad measurement evaluation
 *   to events THIS device wrote, so other devices' acceptances don't extinguish this device's update.
 *
 * ToS needs an update when the higher of the latest ToS entry and the local floor is below the required version.
 * Analytics and ad measurement (each only where the platform supports it) need an update when this device has no
 * entry or its latest entry is below the required version.
 *
 * The use case also backfills the local `consent_last_accepted_tos_version` floor from the highest ToS entry present
 * in the current user's [UserDataDocument] — best-effort, so a user signing in on a fresh install isn't prompted for
 * a ToS version they have already accepted on another device.
 *
 * On a user data error we emit "ToS current, no consent debt".
 */
class CheckConsentComplianceUseCase(
    private val observeAppConfigUseCase: ObserveAppConfigUseCase,
    private val observeUserDataUseCase: ObserveUserDataUseCase,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val platformCapabilities: IPlatformCapabilities,
    private val dataStoreManager: IDataStoreManager,
    private val logger: ILogger,
) {
    suspend operator fun invoke(): Flow<ConsentComplianceStatus> {
        // The device ID is read once per invoke call, so every emission of the returned flow
        // compares entries against the same ID.
        val deviceId = getDeviceIdUseCase()
        // combine emits only after all three sources have emitted at least once, then again on any
        // later emission from any of them, always using the latest value of each.
        return combine(
            observeAppConfigUseCase(),
            observeUserDataUseCase(),
            dataStoreManager.readIntDataFlow("consent_last_accepted_tos_version", 0),
        ) { appConfig, userDataResult, localAcceptedTosVersion ->
            evaluate(appConfig, userDataResult, localAcceptedTosVersion, deviceId)
        }.onEach { evaluation ->
            val tosVersionToBackfill = evaluation.tosVersionToBackfill
            // Null means the stored floor is already at or above the highest ToS version in the
            // user document, so no write is made.
            if (tosVersionToBackfill != null) {
                persistLocalTosFloor(tosVersionToBackfill)
            }
        }.map { evaluation -> evaluation.status }
    }

    private fun evaluate(
        appConfig: AppConfig,
        userDataResult: Result<UserDataDocument, UserDataError>,
        localAcceptedTosVersion: Int,
        deviceId: String,
    ): Evaluation {
        // Any non-success result, whatever the error, returns here with no debt and no backfill,
        // so a failed load never prompts the user or touches the stored floor.
        val userData = (userDataResult as? Result.Success)?.data
            ?: return Evaluation(
                status = ConsentComplianceStatus(tosUpdateAvailable = false, consentsUpdateAvailable = false),
                tosVersionToBackfill = null,
            )

        // ToS entries are not filtered by device, unlike the two consent logs below; an empty list
        // gives null.
        val latestUserTosEntry = userData.tosAcceptances.maxByOrNull { it.version }
        val latestAnalyticsEntry = userData.analyticsConsents
            .filter { it.deviceId == deviceId }
            .maxByOrNull { it.version }
        val latestAdMeasurementEntry = userData.adMeasurementConsents
            .filter { it.deviceId == deviceId }
            .maxByOrNull { it.version }

        val userTosVersion = latestUserTosEntry?.version ?: NO_TOS_VERSION
        // Example: entries up to version 3, stored floor 2, required version 4. The effective
        // version is 3, so tosUpdateAvailable is true and 3 is marked for backfill.
        val effectiveTosVersion = maxOf(userTosVersion, localAcceptedTosVersion)

        val tosUpdateAvailable = effectiveTosVersion < appConfig.tosVersion
        // When the platform lacks analytics, this is false whatever the entries hold, so it never
        // adds debt.
        val analyticsOutdated = platformCapabilities.analyticsAvailable &&
            (latestAnalyticsEntry == null || latestAnalyticsEntry.version < appConfig.analyticsConsentVersion)
        val adMeasurementOutdated = platformCapabilities.adMeasurementAvailable &&
            (latestAdMeasurementEntry == null ||
                latestAdMeasurementEntry.version < appConfig.adMeasurementConsentVersion)
        val consentsUpdateAvailable = analyticsOutdated || adMeasurementOutdated

        val status = ConsentComplianceStatus(
            tosUpdateAvailable = tosUpdateAvailable,
            consentsUpdateAvailable = consentsUpdateAvailable,
        )
        // The test is strictly greater. With no ToS entries, userTosVersion is -1, which never
        // exceeds a floor that defaults to 0, so nothing is written.
        val tosVersionToBackfill = if (userTosVersion > localAcceptedTosVersion) userTosVersion else null
        return Evaluation(status = status, tosVersionToBackfill = tosVersionToBackfill)
    }

    private suspend fun persistLocalTosFloor(version: Int) {
        try {
            // The lambda takes the maximum with the value present at write time, so a higher value
            // written in the meantime is never lowered; a missing stored value counts as 0.
            dataStoreManager.updateIntData("consent_last_accepted_tos_version") { current ->
                maxOf(current ?: 0, version)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the collecting coroutine still stops; without this, the
            // broad Exception catch below would swallow it.
            throw e
        } catch (e: Exception) {
            // Other failures are only logged, so the flow keeps emitting statuses, and a later
            // evaluation that still sees a lower floor asks for the same backfill again.
            logger.w(TAG, "Failed to backfill local ToS floor (best-effort): ${e.message}")
        }
    }

    private data class Evaluation(
        val status: ConsentComplianceStatus,
        val tosVersionToBackfill: Int?,
    )

    private companion object {
        const val TAG = "CheckConsentComplianceUseCase"
        /**
         * This sits below the stored floor's default of 0, so a user with no ToS entries never
         * wins the maxOf and never triggers a backfill.
         */
        const val NO_TOS_VERSION = -1
    }
}
