/*
 * Renders the profile screen from the ProfileViewModel's uiState and routes user actions back to
 * it. Most actions become ProfileIntent values sent through handleProfileIntent; simpler toggles
 * call the view model's show functions directly. One-off ProfileEffect events from the view model
 * surface as snackbars. Every dialog, overlay and tutorial screen is driven by a flag or value in
 * uiState, and each is cleared by a matching view-model call. Whatever the view model changes in
 * state then recomposes this function.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.compose.LifecycleResumeEffect
import com.evnovel.evnovel.core.presentation.ObserveAsEvents
import com.evnovel.evnovel.core.presentation.components.BlockingLoadingOverlay
import com.evnovel.evnovel.core.presentation.components.ConfirmationDialog
import com.evnovel.evnovel.core.presentation.components.rememberCollapsingTopBarState
import com.evnovel.evnovel.core.presentation.components.scrollStateCanScrollWithTopBarBuffer
import com.evnovel.evnovel.core.presentation.util.getWindowWidthSizeClass
import com.evnovel.evnovel.core.util.rememberInAppBrowserLauncher
import com.evnovel.evnovel.core.util.platform.isDesktop
import com.evnovel.evnovel.core.util.platform.isIos
import com.evnovel.evnovel.core.util.platform.getPlatform
import com.evnovel.evnovel.profile.domain.SupportOption
import com.evnovel.evnovel.profile.domain.util.getRestoreNothingFoundMessage
import com.evnovel.evnovel.profile.presentation.components.CurrentPasswordConfirmDialog
import com.evnovel.evnovel.profile.presentation.components.DeleteAccountDialog
import com.evnovel.evnovel.profile.presentation.components.PasswordChangeDialog
import com.evnovel.evnovel.profile.presentation.components.SetUpPasswordDialog
import com.evnovel.evnovel.profile.presentation.components.SupportMenuDialog
import com.evnovel.evnovel.tutorial.domain.isTutorialActive
import com.evnovel.evnovel.tutorial.domain.TutorialStep
import com.evnovel.evnovel.tutorial.presentation.components.OverlayHost
import com.evnovel.evnovel.tutorial.presentation.overlays.ProfileAndTutorialCompletionOverlay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.code_redemption_error_account_required
import tortenix.composeapp.generated.resources.common_button_ok
import tortenix.composeapp.generated.resources.error_cannot_open_link
import tortenix.composeapp.generated.resources.profile_button_logout
import tortenix.composeapp.generated.resources.profile_dialog_body_logout_confirmation
import tortenix.composeapp.generated.resources.profile_dialog_body_recent_login_required
import tortenix.composeapp.generated.resources.profile_dialog_title_recent_login_required
import tortenix.composeapp.generated.resources.profile_dialog_title_restore_no_purchases_found
import tortenix.composeapp.generated.resources.settings_report_issue_confirmation_title
import tortenix.composeapp.generated.resources.support_email_unavailable_message
import tortenix.composeapp.generated.resources.support_message_unavailable_message_body
import tortenix.composeapp.generated.resources.support_message_unavailable_message_title

/**
 * The navigation callbacks come from the caller, while profileViewModel defaults to a
 * Koin-provided instance. onScrollToTop receives a function that the caller can store and invoke
 * later to scroll this screen back to the top.
 */
