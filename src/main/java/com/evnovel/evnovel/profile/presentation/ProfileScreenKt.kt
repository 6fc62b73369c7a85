/*
 * Private helpers turn profile-screen events into ProfileViewModel calls. Each takes the caller's
 * CoroutineScope and starts suspend work with launch, so the caller returns at once. Many helpers
 * read State<ProfileUIState>.value at call time and branch on isDemoMode. In demo mode they launch
 * a view-model call; otherwise they open a URL through onOpenUrl or show a dialog synchronously. A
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

private fun showSnackbarMessage(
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

private fun launchModelAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { model.updateGroupBeer() }
}

private fun launchDemoOrModelAction(
    scope: CoroutineScope,
    state: State<ProfileUIState>,
    model: ProfileViewModel,
) {
    // The branch is picked once, from the state value at the moment of the call, so a later change
    // to isDemoMode does not affect a lambda already launched.
    val action: suspend () -> Unit =
        if (state.value.isDemoMode) {
            { model.fetchAccountInfo() }
        } else {
            { model.resendAddressVerificationLink() }
        }
    scope.launch { action() }
}

private fun launchRefreshAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { model.refreshProfile() }
}

private fun showSnackbarAction(
    scope: CoroutineScope,
    state: SnackbarHostState,
    message: String,
) {
    scope.launch { state.showSnackbar(message) }
}

private fun launchSyncAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { model.syncUserData() }
}

private fun launchDemoOrModelSync(
    scope: CoroutineScope,
    state: State<ProfileUIState>,
    model: ProfileViewModel,
) {
    // Same read-once pattern as launchDemoOrModelAction: a true isDemoMode picks syncUserData and
    // a false one picks requestAccountSync.
    val action: suspend () -> Unit =
        if (state.value.isDemoMode) {
            { model.syncUserData() }
        } else {
            { model.requestAccountSync() }
        }
    scope.launch { action() }
}

private fun launchFlagAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
    enabled: Boolean,
) {
    // The argument is forwarded unchanged, so this one helper both sets and clears the deletion
    // mark.
    scope.launch { model.setIsAccountMarkedForDeletionFlag(enabled) }
}

private fun launchClearAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { model.clearDeletionWarning() }
}

private fun launchToggleAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
    enabled: Boolean,
) {
    scope.launch { model.toggleSendingStats(enabled) }
}

private fun openTermsOrDemo(
    scope: CoroutineScope,
    onOpenUrl: (String) -> Unit,
    state: State<ProfileUIState>,
    model: ProfileViewModel,
) {
    // Only the non-demo branch calls onOpenUrl, and it does so directly on the caller's thread
    // without a coroutine.
    if (state.value.isDemoMode) {
        scope.launch { model.setHaveAgreedToTermsNow() }
    } else {
        onOpenUrl(BuildKonfig.TERMS_OF_SERVICE_URL)
    }
}

private fun launchIfNotSet(
    enabled: Boolean,
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    // Only a false argument triggers the call, and when enabled is true nothing happens. The
    // view-model method takes no argument, so the flag only decides whether it runs.
    if (!enabled) {
        scope.launch { model.setAreBuildReminderNotificationsEnabled() }
    }
}

private fun setUpPasswordOrDemo(
    scope: CoroutineScope,
    model: ProfileViewModel,
    state: State<ProfileUIState>,
) {
    // Demo mode launches a plan change to the literal "Pro". The other branch calls
    // showSetUpPasswordDialog as a plain function, so it needs no coroutine.
    if (state.value.isDemoMode) {
        scope.launch {
            model.updateUserPlan("Pro")
        }
    } else {
        model.showSetUpPasswordDialog(true)
    }
}

private fun currentPasswordOrDemo(
    scope: CoroutineScope,
    model: ProfileViewModel,
    state: State<ProfileUIState>,
) {
    // Mirrors setUpPasswordOrDemo, using "Basic" as the demo plan and the current-password dialog
    // otherwise.
    if (state.value.isDemoMode) {
        scope.launch {
            model.updateUserPlan("Basic")
        }
    } else {
        model.showCurrentPasswordConfirmationDialog(true)
    }
}

private fun deleteAccountOrDemo(
    scope: CoroutineScope,
    model: ProfileViewModel,
    state: State<ProfileUIState>,
) {
    // The demo branch sets the same "Pro" plan as setUpPasswordOrDemo, and the non-demo branch
    // only opens the delete dialog.
    if (state.value.isDemoMode) {
        scope.launch { model.updateUserPlan("Pro") }
    } else {
        model.showDeleteAccountDialog(true)
    }
}

private fun openAccountPageOrDemo(
    scope: CoroutineScope,
    onOpenUrl: (String) -> Unit,
    state: State<ProfileUIState>,
    model: ProfileViewModel,
) {
    if (state.value.isDemoMode) {
        scope.launch { model.sendSignInLink() }
    } else {
        // The address is WEB_APP_BASE_URL with "/account" appended as a literal suffix.
        onOpenUrl("${BuildKonfig.WEB_APP_BASE_URL}/account")
    }
}

private fun launchSignOutAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { model.signOut() }
}

private fun logOutOrDemo(
    scope: CoroutineScope,
    model: ProfileViewModel,
    state: State<ProfileUIState>,
) {
    // Demo mode clears local data at once with no confirmation step, while the other path only
    // shows the log-out dialog.
    if (state.value.isDemoMode) {
        scope.launch { model.clearLocalUserData() }
    } else {
        model.showLogOutDialog(true)
    }
}

private fun launchNavigationAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    // Both calls run in order in one coroutine, so the request block starts only after the
    // snackbar flag is cleared, and an exception from the first call skips the second.
    scope.launch {
        model.clearCanDisplayBuildReminderSnackBar()
        model.blockBuildReminderNotificationRequest()
    }
}

private fun requireSignedInOrSnackbar(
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
 * Shares its refreshProfile call with launchRefreshAction, launchRetryAction, launchRefreshProfile
 * and launchReloadAction. Every call starts its own coroutine, so two quick calls start two
 * refreshes.
 */
