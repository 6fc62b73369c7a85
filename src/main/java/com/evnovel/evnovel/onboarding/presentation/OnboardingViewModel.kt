/*
 * Runs the onboarding flow by keeping one immutable OnboardingState in a StateFlow, replaced
 * through copy, and by sending one-off snackbar effects through a buffered channel. The UI passes
 * OnboardingIntent values to handleIntent. Checkbox intents only flip flags, and a continue click
 * is routed by the current page to a step that saves the ToS acceptance or the consents, or
 * requests permissions, before moving forward. The page order is fixed once, at construction, from
 * the OnboardingPage entries that the platform capabilities allow. Each async step sets isLoading
 * for as long as it works, and continue clicks are ignored while the flag is set.
 */
package com.evnovel.evnovel.onboarding.presentation

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.appConfig.domain.useCase.ObserveAppConfigUseCase
import com.evnovel.evnovel.core.domain.platform.IPlatformCapabilities
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.notifications.domain.useCase.RequestPermissionsUseCase
import com.evnovel.evnovel.tutorial.domain.TutorialCommand
import com.evnovel.evnovel.tutorial.domain.useCase.ExecuteTutorialCommandUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.SetSkipTutorialUseCase
import com.evnovel.evnovel.userData.domain.UserDataError
import com.evnovel.evnovel.userData.domain.useCase.AcceptTosUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAdMeasurementConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAnalyticsConsentUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_error_unknown
import tortenix.composeapp.generated.resources.onboarding_tos_error_no_connection
import tortenix.composeapp.generated.resources.tos_error_failed_to_open_in_app_browser