@Composable
fun ProfileScreen(
    snackbarHostState: SnackbarHostState,
    onSubscriptionClick: () -> Unit,
    onAnnouncementsClick: () -> Unit = {},
    profileViewModel: ProfileViewModel = koinViewModel(),
    emailLoginClick: () -> Unit,
    onCodeRedemptionClick: () -> Unit = {},
    revisitTutorialClick: () -> Unit,
    onScrollToTop: (() -> Unit) -> Unit = {},
    modifier: Modifier = Modifier
) {
    // Coroutines launched in this scope are cancelled when ProfileScreen leaves composition, so
    // pending snackbars and intents die with the screen.
    val scope = rememberCoroutineScope()
    val uiState by profileViewModel.uiState.collectAsState()
    // The platform check runs once and is then kept across recompositions.
    val isIos = remember { getPlatform().isIos() }
    val isDesktop = remember { getPlatform().isDesktop() }
    val windowWidthSizeClass = getWindowWidthSizeClass()

    val systemInDarkTheme = isSystemInDarkTheme()

    // ShowToast prefers a literal message and falls back to resolving its string resource with the
    // suspending getString. When neither is present, the coroutine returns without showing
    // anything.
    ObserveAsEvents(profileViewModel.effects) { effect ->
        when (effect) {
            is ProfileEffect.ShowSnackbar -> onProfileEffect(scope, snackbarHostState, effect)
            is ProfileEffect.ShowToast -> {
                scope.launch {
                    val message =
                        effect.message ?: effect.resource?.let { getString(it) } ?: return@launch
                    // SnackbarHostState shows one snackbar at a time and queues later calls, so
                    // dismissing the visible one lets the new message appear immediately instead
                    // of waiting behind it.
                    snackbarHostState.currentSnackbarData?.dismiss()
                    snackbarHostState.showSnackbar(message)
                }
            }
        }
    }

    // The string is resolved during composition because ProfileScreenContent takes a plain String,
    // not a resource.
    val codeRedemptionErrorMessage = stringResource(Res.string.code_redemption_error_account_required)

    val isTutorialActive = uiState.tutorialState.isTutorialActive
    val collapsingState = rememberCollapsingTopBarState()
    // derivedStateOf re-reads the scroll range and the top bar state only when they change.
    // Readers of canScrollDown therefore recompose only when the boolean result flips, not on
    // every scroll pixel.
    val canScrollDown by remember {
        derivedStateOf {
            scrollStateCanScrollWithTopBarBuffer(
                profileViewModel.scrollState.maxValue,
                collapsingState.scrollBehavior.state,
            )
        }
    }
    // This is reassigned on every recomposition. The top bar stops collapsing while the tutorial
    // runs or when the content is too short to scroll past the top bar buffer.
    collapsingState.isEnabled = !isTutorialActive && canScrollDown

    // onResume fires on every resume of the lifecycle, not just the first. Nothing needs undoing
    // on pause, so onPauseOrDispose is empty.
    LifecycleResumeEffect(Unit) {
        profileViewModel.onResume()
        onPauseOrDispose {}
    }

    // While the tutorial is active, this handler consumes back presses and does nothing, so back
    // cannot leave the screen mid-tutorial.
    BackHandler(enabled = isTutorialActive) {}

    // Keep callback references stable so LaunchedEffect(Unit) doesn't restart
    val currentOnScrollToTop by rememberUpdatedState(onScrollToTop)
    // This wrapper means the registered scroll callback always sees the latest collapsingState,
    // even though the effect below never restarts.
    val currentCollapsingState by rememberUpdatedState(collapsingState)

    // The scroll-to-top function is handed to the caller only once. When the caller later invokes
    // it, it launches profileScrollToTop in this screen's scope.
    LaunchedEffect(Unit) {
        currentOnScrollToTop {
            scope.launch {
                profileScrollToTop(profileViewModel, currentCollapsingState)
            }
        }
    }

    val clipboardManager = LocalClipboardManager.current
    // Keyed on clipboardText, so a new value triggers a copy. Clearing it afterwards resets the
    // key to null, which lets the same text trigger the copy again later.
    LaunchedEffect(uiState.clipboardText) {
        uiState.clipboardText?.let { text ->
            clipboardManager.setText(AnnotatedString(text))
            profileViewModel.clearClipboardText()
        }
    }
    // Remembering the lambda against scope and snackbarHostState gives
    // rememberInAppBrowserLauncher a stable callback across recompositions.
    val onBrowserError: () -> Unit = remember(scope, snackbarHostState) {
        {
            scope.launch {
                snackbarHostState.currentSnackbarData?.dismiss()
                snackbarHostState.showSnackbar(getString(Res.string.error_cannot_open_link))
            }
        }
    }
    val openInAppBrowser = rememberInAppBrowserLauncher(onError = onBrowserError)
    val isProcessing = uiState.isProcessing
    val currentUser = uiState.currentUser
    // Anonymous users are never counted as unverified, and a null user counts as verified. For
    // example, an account with isAnonymous false and isEmailVerified false gives true.
    val isEmailNotVerified = currentUser?.let { !it.isAnonymous && !it.isEmailVerified } ?: false
    val isRecentLoginRequired = uiState.isRecentLoginRequired
    // A null user is treated as not verified. The result therefore differs from isEmailNotVerified
    // for anonymous users, where both values are false.
    val isEmailVerified = currentUser?.isEmailVerified ?: false
    val showLogOutDialog = uiState.showLogOutDialog
    val showCurrentPasswordConfirmationDialog = uiState.showCurrentPasswordConfirmationDialog
    val showPasswordChangeDialog = uiState.showPasswordChangeDialog
    val showDeleteAccountDialog = uiState.showDeleteAccountDialog
    val showSetUpPasswordDialog = uiState.showSetUpPasswordDialog
    Scaffold(
        modifier = if (windowWidthSizeClass != WindowWidthSizeClass.Compact) {
            modifier.clip(MaterialTheme.shapes.large)
        } else {
            modifier
        },
        topBar = {
            ProfileScreenTopBar(
                isProcessing = isProcessing,
                tutorialState = uiState.tutorialState,
                scrollBehavior = collapsingState.scrollBehavior,
                isAnonymous = uiState.currentUser?.isAnonymous == true,
                isEmailNotVerified = isEmailNotVerified,
                onAnnouncementsClick = onAnnouncementsClick,
                onSubscriptionClick = onSubscriptionClick,
                onLeaveScreenClick = {
                    scope.launch {
                        // isProcessing here is the value captured when this lambda was built, not
                        // a fresh read at click time.
                        if (!isProcessing) {
                            profileViewModel.requestTutorialExit()
                        }
                    }
                },
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { data ->
                Snackbar(snackbarData = data)
            }
        },
        containerColor = MaterialTheme.colorScheme.surface,
    ) { paddingValues ->
        // Rows act through the view model; links open in the in-app browser, and code
        // redemption needs a signed-in account, else its message shows.
        ProfileScreenContent(
            uiState = profileViewModel.uiState.collectAsState(),
            user = currentUser,
            snackbarHostState = snackbarHostState,
            scope = scope,
            onAction = openInAppBrowser,
            onFeedback = onCodeRedemptionClick,
            innerPadding = paddingValues,
            model = profileViewModel,
            onContinue = emailLoginClick,
            onRevisitTutorial = revisitTutorialClick,
            statusMessage = codeRedemptionErrorMessage,
            isSocialEnabled = systemInDarkTheme,
            isEnabled = isEmailVerified,
            isVerificationSent = isProcessing,
            isLimited = isDesktop,
            showAdTrackingStatus = isIos,
            state = collapsingState,
        )
    }

    // The tutorial step is stored as an Int, so it is compared against the enum's ordinal. The
    // completion overlay appears only at the END_TUTORIAL step.
    if (uiState.tutorialState.currentTutorialStep == TutorialStep.END_TUTORIAL.ordinal) {
        OverlayHost {
            ProfileAndTutorialCompletionOverlay(
                onTutorialEndClick = {
                    scope.launch {
                        completeTutorial(profileViewModel)
                    }
                },
            )
        }
    }

    if (showLogOutDialog) {
        // Both the show-change callback and onDismiss clear the logout flag. Confirming sends
        // LogOut, and the isLoggingOut overlay below covers the screen while it runs.
        ConfirmationDialog(
            onDismissRequest = { profileViewModel.showLogOutDialog(false) },
            title = stringResource(Res.string.profile_button_logout),
            text = stringResource(Res.string.profile_dialog_body_logout_confirmation),
            confirmationButtonText = stringResource(Res.string.profile_button_logout),
            confirmAction = {
                scope.launch {
                    profileViewModel.handleProfileIntent(ProfileIntent.LogOut)
                }
            },
            cancelAction = { profileViewModel.showLogOutDialog(false) }
        )
    }

    if (showCurrentPasswordConfirmationDialog) {
        // The dialog's onSuccess callback travels inside the intent, so the view model decides
        // when the dialog advances after the current password is checked.
        CurrentPasswordConfirmDialog(
            onDismissRequest = { profileViewModel.showCurrentPasswordConfirmationDialog(false) },
            nextDialog = { profileViewModel.showPasswordChangeDialog(true) },
            confirmPassword = { currentPassword, onSuccess ->
                scope.launch {
                    profileViewModel.handleProfileIntent(
                        ProfileIntent.StartPasswordChange(
                            currentPassword = currentPassword,
                            success = onSuccess
                        )
                    )
                }
            },
            isProcessing = isProcessing,
        )
    }

    if (showPasswordChangeDialog) {
        PasswordChangeDialog(
            onDismissRequest = { profileViewModel.showPasswordChangeDialog(false) },
            changePassword = { newPassword, confirmPassword, onSuccess ->
                scope.launch {
                    // The new and confirm values are both sent, so comparing them is left to the
                    // view model together with the update.
                    profileViewModel.handleProfileIntent(
                        ProfileIntent.UpdatePassword(
                            newPassword = newPassword,
                            confirmPassword = confirmPassword,
                            success = onSuccess,
                        )
                    )
                }
            },
            isProcessing = isProcessing,
        )
    }

    // While a recent login is required, the delete dialog stays hidden even if its flag is set, so
    // the recent-login dialog below takes its place.
    if (!isRecentLoginRequired && showDeleteAccountDialog) {
        DeleteAccountDialog(
            onDismiss = { profileViewModel.showDeleteAccountDialog(false) },
            onDelete = { password ->
                scope.launch {
                    profileViewModel.handleProfileIntent(ProfileIntent.DeleteAccount(password))
                }
            },
        )
    }

    if (isRecentLoginRequired) {
        // Closing this dialog clears both the delete flag and the recent-login flag, so the delete
        // dialog does not reappear once isRecentLoginRequired turns false. Confirming logs the
        // user out.
        ConfirmationDialog(
            onDismissRequest = {
                profileViewModel.showDeleteAccountDialog(false)
                profileViewModel.showRecentLoginDialog(false)
            },
            title = stringResource(Res.string.profile_dialog_title_recent_login_required),
            text = stringResource(Res.string.profile_dialog_body_recent_login_required),
            confirmationButtonText = stringResource(Res.string.profile_button_logout),
            confirmAction = {
                scope.launch {
                    profileViewModel.handleProfileIntent(ProfileIntent.LogOut)
                }
            },
            cancelAction = {
                profileViewModel.showDeleteAccountDialog(false)
                profileViewModel.showRecentLoginDialog(false)
            },
        )
    }

    // A null user or null email gives an empty currentEmail.
    if (showSetUpPasswordDialog) {
        SetUpPasswordDialog(
            onDismissRequest = { profileViewModel.showSetUpPasswordDialog(false) },
            onConfirm = { password, confirmPassword ->
                scope.launch {
                    profileViewModel.handleProfileIntent(
                        ProfileIntent.SetUpPassword(
                            password = password,
                            confirmPassword = confirmPassword,
                        )
                    )
                }
            },
            isProcessing = isProcessing,
            email = currentUser?.email ?: "",
        )
    }

    // Only NothingFound shows a dialog, and either of its buttons sends ClearRestoreError. Network
    // and Unknown are forwarded to the view model as OnRestoreError.
    uiState.restoreError?.let { error ->
        when (error) {
            is RestoreError.NothingFound -> {
                ConfirmationDialog(
                    onDismissRequest = {
                        scope.launch {
                            profileViewModel.handleProfileIntent(ProfileIntent.ClearRestoreError)
                        }
                    },
                    title = stringResource(Res.string.profile_dialog_title_restore_no_purchases_found),
                    text = getRestoreNothingFoundMessage(),
                    confirmationButtonText = stringResource(Res.string.common_button_ok),
                    confirmAction = {
                        scope.launch {
                            profileViewModel.handleProfileIntent(ProfileIntent.ClearRestoreError)
                        }
                    },
                )
            }
            RestoreError.Network -> {
                LaunchedEffect(error) {
                    profileViewModel.handleProfileIntent(ProfileIntent.OnRestoreError(RestoreError.Network))
                }
            }
            RestoreError.Unknown -> {
                LaunchedEffect(error) {
                    profileViewModel.handleProfileIntent(ProfileIntent.OnRestoreError(RestoreError.Unknown))
                }
            }
        }
    }

    // The overlay blocks input while a logout or a purchase restore is in progress.
    BlockingLoadingOverlay(
        isLoading = uiState.isLoggingOut || uiState.isRestoring
    )

    // Each menu option sends the same intents that ProfileScreenContent's onSendEmail and
    // onSendMessage send. Its strings are resolved inside the coroutine because getString
    // suspends.
    if (uiState.showSupportMenu) {
        SupportMenuDialog(
            onDismissRequest = {
                scope.launch {
                    profileViewModel.handleProfileIntent(ProfileIntent.DismissSupportMenu)
                }
            },
            onSupportOption = { option ->
                scope.launch {
                    when (option) {
                        SupportOption.EMAIL -> profileViewModel.handleProfileIntent(ProfileIntent.SendEmail(getString(Res.string.support_email_unavailable_message)))
                        SupportOption.REPORT_ISSUE -> {
                            profileViewModel.handleProfileIntent(
                                ProfileIntent.SendMessage(
                                    isIos = isIos,
                                    messageUnavailableMessageTitle = getString(Res.string.support_message_unavailable_message_title),
                                    messageUnavailableMessageBody = getString(Res.string.support_message_unavailable_message_body)
                                )
                            )
                        }
                        SupportOption.REPORT_ISSUE_ERROR -> {
                            // For REPORT_ISSUE_ERROR, the message sent is the report-issue
                            // confirmation title string, not an error from a caller.
                            profileViewModel.handleProfileIntent(
                                ProfileIntent.SendMessageError(
                                    getString(Res.string.settings_report_issue_confirmation_title),
                                )
                            )
                        }
                        // The menu's other options are handled by the view model.
                        else -> profileViewModel.handleProfileIntent(ProfileIntent.OnSupportOption(option))
                    }
                }
            },
            isDemoMode = uiState.isDemoMode,
        )
    }

}
