/*
 * Pieces of the Library screen: the grid cells of the three tabs, the no-match message, snackbar
 * and scroll helpers, and the remove-dialog callbacks. Every action goes to LibraryViewModel as a
 * LibraryIntent.
 */
package com.evnovel.evnovel.library.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evnovel.evnovel.core.presentation.components.CollapsingTopBarState
import com.evnovel.evnovel.core.presentation.components.SoundEffectListItem
import com.evnovel.evnovel.core.presentation.snackbar.showSnackbarWithDismiss
import com.evnovel.evnovel.library.domain.models.LibraryAmbienceSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryOneShotSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryScene
import com.evnovel.evnovel.library.presentation.components.LibrarySceneGridItem
import com.evnovel.evnovel.library.presentation.models.toLibraryGridItemModel
import com.evnovel.evnovel.library.presentation.models.toSoundEffectListItemModel
import com.evnovel.evnovel.tutorial.presentation.spotlightTag
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends for as long as showSnackbarWithDismiss does, so a caller that shows several snackbars
 * in one coroutine shows them one after another.
 */
internal suspend fun showSnackbar(snackbarHostState: SnackbarHostState, effect: LibraryEffect.ShowSnackbar) {
    snackbarHostState.showSnackbarWithDismiss(effect.event)
}

/**
 * animateScrollToItem suspends until the animation ends or the calling coroutine is cancelled.
 */
internal suspend fun scrollToTop(gridState: LazyGridState) = gridState.animateScrollToItem(0)

/** Expands the top bar first, then scrolls the grid back to its first item. */
internal suspend fun scrollToTopAndExpand(gridState: LazyGridState, collapsingState: CollapsingTopBarState) {
    // Both calls suspend until their animation ends, so the scroll starts only after the expansion
    // has finished.
    collapsingState.animateToExpanded()
    gridState.animateScrollToItem(0)
}

/**
 * Each of these four helpers sends one fixed intent; the scene dialog and the sound effect dialog
 * each have their own confirm and dismiss intents.
 */
internal fun confirmSceneRemoval(viewModel: LibraryViewModel) = viewModel.handleIntent(LibraryIntent.OnConfirmRemoveScene)

internal fun cancelSceneRemoval(viewModel: LibraryViewModel) = viewModel.handleIntent(LibraryIntent.OnDismissRemoveDialog)

internal fun confirmSoundEffectRemoval(viewModel: LibraryViewModel) =
    viewModel.handleIntent(LibraryIntent.OnConfirmRemoveSoundEffect)

internal fun cancelSoundEffectRemoval(viewModel: LibraryViewModel) =
    viewModel.handleIntent(LibraryIntent.OnDismissRemoveSoundEffectDialog)

/** Shown in the grid when the active filters match nothing. */
@Composable
internal fun LazyGridItemScope.NoMatchingItems() = ComposableSingletonsLibraryScreenKt.noFilterResultsItemLambda(this)

/** A scene tile: a tap plays the scene, unless an update is being installed. */
@Composable
internal fun SceneGridItem(
    scene: LibraryScene,
    viewModel: LibraryViewModel,
    uiState: LibraryState,
    scope: CoroutineScope,
    onEditScene: (String) -> Unit,
) {
    // The tap picks its intent from the uiState this composition received. With isUpdateInstalling
    // true it sends OnItemClickedDuringUpdate and no scene id; otherwise OnSelectSceneClick
    // carries scene.id. The remove action forwards whatever id the tile passes. The tutorial is
    // skipped when it is not active, and the tile is tagged for the spotlight with the scene id.
    LibrarySceneGridItem(
        item = scene.toLibraryGridItemModel(),
        aspectRatio = 1f,
        hasActiveEntitlement = uiState.hasActiveSubscriptionEntitlement,
        onClick = {
            viewModel.handleIntent(
                if (uiState.isUpdateInstalling) LibraryIntent.OnItemClickedDuringUpdate
                else LibraryIntent.OnSelectSceneClick(scene.id)
            )
        },
        onLockedItemClick = { viewModel.handleIntent(LibraryIntent.OnLockedItemClick) },
        removeAction = { viewModel.handleIntent(LibraryIntent.OnRemoveSceneClick(it)) },
        skipTutorial = !uiState.tutorialState.isTutorialActive,
        currentTutorialStep = uiState.tutorialState.currentTutorialStep,
        modifier = Modifier.spotlightTag(scene.id),
        editAction = onEditScene,
    )
}

