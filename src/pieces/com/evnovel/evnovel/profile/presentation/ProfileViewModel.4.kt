/*
 * Drives the profile screen by turning each user intent into a change to the screen state, a use
 * case call, or a one-off ProfileEffect such as a snackbar. State changes go through
 * updateProfileUIState. Effects are pushed into a buffered channel that the screen reads.
 * Long-running account and restore actions set a busy flag to true before the work and back to
 * false after it. Snackbar text comes from the suspending Compose Resources getString, which is
 * one reason the handler must run inside a coroutine. Tutorial and dialog intents are passed on as
 * TutorialCommand values to a single tutorial use case.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.lifecycle.ViewModel
import com.evnovel.evnovel.analytics.domain.TutorialStartSource
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.core.util.DemoModeManager
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.notifications.domain.useCase.OpenNotificationSettingsUseCase
import com.evnovel.evnovel.profile.domain.SupportOption
import com.evnovel.evnovel.review.domain.useCase.OpenStoreListingUseCase
import com.evnovel.evnovel.tutorial.domain.TutorialCommand
import com.evnovel.evnovel.tutorial.domain.useCase.ExecuteTutorialCommandUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.StateFlow
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_error_network
import tortenix.composeapp.generated.resources.common_message_demo_mode_feature_disabled
import tortenix.composeapp.generated.resources.profile_error_restore_failed
import tortenix.composeapp.generated.resources.profile_message_failed_to_open_notification_settings
import tortenix.composeapp.generated.resources.profile_message_failed_to_open_store

/**
 * Takes its use cases through the constructor. The remaining behaviour goes through helper methods
 * and DemoModeManager.
 */
