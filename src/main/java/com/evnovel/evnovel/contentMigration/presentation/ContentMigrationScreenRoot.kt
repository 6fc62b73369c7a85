/*
 * Hosts the content migration screen: it collects the view model's UI state, sends update and
 * retry taps to the view model as intents, and shows snackbars both for effects the view model
 * emits and for messages the screen content reports. When the state reports completion, the latest
 * onComplete callback runs.
 */
package com.evnovel.evnovel.contentMigration.presentation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler

import com.evnovel.evnovel.core.presentation.ObserveAsEvents
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.core.presentation.snackbar.showSnackbarWithDismiss

import kotlinx.coroutines.launch

import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ContentMigrationScreenRoot(
    snackbarHostState: SnackbarHostState,
    onComplete: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ContentMigrationViewModel = koinViewModel(),
) {
    val scope = rememberCoroutineScope()
    val uiState by viewModel.uiState.collectAsState()
    // Wrapping the callback lets the effect below call the newest onComplete from a recomposition
    // without restarting, since that effect is keyed only on isComplete.
    val currentOnComplete by rememberUpdatedState(onComplete)

    // Back presses are swallowed while the migration screen is shown
    BackHandler(enabled = true) {
    }

    // Invoke onComplete once the migration is complete
    LaunchedEffect(uiState.isComplete) {
        // The effect also reruns when isComplete changes back to false, so this check keeps the
        // callback from firing then.
        if (uiState.isComplete) {
            currentOnComplete()
        }
    }

    ObserveAsEvents(viewModel.effects) { effect ->
        when (effect) {
            is ContentMigrationEffect.ShowSnackbar -> {
                // Launched in the composition's coroutine scope so the snackbar is shown apart
                // from the effect-handling callback.
                scope.launch { snackbarHostState.showSnackbarWithDismiss(effect.event) }
            }
        }
    }

    Scaffold(
        modifier = modifier,
        snackbarHost = { SnackbarHost(snackbarHostState) { data -> Snackbar(data) } },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        ContentMigrationScreen(
            state = uiState,
            onUpdateClick = { viewModel.handleIntent(ContentMigrationIntent.OnUpdateClick) },
            onRetryClick = { viewModel.handleIntent(ContentMigrationIntent.OnRetryClick) },
            onContactSupportError = { message ->
                scope.launch {
                    snackbarHostState.showSnackbarWithDismiss(SnackbarEvent(message))
                }
            },
            modifier = Modifier.padding(paddingValues),
        )
    }
}
