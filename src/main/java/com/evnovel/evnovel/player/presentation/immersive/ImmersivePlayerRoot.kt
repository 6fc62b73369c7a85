/*
 * Hosts the immersive player screen and ties it to a Koin-supplied PlayerViewModel. Rendering
 * reads from the view model's state, and user actions go back as PlayerIntent values through
 * handleIntent. One-off PlayerEffect values come from the effects flow: snackbar effects go to the
 * shared SnackbarHostState and back effects to the caller's navigation callback. Navigation to
 * editors, subscription and profile is passed up to the caller unchanged.
 */
package com.evnovel.evnovel.player.presentation.immersive

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evnovel.evnovel.core.presentation.ObserveAsEvents
import com.evnovel.evnovel.core.presentation.snackbar.showSnackbarWithDismiss
import com.evnovel.evnovel.player.presentation.PlayerEffect
import com.evnovel.evnovel.player.presentation.PlayerIntent
import com.evnovel.evnovel.player.presentation.PlayerViewModel
import com.evnovel.evnovel.subscription.presentation.components.OpenWorldsAlert
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ImmersivePlayerRoot(
    snackbarHostState: SnackbarHostState,
    onNavigateBack: () -> Unit,
    onEditAmbiencesClick: (String) -> Unit,
    onEditOneShotsClick: (String) -> Unit,
    onSubscriptionClick: () -> Unit,
    onTutorialNavigateToProfile: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PlayerViewModel = koinViewModel()
) {
    val state = viewModel.state
    // Scope of this composition, used to launch snackbar display from the effect callback.
    val scope = rememberCoroutineScope()

    // Leave the player once no scene is selected anymore
    LaunchedEffect(key1 = state.general.selectedScene) {
        // Keyed on the selected scene, so this reruns on every scene change and also on first
        // composition, meaning an entry with no scene returns at once.
        if (state.general.selectedScene == null) onNavigateBack()
    }

    ObserveAsEvents(flow = viewModel.effects) { effect ->
        when (effect) {
            is PlayerEffect.ShowSnackbar -> {
                // Showing the snackbar runs in its own coroutine, so effect handling does not wait
                // on it.
                scope.launch {
                    snackbarHostState.showSnackbarWithDismiss(effect.event)
                }
            }

            PlayerEffect.NavigateBack -> {
                onNavigateBack()
            }
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The dialog shows while this UI flag is set; dismissing sends an intent so the view model
        // can clear it.
        if (state.ui.showOpenWorldsAlertDialog) {
            OpenWorldsAlert(
                onDismiss = { viewModel.handleIntent(PlayerIntent.OnDismissOpenWorldsAlertDialog) },
                onSubscribe = onSubscriptionClick
            )
        }

        // Every screen action goes through handleIntent, and a tab change is wrapped in
        // OnSelectedTabChange before it is sent.
        PlayerImmersive(
            snackbarHostState = snackbarHostState,
            onNavigateBackClick = onNavigateBack,
            onTutorialNavigateToProfile = { onTutorialNavigateToProfile() },
            onManageAmbiencesClick = { onEditAmbiencesClick(it) },
            onManageOneShotsClick = { onEditOneShotsClick(it) },
            onPlayerIntent = { viewModel.handleIntent(it) },
            onSelectedTabChange = { viewModel.handleIntent(PlayerIntent.OnSelectedTabChange(it)) },
            playerState = state
        )
    }
}
