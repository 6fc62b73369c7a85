package com.evnovel.evnovel.discover.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.remember
import com.evnovel.evnovel.core.presentation.components.SoundEffectListItem
import com.evnovel.evnovel.discover.domain.models.DiscoverAmbienceSoundEffect
import com.evnovel.evnovel.discover.presentation.models.toSoundEffectListItemModel

/** Adds the ambience sound effects as LazyColumn items, keyed by their id. */
internal fun AmbienceItemContent(
    sfxItems: List<DiscoverAmbienceSoundEffect>,
    state: DiscoverState,
    onSubscriptionClick: () -> Unit,
    onDiscoverIntent: (DiscoverIntent) -> Unit,
    onSoundEffectClick: (sfxId: String) -> Unit,
    activeDownloadIds: Set<String>,
): LazyListScope.() -> Unit = {
    items(
        items = sfxItems,
        key = { it.id },
        contentType = { "Ambience" },
        itemContent = {
            SoundEffectListItem(
                model = it.toSoundEffectListItemModel(),
                hasActiveSubscription = state.hasActiveSubscriptionEntitlement,
                isSceneSelected = state.isSceneSelected,
                onSubscriptionClick = onSubscriptionClick,
                onPlayClick = remember(onDiscoverIntent, it) { { onDiscoverIntent(DiscoverIntent.OnAmbiencePlayClick(it)) } },
                onPauseClick = remember(onDiscoverIntent, it) { { onDiscoverIntent(DiscoverIntent.OnAmbiencePauseClick(it)) } },
                onRepeatClick = remember(onDiscoverIntent, it) { { onDiscoverIntent(DiscoverIntent.OnAmbienceRepeatClick(it)) } },
                onDownloadClick = remember(onDiscoverIntent, it) { { onDiscoverIntent(DiscoverIntent.OnAmbienceDownloadClick(it)) } },
                onItemClick = remember(onSoundEffectClick, it) { { onSoundEffectClick(it.id) } },
                isDownloading = activeDownloadIds.contains(it.id),
                // Only the "Location" ambience is shown in the compact form
                isCompact = it.id == "Location",
                isInCurrentScene = state.sfxIdsInCurrentScene.contains(it.id),
                isInAllScenes = state.sfxIdsInAllScenes.contains(it.id),
            )
        },
    )
}
