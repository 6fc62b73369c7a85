/*
 * Saves a scene's edited ambience and one-shot effects and records analytics around the save. It
 * logs removed ambiences as switched off, then persists the configured effects. Only if that save
 * succeeds does it log the customization. The save's result is what it returns.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.analytics.domain.useCase.LogAmbienceLevelChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogSceneCustomizationUseCase
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryOneShotSoundEffect
import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel

class SaveSceneCustomizationUseCase(
    private val updateSceneConfigurationUseCase: UpdateSceneConfigurationUseCase,
    private val logAmbienceLevelChangeUseCase: LogAmbienceLevelChangeUseCase,
    private val logSceneCustomizationUseCase: LogSceneCustomizationUseCase
) {
    suspend operator fun invoke(
        sceneId: String,
        sceneName: Map<String, String>,
        configuredAmbienceEffects: List<InventoryAmbienceSoundEffect>,
        configuredOneShotEffects: List<InventoryOneShotSoundEffect>,
        removedAmbienceIds: List<AmbienceId>,
        originalAmbienceEffectIds: Set<String>,
        finalAmbienceEffectIds: Set<String>,
        originalOneShotEffectIds: Set<String>,
        finalOneShotEffectIds: Set<String>
    ): Result<Unit, DataError> {
        // Skipped when nothing was removed, so an edit that only adds effects logs no OFF change;
        // because it runs before the save, the OFF event is recorded even if the save then fails.
        if (removedAmbienceIds.isNotEmpty()) {
            logAmbienceLevelChangeUseCase(
                ambienceIds = removedAmbienceIds,
                newLevel = AmbiencePlaybackLevel.OFF
            )
        }

        val saveResult = updateSceneConfigurationUseCase(
            sceneId = sceneId,
            ambienceEffects = configuredAmbienceEffects,
            oneShotEffects = configuredOneShotEffects
        )
        // On failure the error goes back unchanged and the customization event is never logged.
        if (saveResult is Result.Error) return saveResult

        // The original and final id sets feed only this event; the stored configuration comes
        // solely from the configured effect lists.
        logSceneCustomizationUseCase(
            sceneId = sceneId,
            sceneName = sceneName,
            originalAmbienceEffectIds = originalAmbienceEffectIds,
            finalAmbienceEffectIds = finalAmbienceEffectIds,
            originalOneShotEffectIds = originalOneShotEffectIds,
            finalOneShotEffectIds = finalOneShotEffectIds
        )

        return saveResult
    }
}
