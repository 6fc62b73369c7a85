/*
 * Builds and holds the profile screen's state by merging many independent flows (signed-in user,
 * sign-in method, demo mode, subscription info, tutorial progress, stored consent, unread
 * announcements) into a single ProfileUIState. Each source is collected in its own coroutine in
 * viewModelScope, and each emission updates only its own fields through MutableStateFlow.update.
 * One-off events such as snackbars go to the UI through a channel instead of the state. Its
 * members, from several pieces, handle every ProfileIntent: account, restore, consent, support.
 * All collectors start in init, and they stop only when the ViewModel is cleared.
 */
package com.evnovel.evnovel.profile.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ScrollState
import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.core.util.AndroidContextHolder
import tortenix.composeapp.generated.resources.profile_button_send_email_via
import tortenix.composeapp.generated.resources.profile_message_login_failed_apple
import tortenix.composeapp.generated.resources.profile_message_login_failed_google
import tortenix.composeapp.generated.resources.profile_email_body_template
import tortenix.composeapp.generated.resources.profile_email_subject_line_template
import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.analytics.domain.TutorialStartSource
import com.evnovel.evnovel.announcements.domain.useCase.ObserveUnreadAnnouncementsCountUseCase
import com.evnovel.evnovel.appConfig.domain.useCase.ObserveAppConfigUseCase
import com.evnovel.evnovel.attribution.domain.AttributionEvent
import com.evnovel.evnovel.attribution.domain.IAttribution
import com.evnovel.evnovel.auth.domain.AuthError
import com.evnovel.evnovel.auth.domain.SignInMethod
import com.evnovel.evnovel.auth.domain.validateEmptyEmailAndPassword
import com.evnovel.evnovel.auth.domain.validateNewPassword
import com.evnovel.evnovel.auth.presentation.mapAuthErrorToMessage
import com.evnovel.evnovel.core.domain.platform.IPlatformCapabilities
import com.evnovel.evnovel.core.domain.useCase.GetDeviceIdUseCase
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.core.util.DemoModeManager
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.notifications.domain.useCase.GetFcmTokenUseCase
import com.evnovel.evnovel.notifications.domain.useCase.OpenNotificationSettingsUseCase
import com.evnovel.evnovel.profile.domain.ProfileAuthUseCases
import com.evnovel.evnovel.profile.domain.ProfileSubscriptionUseCases
import com.evnovel.evnovel.profile.domain.SupportOption
import com.evnovel.evnovel.review.domain.useCase.OpenStoreListingUseCase
import com.evnovel.evnovel.tutorial.domain.TutorialCommand
import com.evnovel.evnovel.tutorial.domain.useCase.ExecuteTutorialCommandUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ObserveTutorialStateUseCase
import com.evnovel.evnovel.userData.domain.AdTrackingPermissionStatus
import com.evnovel.evnovel.userData.domain.models.UserDataDocument
import com.evnovel.evnovel.userData.domain.useCase.MigrateUserDataOnAuthChangeUseCase
import com.evnovel.evnovel.userData.domain.useCase.ObserveUserDataUseCase
import com.evnovel.evnovel.userData.domain.useCase.OpenAdTrackingSettingsUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAdMeasurementConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SaveAnalyticsConsentUseCase
import com.evnovel.evnovel.userData.domain.useCase.SyncAdTrackingStatusUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_error_network
import tortenix.composeapp.generated.resources.common_error_unknown
import tortenix.composeapp.generated.resources.common_message_demo_mode_feature_disabled
import tortenix.composeapp.generated.resources.profile_error_restore_failed
import tortenix.composeapp.generated.resources.profile_guard_delete
import tortenix.composeapp.generated.resources.profile_message_account_deleted_successfully
import tortenix.composeapp.generated.resources.profile_message_failed_to_open_notification_settings
import tortenix.composeapp.generated.resources.profile_message_failed_to_open_store
import tortenix.composeapp.generated.resources.profile_message_logged_out
import tortenix.composeapp.generated.resources.profile_message_login_successful_apple
import tortenix.composeapp.generated.resources.profile_message_login_successful_google
import tortenix.composeapp.generated.resources.profile_message_password_changed
import tortenix.composeapp.generated.resources.profile_message_refreshed_email_verification_status
import tortenix.composeapp.generated.resources.profile_message_restore_success
import tortenix.composeapp.generated.resources.profile_message_set_up_password_successful
import tortenix.composeapp.generated.resources.profile_message_verification_sent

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

    /**
     * Set only by captureUserDataBeforeTransition; later changes to lastKnownUserData do not
     * replace it.
     */
    private var preTransitionUserData: UserDataDocument? = null

    /** The latest user data seen; captured before a social sign-in so it can be migrated after. */
    var lastKnownUserData: UserDataDocument? = null

    init {
        viewModelScope.launch {
            // A null user (signed out) only clears the user in state. Subscription fetching and
            // data migration run only for emissions that carry a uid.
            authUseCases.observeCurrentUser().collect { user ->
                _uiState.update { it.copy(currentUser = user) }
                // This launch uses the outer coroutine's scope, so it is not cancelled when the
                // next user emission arrives.
                user?.uid?.let { userId ->
                    // fetch subscription product on login
                    launch {
                        subscriptionUseCases.fetchSubscriptions(userId)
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
                    _uiState.update { it.copy(hasActiveEntitlement = userInfo?.hasValidSubscription == true) }
                }
        }
        viewModelScope.launch {
            observeTutorialStateUseCase().collect { state ->
                _uiState.update { it.copy(tutorialState = state) }
            }
        }
        viewModelScope.launch {
            observeUnreadAnnouncementsCountUseCase().collect { count ->
                _uiState.update { it.copy(unreadAnnouncementsCount = count) }
            }
        }
        // These two calls run after every collector above has been launched, and _uiState is
        // already initialized by this point.
        observeConsentState()
        syncAdTrackingStatus()
    }

    /** Keeps the scroll position as long as the view model lives. */
    var scrollState = ScrollState(0)

    /** The reducer gets the state both as receiver and as `it`, as the callers use either. */
    fun updateProfileUIState(reducer: ProfileUIState.(ProfileUIState) -> ProfileUIState) {
        // update may rerun the reducer if another update races it, so reducers should only derive
        // a new state.
        _uiState.update { it.reducer(it) }
    }

    // The user must type the localized delete phrase to confirm account deletion.
    private suspend fun compareWithDeleteKey(deleteGuard: String): Result<Unit, AuthError> {
        // Exact match, so differing case or extra spaces give INCORRECT_DELETE_KEY.
        return if (deleteGuard == getString(Res.string.profile_guard_delete)) {
            Result.Success(Unit)
        } else Result.Error(AuthError.INCORRECT_DELETE_KEY)
    }

    fun showLogOutDialog(show: Boolean) {
        updateProfileUIState { copy(showLogOutDialog = show) }
    }

    fun showCurrentPasswordConfirmationDialog(show: Boolean) {
        updateProfileUIState { copy(showCurrentPasswordConfirmationDialog = show) }
    }

    fun showPasswordChangeDialog(show: Boolean) {
        updateProfileUIState { copy(showPasswordChangeDialog = show) }
    }

    fun showDeleteAccountDialog(show: Boolean) {
        updateProfileUIState { copy(showDeleteAccountDialog = show) }
    }

    fun showRecentLoginDialog(show: Boolean) {
        updateProfileUIState { copy(isRecentLoginRequired = show) }
    }

    fun showSetUpPasswordDialog(show: Boolean) {
        updateProfileUIState { copy(showSetUpPasswordDialog = show) }
    }

    fun updateIsProcessing(isProcessing: Boolean) {
        updateProfileUIState { copy(isProcessing = isProcessing) }
    }

    /**
     * Suspends until the animation ends, so call it from a coroutine.
     */
    suspend fun scrollToTop() {
        scrollState.animateScrollTo(0)
    }

    fun captureUserDataBeforeTransition() {
        preTransitionUserData = lastKnownUserData
    }

    /** Asks the tutorial to show its exit dialog. */
    fun requestTutorialExit() = executeTutorialCommandUseCase(TutorialCommand.SetTutorialExitDialog(true))

    /** Opens the mail app with a support message; [unavailableMessage] is shown when no app takes it. */
    private suspend fun openSupportMail(unavailableMessage: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(BuildKonfig.SUPPORT_EMAIL))
            .putExtra(Intent.EXTRA_SUBJECT, getString(Res.string.profile_email_subject_line_template))
            .putExtra(Intent.EXTRA_TEXT, getString(Res.string.profile_email_body_template, "\n\n", "\n"))
        try {
            AndroidContextHolder.appContext.startActivity(
                Intent.createChooser(intent, getString(Res.string.profile_button_send_email_via))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
        } catch (e: ActivityNotFoundException) {
            logger.w(TAG, "No mail app", e)
            _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(message = unavailableMessage)))
        }
    }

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
            is ProfileIntent.EmailLogout, ProfileIntent.LogOut -> {
                logout()
            }
            is ProfileIntent.ChangePassword -> {
                // isVerifying stays true for as long as changePassword takes to return and is then
                // reset. The other account branches below use the same bracket.
                updateProfileUIState { it.copy(isProcessing = true) }
                changePassword(
                    password = intent.password,
                    confirmPassword = intent.confirmPassword,
                    confirmAction = intent.confirmAction
                )
                updateProfileUIState { it.copy(isProcessing = false) }
            }
            is ProfileIntent.ConfirmCurrentPassword -> {
                updateProfileUIState { it.copy(isProcessing = true) }
                // email is null when there is no current user, and that null is passed on
                // unchanged.
                confirmCurrentPassword(
                    email = uiState.value.currentUser?.email,
                    password = intent.password,
                    confirmAction = intent.onCurrentPasswordConfirmed
                )
                updateProfileUIState { it.copy(isProcessing = false) }
            }
            is ProfileIntent.StartPasswordChange -> {
                updateProfileUIState { it.copy(isProcessing = true) }
                confirmCurrentPassword(uiState.value.currentUser?.email, intent.currentPassword, intent.success)
                updateProfileUIState { it.copy(isProcessing = false) }
            }
            is ProfileIntent.UpdatePassword -> {
                updateProfileUIState { it.copy(isProcessing = true) }
                changePassword(intent.newPassword, intent.confirmPassword, intent.success)
                updateProfileUIState { it.copy(isProcessing = false) }
            }
            is ProfileIntent.DeleteAccount -> {
                updateProfileUIState { it.copy(isProcessing = true) }
                deleteAccount(
                    deleteGuard = intent.deleteUserDataGuard,
                    closeDialog = { intent.onAccountDeleted(); showDeleteAccountDialog(false) }
                )
                updateProfileUIState { it.copy(isProcessing = false) }
            }
            is ProfileIntent.SendEmailVerification -> {
                updateProfileUIState { it.copy(isProcessing = true) }
                sendVerificationEmail()
                updateProfileUIState { it.copy(isProcessing = false) }
            }
            is ProfileIntent.ReloadUser -> {
                updateProfileUIState { it.copy(isProcessing = true) }
                reloadUser()
                updateProfileUIState { it.copy(isProcessing = false) }
            }
            is ProfileIntent.SetUpPassword -> {
                updateProfileUIState { it.copy(isProcessing = true) }
                setUpPassword(
                    intent.password,
                    intent.confirmPassword
                )
                updateProfileUIState { it.copy(isProcessing = false) }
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
                    // The mail options are sent as their own intents by the screen.
                    else -> Unit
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
            is ProfileIntent.SendEmail -> openSupportMail(intent.emailUnavailableMessage)
            is ProfileIntent.SendMessage ->
                openSupportMail("${intent.messageUnavailableMessageTitle}\n${intent.messageUnavailableMessageBody}")
            is ProfileIntent.SendMessageError ->
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(message = intent.message)))
        }
    }

    private suspend fun logout() {
        // Editing mode ends and the signing-out flag rises before the use case runs, so both hold
        // for the whole call.
        updateProfileUIState {
            copy(isLoggingOut = true, showLogOutDialog = false, isRecentLoginRequired = false, showDeleteAccountDialog = false)
        }
        try {
            when (val result = authUseCases.logOut()) {
                is Result.Error -> {
                    _effects.trySend(
                        ProfileEffect.ShowSnackbar(SnackbarEvent(getString(Res.string.common_error_unknown)))
                    )
                }
                is Result.Success -> {
                    _effects.trySend(
                        ProfileEffect.ShowSnackbar(SnackbarEvent(getString(Res.string.profile_message_logged_out)))
                    )
                }
            }
        } finally {
            // The signing-out flag is cleared whether the logout succeeded, failed or threw.
            updateProfileUIState { copy(isLoggingOut = false) }
        }
    }

    private suspend fun changePassword(
        password: String,
        confirmPassword: String,
        confirmAction: () -> Unit,
    ) {
        // The password and its confirmation are checked locally first. The use case is reached
        // only when validation returns Success.
        when (val validation = validateNewPassword(password, confirmPassword)) {
            is Result.Error -> {
                _effects.trySend(
                    ProfileEffect.ShowSnackbar(SnackbarEvent(mapAuthErrorToMessage(validation.error)))
                )
            }
            is Result.Success -> {
                when (val result = authUseCases.changePassword(password)) {
                    is Result.Success -> {
                        // The caller's callback runs only after the change succeeds, and before
                        // the confirmation snackbar is queued.
                        confirmAction()
                        _effects.trySend(
                            ProfileEffect.ShowSnackbar(
                                SnackbarEvent(getString(Res.string.profile_message_password_changed))
                            )
                        )
                    }
                    is Result.Error -> {
                        _effects.trySend(
                            ProfileEffect.ShowSnackbar(SnackbarEvent(mapAuthErrorToMessage(result.error)))
                        )
                    }
                }
            }
        }
    }


    /**
     * helper function for email/password confirm password process and error handling while confirming fields
     */
    private suspend fun confirmCurrentPassword(email: String?, password: String, confirmAction: () -> Unit) {
        /** validate email and password input fields if accepted call reauthenticate */
        when (val validationResult = validateEmptyEmailAndPassword(email, password)) {
            /** run the confirm action only if the current password is correct */
            is Result.Success -> {
                // This is reached only after the local check passed; email!! throws if email is
                // still null here. confirmAction runs only when reauthentication succeeds, never
                // on a validation or server error.
                when (val reAuthResult = authUseCases.reauthenticate(email!!, password)) {
                    is Result.Success -> confirmAction()
                    is Result.Error -> {
                        // A failed reauthentication ends here: confirmAction is not called.
                        val error = reAuthResult.error
                        val message = mapAuthErrorToMessage(error)

                        // The result of trySend is ignored, so the snackbar is the only signal of
                        // the failure.
                        _effects.trySend(
                            ProfileEffect.ShowSnackbar(
                                SnackbarEvent(
                                    message = message
                                )
                            )
                        )
                    }
                }
            }
            /** otherwise map errors for snackbar */
            is Result.Error -> {
                // A validation error never reaches the server, because reauthenticate is not
                // called on this path.
                val error = validationResult.error
                val message = mapAuthErrorToMessage(error)

                _effects.trySend(
                    ProfileEffect.ShowSnackbar(
                        SnackbarEvent(
                            message = message
                        )
                    )
                )
            }
        }
    }


    /**
     * Account deletion process and error handling logic
     * - on RECENT_LOGIN_REQUIRED close the dialog immediately and flag the ui-state for re-auth
     */
    private suspend fun deleteAccount(deleteGuard: String, closeDialog: () -> Unit) {
        /** compare the current input field with the delete key */
        when (val inputResult = compareWithDeleteKey(deleteGuard)) {
            is Result.Success -> {
                /** try to delete account */
                when (val deletingAccountResult = authUseCases.deleteAccount()) {
                    is Result.Success -> {
                        /** close dialog */
                        closeDialog()

                        /** send message */
                        val message = getString(Res.string.profile_message_account_deleted_successfully)
                        // closeDialog has already run, so this success message is sent after the
                        // dialog has been dismissed.
                        _effects.trySend(
                            ProfileEffect.ShowSnackbar(
                                SnackbarEvent(
                                    message = message
                                )
                            )
                        )
                    }
                    is Result.Error -> {

                        /** otherwise map errors for snackbar */
                        val error = deletingAccountResult.error

                        // For example, RECENT_LOGIN_REQUIRED closes the dialog and updates the UI
                        // state without any snackbar, while every other AuthError keeps the dialog
                        // open and is shown through mapAuthErrorToMessage.
                        when (error) {
                            /** deletion requires a recent login */
                            AuthError.RECENT_LOGIN_REQUIRED -> {
                                /** immediately close dialog */
                                closeDialog()

                                /** update ui-state for error banner and re-auth fields visibility */
                                updateProfileUIState { it.copy(isRecentLoginRequired = true) }
                            }
                            else -> {
                                /** any failure that's not RecentLoginRequired map error and show snackbar */
                                val message = mapAuthErrorToMessage(error)
                                // On this path the dialog stays open, because closeDialog is not
                                // called.
                                _effects.trySend(
                                    ProfileEffect.ShowSnackbar(
                                        SnackbarEvent(
                                            message = message
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
            is Result.Error -> {

                // Input that does not match the delete key stops here, before
                // authUseCases.deleteAccount is called, and the dialog stays open.
                val error = inputResult.error
                val message = mapAuthErrorToMessage(error)
                _effects.trySend(
                    ProfileEffect.ShowSnackbar(
                        SnackbarEvent(
                            message = message
                        )
                    )
                )
            }
        }
    }

    private suspend fun sendVerificationEmail() {
        when (val result = authUseCases.sendEmailVerification()) {
            is Result.Success -> {
                // Needs a user with an email in the current state, since the !! throws when either
                // is null.
                val msg = getString(
                    Res.string.profile_message_verification_sent,
                    uiState.value.currentUser?.email!!,
                )
                // trySend does not suspend, and its result is not checked.
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(msg)))
            }
            is Result.Error -> {
                val msg = mapAuthErrorToMessage(result.error)
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(msg)))
            }
        }
    }

    private suspend fun reloadUser() {
        when (val result = authUseCases.reloadUser()) {
            is Result.Success -> {
                // The reload only refreshes the user, so the refreshed object is read again here
                // to get the new verification flag and providers.
                val freshUser = authUseCases.getCurrentUser()
                val providers = freshUser?.providerData
                logger.d("ProfileViewModel", "reloadUser: isEmailVerified=${freshUser?.isEmailVerified}, providers=$providers")
                // State is updated before the snackbar, so the screen already shows the new status
                // when the message appears.
                updateProfileUIState { copy(currentUser = freshUser) }
                val message = getString(Res.string.profile_message_refreshed_email_verification_status)
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(message)))
            }

            is Result.Error -> {
                val msg = mapAuthErrorToMessage(result.error)
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(msg)))
            }
        }
    }

    private suspend fun setUpPassword(newPassword: String, confirmPassword: String) {
        // Validation runs before any use-case call, so a bad or mismatched password never reaches
        // linkCredential.
        when (val validation = validateNewPassword(newPassword, confirmPassword)) {
            is Result.Error -> {
                val msg = mapAuthErrorToMessage(validation.error)
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(msg)))
                return
            }
            is Result.Success -> { /* proceed */
            }
        }

        // Without a user email this returns without any effect or state change.
        val email = uiState.value.currentUser?.email ?: return
        when (val result = authUseCases.linkCredential(email, newPassword)) {
            is Result.Success -> {
                logger.d("ProfileViewModel", "setUpPassword: linkCredential succeeded, closing dialog")
                // The user is read again so state includes the newly linked password provider, and
                // the dialog closes only on success.
                updateProfileUIState {
                    copy(
                        currentUser = authUseCases.getCurrentUser(),
                        showSetUpPasswordDialog = false,
                    )
                }
                val msg = getString(Res.string.profile_message_set_up_password_successful)
                // Only this success message uses the long duration; the others use the
                // SnackbarEvent default.
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(msg, duration = SnackbarDuration.Long)))
            }
            is Result.Error -> {
                // On failure the dialog stays open, so the user can retry.
                val msg = mapAuthErrorToMessage(result.error)
                _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(msg)))
            }
        }
    }

    fun onSocialFirebaseResult(
        result: kotlin.Result<Any>,
        signInMethod: SignInMethod,
    ) {
        // Snapshot user data from before the auth transition.
        val sourceData = preTransitionUserData
        // Cleared before the success check, so a failed attempt also throws the snapshot away.
        preTransitionUserData = null

        if (result.isSuccess) {
            // A success with no current user in state does nothing: no processing, no attribution
            // event and no snackbar.
            if (uiState.value.currentUser != null) {
                viewModelScope.launch {
                    // These steps run one after another in a single coroutine: process the login,
                    // log the attribution event, migrate data, then show the snackbar.
                    authUseCases.processSocialLogin(signInMethod)
                    attribution.logEvent(AttributionEvent.Login)

                    // Non-fatal — log only, do not block UX.
                    if (sourceData != null) {
                        // Runs only when a snapshot existed. A migration error is logged and the
                        // success snackbar is still shown.
                        when (val migrationResult = migrateUserDataOnAuthChangeUseCase(sourceData)) {
                            is Result.Error -> {
                                logger.e("ProfileViewModel", "Error during user data migration after social login: ${migrationResult.error}")
                            }
                            is Result.Success -> Unit
                        }
                    }

                    // Only Google and Apple have success messages. Any other method falls back to
                    // the generic unknown-error text.
                    val message = when (signInMethod) {
                        SignInMethod.GOOGLE -> getString(Res.string.profile_message_login_successful_google)
                        SignInMethod.APPLE -> getString(Res.string.profile_message_login_successful_apple)
                        else -> getString(Res.string.common_error_unknown) // Fallback
                    }
                    _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(message = message)))
                }
            }
        } else {
            // Task failed
            viewModelScope.launch {
                // Launched because the failure handler suspends. The snapshot is already cleared
                // by this point.
                handleSocialLoginFailure(signInMethod)
            }
        }
    }

    private suspend fun handleSocialLoginFailure(signInMethod: SignInMethod) {
        val message = when (signInMethod) {
            SignInMethod.GOOGLE -> getString(Res.string.profile_message_login_failed_google)
            SignInMethod.APPLE -> getString(Res.string.profile_message_login_failed_apple)
            else -> getString(Res.string.common_error_unknown)
        }
        _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(message = message)))
    }

    /**
     * Maps the restore outcome to UI feedback. Success with a valid subscription shows a snackbar.
     * Success without one sets NothingFound. An error sets Network or Unknown.
     */
    private suspend fun restorePurchases() {
        val purchaseResult = subscriptionUseCases.restorePurchases()

        when (purchaseResult) {
            is Result.Success -> {
                // first() reads only the flow's current value. A null userInfo counts as having no
                // valid subscription.
                val userInfo = subscriptionUseCases.getSubscriptionUserInfoFlow().first()
                if (userInfo?.hasValidSubscription == true) {
                    val message = getString(Res.string.profile_message_restore_success)
                    _effects.trySend(ProfileEffect.ShowSnackbar(SnackbarEvent(message = message)))
                } else {
                    updateProfileUIState {
                        it.copy(
                            restoreError = RestoreError.NothingFound,
                        )
                    }
                }
            }

            is Result.Error -> {
                val errorType = when (purchaseResult.error) {
                    // Both network and offline errors map to Network. For example,
                    // OfflineConnectionError becomes Network and any other error becomes Unknown.
                    DataError.Purchases.NetworkError, DataError.Purchases.OfflineConnectionError -> RestoreError.Network
                    else -> RestoreError.Unknown
                }
                updateProfileUIState {
                    it.copy(
                        restoreError = errorType,
                    )
                }
            }
        }
    }

    private suspend fun copyFcmToken() {
        val result = getFcmTokenUseCase()

        result.onSuccess { token ->
            logger.d("ProfileViewModel", "FCM Token: $token")
            // The token stays in clipboardText until clearClipboardText resets it, alongside a
            // long-duration snackbar.
            updateProfileUIState { it.copy(clipboardText = token) }
            _effects.trySend(
                ProfileEffect.ShowSnackbar(
                    SnackbarEvent(
                        message = "FCM Token: $token",
                        duration = SnackbarDuration.Long,
                    ),
                ),
            )
        }.onFailure { error ->
            _effects.trySend(
                ProfileEffect.ShowSnackbar(
                    SnackbarEvent(message = "Failed to get FCM token: ${error.message}"),
                ),
            )
        }
    }

    /**
     * Sets clipboardText back to null, so the state no longer holds text to copy.
     */
    fun clearClipboardText() {
        updateProfileUIState { it.copy(clipboardText = null) }
    }

    fun onResume() {
        // Re-syncs the ad tracking status each time the screen resumes.
        syncAdTrackingStatus()
    }

    /**
     * Observes the user's [UserDataDocument] to keep the consent state in the UI in sync.
     */
    private fun observeConsentState() {
        // Each call starts a new collector that runs until viewModelScope is cancelled.
        viewModelScope.launch {
            val deviceId = getDeviceIdUseCase()

            observeUserDataUseCase()
                .collect { result ->
                    if (result is Result.Success) {
                        val userData = result.data
                        lastKnownUserData = userData
                        // This device's latest record sets each flag; with no record the shown
                        // value stays. Error results are skipped as well.
                        val analytics = userData.analyticsConsents.filter { it.deviceId == deviceId }.maxByOrNull { it.consentedAt }
                        val ad = userData.adMeasurementConsents.filter { it.deviceId == deviceId }.maxByOrNull { it.consentedAt }
                        updateProfileUIState {
                            copy(
                                isConsentLoaded = true,
                                isAnalyticsConsentEnabled = analytics?.enabled ?: isAnalyticsConsentEnabled,
                                isAdMeasurementConsentEnabled = ad?.enabled ?: isAdMeasurementConsentEnabled,
                            )
                        }
                    }
                }
        }
    }

    /**
     * Holds the one active polling job, so a new start can cancel the previous one.
     */
    private var attPollingJob: Job? = null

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