class ProfileViewModel(
    private val queueContentForDownloadUseCase: QueueContentForDownloadUseCase,
    private val executeTutorialCommandUseCase: ExecuteTutorialCommandUseCase,
    private val openStoreListingUseCase: OpenStoreListingUseCase,
    private val openNotificationSettingsUseCase: OpenNotificationSettingsUseCase
) : ViewModel() {
    /**
     * Holds one-off effects, kept apart from the state so that each effect reaches a single
     * receiver once. BUFFERED gives the channel's default capacity. trySend never suspends, so
     * when that buffer is full the effect is dropped rather than blocking the handler.
     */
    private val _effects = Channel<ProfileEffect>(Channel.BUFFERED)
    /**
     * Current screen state. Only the ConfirmCurrentPassword branch reads it directly, to get the
     * signed-in user's email.
     */
    private val uiState: StateFlow<ProfileUIState>

    // Maps each ProfileIntent to its UI-state update, side effect, use case call or snackbar.
    suspend fun handleProfileIntent(intent: ProfileIntent) {
        when(intent) {
            is ProfileIntent.OnDemoModeFeatureClicked -> {
                // While demo mode blocks this feature, the only response is a snackbar saying so.
                _effects.trySend(
                    ProfileEffect.ShowSnackbar(
                        SnackbarEvent(message = getString(Res.string.common_message_demo_mode_feature_disabled))
                    )
                )
            }
            is ProfileIntent.OnRestoreError -> {
                // Each error kind picks its own message. Network gets the shared network error
                // text and Unknown gets the restore-specific text.
                when (intent.error) {
                    RestoreError.Network -> _effects.trySend(ProfileEffect.ShowSnackbar(
                        SnackbarEvent(message = getString(Res.string.common_error_network))
                    ))
                    RestoreError.Unknown -> _effects.trySend(ProfileEffect.ShowSnackbar(
                        SnackbarEvent(message = getString(Res.string.profile_error_restore_failed))
                    ))
                    // NothingFound shows no snackbar here, but the error is still cleared below.
                    RestoreError.NothingFound -> {}
                }
                // Runs for every error kind, including NothingFound, so restoreError is always
                // null once this intent has been handled.
                updateProfileUIState { it.copy(restoreError = null) }
            }
            is ProfileIntent.EmailLogout -> {
                logout()
            }
            is ProfileIntent.ChangePassword -> {
                // isVerifying stays true for as long as changePassword takes to return and is then
                // reset. The other account branches below use the same bracket.
                updateProfileUIState { it.copy(isVerifying = true) }
                changePassword(
                    password = intent.password,
                    confirmPassword = intent.confirmPassword,
                    confirmAction = intent.confirmAction
                )
                updateProfileUIState { it.copy(isVerifying = false) }
            }
            is ProfileIntent.ConfirmCurrentPassword -> {
                updateProfileUIState { it.copy(isVerifying = true) }
                // email is null when there is no current user, and that null is passed on
                // unchanged.
                confirmCurrentPassword(
                    email = uiState.value.currentUser?.email,
                    password = intent.password,
                    confirmAction = intent.confirmAction
                )
                updateProfileUIState { it.copy(isVerifying = false) }
            }
            is ProfileIntent.DeleteAccount -> {
                updateProfileUIState { it.copy(isVerifying = true) }
                deleteAccount(
                    deleteGuard = intent.deleteGuard,
                    closeDialog = intent.closeDialog
                )
                updateProfileUIState { it.copy(isVerifying = false) }
            }
            is ProfileIntent.SendEmailVerification -> {
                updateProfileUIState { it.copy(isVerifying = true) }
                sendVerificationEmail()
                updateProfileUIState { it.copy(isVerifying = false) }
            }
            is ProfileIntent.ReloadUser -> {
                updateProfileUIState { it.copy(isVerifying = true) }
                reloadUser()
                updateProfileUIState { it.copy(isVerifying = false) }
            }
            is ProfileIntent.SetUpPassword -> {
                updateProfileUIState { it.copy(isVerifying = true) }
                setUpPassword(
                    intent.password,
                    intent.confirmPassword
                )
                updateProfileUIState { it.copy(isVerifying = false) }
            }
            is ProfileIntent.RestorePurchases -> {
                // Restore uses its own isRestoring flag instead of isVerifying, so restore
                // progress can be shown apart from account verification.
                updateProfileUIState { it.copy(isRestoring = true) }
                restorePurchases()
                updateProfileUIState { it.copy(isRestoring = false) }
            }
            is ProfileIntent.ClearRestoreError -> {
                // Clears only the error field and leaves isRestoring unchanged.
                updateProfileUIState { it.copy(restoreError = null) }
            }
            is ProfileIntent.DismissSupportMenu -> {
                updateProfileUIState { it.copy(showSupportMenu = false) }
            }
            is ProfileIntent.ShowSupportMenu -> {
                updateProfileUIState { it.copy(showSupportMenu = true) }
            }
            is ProfileIntent.OnSupportOption -> {
                when (intent.option) {
                    SupportOption.REPAIR_DOWNLOADS -> {
                        // Passes true to queueUpdate.
                        queueContentForDownloadUseCase.queueUpdate(true)
                    }
                    SupportOption.TOGGLE_DEMO_MODE -> {
                        // Flips the demo mode setting held by DemoModeManager, a shared object
                        // rather than state in this view model.
                        DemoModeManager.toggle()
                    }
                    SupportOption.COPY_FCM_TOKEN -> {
                        copyFcmToken()
                    }
                }
                // Runs after any option, so the support menu always closes once an option has been
                // chosen.
                updateProfileUIState { it.copy(showSupportMenu = false) }
            }
            is ProfileIntent.OnStartTour -> {
                // Tutorial intents don't touch local state. Each becomes one TutorialCommand, and
                // PROFILE records where the tour was started.
                executeTutorialCommandUseCase(TutorialCommand.StartTour(TutorialStartSource.PROFILE))
            }
            is ProfileIntent.OnCompleteTutorial -> {
                executeTutorialCommandUseCase(TutorialCommand.CompleteTutorial)
            }
            is ProfileIntent.OnDismissNoInternetDialog -> {
                // Dismissing a dialog passes false so that the tutorial side hides it.
                executeTutorialCommandUseCase(TutorialCommand.SetShowNoInternetDialog(false))
            }
            is ProfileIntent.OnDismissTutorialUpdateDialog -> {
                executeTutorialCommandUseCase(TutorialCommand.SetShowUpdateRequiredDialog(false))
            }
            is ProfileIntent.OnDismissClearDownloadsDialog -> {
                executeTutorialCommandUseCase(TutorialCommand.SetShowClearDownloadsDialog(false))
            }
            is ProfileIntent.OnDismissLocationAmbienceDialog -> {
                executeTutorialCommandUseCase(TutorialCommand.DismissLocationAmbienceDialog)
            }
            is ProfileIntent.OnTriggerUpdateCheck -> {
                executeTutorialCommandUseCase(TutorialCommand.TriggerUpdateCheck)
            }
            is ProfileIntent.OpenStoreListing -> {
                // Only the type of the result matters. Success needs no action, and any error
                // shows the same fixed snackbar whatever the error contains.
                when (val result = openStoreListingUseCase()) {
                    is Result.Success -> {}
                    is Result.Error -> {
                        val message = getString(Res.string.profile_message_failed_to_open_store)
                        _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(message = message)))
                    }
                }
            }
            is ProfileIntent.OpenNotificationSettings -> {
                // Works like the store listing branch, with its own failure message.
                when (val result = openNotificationSettingsUseCase()) {
                    is Result.Success -> {}
                    is Result.Error -> {
                        val message = getString(Res.string.profile_message_failed_to_open_notification_settings)
                        _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(message = message)))
                    }
                }
            }
            is ProfileIntent.OnAnalyticsConsentChange -> {
                // Passes the new enabled value straight on.
                saveAnalyticsConsent(intent.enabled)
            }
            is ProfileIntent.OnAdMeasurementConsentChange -> {
                // Passes the new ad measurement enabled value straight on, in the same way as
                // analytics consent.
                saveAdMeasurementConsent(intent.enabled)
            }
            is ProfileIntent.OnAdMeasurementSettingsTap -> {
                openAdTrackingSettingsAndPoll()
            }
        }
    }
}
