/*
 * Builds the profile screen's collapsing top bar with a leave action, plus helpers that turn
 * profile effects and browser requests into snackbar messages. ProfileScreenTopBar reads the unread
 * count and the demo and entitlement flags from ProfileUIState and passes them to the shared
 * EvnoVelTopBar. It turns off search and the download actions there. Snackbar work is launched
 * on the scope the caller supplies.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material3.TopAppBarScrollBehavior
import com.evnovel.evnovel.tutorial.domain.TutorialServiceState
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.evnovel.evnovel.core.presentation.components.EvnoVelTopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Showing a snackbar suspends, so each effect runs in a new coroutine. The expression body returns
 * the Job from launch.
 */
fun onProfileEffect(scope: CoroutineScope, snackbarHostState: SnackbarHostState, effect: ProfileEffect.ShowSnackbar) =
    when (effect) {
        is ProfileEffect.ShowSnackbar -> scope.launch { showProfileSnackbar(snackbarHostState, effect) }
    }

/**
 * Launches the notice in a coroutine so the caller's click handler never has to suspend.
 */
private fun openInAppBrowser(scope: CoroutineScope, snackbarHostState: SnackbarHostState) {
    scope.launch {
        showBrowserNotice(snackbarHostState)
    }
}

/**
 * The profile top bar: announcements and subscription actions from the shared bar, plus a leave
 * button while the tutorial runs. Counts and flags come from the screen's view model.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun ProfileScreenTopBar(
    isProcessing: Boolean,
    tutorialState: TutorialServiceState,
    scrollBehavior: TopAppBarScrollBehavior,
    isAnonymous: Boolean,
    isEmailNotVerified: Boolean,
    onAnnouncementsClick: () -> Unit,
    onSubscriptionClick: () -> Unit,
    onLeaveScreenClick: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val profileViewModel: ProfileViewModel = koinViewModel()
    // Reading uiState inside this composable subscribes it to the state, so the bar
    // recomposes when the count or flags change.
    val uiState = profileViewModel.uiState.collectAsState()
    val unreadAnnouncementsCount = uiState.value.unreadAnnouncementsCount
    val isDemoMode = uiState.value.isDemoMode
    val hasActiveEntitlement = uiState.value.hasActiveEntitlement

    EvnoVelTopBar(
        isUpdateAvailable = false,
        isDownloadingUpdate = false,
        onUpdateClick = {},
        queuedDownloadCount = 0,
        overallProgress = 0f,
        onQueuedDownloadClick = {},
        unreadAnnouncementsCount = unreadAnnouncementsCount,
        onAnnouncementsClick = onAnnouncementsClick,
        onSearchClick = {},
        isDemoMode = isDemoMode,
        hasActiveEntitlement = hasActiveEntitlement,
        onSubscriptionClick = onSubscriptionClick,
        onDemoModeClick = { scope.launch { handleDemoModeFeatureClicked20(profileViewModel) } },
        isTutorialActive = tutorialState.isTutorialActive,
        showDownloadUpdateActions = false,
        showSearchAction = false,
        extraActions = {
            ProfileActions(
                isActionsVisible = tutorialState.isTutorialActive,
                isSignedOut = isProcessing,
                onClick = onLeaveScreenClick,
            )
        },
        // Fades the bar out as it collapses
        modifier = Modifier.graphicsLayer {
            // Example: collapsedFraction 0 gives alpha 1, 0.25 gives 0.75, and 1 gives 0, fully
            // hidden. Setting alpha inside the graphicsLayer lambda updates only the draw layer as
            // the user scrolls, without recomposing the bar.
            alpha = 1f - scrollBehavior.state.collapsedFraction
        },
        scrollBehavior = scrollBehavior,
    )
}

@Composable
private fun ProfileActions(
    isActionsVisible: Boolean,
    isSignedOut: Boolean,
    onClick: () -> Unit,
) {
    // When isActionsVisible flips, the row animates in or out rather than appearing abruptly.
    AnimatedVisibility(visible = isActionsVisible) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            IconButton(
                onClick = { 
                    if (!isSignedOut) {
                        // onClick runs only while nothing is processing. Otherwise the tap does
                        // nothing.
                        onClick()
                    }
                },
                content = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.Logout,
                        contentDescription = "Sign out",
                    )
                },
            )
        }
    }
}
