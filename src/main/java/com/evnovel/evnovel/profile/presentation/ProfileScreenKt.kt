/*
 * Helpers turn profile-screen events into ProfileViewModel calls. Each takes the caller's
 * CoroutineScope and starts suspend work with launch, so the caller returns at once. Many helpers
 * read State<ProfileUIState>.value at call time and branch on isDemoMode. In demo mode they send
 * the demo-mode notice; otherwise they open a URL through onOpenUrl or show a dialog synchronously. A
 * sign-in guard chooses between running an action and posting a snackbar, and the file ends with
 * an ad-tracking label mapping, a preview and thin readers of Compose State values.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.evnovel.evnovel.BuildKonfig
import com.evnovel.evnovel.core.presentation.components.CollapsingTopBarState
import com.evnovel.evnovel.profile.domain.SupportOption
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import com.evnovel.evnovel.userData.domain.AdTrackingPermissionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_label_ad_tracking_allowed
import tortenix.composeapp.generated.resources.profile_label_ad_tracking_not_allowed
import tortenix.composeapp.generated.resources.profile_label_ad_tracking_not_set
import tortenix.composeapp.generated.resources.profile_label_ad_tracking_restricted

fun showAuthEntrySnackbar(
    scope: CoroutineScope,
    state: SnackbarHostState,
    message: String,
) {
    // showSnackbar suspends until the snackbar is dismissed, so it runs in its own coroutine and
    // never holds up the caller.
    scope.launch {
        state.showSnackbar(message)
    }
}

fun onDiscordDemoModeNavigation(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { handleDemoModeFeatureClicked20(model) }
}

fun onFirstRestrictedItemClick(
    scope: CoroutineScope,
    state: State<ProfileUIState>,
    model: ProfileViewModel,
) {
    // The branch is picked once, from the state value at the moment of the call, so a later change
    // to isDemoMode does not affect a lambda already launched.
    val action: suspend () -> Unit =
        if (state.value.isDemoMode) {
            { handleDemoModeFeatureClicked20(model) }
        } else {
            { handleOpenStoreListing(model) }
        }
    scope.launch { action() }
}

fun onSupportDemoModeNavigation(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { handleDemoModeFeatureClicked20(model) }
}

fun showSupportSnackbar(
    scope: CoroutineScope,
    state: SnackbarHostState,
    message: String,
) {
    scope.launch { state.showSnackbar(message) }
}

fun onRevisitTutorialAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { handleStartTour(model) }
}

fun onSecondRestrictedItemClick(
    scope: CoroutineScope,
    state: State<ProfileUIState>,
    model: ProfileViewModel,
) {
    // Same read-once pattern as onFirstRestrictedItemClick: a true isDemoMode picks the demo notice
    // and a false one restores purchases.
    val action: suspend () -> Unit =
        if (state.value.isDemoMode) {
            { handleDemoModeFeatureClicked20(model) }
        } else {
            { model.handleProfileIntent(ProfileIntent.RestorePurchases) }
        }
    scope.launch { action() }
}

fun onAnalyticsConsentChange(
    scope: CoroutineScope,
    model: ProfileViewModel,
    enabled: Boolean,
) {
    // The argument is forwarded unchanged, so this one helper both grants and withdraws consent.
    scope.launch { handleAnalyticsConsentChange(model, enabled) }
}

fun onAdTrackingStatusClick(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { onAdMeasurementSettingsTap(model) }
}

fun onAdMeasurementConsentChange(
    scope: CoroutineScope,
    model: ProfileViewModel,
    enabled: Boolean,
) {
    scope.launch { model.handleProfileIntent(ProfileIntent.OnAdMeasurementConsentChange(enabled)) }
}

fun onActionItemClick(
    scope: CoroutineScope,
    onOpenUrl: (String) -> Unit,
    state: State<ProfileUIState>,
    model: ProfileViewModel,
) {
    // Only the non-demo branch calls onOpenUrl, and it does so directly on the caller's thread
    // without a coroutine.
    if (state.value.isDemoMode) {
        scope.launch { handleDemoModeFeatureClicked20(model) }
    } else {
        onOpenUrl(BuildKonfig.TERMS_OF_SERVICE_URL)
    }
}

fun onThirdRestrictedItemClick(
    enabled: Boolean,
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    // Only a false argument triggers the call, and when enabled is true nothing happens. The
    // intent carries no argument, so the flag only decides whether it is sent.
    if (!enabled) {
        scope.launch { handleOpenNotificationSettings(model) }
    }
}

fun onSocialAccountItemClick(
    scope: CoroutineScope,
    model: ProfileViewModel,
    state: State<ProfileUIState>,
) {
    // Demo mode launches the demo notice. The other branch calls showSetUpPasswordDialog as a
    // plain function, so it needs no coroutine.
    if (state.value.isDemoMode) {
        scope.launch { handleDemoModeFeatureClicked20(model) }
    } else {
        model.showSetUpPasswordDialog(true)
    }
}

fun onChangePasswordClick(
    scope: CoroutineScope,
    model: ProfileViewModel,
    state: State<ProfileUIState>,
) {
    // Mirrors onSocialAccountItemClick, with the current-password dialog outside demo mode.
    if (state.value.isDemoMode) {
        scope.launch { handleDemoModeFeatureClicked20(model) }
    } else {
        model.showCurrentPasswordConfirmationDialog(true)
    }
}

fun onDeleteAccountClick(
    scope: CoroutineScope,
    model: ProfileViewModel,
    state: State<ProfileUIState>,
) {
    // The demo branch sends the same notice as onSocialAccountItemClick, and the non-demo branch
    // only opens the delete dialog.
    if (state.value.isDemoMode) {
        scope.launch { handleDemoModeFeatureClicked20(model) }
    } else {
        model.showDeleteAccountDialog(true)
    }
}

fun onLimitedActionItemClick(
    scope: CoroutineScope,
    onOpenUrl: (String) -> Unit,
    state: State<ProfileUIState>,
    model: ProfileViewModel,
) {
    if (state.value.isDemoMode) {
        scope.launch { handleDemoModeFeatureClicked20(model) }
    } else {
        // The address is WEB_APP_BASE_URL with "/account" appended as a literal suffix.
        onOpenUrl("${BuildKonfig.WEB_APP_BASE_URL}/account")
    }
}

fun onVerificationItemClick(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { handleSendEmailVerification(model) }
}

fun onLastAccountItemClick(
    scope: CoroutineScope,
    model: ProfileViewModel,
    state: State<ProfileUIState>,
) {
    // Demo mode only shows the demo notice, while the other path shows the log-out dialog.
    if (state.value.isDemoMode) {
        scope.launch { handleDemoModeFeatureClicked20(model) }
    } else {
        model.showLogOutDialog(true)
    }
}

fun onFirstFooterButtonClick(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch {
        onShowSupportMenu(model)
    }
}

fun onSecondFooterButtonClick(
    scope: CoroutineScope,
    onSignedIn: () -> Unit,
    state: State<ProfileUIState>,
    snackbarHostState: SnackbarHostState,
    message: String,
) {
    // currentUser is read once. A null user and an anonymous user are handled the same way and
    // both get the snackbar.
    val user = state.value.currentUser
    if (user != null && !user.isAnonymous) {
        onSignedIn()
    } else {
        // Signed-out or anonymous users get a snackbar instead of the action.
        scope.launch { snackbarHostState.showSnackbar(message) }
    }
}

/**
 * Shares its ReloadUser intent with launchRetryAction, launchRefreshProfile and
 * launchReloadAction. Every call starts its own coroutine, so two quick calls start two reloads.
 */