class OnboardingViewModel(
    private val observeAppConfigUseCase: ObserveAppConfigUseCase,
    private val acceptTosUseCase: AcceptTosUseCase,
    private val saveAnalyticsConsentUseCase: SaveAnalyticsConsentUseCase,
    private val saveAdMeasurementConsentUseCase: SaveAdMeasurementConsentUseCase,
    private val setSkipTutorialUseCase: SetSkipTutorialUseCase,
    private val executeTutorialCommandUseCase: ExecuteTutorialCommandUseCase,
    private val requestPermissionsUseCase: RequestPermissionsUseCase,
    private val platformCapabilities: IPlatformCapabilities,
    private val logger: ILogger
) : ViewModel() {
    
    private companion object {
        const val TAG = "OnboardingViewModel"
    }

    /**
     * Computed once, in enum declaration order. This works because platformCapabilities is a
     * constructor property and is already assigned when this initializer runs. For example, if
     * push notifications are unavailable, the list is A, B, C, E.
     */
    private val applicablePages = OnboardingPage.entries.filter { isPageApplicable(it) }

    private val _uiState = MutableStateFlow(OnboardingState(applicablePages = applicablePages))
    val uiState: StateFlow<OnboardingState> = _uiState.asStateFlow()
    
    /**
     * With a BUFFERED channel, trySend from the coroutines below never suspends. Because
     * receiveAsFlow is used, each effect reaches a single collector, and effects sent while nobody
     * collects wait in the buffer.
     */
    private val _effects = Channel<OnboardingEffect>(Channel.BUFFERED)
    val effects: Flow<OnboardingEffect> = _effects.receiveAsFlow()

    fun handleIntent(intent: OnboardingIntent) {
        when (intent) {
            is OnboardingIntent.OnAnalyticsCheckChange -> {
                // The checkbox intents only change state. Nothing is saved until continue is
                // pressed on the matching page.
                _uiState.value = _uiState.value.copy(
                    isAnalyticsConsentChecked = intent.isAnalyticsConsentChecked
                )
            }

            is OnboardingIntent.OnTosCheckChange -> {
                _uiState.value = _uiState.value.copy(
                    isToSAgreementChecked = intent.isToSAgreementChecked
                )
            }

            is OnboardingIntent.OnVerificationCheckChange -> {
                _uiState.value = _uiState.value.copy(
                    isAgeVerificationChecked = intent.isAgeVerificationChecked
                )
            }

            is OnboardingIntent.OnAdMeasurementCheckChange -> {
                _uiState.value = _uiState.value.copy(
                    isAdMeasurementConsentChecked = intent.isAdMeasurementConsentChecked
                )
            }

            is OnboardingIntent.OnInAppBrowserFailed -> {
                // getString is a suspend function, so even this plain message needs a coroutine.
                viewModelScope.launch {
                    val message = getString(Res.string.tos_error_failed_to_open_in_app_browser)
                    _effects.trySend(
                        OnboardingEffect.ShowSnackbar(
                            SnackbarEvent(message, duration = SnackbarDuration.Short)
                        )
                    )
                }
            }

            OnboardingIntent.OnContinueClick -> {
                onContinueClick()
            }

            OnboardingIntent.OnSkipTourClick -> {
                onSkipTourClick()
            }

            OnboardingIntent.OnStartTourClick -> {
                onStartTourClick()
            }
        }
    }

    private fun onContinueClick() {
        // Drops repeat taps while a launched step still holds isLoading, so a second save or
        // permission request does not start.
        if (_uiState.value.isLoading) return

        when (_uiState.value.onboardingPage) {
            OnboardingPage.A_GET_STARTED -> {
                advanceToNextPage()
            }

            OnboardingPage.B_TOS_SUMMARY -> {
                handleTosAcceptance()
            }

            OnboardingPage.C_DATA_CONSENT -> {
                handleDataConsent()
            }

            OnboardingPage.D_NOTIFICATIONS_PROMPT -> {
                handleNotificationsPermission()
            }

            // On this page, continue does nothing. The tour is ended only through OnSkipTourClick
            // or OnStartTourClick.
            OnboardingPage.E_START_TOUR -> {
                // No-op, handled by explicit buttons
            }
        }
    }

    private fun handleTosAcceptance() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            // first() takes the current config once. Its tosVersion is passed along so that the
            // acceptance is stored against that version.
            val config = observeAppConfigUseCase().first()
            val result = acceptTosUseCase(config.tosVersion)

            // On an error the page stays at B, so the next continue click retries the whole
            // acceptance.
            when (result) {
                is Result.Success<*> -> advanceToNextPage()
                is Result.Error -> {
                    logger.e(TAG, "Failed to accept ToS: ${result.error}")
                    showTosErrorSnackbar(result.error)
                }
            }

            // Reached after both branches, so the loading flag is always cleared once the attempt
            // ends.
            _uiState.value = _uiState.value.copy(isLoading = false)
        }
    }

    private suspend fun showTosErrorSnackbar(error: UserDataError) {
        // An exhaustive when over the enum, so any new UserDataError value needs its own branch
        // here. Both NOT_AUTHENTICATED and NETWORK_ERROR show the no-connection text.
        val message = when (error) {
            UserDataError.NOT_AUTHENTICATED -> getString(Res.string.onboarding_tos_error_no_connection)
            UserDataError.NETWORK_ERROR -> getString(Res.string.onboarding_tos_error_no_connection)
            UserDataError.SERIALIZATION_ERROR -> getString(Res.string.common_error_unknown)
            UserDataError.UNKNOWN_ERROR -> getString(Res.string.common_error_unknown)
        }
        // No duration is given, so the SnackbarEvent default applies, unlike the Short duration
        // used for the browser failure.
        _effects.trySend(OnboardingEffect.ShowSnackbar(SnackbarEvent(message)))
    }

    private fun handleDataConsent() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            val config = observeAppConfigUseCase().first()
            // The state is read after the config suspension, so checkbox changes made during that
            // wait are included.
            val state = _uiState.value

            // The two saves run one after the other, and the second always runs even if the first
            // failed. Both consents are saved even when the platform offers only one of them.
            val analyticsResult = saveAnalyticsConsentUseCase(
                version = config.analyticsConsentVersion,
                enabled = state.isAnalyticsConsentChecked
            )

            val adMeasurementResult = saveAdMeasurementConsentUseCase(
                version = config.adMeasurementConsentVersion,
                enabled = state.isAdMeasurementConsentChecked
            )

            // The page advances only when both saves succeed. Otherwise it stays on C, each
            // failure is logged, and a retry saves both again.
            if (analyticsResult is Result.Success && adMeasurementResult is Result.Success) {
                advanceToNextPage()
            } else {
                if (analyticsResult is Result.Error)
                    logger.e(TAG, "Failed to save analytics consent: ${analyticsResult.error}")
                if (adMeasurementResult is Result.Error)
                    logger.e(TAG, "Failed to save ad measurement consent: ${adMeasurementResult.error}")
                showErrorSnackbar()
            }

            _uiState.value = _uiState.value.copy(isLoading = false)
        }
    }

    private fun handleNotificationsPermission() {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true)

            // The result is not checked. The flow moves on whether the permission is granted or
            // denied.
            requestPermissionsUseCase()

            _uiState.value = _uiState.value.copy(isLoading = false)
            advanceToNextPage()
        }
    }

    private fun onSkipTourClick() {
        viewModelScope.launch {
            // Both tour buttons end onboarding by setting isTourDismissed, and isTourStarted tells
            // them apart. Neither checks isLoading or a use case result, and both update the state
            // only after their call returns.
            executeTutorialCommandUseCase(TutorialCommand.SkipTutorial)
            _uiState.value = _uiState.value.copy(isOnboardingComplete = true)
        }
    }

    private fun onStartTourClick() {
        viewModelScope.launch {
            // Passing false to setSkipTutorialUseCase is what starting the tour records, in
            // contrast to the SkipTutorial command above.
            setSkipTutorialUseCase(false)
            _uiState.value = _uiState.value.copy(
                isOnboardingComplete = true,
                shouldStartTour = true
            )
        }
    }

    private suspend fun showErrorSnackbar() {
        val message = getString(Res.string.common_error_unknown)
        _effects.trySend(OnboardingEffect.ShowSnackbar(SnackbarEvent(message)))
    }

    /**
     * Moves to the next entry in applicablePages, not in the full enum. For example, with list A,
     * B, C, E and current page C (index 2), the next page is E. On the last page, getOrNull
     * returns null and the state stays as it is. If the current page is not in the list, indexOf
     * gives -1 and this moves to index 0.
     */
    private fun advanceToNextPage() {
        val currentPage = _uiState.value.onboardingPage
        val currentIndex = applicablePages.indexOf(currentPage)

        applicablePages.getOrNull(currentIndex + 1)?.let { nextPage ->
            _uiState.value = _uiState.value.copy(onboardingPage = nextPage)
        }
    }

    /**
     * Determines if a given onboarding page should be shown based on platform capabilities.
     */
    private fun isPageApplicable(page: OnboardingPage): Boolean {
        // A, B and E are always shown. Only C and D depend on the platform.
        return when (page) {
            OnboardingPage.A_GET_STARTED,
            OnboardingPage.B_TOS_SUMMARY,
            OnboardingPage.E_START_TOUR -> true
            
            // For example, with analytics unavailable and ad measurement available, the page is
            // still shown.
            OnboardingPage.C_DATA_CONSENT -> {
                // Show consent page if ANY data collection is available
                platformCapabilities.analyticsAvailable ||
                platformCapabilities.adMeasurementAvailable
            }
            
            OnboardingPage.D_NOTIFICATIONS_PROMPT -> {
                // Without push support, D is left out of applicablePages, so C leads directly to
                // E.
                platformCapabilities.pushNotificationsAvailable
            }
        }
    }
}
