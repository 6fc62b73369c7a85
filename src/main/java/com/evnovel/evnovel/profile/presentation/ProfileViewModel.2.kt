/*
 * Builds and holds the profile screen's state by merging many independent flows (signed-in user,
 * sign-in method, demo mode, subscription info, tutorial progress, stored consent, unread
 * announcements) into a single ProfileUIState. Each source is collected in its own coroutine in
 * viewModelScope, and each emission updates only its own fields through MutableStateFlow.update.
 * One-off events such as migrated user data go to the UI through a channel instead of the state.
 * All collectors start in init, and they stop only when the ViewModel is cleared.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.compose.foundation.ScrollState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.announcements.domain.useCase.ObserveUnreadAnnouncementsCountUseCase
import com.evnovel.evnovel.appConfig.domain.useCase.ObserveAppConfigUseCase
import com.evnovel.evnovel.attribution.domain.IAttribution
import com.evnovel.evnovel.core.domain.platform.IPlatformCapabilities
import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.util.DemoModeManager
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.notifications.domain.useCase.GetFcmTokenUseCase
import com.evnovel.evnovel.notifications.domain.useCase.OpenNotificationSettingsUseCase
import com.evnovel.evnovel.profile.domain.ProfileAuthUseCases
import com.evnovel.evnovel.profile.domain.ProfileSubscriptionUseCases
import com.evnovel.evnovel.review.domain.useCase.OpenStoreListingUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ExecuteTutorialCommandUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ObserveTutorialStateUseCase
import com.evnovel.evnovel.userData.domain.useCase.MigrateUserDataOnAuthChangeUseCase
import com.evnovel.evnovel.userData.domain.useCase.ObserveUserDataUseCase
import com.evnovel.evnovel.userData.domain.useCase.OpenAdTrackingSettingsUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAdMeasurementConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAnalyticsConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SyncAdTrackingStatusUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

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
     * The buffered channel lets trySend queue effects while no collector is attached. Because of
     * receiveAsFlow, each effect reaches only one collector, and it is consumed once.
     */
    private val _effects = Channel<ProfileEffect>(capacity = Channel.BUFFERED)
    val effects = _effects.receiveAsFlow()
    /**
     * Only the two availability flags come from platform capabilities here. Every other field
     * keeps its ProfileUIState default until its flow emits.
     */
    private val _uiState = MutableStateFlow(
        ProfileUIState(
            analyticsAvailable = platformCapabilities.analyticsAvailable,
            adMeasurementAvailable = platformCapabilities.adMeasurementAvailable,
        ),
    )
    val uiState = _uiState.asStateFlow()

    init {
        viewModelScope.launch {
            // A null user (signed out) only clears the user in state. Subscription fetching and
            // data migration run only for emissions that carry a uid.
            authUseCases.observeCurrentUser().collect { user ->
                _uiState.update { it.copy(user = user) }
                // These launches use the outer coroutine's scope, so they are not cancelled when
                // the next user emission arrives. Every emission with a uid starts a fresh fetch
                // and a fresh migration collector, and these run alongside any started earlier.
                user?.uid?.let { userId ->
                    // fetch subscription product on login
                    launch {
                        subscriptionUseCases.fetchSubscriptions(userId)
                    }
                    // Migrate anonymous data to signed-in account
                    launch {
                        migrateUserDataOnAuthChangeUseCase(userId)
                            .collect { userData ->
                                userData?.let {
                                    // trySend does not suspend. If the buffer is full, this effect
                                    // is dropped, and the result is not checked.
                                    _effects.trySend(
                                        ProfileEffect.MigrateUserData(
                                            userData,
                                        ),
                                    )
                                }
                            }
                    }
                }
            }
        }
        viewModelScope.launch {
            authUseCases.observeSignInMethod().collect { method ->
                _uiState.update { it.copy(signInMethod = method) }
            }
        }
        viewModelScope.launch {
            DemoModeManager.isDemoMode.collect { isDemo ->
                _uiState.update { it.copy(isDemoMode = isDemo) }
            }
        }
        viewModelScope.launch {
            subscriptionUseCases.getSubscriptionUserInfoFlow()
                .collect { userInfo ->
                    _uiState.update { it.copy(subscriptionUserInfo = userInfo) }
                }
        }
        viewModelScope.launch {
            observeTutorialStateUseCase().collect { state ->
                _uiState.update { it.copy(hasTutorialCompleted = state?.isCompleted == true) }
            }
        }
        viewModelScope.launch {
            observeUserDataUseCase().collect { result ->
                // Only successful loads carry consent values
                if (result !is Result.Success) return@collect
                val userData = result.data

                // Each consent flag is overwritten only when its matching form flag is set. For
                // example, with isAnalyticsForm false and a stored isAnalyticsGranted of false, a
                // previously shown true stays true.
                _uiState.update {
                    it.copy(
                        isAnalyticsGranted = if (userData.isAnalyticsForm) userData.isAnalyticsGranted else it.isAnalyticsGranted,
                        isAdMeasurementConsentGranted = if (userData.isAdMeasurementConsentForm) {
                            userData.isAdMeasurementConsentGranted
                        } else {
                            it.isAdMeasurementConsentGranted
                        },
                    )
                }
            }
        }
        viewModelScope.launch {
            observeUnreadAnnouncementsCountUseCase().collect { count ->
                _uiState.update { it.copy(hasUnreadAnnouncements = count > 0) }
            }
        }
        // These two calls run after every collector above has been launched, and _uiState is
        // already initialized by this point.
        observeConsentState()
        syncAdTrackingStatus()
    }

    /**
     * This property is declared after init, so it is assigned only after the init block finishes,
     * and code in init must not read it. It is kept in the ViewModel so the scroll position lasts
     * as long as the ViewModel instance. It starts at offset 0, the top.
     */
    var scrollState = ScrollState(0)
}
