/*
 * Appends one stored one-shot sound effect to every scene that does not already have it. It reads
 * the effect list and the scene list from the inventory repository, then writes each changed scene
 * back through updateSceneConfiguration. An unknown effect id is logged and counts as success. Any
 * repository error stops the run at once, so scenes written before the failure keep the effect.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.logging.ILogger

class AddOneShotEffectToAllScenesUseCase(
    private val inventoryRepository: IInventoryRepository,
    private val logger: ILogger
) {
    suspend operator fun invoke(oneShotId: String): Result<Unit, DataError> {
        val oneShots = when (val oneShotsResult = inventoryRepository.getOneShotSoundEffects()) {
            is Result.Error -> return Result.Error(oneShotsResult.error)
            is Result.Success -> oneShotsResult.data
        }
        // The full effect object is looked up here, not just its id, because the scene lists store
        // whole effects.
        val target = oneShots.firstOrNull { it.id == oneShotId }
        if (target == null) {
            logger.w(TAG, "One-shot effect not found for id=$oneShotId")
            return Result.Success(Unit)
        }

        val scenes = when (val scenesResult = inventoryRepository.getScenes()) {
            is Result.Error -> return Result.Error(scenesResult.error)
            is Result.Success -> scenesResult.data
        }

        for (scene in scenes) {
            val alreadyConfigured = scene.configuredOneShotEffects.any { it.id == oneShotId }
            // Skipping scenes that already hold the id means repeated calls never add duplicates;
            // for example, with three scenes where one already has the effect, only two writes
            // happen.
            if (alreadyConfigured) continue
            val updatedOneShots = scene.configuredOneShotEffects + target
            // The ambience list is passed back unchanged because the update replaces both lists
            // together.
            val updateResult = inventoryRepository.updateSceneConfiguration(
                sceneId = scene.id,
                configuredAmbienceEffects = scene.configuredAmbienceEffects,
                configuredOneShotEffects = updatedOneShots
            )
            if (updateResult is Result.Error) return Result.Error(updateResult.error)
        }

        return Result.Success(Unit)
    }

    companion object {
        private const val TAG = "AddOneShotEffectToAllScenes"
    }
}
