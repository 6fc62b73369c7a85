/*
 * Turns the Discover screen's one-off effects into UI actions, sends its floating bulk-download
 * button to the intent for the current tab, and reports the screen's vertical center to the view
 * model for the tutorial. Effects that suspend (snackbars and scrolls) are started in a scope the
 * caller supplies, so each runs in its own coroutine and does not hold up the effects after it.
 * DiscoverScreenContent builds a Scaffold with a header, snackbar host, button and content. It
 * passes state down and sends user actions back up through callbacks.
 */
package com.evnovel.evnovel.discover.presentation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot

import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.core.presentation.components.CollapsingTopBarState
import com.evnovel.evnovel.core.presentation.snackbar.showSnackbarWithDismiss
import com.evnovel.evnovel.tutorial.domain.isTutorialActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_ambiences
import tortenix.composeapp.generated.resources.common_label_one_shots
import tortenix.composeapp.generated.resources.common_label_scenes

/**
 * Defined once at top level as a function value, so every use refers to the same lambda instance
 * instead of a new one per call.
 */
private val readCenterY: (
    state: MutableFloatState,
) -> Float = { state ->
    state.floatValue
}

private val readBoolean: (
    state: MutableState<Boolean>,
) -> Boolean = { state ->
    state.value
}

private val writeBoolean: (
    state: MutableState<Boolean>,
    value: Boolean,
) -> Unit = { state, value ->
    state.value = value
}

// region Effects

internal fun handleDiscoverEffect(
    scope: CoroutineScope,
    onNavigateToImmersivePlayer: () -> Unit,
    snackbarHostState: SnackbarHostState,
    listScrollState: LazyListState,
    collapsingState: CollapsingTopBarState,
    effect: DiscoverEffect,
) {
    // Navigation runs at once on the calling thread. Every other branch suspends, so it is
    // launched in the scope.
    when (effect) {
        is DiscoverEffect.ShowSnackbar -> scope.launch {
            // showSnackbar suspends until the snackbar is dismissed or its action is tapped, so it
            // gets its own coroutine and does not block handling of later effects.
            showSnackbar(snackbarHostState = snackbarHostState, effect = effect)
        }

        DiscoverEffect.NavigateToImmersivePlayer -> onNavigateToImmersivePlayer()
        DiscoverEffect.ScrollToTop -> scope.launch {
            scrollToTop(listScrollState = listScrollState, collapsingState = collapsingState)
        }

        is DiscoverEffect.ScrollBy -> scope.launch {
            scrollBy(listScrollState = listScrollState, effect = effect)
        }
    }
}

private suspend fun showSnackbar(
    snackbarHostState: SnackbarHostState,
    effect: DiscoverEffect.ShowSnackbar,
) {
    // The result (action performed or dismissed) is discarded here; a close button is always shown.
    snackbarHostState.showSnackbarWithDismiss(effect.event)
}

private suspend fun scrollToTop(
    listScrollState: LazyListState,
    collapsingState: CollapsingTopBarState,
) {
    // Stops any scroll in progress, such as a fling, before the animation starts, but only when
    // the first visible item is partly scrolled off. At offset 0 this step is skipped.
    if (listScrollState.firstVisibleItemScrollOffset > 0) {
        listScrollState.stopScroll()
    }

    // Both calls suspend in order, so the collapsing top bar is fully expanded before the list
    // starts animating back to item 0.
    collapsingState.animateToExpanded()
    listScrollState.animateScrollToItem(index = 0)
}

private suspend fun scrollBy(
    listScrollState: LazyListState,
    effect: DiscoverEffect.ScrollBy,
) {
    // The delta is in pixels. A positive value moves toward later items and a negative value moves
    // back.
    listScrollState.animateScrollBy(effect.delta)
}

// endregion

// region Click handlers

internal fun confirmMixedDownload(
    model: DiscoverViewModel,
    state: DiscoverState,
) {
    // Tab index 0 is scenes, 1 is ambiences and 2 is one-shots, the same order as the groupedPages
    // map. Any other index sends nothing. All three branches re-send the pending ids as free-only
    // with the free-download source.
    when (state.selectedTabIndex) {
        0 -> model.handleIntent(
            DiscoverIntent.Download.OnDownloadBulkScenes(
                sceneIds = state.pendingBulkDownloadIds,
                onlyFree = true,
                downloadSource = DownloadSource.DISCOVER_DOWNLOAD_FREE,
            ),
        )

        1 -> model.handleIntent(
            DiscoverIntent.Download.OnDownloadBulkAmbiences(
                soundEffectIds = state.pendingBulkDownloadIds,
                onlyFree = true,
                downloadSource = DownloadSource.DISCOVER_DOWNLOAD_FREE,
            ),
        )

        2 -> model.handleIntent(
            DiscoverIntent.Download.OnDownloadBulkOneShots(
                soundEffectIds = state.pendingBulkDownloadIds,
                onlyFree = true,
                downloadSource = DownloadSource.DISCOVER_DOWNLOAD_FREE,
            ),
        )
    }
}

