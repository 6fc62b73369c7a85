package com.evnovel.evnovel.inventory.domain.useCase.internal

import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.catalog.domain.models.filterPlayableSFX
import com.evnovel.evnovel.catalog.domain.models.hasSoundBanks
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogMediaUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogScenesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogSoundBanksUseCase
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository

/**
 * Business Rule Resolver: Given a list of SceneIds to add, resolve all the
 * downloadable SoundBanks and Media IDs needed.
 *
 * First checks each repo for its entities and only fetches from the
 * catalog those entities that are missing from that repo.
 *
 *    1. Extract effective scene IDs for the downloaded scenes (current + new).
 *    2. Build combined set: scene soundbanks + ambience + one-shot (filtered by effective IDs).
 *    3. Fetch the soundbanks missing from the inventory from the catalog,
 *       then fetch those of their media that are missing from the inventory.
 *
 */
class ResolveDownloadableScenesUseCase(
    private val getCatalogScenesUseCase: GetCatalogScenesUseCase,
    private val getCatalogSoundBanksUseCase: GetCatalogSoundBanksUseCase,
    private val getCatalogMediaUseCase: GetCatalogMediaUseCase,
    private val inventoryRepository: IInventoryRepository
) {
    suspend operator fun invoke(
        sceneIds: List<String>
    ): Result<ResolvedItemsResult, Error> {
        val scenes = getCatalogScenesUseCase(sceneIds).run {
            if (this is Result.Error) return Result.Error(this.error)
            return@run (this as Result.Success).data
        }

        // Keep only the playable SFX in each scene.
        val playableScenes = scenes.map { it.filterPlayableSFX() }

        // Filter to only downloadable scenes.
        val downloadableScenes = playableScenes.filter(Scene::hasSoundBanks)

        // Get the current inventory's scene ids.
        val currentSceneIds = inventoryRepository.getScenes().run {
            if (this is Result.Error) return Result.Error(this.error)
            val scenes = (this as Result.Success).data
              scenes.map { it.id }.toMutableSet()
        }.toMutableSet()
        // Add the provided scene IDs (what's being added)
        currentSceneIds += sceneIds
        // Resolve final soundbank ids after scene contexts.
        //  scene(main) + ambience + one-shot
        val soundBankIds = downloadableScenes.flatMap { scene ->
            val ambienceSoundBankIds = scene.defaultAmbienceEffects.flatMap { ambience ->
                ambience.soundbankIdsBySceneId.keys
                    .filter { sceneId -> sceneId == "default" || sceneId in currentSceneIds }
                    .flatMap { ambience.soundbankIdsBySceneId[it] ?: emptyList() }
            }
            val oneShotSoundBankIds = scene.defaultOneShotEffects.flatMap { oneShot ->
                oneShot.soundbankIdsBySceneId.keys
                    .filter { sceneId -> sceneId == "default" || sceneId in currentSceneIds }
                    .flatMap { oneShot.soundbankIdsBySceneId[it] ?: emptyList() }
            }
            (scene.soundBanksIds + ambienceSoundBankIds + oneShotSoundBankIds)
        }.distinct()

        // Filter out the currently downloaded soundbanks and fetch the missing ones only.
        val missingSoundBanks = inventoryRepository.getSoundBanks(soundBankIds).run {
            if (this is Result.Error) return Result.Error(this.error)
            soundBankIds.filter { id ->
                (this as Result.Success).data
                    .find { it.id == id } == null
            }
        }
        val successSoundBanks = getCatalogSoundBanksUseCase(missingSoundBanks).run {
            if (this is Result.Error) return Result.Error(this.error)
            this as Result.Success
        }
        // Filter out the currently downloaded media and fetch the missing ones only.
        val mediaIds = successSoundBanks.data.flatMap { it.mediaIds }.distinct()
        val missingMedia = inventoryRepository.getMedia(mediaIds).run {
            if (this is Result.Error) return Result.Error(this.error)
            mediaIds.filter {  id ->
                (this as Result.Success).data.find { it.id == id } == null
            }
        }
        val successMedia = getCatalogMediaUseCase(missingMedia).run {
            if (this is Result.Error) return Result.Error(this.error)
            (this as Result.Success).data
        }

        return Result.Success(
            ResolvedItemsResult(
                soundBanks = successSoundBanks.data,
                media = successMedia
            )
        )
    }
}
