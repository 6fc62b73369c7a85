/*
 * Holds one immutable snapshot of the library screen: the selected tab, the scene, ambience and
 * one-shot lists with their filters and groupings, dialog flags, download queue progress, tutorial
 * state and the unread announcement count. Every field has a default, so an empty state can be
 * built with no arguments. Changes go through copy() rather than mutation. The body adds derived
 * flags that are recomputed on each read from the stored fields, so they cannot drift from the
 * lists they summarise.
 */
package com.evnovel.evnovel.library.presentation

import com.evnovel.evnovel.core.domain.filters.Filter
import com.evnovel.evnovel.core.presentation.model.SoundEffectToRemove
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloaderContentType
import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem
import com.evnovel.evnovel.library.domain.models.LibraryAmbienceSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryOneShotSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryScene
import com.evnovel.evnovel.library.presentation.models.LibraryAmbienceGroup
import com.evnovel.evnovel.library.presentation.models.LibraryOneShotGroup
import com.evnovel.evnovel.library.presentation.models.LibrarySceneGroup
import com.evnovel.evnovel.tutorial.domain.TutorialServiceState

/**
 * The three content sections run in parallel, and selectedTabIndex picks one of them: 0 for
 * scenes, 1 for ambiences, 2 for one-shots.
 */
data class LibraryState(
    val selectedTabIndex: Int = 0,
    val isBusy: Boolean = false,
    val isDemoMode: Boolean = false,
    val isInventoryUpdateAvailable: Boolean = false,
    val isUpdateDialogDismissed: Boolean = false,
    val isDownloadingUpdate: Boolean = false,
    
    // Scenes State
    val filteredSceneIds: List<String> = emptyList(),
    val sceneFilters: List<Filter> = emptyList(),
    val scenes: List<LibraryScene> = emptyList(),
    val groupedScenes: List<LibrarySceneGroup> = emptyList(),

    // Ambiences State
    val filteredAmbienceIds: List<String> = emptyList(),
    val ambienceFilters: List<Filter> = emptyList(),
    val ambiences: List<LibraryAmbienceSoundEffect> = emptyList(),
    val groupedAmbiences: List<LibraryAmbienceGroup> = emptyList(),

    // One-Shots State
    val filteredOneShotIds: List<String> = emptyList(),
    val oneShotFilters: List<Filter> = emptyList(),
    val oneShots: List<LibraryOneShotSoundEffect> = emptyList(),
    val groupedOneShots: List<LibraryOneShotGroup> = emptyList(),

    // Dialogs & action states
    val showRemoveDialog: Boolean = false,
    val sceneIdToRemove: String? = null,
    val soundEffectToRemove: SoundEffectToRemove? = null,
    val hasActiveSubscriptionEntitlement: Boolean = false,
    val showOpenWorldsDialog: Boolean = false,

    val isSceneSelected: Boolean = false,
    val sfxIdsInCurrentScene: Set<String> = emptySet(),
    val sfxIdsInAllScenes: Set<String> = emptySet(),

    // Downloads State
    val queuedDownloadItems: List<QueuedDownloadItem> = emptyList(),
    val queuedDownloadsTotalBytes: Long = 0L,
    val overallProgress: Float = 0f,

    val tutorialState: TutorialServiceState = TutorialServiceState(),
    val unreadAnnouncementsCount: Int = 0
) {
    /**
     * True when a queued update item is currently being installed.
     */
    val isUpdateInstalling: Boolean
        get() = queuedDownloadItems.any {
            // Both checks must hold on the same item, so an UPDATE item in any other status, or a
            // non-update item that is installing, leaves this false.
            it.contentType == DownloaderContentType.UPDATE &&
            it.completionStatus == DownloadCompletionStatus.INSTALLING
        }

    // Checks only the raw list for the selected tab and ignores filters and grouping; any index
    // outside 0 to 2 gives false.
    val hasItems: Boolean
        get() = when (selectedTabIndex) {
            0 -> scenes.isNotEmpty()
            1 -> ambiences.isNotEmpty()
            2 -> oneShots.isNotEmpty()
            else -> false
        }

    // Unlike hasItems, this reads the grouped lists and needs at least one group with members. For
    // example, two scene groups that are both empty give false even when scenes itself holds
    // items.
    val hasFilteredItems: Boolean
        get() = when (selectedTabIndex) {
            0 -> groupedScenes.any { it.scenes.isNotEmpty() }
            1 -> groupedAmbiences.any { it.ambiences.isNotEmpty() }
            2 -> groupedOneShots.any { it.oneShots.isNotEmpty() }
            else -> false
        }
}
