/*
 * Applies each DiscoverData emission to DiscoverViewModel's state, and decides separately for
 * scenes, ambiences and one-shots whether to run filter syncing again. Three IntRef cells, owned
 * by whoever creates the collector, keep the last hash seen for each category across emissions. If
 * the hash matches, the state's current filters and filtered-id sets are reused. If it differs,
 * the new hash is stored and syncItemsWithFilters is called. The three results then go into one
 * state copy, which also refreshes the groups, featured scenes, subscription, connectivity, update
 * and download fields.
 */
package com.evnovel.evnovel.discover.presentation

import com.evnovel.evnovel.core.domain.connectivity.ConnectivityStatus
import com.evnovel.evnovel.core.domain.filters.FilterUpdateResult
import com.evnovel.evnovel.core.domain.filters.syncItemsWithFilters
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.discover.domain.models.DiscoverAmbienceSoundEffect
import com.evnovel.evnovel.discover.domain.models.DiscoverData
import com.evnovel.evnovel.discover.domain.models.DiscoverOneShotSoundEffect
import com.evnovel.evnovel.discover.domain.models.DiscoverScene

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveDiscoverDataCollector(
    private val previousScenesHash: Ref.IntRef,
    private val viewModel: DiscoverViewModel,
    private val previousAmbiencesHash: Ref.IntRef,
    private val previousOneShotsHash: Ref.IntRef,
) : FlowCollector<DiscoverData> {

    /**
     * The reuse branch rebuilds the filtered list from the previous state's items and its stored
     * id set, so an equal hash counts as equal content. For example, if scenesHash is 42 on two
     * emissions in a row, syncItemsWithFilters is skipped for scenes even when the scene list
     * object is new.
     */
    override suspend fun emit(value: DiscoverData) {
        // An unchanged hash keeps the current filters and filtered items instead of re-syncing them
        val scenesResult =
            if (previousScenesHash.element == value.scenesHash) {
                FilterUpdateResult(
                    updatedFilters = viewModel.state.sceneFilters,
                    filteredItems =
                        viewModel.state.scenes.filter { item -> item.id in viewModel.state.filteredSceneIds },
                )
            } else {
                // The hash is stored before syncing, so if syncItemsWithFilters throws, a later
                // emission with the same hash takes the reuse branch.
                previousScenesHash.element = value.scenesHash
                // Tag keys come from resolveLocalized with an empty fallback, and empty strings
                // are dropped. The starting filter list passed here is always just
                // viewModel.freeFilter().
                syncItemsWithFilters(
                    filters = viewModel.state.sceneFilters,
                    items = value.scenes,
                    tagKeys = { scene -> resolveLocalized(scene.tags, "").filter { tag -> tag.isNotEmpty() } },
                    initialFilters = listOf(viewModel.freeFilter()),
                )
            }

        // Each category checks its own hash cell. If only ambienceEffectsHash changes, scenes and
        // one-shots still take their reuse branches and only ambiences are synced again.
        val ambiencesResult =
            if (previousAmbiencesHash.element == value.ambienceEffectsHash) {
                FilterUpdateResult(
                    updatedFilters = viewModel.state.ambienceFilters,
                    filteredItems =
                        viewModel.state.ambiences.filter { item -> item.id in viewModel.state.filteredAmbienceIds },
                )
            } else {
                previousAmbiencesHash.element = value.ambienceEffectsHash
                syncItemsWithFilters(
                    filters = viewModel.state.ambienceFilters,
                    items = value.ambienceEffects,
                    tagKeys = { effect -> resolveLocalized(effect.tags, "").filter { tag -> tag.isNotEmpty() } },
                    initialFilters = listOf(viewModel.freeFilter()),
                )
            }

        val oneShotsResult =
            if (previousOneShotsHash.element == value.oneShotsHash) {
                FilterUpdateResult(
                    updatedFilters = viewModel.state.oneShotFilters,
                    filteredItems =
                        viewModel.state.oneShots.filter { item -> item.id in viewModel.state.filteredOneShotIds },
                )
            } else {
                previousOneShotsHash.element = value.oneShotsHash
                syncItemsWithFilters(
                    filters = viewModel.state.oneShotFilters,
                    items = value.oneShots,
                    tagKeys = { effect -> resolveLocalized(effect.tags, "").filter { tag -> tag.isNotEmpty() } },
                    initialFilters = listOf(viewModel.freeFilter()),
                )
            }

        // All three results are written in a single state assignment. The full item lists always
        // come from value, while the groups and id sets come from the filtered items. The id sets
        // are what the reuse branches read on the next emission. featuredScenes is built from the
        // unfiltered scenes, and hasInternetConnection is true only for
        // ConnectivityStatus.Connected.
        viewModel.state =
            viewModel.state.copy(
                isInitialLoading = false,
                scenes = value.scenes,
                groupedScenes = viewModel.groupScenes(scenesResult.filteredItems),
                sceneFilters = scenesResult.updatedFilters,
                filteredSceneIds = scenesResult.filteredItems.map(DiscoverScene::id).toSet(),
                ambiences = value.ambienceEffects,
                groupedAmbiences = viewModel.groupAmbiences(ambiencesResult.filteredItems),
                ambienceFilters = ambiencesResult.updatedFilters,
                filteredAmbienceIds = ambiencesResult.filteredItems.map(DiscoverAmbienceSoundEffect::id).toSet(),
                oneShots = value.oneShots,
                groupedOneShots = viewModel.groupOneShots(oneShotsResult.filteredItems),
                oneShotFilters = oneShotsResult.updatedFilters,
                filteredOneShotIds = oneShotsResult.filteredItems.map(DiscoverOneShotSoundEffect::id).toSet(),
                featuredItems =
                    viewModel.contentUseCases.getFeaturedItems(
                        hasValidSubscription = value.hasValidSubscription,
                        items = value.scenes,
                    ),
                hasActiveSubscriptionEntitlement = value.hasValidSubscription,
                isNetworkConnected = value.connectivityStatus == ConnectivityStatus.Connected,
                isInventoryUpdateAvailable = value.isUpdateAvailable,
                isUpdateDialogDismissed = value.isUpdateDialogDismissed,
                isDownloadingUpdate = value.isDownloadingUpdate,
                queuedDownloadItems = value.queuedDownloads,
                overallProgress = value.totalProgress,
                hasTownScene = value.hasTownScene,
            )
    }
}
