package com.evnovel.evnovel.discover.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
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
                model = it.toSoundEffectListItemModel(),
                hasActiveSubscription = state.hasActiveSubscriptionEntitlement,
                isSceneSelected = state.isSceneSelected,
                onSubscriptionClick = onSubscriptionClick,
                onPlayClick = remember(onDiscoverIntent, it) { { onDiscoverIntent(DiscoverIntent.OnOneShotPlayClick(it)) } },
                onPauseClick = remember(onDiscoverIntent, it) { { onDiscoverIntent(DiscoverIntent.OnOneShotPauseClick(it)) } },
                onRepeatClick = remember(onDiscoverIntent, it) { { onDiscoverIntent(DiscoverIntent.OnOneShotRepeatClick(it)) } },
                onDownloadClick = remember(onDiscoverIntent, it) { { onDiscoverIntent(DiscoverIntent.OnOneShotDownloadClick(it)) } },
                onItemClick = remember(onSoundEffectClick, it) { { onSoundEffectClick(it.id) } },
                isDownloading = activeDownloadIds.contains(it.id),
                isInCurrentScene = state.sfxIdsInCurrentScene.contains(it.id),
                isInAllScenes = state.sfxIdsInAllScenes.contains(it.id),
            )
        },
    )
}
