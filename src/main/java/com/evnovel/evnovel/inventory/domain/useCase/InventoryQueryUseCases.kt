/*
 * Small use cases that read the inventory (scenes, effects, sound banks, version) or write one
 * scene's effect configuration, each passing straight through to IInventoryRepository.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryOneShotSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveInventoryScenesUseCase(private val inventoryRepository: IInventoryRepository) {
    operator fun invoke() = inventoryRepository.getScenesFlow()
}

/** Emits the installed scene with [sceneId], or null while it is not installed. */
class ObserveInventorySceneByIdUseCase(private val inventoryRepository: IInventoryRepository) {
    operator fun invoke(sceneId: String) =
        inventoryRepository.getScenesFlow().map { scenes -> scenes.firstOrNull { it.id == sceneId } }.distinctUntilChanged()
}

class ObserveInventoryAmbienceEffectsUseCase(private val inventoryRepository: IInventoryRepository) {
    operator fun invoke() = inventoryRepository.getAmbienceSoundEffectsFlow()
}

class ObserveInventoryOneShotsUseCase(private val inventoryRepository: IInventoryRepository) {
    operator fun invoke() = inventoryRepository.getOneShotSoundEffectsFlow()
}

class ObserveInventoryVersionUseCase(private val inventoryRepository: IInventoryRepository) {
    operator fun invoke() = inventoryRepository.observeVersion()
}

class GetInventoryScenesUseCase(private val inventoryRepository: IInventoryRepository) {
    suspend operator fun invoke(ids: List<String>) = inventoryRepository.getScenes(ids)
}

class GetInventorySoundBanksUseCase(private val inventoryRepository: IInventoryRepository) {
    suspend operator fun invoke(ids: List<String>) = inventoryRepository.getSoundBanks(ids)
}

/** Replaces the ambience and one-shot effects configured for one scene. */
class UpdateSceneConfigurationUseCase(private val inventoryRepository: IInventoryRepository) {
    suspend operator fun invoke(
        sceneId: String,
        ambienceEffects: List<InventoryAmbienceSoundEffect>,
        oneShotEffects: List<InventoryOneShotSoundEffect>,
    ) = inventoryRepository.updateSceneConfiguration(sceneId, ambienceEffects, oneShotEffects)
}

/** Whether an effect is configured in the selected scene and in every installed scene. */
data class SceneMembership(val inCurrentScene: Boolean, val inAllScenes: Boolean)

/** Scene membership of every configured effect, keyed by effect id. */
data class SfxSceneMembership(
    val ambienceSceneMembership: Map<String, SceneMembership> = emptyMap(),
    val oneShotSceneMembership: Map<String, SceneMembership> = emptyMap(),
)

/** Recomputes effect membership whenever the selected scene or the installed scenes change. */
class ObserveSfxSceneMembershipUseCase(
    private val observeSelectedSceneUseCase: ObserveSelectedSceneUseCase,
    private val observeInventoryScenesUseCase: ObserveInventoryScenesUseCase,
) {
    operator fun invoke(): Flow<SfxSceneMembership> =
        combine(observeSelectedSceneUseCase(), observeInventoryScenesUseCase()) { selected, scenes ->
            val current = scenes.firstOrNull { it.id == selected?.id }
            fun membership(ids: (InventoryScene) -> List<String>) =
                scenes.flatMap(ids).distinct().associateWith { id ->
                    SceneMembership(current?.let { id in ids(it) } == true, scenes.all { id in ids(it) })
                }
            SfxSceneMembership(
                membership { s -> s.configuredAmbienceEffects.map { it.id } },
                membership { s -> s.configuredOneShotEffects.map { it.id } },
            )
        }.distinctUntilChanged()
}