internal fun handleScrollFraction(
    model: DiscoverViewModel,
    state: MutableFloatState,
    centerY: Float,
) {
    // The local state is written before the intent is sent, so the screen holds the latest center
    // even if the view model handles the intent later.
    state.floatValue = centerY
    model.handleIntent(DiscoverIntent.Tutorial.OnUpdateVisibleCenterY(value = centerY))
}

// endregion

// region UI

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun DiscoverScreenContent(
    collapsingState: CollapsingTopBarState,
    snackbarHostState: SnackbarHostState,
    onSceneClick: (String) -> Unit,
    onSoundEffectClick: (String) -> Unit,
    onDiscoverIntent: (DiscoverIntent) -> Unit,
    onSubscriptionClick: () -> Unit,
    onSearchClick: () -> Unit,
    unreadAnnouncementsCount: Int,
    onAnnouncementsClick: () -> Unit,
    state: DiscoverState,
    listScrollState: LazyListState,
    onVisibleCenterChange: (Float) -> Unit,
    onUpdateClick: () -> Unit,
    onQueuedDownloadIconClick: () -> Unit,
    onNextTutorialStep: () -> Unit,
    onSetTutorialStep: (Int) -> Unit,
    onSetTutorialExitDialog: (Boolean) -> Unit,
    onExitTutorial: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val tutorialActive = state.tutorialState.isTutorialActive
    val activeDownloadIds = state.activeDownloadIds

    // While the tutorial is active the empty handler consumes back presses, so the user cannot
    // leave mid-tutorial. Once it ends, back works normally.
    BackHandler(enabled = tutorialActive) {
        // Swallow back presses while the tutorial is active.
    }

    // Keys are the localized tab labels. mapOf keeps insertion order, so the pages come out as
    // scenes, ambiences, one-shots, which matches the tab indices used for bulk download.
    val groupedPages = mapOf(
        stringResource(Res.string.common_label_scenes) to state.groupedScenes,
        stringResource(Res.string.common_label_ambiences) to state.groupedAmbiences,
        stringResource(Res.string.common_label_one_shots) to state.groupedOneShots,
    )
    val bulkDownloadAvailable = state.isBulkDownloadAvailable

    // Window insets are set to zero, so the Scaffold adds no system-bar padding of its own.
    // paddingValues then carries only the space taken by the top bar and the button.
    Scaffold(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                val centerY = coordinates.positionInRoot().y + coordinates.size.height / 2f
                // Runs whenever the Scaffold's position or size changes. For example, a top of 100
                // and a height of 800 give 100 + 400 = 500 in root coordinates.
                onVisibleCenterChange(centerY)
            },
        topBar = {
            DiscoverHeader(
                state = state,
                collapsingState = collapsingState,
                onUpdateClick = onUpdateClick,
                onQueuedDownloadIconClick = onQueuedDownloadIconClick,
                unreadAnnouncementsCount = unreadAnnouncementsCount,
                onAnnouncementsClick = onAnnouncementsClick,
                onSubscriptionClick = onSubscriptionClick,
                onSearchClick = onSearchClick,
                onDiscoverIntent = onDiscoverIntent,
                tutorialActive = tutorialActive,
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        floatingActionButton = {
            DiscoverFab(
                defaultBulkDownloadAvailable = bulkDownloadAvailable,
                state = state,
                onDiscoverIntent = onDiscoverIntent,
            )
        },
        containerColor = MaterialTheme.colorScheme.surface,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        DiscoverContent(
            collapsingState = collapsingState,
            listScrollState = listScrollState,
            onDiscoverIntent = onDiscoverIntent,
            onNextTutorialStep = onNextTutorialStep,
            onSetTutorialStep = onSetTutorialStep,
            onSetTutorialExitDialog = onSetTutorialExitDialog,
            onExitTutorial = onExitTutorial,
            onSceneClick = onSceneClick,
            onSoundEffectClick = onSoundEffectClick,
            onSubscriptionClick = onSubscriptionClick,
            state = state,
            tutorialActive = tutorialActive,
            bulkDownloadAvailable = bulkDownloadAvailable,
            activeDownloadIds = activeDownloadIds,
            groupedPages = groupedPages,
            paddingValues = paddingValues,
        )
    }
}

// endregion
