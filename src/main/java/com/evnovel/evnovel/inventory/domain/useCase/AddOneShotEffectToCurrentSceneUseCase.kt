/*
 * Adds one stored one-shot sound effect to the currently selected scene. It takes a single
 * snapshot of the selection, looks up the effect, then re-reads that scene from the inventory
 * repository before writing. If there is no selection, the effect id is unknown, or the scene is
 * missing from storage, it logs a warning and returns success without writing. Repository errors
 * are returned as they are.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import kotlinx.coroutines.flow.firstOrNull

class AddOneShotEffectToCurrentSceneUseCase(
    private val inventoryRepository: IInventoryRepository,
    private val observeSelectedSceneUseCase: ObserveSelectedSceneUseCase,
    private val logger: ILogger
) {
    suspend operator fun invoke(oneShotId: String): Result<Unit, DataError> {
        // Flow.firstOrNull collects only the first emission and then stops, so this is a one-time
        // read rather than a subscription; a flow that completes without emitting gives null.
        val sceneId = observeSelectedSceneUseCase().firstOrNull()?.id
        if (sceneId == null) {
            logger.w(TAG, "No selected scene when adding one-shot to current scene.")
            return Result.Success(Unit)
        }

        val allOneShots = when (val oneShotsResult = inventoryRepository.getOneShotSoundEffects()) {
            is Result.Error -> return Result.Error(oneShotsResult.error)
            is Result.Success -> oneShotsResult.data
        }
        val target = allOneShots.firstOrNull { it.id == oneShotId }
        if (target == null) {
            logger.w(TAG, "One-shot effect not found for id=$oneShotId")
            return Result.Success(Unit)
        }

        // Only the selected id is used, and the scene is fetched again by that id, so the append
        // starts from the stored effect lists.
        val selectedSceneResult = inventoryRepository.getScenes(listOf(sceneId))
        val scene = when (selectedSceneResult) {
            is Result.Error -> return Result.Error(selectedSceneResult.error)
            is Result.Success -> selectedSceneResult.data.firstOrNull()
        }
        if (scene == null) {
            logger.w(TAG, "Selected scene not found for id=$sceneId")
            return Result.Success(Unit)
        }

        if (scene.configuredOneShotEffects.any { it.id == oneShotId }) {
            // Avoid duplicates in the same scene.
            return Result.Success(Unit)
        }

        // The write's own result is returned, so a failed update reaches the caller as its error.
        return inventoryRepository.updateSceneConfiguration(
            sceneId = scene.id,
            configuredAmbienceEffects = scene.configuredAmbienceEffects,
            configuredOneShotEffects = scene.configuredOneShotEffects + target
        )
    }

    companion object {
        private const val TAG = "AddOneShotEffectToCurrentScene"
    }
}
