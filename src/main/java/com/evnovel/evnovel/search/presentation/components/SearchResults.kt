/*
 * The search results list: scenes, ambiences and one-shots that pass the filters, each under its
 * header. Locked premium rows lead to subscribe; every other action goes out as a SearchIntent or
 * a navigation callback.
 */
package com.evnovel.evnovel.search.presentation.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.components.SceneListItem
import com.evnovel.evnovel.core.presentation.components.SoundEffectListItem
import com.evnovel.evnovel.core.presentation.model.SoundEffectListItemModel
import com.evnovel.evnovel.inventory.domain.useCase.SceneMembership
import com.evnovel.evnovel.search.presentation.SearchIntent
import com.evnovel.evnovel.search.presentation.SearchState
import com.evnovel.evnovel.search.presentation.model.ResultsFilterState
import com.evnovel.evnovel.search.presentation.model.matchesDownloadedFilter
import com.evnovel.evnovel.search.presentation.model.matchesFreeFilter
import com.evnovel.evnovel.audioPlayer.domain.PlaybackState

/**
 * Filtering happens here, on every recomposition, before anything reaches the list. A row only
 * reaches the list if its kind is switched on and both the downloaded and the free-only filters
 * accept it.
 */
@Composable
fun SearchResults(
    state: SearchState,
    filterState: ResultsFilterState,
    onNavigateToSceneDetail: (String) -> Unit,
    onNavigateToSoundEffectDetail: (String) -> Unit,
    onSubscriptionClick: () -> Unit,
    handleIntent: (SearchIntent) -> Unit,
    listState: LazyListState,
    modifier: Modifier = Modifier,
) {
    // A row passes only when both filter checks accept it. The downloaded check looks at
    // isDownloaded, and the free check at isPremium.
    fun passes(isDownloaded: Boolean, isPremium: Boolean) =
        matchesDownloadedFilter(isDownloaded, filterState.downloadedFilterOption) && matchesFreeFilter(isPremium, filterState.showFreeOnly)
    // Turning a kind off yields an empty list, which hides that kind's header as well as its rows.
    val scenes = if (filterState.showScenes) state.sceneResults.filter { passes(it.isDownloaded, it.isPremium) } else emptyList()
    // The same rule as for scenes, applied to ambiences.
    val ambiences = if (filterState.showAmbienceEffects) state.ambienceResults.filter { passes(it.isDownloaded, it.isPremium) } else emptyList()
    // The same rule, applied to one-shots.
    val oneShots = if (filterState.showOneShotEffects) state.oneShotResults.filter { passes(it.isDownloaded, it.isPremium) } else emptyList()
    // Supplies the fixed header and spacer contents of the items below.
    val singletons = `ComposableSingletons$SearchResultsKt`

    // Only horizontal padding is applied; the spacing at the top comes from the first item.
    LazyColumn(state = listState, modifier = modifier, contentPadding = PaddingValues(horizontal = 16.dp)) {
        // The top spacer is always emitted, even when every section is empty.
        item(content = singletons.topSpacer)
        // The scene header and its spacer appear only when at least one scene survives filtering.
        if (scenes.isNotEmpty()) {
            // The scene section header.
            item(content = singletons.scenesHeader)
            // Space between the scene header and the first scene row.
            item(content = singletons.scenesHeaderSpacer)
            // Keys are prefixed by kind, so that a scene and an effect sharing an id do not
            // collide; LazyColumn requires unique keys. A preview counts as playing only when it
            // is this scene and the state is PLAYING. A queued item of any kind with the same id
            // marks the row as queued.
            items(scenes, key = { "scene_${it.id}" }) { scene ->
                SceneListItem(
                    scene = scene,
                    hasActiveEntitlement = state.hasActiveEntitlement,
                    onOpenWorldsClick = onSubscriptionClick,
                    onSelectSceneClick = { handleIntent(SearchIntent.SelectScene(scene.id)) },
                    onDownloadClick = { handleIntent(SearchIntent.DownloadScene(scene.id)) },
                    onRemoveSceneClick = { handleIntent(SearchIntent.RemoveScene(scene.id)) },
                    onGoToDetailsClick = { onNavigateToSceneDetail(scene.id) },
                    onPlayPreviewClick = { handleIntent(SearchIntent.PlayScenePreview(scene.id)) },
                    onStopPreviewClick = { handleIntent(SearchIntent.StopScenePreview) },
                    isPreviewPlaying = state.previewSceneId == scene.id && state.previewPlaybackState == PlaybackState.PLAYING,
                    isDownloadQueued = state.queuedDownloadItems.any { it.id == scene.id },
                    isTutorialActive = state.isTutorialActive,
                )
            }
        }
        // Ambiences follow the scenes. Their intent builders pick the ambience variant of each
        // action.
        effectSection(ambiences, singletons.ambiencesHeader, "ambience", state.ambienceSceneMembership, state, onSubscriptionClick, onNavigateToSoundEffectDetail,
            toCurrent = { SearchIntent.AddAmbienceToCurrentScene(it) }, toAll = { SearchIntent.AddAmbienceToAllScenes(it) },
            download = { SearchIntent.DownloadAmbienceEffect(it) }, remove = { SearchIntent.RemoveAmbienceEffect(it) }, handleIntent = handleIntent)
        // One-shots come last and use the one-shot intents, with their own key prefix and
        // membership map.
        effectSection(oneShots, singletons.oneShotsHeader, "oneshot", state.oneShotSceneMembership, state, onSubscriptionClick, onNavigateToSoundEffectDetail,
            toCurrent = { SearchIntent.AddOneShotToCurrentScene(it) }, toAll = { SearchIntent.AddOneShotToAllScenes(it) },
            download = { SearchIntent.DownloadOneShotEffect(it) }, remove = { SearchIntent.RemoveOneShotEffect(it) }, handleIntent = handleIntent)
    }
}

