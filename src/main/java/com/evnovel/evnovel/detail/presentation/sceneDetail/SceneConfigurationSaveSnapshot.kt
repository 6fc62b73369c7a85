package com.evnovel.evnovel.detail.presentation.sceneDetail

import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryOneShotSoundEffect
import com.evnovel.evnovel.player.domain.models.AmbienceId

/** Snapshot of a scene's configuration taken when it is saved. */
internal data class SceneConfigurationSaveSnapshot(
    val sceneId: String,
    val sceneName: Map<String, String>,
    val selectedAmbienceEffects: List<InventoryAmbienceSoundEffect>,
    val selectedOneShotEffects: List<InventoryOneShotSoundEffect>,
    val originalAmbienceEffectIds: Set<String>,
    val selectedAmbienceEffectIds: Set<String>,
    val originalOneShotEffectIds: Set<String>,
    val selectedOneShotEffectIds: Set<String>,
) {
    /** Ambience IDs that were in the original configuration but are no longer selected. */
    val removedAmbienceIds: List<AmbienceId>
        get() = (originalAmbienceEffectIds - selectedAmbienceEffectIds).map(::AmbienceId)
}