private fun launchLoadAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { model.handleProfileIntent(ProfileIntent.ReloadUser) }
}

private fun launchRetryAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { model.handleProfileIntent(ProfileIntent.ReloadUser) }
}

private fun launchPasswordUpdate(
    scope: CoroutineScope,
    model: ProfileViewModel,
    password: String,
    updateCurrentPasswordConfirmation: () -> Unit,
) {
    // The callback travels in the intent and runs only when the password is confirmed.
    scope.launch {
        confirmCurrentPassword(model, password, updateCurrentPasswordConfirmation)
    }
}

private fun launchChangePasswordUpdate(
    scope: CoroutineScope,
    model: ProfileViewModel,
    email: String,
    password: String,
    updateChangePasswordConfirmation: () -> Unit,
) {
    // As in launchPasswordUpdate, the confirmation callback runs only after a successful change.
    scope.launch {
        changePassword(model, email, password, updateChangePasswordConfirmation)
    }
}

private fun launchDeleteAccount(
    scope: CoroutineScope,
    model: ProfileViewModel,
    deleteGuard: String,
) {
    // deleteGuard is passed to deleteAccount unchanged, and this helper does no check of its own.
    scope.launch { deleteAccount(model, deleteGuard) }
}

private fun launchResendAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { handleSendEmailVerification(model) }
}

private fun launchSetPasswordAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
    password: String,
    confirmPassword: String,
) {
    // This helper does not compare password and confirmPassword; both strings are forwarded as
    // given.
    scope.launch { model.handleProfileIntent(ProfileIntent.SetUpPassword(password, confirmPassword)) }
}

private fun launchRefreshProfile(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { model.handleProfileIntent(ProfileIntent.ReloadUser) }
}

private fun launchReloadAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { model.handleProfileIntent(ProfileIntent.ReloadUser) }
}

private fun launchDismissAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch {
        model.handleProfileIntent(ProfileIntent.DismissSupportMenu)
    }
}

private fun launchSupportOptionAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
    supportOption: SupportOption,
) {
    scope.launch {
        model.handleProfileIntent(ProfileIntent.OnSupportOption(supportOption))
    }
}

@Composable
internal fun adTrackingStatusLabel(status: AdTrackingPermissionStatus): String =
    when (status) {
        AdTrackingPermissionStatus.AUTHORIZED -> stringResource(Res.string.profile_label_ad_tracking_allowed)
        AdTrackingPermissionStatus.DENIED -> stringResource(Res.string.profile_label_ad_tracking_not_allowed)
        AdTrackingPermissionStatus.RESTRICTED -> stringResource(Res.string.profile_label_ad_tracking_restricted)
        AdTrackingPermissionStatus.NOT_DETERMINED -> stringResource(Res.string.profile_label_ad_tracking_not_set)
    }

@Preview
@Composable
private fun ProfileIconsPreview() {
    // Renders a single TopBarIcon inside the app theme with an empty click handler, for the
    // preview only.
    EvnoVelTheme {
        Column {
            TopBarIcon(icon = Icons.Default.AccountCircle, contentDescription = "Profile") {}
        }
    }
}

/**
 * Each reader returns State.value at call time. When called during composition, the read
 * subscribes the caller to later changes of that State.
 */
fun profileState(state: State<ProfileUIState>): ProfileUIState = state.value
private fun readBoolean(state: State<Boolean>): Boolean = state.value
private fun readFunction(state: State<(() -> Unit) -> Unit>): (() -> Unit) -> Unit = state.value
/**
 * Declared internal rather than private, so other files in the module can read the top bar state
 * through it.
 */
internal fun readTopBarState(state: State<CollapsingTopBarState>): CollapsingTopBarState = state.value
