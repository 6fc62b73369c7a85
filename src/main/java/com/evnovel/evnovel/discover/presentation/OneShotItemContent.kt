package com.evnovel.evnovel.discover.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import com.evnovel.evnovel.core.presentation.model.SoundEffectToRemove
import com.evnovel.evnovel.core.presentation.components.SoundEffectListItem
import com.evnovel.evnovel.discover.domain.models.DiscoverOneShotSoundEffect
import com.evnovel.evnovel.discover.presentation.models.toSoundEffectListItemModel

/**
 * Adds the one-shot sound effects as LazyColumn items, keyed by their id.
 */
internal fun OneShotItemContent(
    sfxItems: List<DiscoverOneShotSoundEffect>,
    state: DiscoverState,
    onSubscriptionClick: () -> Unit,
    onDiscoverIntent: (DiscoverIntent) -> Unit,
    onSoundEffectClick: (sfxId: String) -> Unit,
    activeDownloadIds: Set<String>,
): LazyListScope.() -> Unit = {
    items(
        items = sfxItems,
        key = { it.id },
        itemContent = {
            SoundEffectListItem(
                soundEffect = it.toSoundEffectListItemModel(),
                hasActiveEntitlement = state.hasActiveSubscriptionEntitlement,
                isSceneSelected = state.isSceneSelected,
                onOpenWorldsClick = onSubscriptionClick,
                onAddToCurrentSceneClick = remember(onDiscoverIntent, it) { { onDiscoverIntent(DiscoverIntent.Scene.AddOneShotToCurrentScene(it.id)) } },
                onAddToAllScenesClick = remember(onDiscoverIntent, it) { { onDiscoverIntent(DiscoverIntent.Scene.AddOneShotToAllScenes(it.id)) } },
                onDownloadClick = remember(onDiscoverIntent, it) { { onDiscoverIntent(DiscoverIntent.Download.OnDownloadSoundEffectClick(it.id)) } },
                onRemoveSoundEffectClick = remember(onDiscoverIntent, it) { { onDiscoverIntent(DiscoverIntent.Dialog.OnShowRemoveSoundEffectDialog(SoundEffectToRemove.OneShot(it.id))) } },
                onGoToDetailsClick = remember(onSoundEffectClick, it) { { onSoundEffectClick(it.id) } },
                isDownloadQueued = activeDownloadIds.contains(it.id),
                isAddedToCurrentScene = state.sfxIdsInCurrentScene.contains(it.id),
                isAddedToAllScenes = state.sfxIdsInAllScenes.contains(it.id),
            )
        },
    )
}