/** One effect kind: its header, then a row per effect; the intent builders pick the kind. */
private fun LazyListScope.effectSection(
    effects: List<SoundEffectListItemModel>,
    header: @Composable androidx.compose.foundation.lazy.LazyItemScope.() -> Unit,
    keyPrefix: String,
    membership: Map<String, SceneMembership>,
    state: SearchState,
    onSubscriptionClick: () -> Unit,
    onDetails: (String) -> Unit,
    toCurrent: (String) -> SearchIntent,
    toAll: (String) -> SearchIntent,
    download: (String) -> SearchIntent,
    remove: (String) -> SearchIntent,
    handleIntent: (SearchIntent) -> Unit,
) {
    // An empty list emits nothing, not even the header.
    if (effects.isEmpty()) return
    // The section header goes before the first effect row.
    item(content = header)
    // An effect that is missing from the membership map shows as added neither to the current
    // scene nor to all scenes.
    items(effects, key = { "${keyPrefix}_${it.id}" }) { effect ->
        SoundEffectListItem(
            soundEffect = effect,
            hasActiveEntitlement = state.hasActiveEntitlement,
            isSceneSelected = state.isSceneSelected,
            onOpenWorldsClick = onSubscriptionClick,
            onAddToCurrentSceneClick = { handleIntent(toCurrent(effect.id)) },
            onAddToAllScenesClick = { handleIntent(toAll(effect.id)) },
            onDownloadClick = { handleIntent(download(effect.id)) },
            onRemoveSoundEffectClick = { handleIntent(remove(effect.id)) },
            onGoToDetailsClick = { onDetails(effect.id) },
            isDownloadQueued = state.queuedDownloadItems.any { it.id == effect.id },
            isAddedToCurrentScene = membership[effect.id]?.inCurrentScene == true,
            isAddedToAllScenes = membership[effect.id]?.inAllScenes == true,
        )
    }
}
