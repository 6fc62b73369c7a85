/*
 * Turns Discover state into a download-size stream: each state becomes the filtered ids plus bulk
 * availability, repeats are dropped, the result is debounced, any inventory emission re-triggers
 * it, and stale size calculations are cancelled.
 */
package com.evnovel.evnovel.discover.presentation

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

/**
 * The result serves both as the deduplication key in the flow below and as the argument handed to
 * calculateSize.
 */
internal fun DiscoverState.toFilteredTabIds(): DiscoverFilteredTabIds {
    return DiscoverFilteredTabIds(
        tabIndex = selectedTabIndex,
        sceneIds = filteredSceneIds,
        ambienceIds = filteredAmbienceIds,
        oneShotIds = filteredOneShotIds,
    )
}

/**
 * Emits the download size of the currently filtered items, recalculated whenever the
 * filter or the inventory changes. Emits 0 while bulk download is unavailable.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun observeDiscoverFilteredDownloadSizeBytes(
    uiState: Flow<DiscoverState>,
    inventoryVersion: Flow<*>,
    filterDebounceMs: Long,
    calculateSize: suspend (DiscoverFilteredTabIds) -> Long,
): Flow<Long> {
    // Nothing is emitted until inventoryVersion emits once. A filter change replaced within
    // filterDebounceMs is skipped, and mapLatest cancels a running calculateSize when a newer pair
    // arrives.
    return uiState
        .map { it.toFilteredTabIds() to it.isBulkDownloadAvailable }
        .distinctUntilChanged()
        .debounce(filterDebounceMs)
        .combine(inventoryVersion) { pair, _ -> pair }
        .mapLatest { (ids, enabled) ->
            if (enabled) calculateSize(ids) else 0L
        }
}
