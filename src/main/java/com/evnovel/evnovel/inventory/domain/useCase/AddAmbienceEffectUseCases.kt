/*
 * Adds one stored ambience effect to the selected scene or to every installed scene, mirroring the
 * one-shot variants. Unknown effects or a missing selection are logged and count as success.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import kotlinx.coroutines.flow.firstOrNull

/** Why an effect could not be added to a scene. */
sealed interface AddEffectToSceneError : Error {
    /**
     * Each variant is a data object, so it is a single instance, and a when over this sealed
     * interface can cover all three without an else branch.
     */
    data object EffectAlreadyAssigned : AddEffectToSceneError
    data object EffectUnavailable : AddEffectToSceneError
    data object SceneAtCapacity : AddEffectToSceneError
}

/** Writes [effect] into [scene]'s ambience list unless it is already there. */
private suspend fun IInventoryRepository.addAmbience(scene: InventoryScene, effect: InventoryAmbienceSoundEffect): Result<Unit, DataError> =
    if (scene.configuredAmbienceEffects.any { it.id == effect.id }) Result.Success(Unit)
    else updateSceneConfiguration(scene.id, scene.configuredAmbienceEffects + effect, scene.configuredOneShotEffects)

class AddAmbienceEffectToCurrentSceneUseCase(
    private val inventoryRepository: IInventoryRepository,
    private val observeSelectedSceneUseCase: ObserveSelectedSceneUseCase,
    private val logger: ILogger,
) {
    suspend operator fun invoke(ambienceId: String): Result<Unit, DataError> {
        // Only the first value of the selection flow is read. A null selection, or a flow that
        // ends without emitting, ends the call as a success after a warning, with nothing written.
        val sceneId = observeSelectedSceneUseCase().firstOrNull()?.id
            ?: return Result.Success(Unit).also { logger.w(TAG, "No selected scene when adding ambience to current scene.") }
        // A repository error is returned as is. Otherwise the first stored ambience with a
        // matching id is taken, and no match returns success with a warning.
        val target = when (val r = inventoryRepository.getAmbienceSoundEffects()) {
            is Result.Error -> return r
            is Result.Success -> r.data.firstOrNull { it.id == ambienceId }
        } ?: return Result.Success(Unit).also { logger.w(TAG, "Ambience effect not found for id=$ambienceId") }
        // Loads just the selected scene by id. An empty result means it is not installed and is
        // treated like a missing selection.
        val scene = when (val r = inventoryRepository.getScenes(listOf(sceneId))) {
            is Result.Error -> return r
            is Result.Success -> r.data.firstOrNull()
        } ?: return Result.Success(Unit).also { logger.w(TAG, "Selected scene not found for id=$sceneId") }
        // The result is success without a write when the scene already lists the effect; otherwise
        // it is whatever updateSceneConfiguration returns.
        return inventoryRepository.addAmbience(scene, target)
    }

    companion object {
        private const val TAG = "AddAmbienceEffectToCurrentScene"
    }
}

class AddAmbienceEffectToAllScenesUseCase(
    private val inventoryRepository: IInventoryRepository,
    private val logger: ILogger,
) {
    suspend operator fun invoke(ambienceId: String): Result<Unit, DataError> {
        val target = when (val r = inventoryRepository.getAmbienceSoundEffects()) {
            is Result.Error -> return r
            is Result.Success -> r.data.firstOrNull { it.id == ambienceId }
        } ?: return Result.Success(Unit).also { logger.w(TAG, "Ambience effect not found for id=$ambienceId") }
        val scenes = when (val r = inventoryRepository.getScenes()) {
            is Result.Error -> return r
            is Result.Success -> r.data
        }
        // Scenes are written one by one in list order. The return inside forEach leaves invoke at
        // the first failing scene, so the scenes before it keep the effect. Scenes that already
        // hold it cause no write, and an empty scene list gives success.
        scenes.forEach { scene -> (inventoryRepository.addAmbience(scene, target) as? Result.Error)?.let { return it } }
        return Result.Success(Unit)
    }

    companion object {
        private const val TAG = "AddAmbienceEffectToAllScenes"
    }
}