private fun launchLoadAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { model.refreshProfile() }
}

private fun launchRetryAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { model.refreshProfile() }
}

private fun launchPasswordUpdate(
    scope: CoroutineScope,
    model: ProfileViewModel,
    password: String,
    updateCurrentPasswordConfirmation: () -> Unit,
) {
    // The callback runs only after confirmCurrentPassword returns in the same coroutine, and it is
    // skipped if that call throws.
    scope.launch {
        model.confirmCurrentPassword(password)
        updateCurrentPasswordConfirmation()
    }
}

private fun launchChangePasswordUpdate(
    scope: CoroutineScope,
    model: ProfileViewModel,
    email: String,
    password: String,
    updateChangePasswordConfirmation: () -> Unit,
) {
    // Same ordering as launchPasswordUpdate: the confirmation callback follows updatePassword and
    // is skipped if that call throws.
    scope.launch {
        model.updatePassword(email, password)
        updateChangePasswordConfirmation()
    }
}

private fun launchDeleteAccount(
    scope: CoroutineScope,
    model: ProfileViewModel,
    deleteGuard: String,
) {
    // deleteGuard is passed to deleteAccount unchanged, and this helper does no check of its own.
    scope.launch { model.deleteAccount(deleteGuard) }
}

private fun launchResendAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { model.resendVerificationLink() }
}

private fun launchSetPasswordAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
    password: String,
    confirmPassword: String,
) {
    // This helper does not compare password and confirmPassword; both strings are forwarded as
    // given.
    scope.launch { model.setInitialPassword(password, confirmPassword) }
}

private fun launchRefreshProfile(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { model.refreshProfile() }
}

private fun launchReloadAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    scope.launch { model.refreshProfile() }
}

private fun launchDismissAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
) {
    // As in launchNavigationAction, the clear runs before the block in one coroutine, and a throw
    // from the first call stops the second.
    scope.launch {
        model.clearFeatureEngagementResult()
        model.blockEngagementPopupRequest()
    }
}

private fun launchSupportOptionAction(
    scope: CoroutineScope,
    model: ProfileViewModel,
    supportOption: SupportOption,
) {
    // The tap is recorded before the mail action starts, so a failure in recordFeatureContactTap
    // prevents the mail launch.
    scope.launch {
        model.recordFeatureContactTap()
        model.launchMailToAction(supportOption.emailAddress)
    }
}

@Composable
private fun adTrackingStatusLabel(status: AdTrackingPermissionStatus): String =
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
private fun profileUiState(state: State<ProfileUIState>): ProfileUIState = state.value
private fun readBoolean(state: State<Boolean>): Boolean = state.value
private fun readFunction(state: State<(() -> Unit) -> Unit>): (() -> Unit) -> Unit = state.value
/**
 * Declared internal rather than private, so other files in the module can read the top bar state
 * through it.
 */
internal fun readTopBarState(state: State<CollapsingTopBarState>): CollapsingTopBarState = state.value
