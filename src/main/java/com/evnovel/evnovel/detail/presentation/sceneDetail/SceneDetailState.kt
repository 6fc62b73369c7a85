/*
 * Immutable screen state for a scene detail view, combining a discover scene with its optional
 * inventory and library copies and their ambience and one-shot effect lists. Every property has a
 * default, so an empty instance is a valid starting state. Edit selections live beside the
 * originally saved ids, which lets the state report unsaved edits on its own.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import com.evnovel.evnovel.audioPlayer.domain.PlaybackState
import com.evnovel.evnovel.discover.domain.models.DiscoverScene
import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryOneShotSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.library.domain.models.LibraryAmbienceSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryOneShotSoundEffect
import com.evnovel.evnovel.library.domain.models.LibraryScene
import com.evnovel.evnovel.tutorial.domain.TutorialServiceState

/**
 * As a data class, each change produces a new instance through copy, and equality compares every
 * property, including the selected and original id sets.
 */
data class SceneDetailState(
    val scene: DiscoverScene? = null,
    val isPreviewPlaying: PlaybackState = PlaybackState.IDLE,
    val isDownloading: Boolean = false,
    val isQueued: Boolean = false,
    val isBusy: Boolean = false,
    val showRemoveDialog: Boolean = false,
    val hasActiveEntitlement: Boolean = false,
    val isDemoMode: Boolean = false,
    val isInventoryUpdateAvailable: Boolean = false,
    val tutorialState: TutorialServiceState = TutorialServiceState(),
    val inventoryScene: InventoryScene? = null,
    val availableAmbienceEffects: List<InventoryAmbienceSoundEffect> = emptyList(),
    val availableOneShotEffects: List<InventoryOneShotSoundEffect> = emptyList(),
    val libraryScene: LibraryScene? = null,
    val libraryAmbienceEffects: List<LibraryAmbienceSoundEffect> = emptyList(),
    val libraryOneShotEffects: List<LibraryOneShotSoundEffect> = emptyList(),
    val selectedAmbienceEffectIds: Set<String> = emptySet(),
    val selectedOneShotEffectIds: Set<String> = emptySet(),
    val originalAmbienceEffectIds: Set<String> = emptySet(),
    val originalOneShotEffectIds: Set<String> = emptySet(),
    val selectedEditTabIndex: Int = 0,
    val showUnsavedChangesDialog: Boolean = false,
    val showOpenWorldsDialog: Boolean = false,
    val pendingExitAction: SceneDetailPendingExitAction? = null,
    val downloadSizeBytes: Long = 0L
) {
    /**
     * Set equality ignores order, so selected {a, b} against original {b, a} gives false, while
     * adding c to either ambience or one-shot selections gives true.
     */
    val hasUnsavedChanges: Boolean
        get() = selectedAmbienceEffectIds != originalAmbienceEffectIds ||
                selectedOneShotEffectIds != originalOneShotEffectIds
}
