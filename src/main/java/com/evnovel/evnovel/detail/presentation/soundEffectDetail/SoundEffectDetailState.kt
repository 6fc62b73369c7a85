/*
 * Immutable state for a sound effect detail screen, combining download progress, access flags,
 * scene membership choices and pending dialogs or exit actions; every field has a default, so an
 * empty instance is a valid start.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail

import com.evnovel.evnovel.discover.presentation.models.DiscoverSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryOneShotSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryScene

data class SoundEffectDetailState(
    val soundEffect: DiscoverSoundEffect? = null,
    val soundEffectKind: SoundEffectKind? = null,
    val isDownloading: Boolean = false,
    val isQueued: Boolean = false,
    val isBusy: Boolean = false,
    val hasActiveEntitlement: Boolean = false,
    val isDemoMode: Boolean = false,
    val isInventoryUpdateAvailable: Boolean = false,
    val isSceneSelected: Boolean = false,
    val isAddedToCurrentScene: Boolean = false,
    val selectedPlayerSceneId: String? = null,
    val inventoryScenes: List<InventoryScene> = emptyList(),
    val selectedSceneIds: Set<String> = emptySet(),
    val originalSceneIds: Set<String> = emptySet(),
    val showUnsavedChangesDialog: Boolean = false,
    val showRemoveDialog: Boolean = false,
    val inventoryAmbience: InventoryAmbienceSoundEffect? = null,
    val inventoryOneShot: InventoryOneShotSoundEffect? = null,
    val pendingExitAction: SoundEffectDetailPendingExitAction? = null,
    val downloadSizeBytes: Long = 0L
) {
    /**
     * Set equality ignores order, so original {a} and selected {a, b} gives true, and deselecting
     * b again gives false; it is recomputed on each read from the two sets.
     */
    val hasUnsavedChanges: Boolean
        get() = selectedSceneIds != originalSceneIds
}
