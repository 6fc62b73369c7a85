/*
 * Works out which sound banks and media still have to be downloaded for a requested set of scenes,
 * ambiences and one-shots. The entry point loads each kind of item from the catalog and drops
 * items without sound banks, plus premium ones when there is no subscription. It then collects
 * bank ids, removes those already in the inventory and fetches the rest. The same filter is then
 * applied to the media those fetched banks reference. Each step feeds the next, and any Error
 * returns at once, so a failure never yields a partial result.
 */
package com.evnovel.evnovel.inventory.domain.useCase.internal

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.catalog.domain.models.filterPlayableSFX
import com.evnovel.evnovel.catalog.domain.models.hasSoundBanks
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogAmbiencesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogMediaUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogOneShotsUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogScenesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogSoundBanksUseCase
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository

class ResolveDownloadableContentUseCase(
    private val getCatalogScenesUseCase: GetCatalogScenesUseCase,
    private val getCatalogAmbiencesUseCase: GetCatalogAmbiencesUseCase,
    private val getCatalogOneShotsUseCase: GetCatalogOneShotsUseCase,
    private val getCatalogSoundBanksUseCase: GetCatalogSoundBanksUseCase,
    private val getCatalogMediaUseCase: GetCatalogMediaUseCase,
    private val inventoryRepository: IInventoryRepository
) {
    suspend operator fun invoke(
        sceneIds: List<String>,
        ambienceIds: List<String>,
        oneShotIds: List<String>,
        hasValidSubscription: Boolean
    ): Result<ResolvedItemsResult, Error> {

        // With nothing requested, it returns an empty result without touching the catalog or the
        // inventory.
        if (sceneIds.isEmpty() && ambienceIds.isEmpty() && oneShotIds.isEmpty()) {
            return Result.Success(
                ResolvedItemsResult(
                    soundBanks = emptyList(),
                    media = emptyList()
                )
            )
        }

        // Each loader answers an empty id list with an empty list and makes no catalog call, so a
        // request with only ambiences skips scene loading.
        val scenes = when (val result = loadScenes(sceneIds, hasValidSubscription)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        val ambiences = when (val result = loadAmbiences(ambienceIds, hasValidSubscription)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        val oneShots = when (val result = loadOneShots(oneShotIds, hasValidSubscription)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        val inventoryScenes = when (val result = inventoryRepository.getScenes()) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        // Scenes already in the inventory plus the requested ones decide which scene-specific banks apply
        val activeSceneIds = (inventoryScenes.map { scene -> scene.id } + sceneIds).toSet()

        val soundBankIds = collectSoundBankIds(
            scenes = scenes,
            ambiences = ambiences,
            oneShots = oneShots,
            activeSceneIds = activeSceneIds
        )

        // Only the ids of the banks the inventory returns are kept, in a HashSet so each
        // membership test below takes constant time.
        val existingSoundBanks = when (val result = inventoryRepository.getSoundBanks(soundBankIds)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }
            .map { it.id }
            .toHashSet()

        // Order from soundBankIds is kept: for ids [a, b, c] with b already stored, this gives [a,
        // c].
        val missingSoundBankIds = soundBankIds.filter { it !in existingSoundBanks }

        val fetchedSoundBanks = when (val result = getCatalogSoundBanksUseCase(missingSoundBankIds)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        // Media ids come only from banks fetched in this call, so media of banks already in the
        // inventory are not checked. distinct removes media shared by several banks.
        val mediaIds = fetchedSoundBanks
            .flatMap { it.mediaIds }
            .distinct()

        val existingMedia = when (val result = inventoryRepository.getMedia(mediaIds)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }
            .map { it.id }
            .toHashSet()

        val missingMediaIds = mediaIds.filter { it !in existingMedia }

        // The result holds only new banks and new media, never items the inventory already has.
        val fetchedMedia = when (val result = getCatalogMediaUseCase(missingMediaIds)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        return Result.Success(
            ResolvedItemsResult(
                soundBanks = fetchedSoundBanks,
                media = fetchedMedia
            )
        )
    }

    private suspend fun loadScenes(
        ids: List<String>,
        hasValidSubscription: Boolean
    ): Result<List<Scene>, Error> {

        if (ids.isEmpty()) {
            return Result.Success(emptyList())
        }

        // filterPlayableSFX runs first, then the premium filter, and hasSoundBanks runs last on
        // the reduced scene.
        val scenes = when (val result = getCatalogScenesUseCase(ids)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }
            .map { it.filterPlayableSFX() }
            .map {
                if (!hasValidSubscription) {
                    // Without a subscription, the scene is kept but copied with its premium
                    // default ambience and one-shot effects removed.
                    it.copy(
                        defaultAmbienceEffects = it.defaultAmbienceEffects.filter { sfx -> !sfx.isPremium },
                        defaultOneShotEffects = it.defaultOneShotEffects.filter { sfx -> !sfx.isPremium }
                    )
                } else {
                    it
                }
            }
            .filter { it.hasSoundBanks() }

        return Result.Success(scenes)
    }

    private suspend fun loadAmbiences(
        ids: List<String>,
        hasValidSubscription: Boolean
    ): Result<List<AmbienceSoundEffect>, Error> {

        if (ids.isEmpty()) {
            return Result.Success(emptyList())
        }

        // Keeps effects that have sound banks, and premium ones only when the subscription is
        // valid.
        val ambiences = when (val result = getCatalogAmbiencesUseCase(ids)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }
            .filter { it.hasSoundBanks() }
            .filter { effect -> hasValidSubscription || !effect.isPremium }

        return Result.Success(ambiences)
    }

    private suspend fun loadOneShots(
        ids: List<String>,
        hasValidSubscription: Boolean
    ): Result<List<OneShotSoundEffect>, Error> {

        if (ids.isEmpty()) {
            return Result.Success(emptyList())
        }

        // Follows the same rules as loadAmbiences for one-shot effects.
        val oneShots = when (val result = getCatalogOneShotsUseCase(ids)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }
            .filter { it.hasSoundBanks() }
            .filter { effect -> hasValidSubscription || !effect.isPremium }

        return Result.Success(oneShots)
    }

    private fun collectSoundBankIds(
        scenes: List<Scene>,
        ambiences: List<AmbienceSoundEffect>,
        oneShots: List<OneShotSoundEffect>,
        activeSceneIds: Set<String>
    ): List<String> {
        // The set removes banks shared by several scenes or effects. A mutableSetOf keeps
        // insertion order, so toList returns ids in the order they were first seen.
        val soundBankIds = mutableSetOf<String>()

        // A scene's own soundBanksIds are always added; its default effects add only the banks
        // that resolveBanks selects for the active scenes.
        scenes.forEach { scene ->
            soundBankIds += scene.soundBanksIds
            soundBankIds += scene.defaultAmbienceEffects.flatMap { sfx ->
                resolveBanks(sfx, activeSceneIds)
            }
            soundBankIds += scene.defaultOneShotEffects.flatMap { sfx ->
                resolveBanks(sfx, activeSceneIds)
            }
        }

        soundBankIds += ambiences.flatMap { sfx ->
            resolveBanks(sfx, activeSceneIds)
        }

        soundBankIds += oneShots.flatMap { sfx ->
            resolveBanks(sfx, activeSceneIds)
        }

        return soundBankIds.toList()
    }

    private fun resolveBanks(
        effect: AmbienceSoundEffect,
        activeSceneIds: Set<String>
    ): List<String> {
        // Banks under the "default" key are always included; banks under any other key are
        // included only if that key is an active scene id. For example, {default: [b1], s1: [b2],
        // s2: [b3]} with active {s1} gives [b1, b2].
        return effect.soundbankIdsBySceneId
            .filterKeys { it == "default" || activeSceneIds.contains(it) }
            .values
            .flatten()
    }

    private fun resolveBanks(
        effect: OneShotSoundEffect,
        activeSceneIds: Set<String>
    ): List<String> {
        // This applies the same key rule as the ambience overload; two overloads exist because the
        // two effect types are distinct.
        return effect.soundbankIdsBySceneId
            .filterKeys { it == "default" || activeSceneIds.contains(it) }
            .values
            .flatten()
    }
}
