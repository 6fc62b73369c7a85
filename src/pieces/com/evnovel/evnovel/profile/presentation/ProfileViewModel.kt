/*
 * Holds the state and one-off events behind a profile screen, built from constructor-injected use
 * cases plus platform, logging and attribution services. Screen state is published as a read-only
 * StateFlow that starts from a default ProfileUIState, and one-shot events go through a buffered
 * channel exposed as a Flow. Private fields keep a polling Job and two UserDataDocument snapshots,
 * and companion constants set the polling pace.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.compose.foundation.ScrollState
import androidx.lifecycle.ViewModel
import com.evnovel.evnovel.announcements.domain.useCase.ObserveUnreadAnnouncementsCountUseCase
import com.evnovel.evnovel.appConfig.domain.useCase.ObserveAppConfigUseCase
import com.evnovel.evnovel.attribution.domain.IAttribution
import com.evnovel.evnovel.core.domain.platform.IPlatformCapabilities
import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.notifications.domain.useCase.GetFcmTokenUseCase
import com.evnovel.evnovel.notifications.domain.useCase.OpenNotificationSettingsUseCase
import com.evnovel.evnovel.profile.domain.ProfileAuthUseCases
import com.evnovel.evnovel.profile.domain.ProfileSubscriptionUseCases
import com.evnovel.evnovel.review.domain.useCase.OpenStoreListingUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ExecuteTutorialCommandUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ObserveTutorialStateUseCase
import com.evnovel.evnovel.userData.domain.models.UserDataDocument
import com.evnovel.evnovel.userData.domain.useCase.MigrateUserDataOnAuthChangeUseCase
import com.evnovel.evnovel.userData.domain.useCase.ObserveUserDataUseCase
import com.evnovel.evnovel.userData.domain.useCase.OpenAdTrackingSettingsUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAdMeasurementConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAnalyticsConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SyncAdTrackingStatusUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Every collaborator arrives through the constructor, so tests can pass fakes; as a ViewModel, an
 * instance lives past configuration changes of its screen.
 */
class ProfileViewModel(
    private val authUseCases: ProfileAuthUseCases,
    private val subscriptionUseCases: ProfileSubscriptionUseCases,
    private val queueContentForDownloadUseCase: QueueContentForDownloadUseCase,
    private val observeTutorialStateUseCase: ObserveTutorialStateUseCase,
    private val executeTutorialCommandUseCase: ExecuteTutorialCommandUseCase,
    private val openStoreListingUseCase: OpenStoreListingUseCase,
    private val openNotificationSettingsUseCase: OpenNotificationSettingsUseCase,
    private val getFcmTokenUseCase: GetFcmTokenUseCase,
    private val saveAnalyticsConsentUseCase: SaveAnalyticsConsentUseCase,
    private val saveAdMeasurementConsentUseCase: SaveAdMeasurementConsentUseCase,
    private val observeUserDataUseCase: ObserveUserDataUseCase,
    private val migrateUserDataOnAuthChangeUseCase: MigrateUserDataOnAuthChangeUseCase,
    private val getDeviceIdUseCase: GetDeviceIdUseCase,
    private val observeAppConfigUseCase: ObserveAppConfigUseCase,
    private val syncAdTrackingStatusUseCase: SyncAdTrackingStatusUseCase,
    private val openAdTrackingSettingsUseCase: OpenAdTrackingSettingsUseCase,
    private val observeUnreadAnnouncementsCountUseCase: ObserveUnreadAnnouncementsCountUseCase,
    private val platformCapabilities: IPlatformCapabilities,
    private val logger: ILogger,
    private val attribution: IAttribution,
) : ViewModel() {

    /**
     * Null until a polling job is stored; keeping the reference lets that job be cancelled or
     * replaced later.
     */
    private var attPollingJob: Job? = null
    /**
     * Starts null, meaning no user data document has been recorded yet.
     */
    private var lastKnownUserData: UserDataDocument? = null
    /**
     * A second, separate snapshot that also starts null; it is distinct from the one above, so the
     * two can differ.
     */
    private var preTransitionUserData: UserDataDocument? = null

    /**
     * With BUFFERED capacity, sending suspends only once the buffer is full, so events emitted
     * while no collector is active wait instead of being dropped.
     */
    private val _effects = Channel<ProfileEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to exactly one collector, and a consumed effect is never
     * replayed.
     */
    val effects: Flow<ProfileEffect> = _effects.receiveAsFlow()

    /**
     * A StateFlow keeps only the latest value, and a new collector receives that value at once.
     */
    private val _uiState = MutableStateFlow(ProfileUIState())
    val uiState: StateFlow<ProfileUIState> = _uiState.asStateFlow()

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException; the
     * private setter means only this class can assign it.
     */
    lateinit var scrollState: ScrollState
        private set

    private companion object {
        const val TAG = "ProfileViewModel"
        // Polling of the ad tracking authorization status: interval and number of attempts.
        const val ATT_POLL_INTERVAL_MS = 3000L
        /**
         * Together these bound polling at 20 × 3000 ms = 60,000 ms, about one minute.
         */
        const val ATT_POLL_COUNT = 20
    }

}
