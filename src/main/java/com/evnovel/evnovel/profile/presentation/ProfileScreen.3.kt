/*
 * Builds the profile screen's collapsing top bar with a sign-out action, plus helpers that turn
 * profile effects and browser requests into snackbar messages. ProfileTopBar reads the unread
 * count and the demo and entitlement flags from ProfileUIState and passes them to the shared
 * EvnoVelTopBar. It turns off search, filter and loading there. Refresh, snackbar and account
 * work is launched on the scope the caller supplies.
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
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.evnovel.evnovel.core.presentation.components.CollapsingTopBarState
import com.evnovel.evnovel.core.presentation.components.EvnoVelTopBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Showing a snackbar suspends, so each effect runs in a new coroutine. The expression body returns
 * the Job from launch.
 */
private fun onProfileEffect(scope: CoroutineScope, snackbarHostState: SnackbarHostState, effect: ProfileEffect) =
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

@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun ProfileTopBar(
    state: CollapsingTopBarState,
    onMessagesClick: () -> Unit,
    onEditClick: () -> Unit,
    scope: CoroutineScope,
    profileViewModel: ProfileViewModel,
    isEditMode: Boolean,
    uiState: State<ProfileUIState>,
    isActionsVisible: Boolean,
    isSignedOut: Boolean,
) {
    // Reading uiState.value inside this composable subscribes it to the state, so the bar
    // recomposes when the count or flags change.
    val unreadAnnouncementsCount = uiState.value.unreadAnnouncementsCount
    val isDemoMode = uiState.value.isDemoMode
    val hasActiveEntitlement = uiState.value.hasActiveEntitlement

    EvnoVelTopBar(
        isSearchVisible = false,
        isSearchActive = false,
        onSearchClick = {},
        selectedTabIndex = 0,
        searchBarOffset = 0f,
        onSearchQueryChange = {},
        unreadMessagesCount = unreadAnnouncementsCount,
        onMessagesClick = onMessagesClick,
        onFilterClick = {},
        isDemoMode = isDemoMode,
        hasActiveEntitlement = hasActiveEntitlement,
        onEditClick = onEditClick,
        onMessageSend = { scope.launch { profileViewModel.refresh() } },
        isEditMode = isEditMode,
        isLoading = false,
        showDivider = false,
        actions = {
            ProfileActions(
                isActionsVisible = isActionsVisible,
                isSignedOut = isSignedOut,
                scope = scope,
                profileViewModel = profileViewModel,
            )
        },
        // Fades the bar out as it collapses
        modifier = Modifier.graphicsLayer {
            // Example: collapsedFraction 0 gives alpha 1, 0.25 gives 0.75, and 1 gives 0, fully
            // hidden. Setting alpha inside the graphicsLayer lambda updates only the draw layer as
            // the user scrolls, without recomposing the bar.
            alpha = 1f - state.scrollBehavior.state.collapsedFraction
        },
        scrollBehavior = state.scrollBehavior,
    )
}

@Composable
private fun ProfileActions(
    isActionsVisible: Boolean,
    isSignedOut: Boolean,
    scope: CoroutineScope,
    profileViewModel: ProfileViewModel,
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
                        // consumeAccountAction runs only while the user is not signed out.
                        // Otherwise the tap does nothing.
                        scope.launch { profileViewModel.consumeAccountAction() } 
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