/**
 * Lists one ambience from the Library. Add, remove and locked taps become ambience intents
 * carrying its id, while opening details goes to the caller's onEditSoundEffect.
 */
@Composable
internal fun AmbienceGridItem(
    ambience: LibraryAmbienceSoundEffect,
    viewModel: LibraryViewModel,
    uiState: LibraryState,
    scope: CoroutineScope,
    onEditSoundEffect: (String) -> Unit,
) {
    // Download is turned off: the click does nothing, and no download is ever shown as queued. The
    // two added flags check the id against the current-scene and all-scenes id sets in the state,
    // which the one-shot tiles share.
    SoundEffectListItem(
        soundEffect = ambience.toSoundEffectListItemModel(),
        hasActiveEntitlement = uiState.hasActiveSubscriptionEntitlement,
        isSceneSelected = uiState.isSceneSelected,
        onOpenWorldsClick = { viewModel.handleIntent(LibraryIntent.OnLockedItemClick) },
        onAddToCurrentSceneClick = { viewModel.handleIntent(LibraryIntent.AddAmbienceToCurrentScene(ambience.id)) },
        onAddToAllScenesClick = { viewModel.handleIntent(LibraryIntent.AddAmbienceToAllScenes(ambience.id)) },
        onDownloadClick = {},
        onRemoveSoundEffectClick = { viewModel.handleIntent(LibraryIntent.OnRemoveAmbienceClick(ambience.id)) },
        onGoToDetailsClick = { onEditSoundEffect(ambience.id) },
        isDownloadQueued = false,
        isAddedToCurrentScene = ambience.id in uiState.sfxIdsInCurrentScene,
        isAddedToAllScenes = ambience.id in uiState.sfxIdsInAllScenes,
    )
}

/**
 * Same layout as the ambience tile, for one one-shot.
 */
@Composable
internal fun OneShotGridItem(
    oneShot: LibraryOneShotSoundEffect,
    viewModel: LibraryViewModel,
    uiState: LibraryState,
    scope: CoroutineScope,
    onEditSoundEffect: (String) -> Unit,
) {
    // Differs from the ambience tile only in sending the one-shot add and remove intents.
    SoundEffectListItem(
        soundEffect = oneShot.toSoundEffectListItemModel(),
        hasActiveEntitlement = uiState.hasActiveSubscriptionEntitlement,
        isSceneSelected = uiState.isSceneSelected,
        onOpenWorldsClick = { viewModel.handleIntent(LibraryIntent.OnLockedItemClick) },
        onAddToCurrentSceneClick = { viewModel.handleIntent(LibraryIntent.AddOneShotToCurrentScene(oneShot.id)) },
        onAddToAllScenesClick = { viewModel.handleIntent(LibraryIntent.AddOneShotToAllScenes(oneShot.id)) },
        onDownloadClick = {},
        onRemoveSoundEffectClick = { viewModel.handleIntent(LibraryIntent.OnRemoveOneShotClick(oneShot.id)) },
        onGoToDetailsClick = { onEditSoundEffect(oneShot.id) },
        isDownloadQueued = false,
        isAddedToCurrentScene = oneShot.id in uiState.sfxIdsInCurrentScene,
        isAddedToAllScenes = oneShot.id in uiState.sfxIdsInAllScenes,
    )
}
