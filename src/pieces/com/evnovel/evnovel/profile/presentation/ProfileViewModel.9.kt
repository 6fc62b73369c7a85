/*
 * Records the user's analytics and ad-measurement consent and keeps the ad tracking permission
 * status in the profile UI state current. Each consent save reads the consent version from the app
 * config and passes it with the choice to a save use case. A failed save is logged and sends a
 * snackbar effect. Opening tracking settings re-reads the permission status first, then either
 * sends the user to system settings and polls, or records consent directly.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.appConfig.domain.useCase.ObserveAppConfigUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.userData.domain.AdTrackingPermissionStatus
import com.evnovel.evnovel.userData.domain.useCase.OpenAdTrackingSettingsUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAdMeasurementConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAnalyticsConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SyncAdTrackingStatusUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_error_unknown

class ProfileViewModel(
    private val saveAnalyticsConsentUseCase: SaveAnalyticsConsentUseCase,
    private val saveAdMeasurementConsentUseCase: SaveAdMeasurementConsentUseCase,
    private val observeAppConfigUseCase: ObserveAppConfigUseCase,
    private val syncAdTrackingStatusUseCase: SyncAdTrackingStatusUseCase,
    private val openAdTrackingSettingsUseCase: OpenAdTrackingSettingsUseCase,
    private val logger: ILogger
) : ViewModel() {

    /**
     * Holds the one active polling job, so a new start can cancel the previous one.
     */
    private var attPollingJob: Job? = null

    /**
     * One-off effects such as snackbars go through this channel instead of UI state, so each is
     * received once rather than replayed.
     */
    private val _effects = Channel<ProfileEffect>(Channel.BUFFERED)

    private fun syncAdTrackingStatus() {
        viewModelScope.launch {
            // Fire-and-forget: the caller returns before the status is read and applied to state.
            val status = syncAdTrackingStatusUseCase()
            updateProfileUIState { copy(adTrackingPermissionStatus = status) }
        }
    }

    private suspend fun saveAnalyticsConsent(enabled: Boolean) {
        // Only the first emitted config is used, so the saved consent carries the version current
        // at save time.
        val config = observeAppConfigUseCase().first()
        when (
            val result = saveAnalyticsConsentUseCase(
                version = config.analyticsConsentVersion,
                enabled = enabled
            )
        ) {
            is Result.Success -> Unit
            is Result.Error -> {
                logger.e(TAG, "Failed to save analytics consent: ${result.error}")
                // trySend does not suspend, so the error path never waits for a collector.
                _effects.trySend(
                    ProfileEffect.ShowSnackbar(
                        SnackbarEvent(
                            message = getString(Res.string.common_error_unknown)
                        )
                    )
                )
            }
        }
    }

    private suspend fun saveAdMeasurementConsent(enabled: Boolean) {
        val config = observeAppConfigUseCase().first()
        when (
            val result = saveAdMeasurementConsentUseCase(
                version = config.adMeasurementConsentVersion,
                enabled = enabled
            )
        ) {
            is Result.Success -> Unit
            is Result.Error -> {
                logger.e(TAG, "Failed to save ad measurement consent: ${result.error}")
                _effects.trySend(
                    ProfileEffect.ShowSnackbar(
                        SnackbarEvent(
                            message = getString(Res.string.common_error_unknown)
                        )
                    )
                )
            }
        }
    }

    private suspend fun openAdTrackingSettingsAndPoll() {
        val status = syncAdTrackingStatusUseCase()
        updateProfileUIState { copy(adTrackingPermissionStatus = status) }

        // A NOT_DETERMINED status opens no settings page; consent is saved as enabled and the
        // status is re-read afterwards. Any other status sends the user to system settings and
        // starts polling.
        if (status != AdTrackingPermissionStatus.NOT_DETERMINED) {
            openAdTrackingSettingsUseCase()
            startAttPolling()
        } else {
            saveAdMeasurementConsent(true)
            syncAdTrackingStatus()
        }
    }

    // Re-checks the tracking status 20 times, every 3 seconds, while the user may be in the system settings.
    private fun startAttPolling() {
        // Cancelling first keeps at most one poller running when this is triggered repeatedly.
        attPollingJob?.cancel()
        attPollingJob = viewModelScope.launch {
            repeat(20) {
                // Twenty ticks of 3000 ms cover 60 seconds. Polling stops when viewModelScope is
                // cancelled.
                kotlinx.coroutines.delay(3000)
                // Each tick launches its own sync coroutine rather than waiting for the previous
                // read.
                syncAdTrackingStatus()
            }
        }
    }

    private companion object {
        private const val TAG = "ProfileViewModel"
    }
}
