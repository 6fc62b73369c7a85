/*
 * Immutable snapshot of the discover screen, holding three parallel catalogues (scenes, ambiences,
 * one shots), each with its items, filters, filtered ids and groups, plus download queue, preview,
 * removal-dialog and tutorial flags. The derived properties at the end combine the catalogue
 * selected by selectedTabIndex with the download queue to decide whether bulk download should be
 * offered. Because they are getters, they are recomputed from the current fields on every read and
 * always match the latest copy of the state.
 */
package com.evnovel.evnovel.discover.presentation

import com.evnovel.evnovel.audioPlayer.domain.PlaybackState
import com.evnovel.evnovel.core.domain.filters.Filter
import com.evnovel.evnovel.core.domain.filters.FilterState
import com.evnovel.evnovel.core.presentation.model.SoundEffectToRemove
import com.evnovel.evnovel.discover.domain.models.DiscoverAmbienceSoundEffect
import com.evnovel.evnovel.discover.domain.models.DiscoverOneShotSoundEffect
import com.evnovel.evnovel.discover.domain.models.DiscoverScene
import com.evnovel.evnovel.discover.domain.models.FeaturedItem
import com.evnovel.evnovel.discover.presentation.models.AmbienceGroup
import com.evnovel.evnovel.discover.presentation.models.OneShotGroup
import com.evnovel.evnovel.discover.presentation.models.SceneGroup
import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.tutorial.domain.TutorialServiceState

/** Queue states in which an item is no longer downloading or installing. */
private val INACTIVE_DOWNLOAD_STATUSES = setOf(
    DownloadCompletionStatus.COMPLETED, DownloadCompletionStatus.CONSUMED,
    DownloadCompletionStatus.FAILED, DownloadCompletionStatus.CANCELED,
)

/**
 * All fields have defaults, so a fresh instance describes a screen that is still loading, offline,
 * with an idle preview, no queued downloads and tab index 0.
 */
data class DiscoverState(
    val selectedTabIndex: Int = 0,
    val error: String? = null,
    val isInitialLoading: Boolean = true,
    val isNetworkConnected: Boolean = false,
    val isDemoMode: Boolean = false,
    val unreadAnnouncementsCount: Int = 0,
    val isInventoryUpdateAvailable: Boolean = false,
    val isUpdateDialogDismissed: Boolean = false,
    val isDownloadingUpdate: Boolean = false,

    // Scenes
    val filteredSceneIds: Set<String> = emptySet(),
    val sceneFilters: List<Filter> = emptyList(),
    val scenes: List<DiscoverScene> = emptyList(),
    val groupedScenes: List<SceneGroup> = emptyList(),

    // Ambiences
    val filteredAmbienceIds: Set<String> = emptySet(),
    val ambienceFilters: List<Filter> = emptyList(),
    val ambiences: List<DiscoverAmbienceSoundEffect> = emptyList(),
    val groupedAmbiences: List<AmbienceGroup> = emptyList(),

    // One Shots
    val filteredOneShotIds: Set<String> = emptySet(),
    val oneShotFilters: List<Filter> = emptyList(),
    val oneShots: List<DiscoverOneShotSoundEffect> = emptyList(),
    val groupedOneShots: List<OneShotGroup> = emptyList(),

    val featuredItems: List<FeaturedItem> = emptyList(),

    val hasActiveSubscriptionEntitlement: Boolean = false,
    val hasTownScene: Boolean = false,
    val showMixedAlertDialog: Boolean = false,
    val freeContentInSelected: Boolean = true,
    val pendingBulkDownloadIds: List<String> = emptyList(),

    val queuedDownloadItems: List<QueuedDownloadItem> = emptyList(),
    val queuedDownloadsTotalBytes: Long = 0,
    val overallProgress: Float = 0f,

    val tutorialState: TutorialServiceState = TutorialServiceState(),
    val previewSceneId: String? = null,
    val previewPlaybackState: PlaybackState = PlaybackState.IDLE,

    val sceneIdToRemove: String? = null,
    val showRemoveDialog: Boolean = false,
    val soundEffectToRemove: SoundEffectToRemove? = null,

    val isSceneSelected: Boolean = false,
    val sfxIdsInCurrentScene: Set<String> = emptySet(),
    val sfxIdsInAllScenes: Set<String> = emptySet(),
    val filteredDownloadSizeBytes: Long = 0L
) {
    // Recomputed on each read by scanning the whole queue, so callers read it once into a local.
    // The set is presized to the full queue length, since at most every item can be active.
    val activeDownloadIds: Set<String>
        get() = queuedDownloadItems
            .filter { it.completionStatus !in INACTIVE_DOWNLOAD_STATUSES }
            .mapTo(HashSet(queuedDownloadItems.size)) { it.id }

    // Only ids in both scenes and filteredSceneIds are checked; a filtered id with no matching
    // scene is ignored. all() on an empty list returns true, so an empty filter result counts as
    // fully downloaded. Example: filtered {a, b}, a downloaded, b in an active download, gives
    // true.
    val areAllFilteredScenesDownloaded: Boolean
        get() {
            val activeIds = activeDownloadIds
            return scenes
                .filter { it.id in filteredSceneIds }
                .all { it.isDownloaded || it.id in activeIds }
        }

    // Same rule as for scenes, applied to ambiences and filteredAmbienceIds.
    val areAllFilteredAmbiencesDownloaded: Boolean
        get() {
            val activeIds = activeDownloadIds
            return ambiences
                .filter { it.id in filteredAmbienceIds }
                .all { it.isDownloaded || it.id in activeIds }
        }

    // Same rule as for scenes, applied to one shots and filteredOneShotIds.
    val areAllFilteredOneShotsDownloaded: Boolean
        get() {
            val activeIds = activeDownloadIds
            return oneShots
                .filter { it.id in filteredOneShotIds }
                .all { it.isDownloaded || it.id in activeIds }
        }

    // Index 0 checks scenes, 1 ambiences and 2 one shots. Any other index yields false.
    val isBulkDownloadAvailable: Boolean
        get() = when (selectedTabIndex) {
            // True only when at least one filter is SELECTED and some filtered item is neither
            // downloaded nor actively downloading. With no filter selected, the download check is
            // skipped by short-circuit.
            0 -> sceneFilters.any { it.filterState == FilterState.SELECTED } && !areAllFilteredScenesDownloaded
            1 -> ambienceFilters.any { it.filterState == FilterState.SELECTED } && !areAllFilteredAmbiencesDownloaded
            2 -> oneShotFilters.any { it.filterState == FilterState.SELECTED } && !areAllFilteredOneShotsDownloaded
            else -> false
        }
}
