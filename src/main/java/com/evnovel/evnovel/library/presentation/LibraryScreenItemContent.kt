/*
 * Renders a single library grid cell as a composable function value that the lazy grid calls with
 * a cell index. The index selects a sound effect from the list, which is converted to a list item
 * model and shown together with flags read from the screen state. The row's callbacks forward to
 * the view model, and adding to a scene runs in a coroutine launched on the given scope.
 */
package com.evnovel.evnovel.library.presentation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.evnovel.evnovel.core.presentation.components.SoundEffectListItem
import com.evnovel.evnovel.library.domain.models.LibraryOneShotSoundEffect
import com.evnovel.evnovel.library.presentation.models.toSoundEffectListItemModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Grid cell content for one one-shot sound effect in the library.
 */
class LibraryScreenItemContent(
    private val items: List<LibraryOneShotSoundEffect>,
    private val state: LibraryState,
    private val viewModel: LibraryViewModel,
    private val scope: CoroutineScope,
    private val onEditSoundEffect: (LibraryOneShotSoundEffect) -> Unit
) {
    /**
     * The grid supplies its item scope as the receiver and the cell index as the argument.
     */
    @Composable
    operator fun invoke(itemScope: LazyGridItemScope, index: Int) {
        // The index must be within the list's bounds, or the lookup throws
        // IndexOutOfBoundsException.
        val item = items[index]
        val model = item.toSoundEffectListItemModel()
        // The scene flags test the item's id against two id sets held in the state, so an id found
        // in both sets marks the effect as added to the current scene and to a scene.
        SoundEffectListItem(
            soundEffect = model,
            hasActiveEntitlement = state.hasActiveSubscriptionEntitlement,
            isSceneSelected = state.isSceneSelected,
            onOpenWorldsClick = { viewModel.handleIntent(LibraryIntent.OnLockedItemClick) },
            onAddToCurrentSceneClick = { scope.launch { viewModel.handleIntent(LibraryIntent.AddOneShotToCurrentScene(item.id)) } },
            onAddToAllScenesClick = { viewModel.handleIntent(LibraryIntent.AddOneShotToAllScenes(item.id)) },
            onDownloadClick = {},
            onRemoveSoundEffectClick = { viewModel.handleIntent(LibraryIntent.OnRemoveOneShotClick(item.id)) },
            onGoToDetailsClick = { onEditSoundEffect(item) },
            isDownloadQueued = false,
            isAddedToCurrentScene = state.sfxIdsInCurrentScene.contains(item.id),
            isAddedToAllScenes = state.sfxIdsInAllScenes.contains(item.id)
        )
    }
}
