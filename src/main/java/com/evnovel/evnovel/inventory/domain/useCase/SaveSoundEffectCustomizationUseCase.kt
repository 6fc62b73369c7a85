/*
 * Saves which scenes contain one ambience or one-shot effect and records analytics for the change.
 * invoke takes the effect's id, name and type from whichever effect is given, logs an OFF level
 * change when the ambience leaves any scene, then saves every scene concurrently through
 * saveSceneMembership. saveSceneMembership writes through updateSceneConfigurationUseCase only for
 * scenes whose membership actually changes. The customization event is logged only after every
 * scene saves without error.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.analytics.domain.SfxType
import com.evnovel.evnovel.analytics.domain.useCase.LogAmbienceLevelChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogSfxCustomizationUseCase
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryOneShotSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class SaveSoundEffectCustomizationUseCase(
    private val updateSceneConfigurationUseCase: UpdateSceneConfigurationUseCase,
    private val logAmbienceLevelChangeUseCase: LogAmbienceLevelChangeUseCase,
    private val logSfxCustomizationUseCase: LogSfxCustomizationUseCase
) {

    suspend operator fun invoke(
        ambience: InventoryAmbienceSoundEffect?,
        oneShot: InventoryOneShotSoundEffect?,
        inventoryScenes: List<InventoryScene>,
        originalSceneIds: Set<String>,
        finalSceneIds: Set<String>
    ): Result<Unit, DataError> {

        // With no effect there is nothing to save, so it succeeds without logging anything.
        if (ambience == null && oneShot == null) return Result.Success(Unit)

        // When both effects are passed, the ambience is used. The !! is reached only when ambience
        // is null, and the check above then guarantees oneShot is non-null.
        val effectId = ambience?.id ?: oneShot!!.id
        val effectName = ambience?.name ?: oneShot!!.name
        val effectType = if (ambience != null) SfxType.AMBIENCE else SfxType.ONE_SHOT

        // This runs before any scene is saved, so the OFF level is logged even if a later save
        // fails.
        if (ambience != null && isAmbienceBeingRemoved(effectId, inventoryScenes, finalSceneIds)) {
            logAmbienceLevelChangeUseCase(
                ambienceIds = listOf(AmbienceId(effectId)),
                newLevel = AmbiencePlaybackLevel.OFF
            )
        }

        // coroutineScope waits for all per-scene saves. awaitAll returns their results in the same
        // order as inventoryScenes.
        val saveResults = coroutineScope {
            inventoryScenes.map { scene ->
                async {
                    saveSceneMembership(scene, effectId, ambience, oneShot, finalSceneIds)
                }
            }.awaitAll()
        }
        // Returns the first error in scene order and skips the customization log. Saves that
        // already succeeded for other scenes stay written.
        saveResults.firstOrNull { it is Result.Error }?.let { return it }
        logSfxCustomizationUseCase(
            sfxId = effectId,
            sfxName = effectName,
            sfxType = effectType,
            originalSceneIds = originalSceneIds,
            finalSceneIds = finalSceneIds
        )

        return Result.Success(Unit)
    }

    private fun isAmbienceBeingRemoved(
        effectId: String,
        inventoryScenes: List<InventoryScene>,
        finalSceneIds: Set<String>
    ): Boolean {
        // For example, if scene A holds ambience x and finalSceneIds is {B}, the result is true.
        return inventoryScenes.any { scene ->
            val wasIn = scene.configuredAmbienceEffects.any { it.id == effectId }
            wasIn && scene.id !in finalSceneIds
        }
    }

    internal suspend fun saveSceneMembership(
        scene: InventoryScene,
        effectId: String,
        ambience: InventoryAmbienceSoundEffect?,
        oneShot: InventoryOneShotSoundEffect?,
        finalSceneIds: Set<String>
    ): Result<Unit, DataError> {
        val initiallySelected = when {
            ambience != null -> scene.configuredAmbienceEffects.any { it.id == effectId }
            oneShot != null -> scene.configuredOneShotEffects.any { it.id == effectId }
            else -> false
        }
        val finallySelected = scene.id in finalSceneIds

        // Scenes whose membership is unchanged return success without a storage write.
        if (initiallySelected == finallySelected) return Result.Success(Unit)

        val newAmbienceEffects = if (ambience != null) {
            // The effect is appended only when it was not already selected, so this path never
            // adds a duplicate id.
            if (finallySelected) scene.configuredAmbienceEffects + ambience
            else scene.configuredAmbienceEffects.filter { it.id != effectId }
        } else {
            // The list for the effect kind not being edited is passed through unchanged.
            scene.configuredAmbienceEffects
        }

        val newOneShotEffects = if (oneShot != null) {
            if (finallySelected) scene.configuredOneShotEffects + oneShot
            else scene.configuredOneShotEffects.filter { it.id != effectId }
        } else {
            scene.configuredOneShotEffects
        }

        return updateSceneConfigurationUseCase(
            sceneId = scene.id,
            ambienceEffects = newAmbienceEffects,
            oneShotEffects = newOneShotEffects
        )
    }
}
