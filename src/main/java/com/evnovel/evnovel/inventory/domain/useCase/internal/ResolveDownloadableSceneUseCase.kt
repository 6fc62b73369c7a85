/*
 * Computes which sound banks and media still have to be fetched for one scene to be playable. It
 * reads the user's subscription state, loads the scene from the catalog, and trims its effects to
 * playable ones, dropping premium ones for unsubscribed users. It then gathers sound bank ids from
 * the scene and from effect variants keyed by scene id. Each id list is checked against the
 * inventory repository, and only the absent ids are looked up in the catalog; media ids come only
 * from those missing banks. Any Error result from a step is returned at once, so the later calls
 * are skipped.
 */
package com.evnovel.evnovel.inventory.domain.useCase.internal

import com.evnovel.evnovel.catalog.domain.models.filterPlayableSFX
import com.evnovel.evnovel.catalog.domain.models.hasSoundBanks
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogMediaUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogScenesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogSoundBanksUseCase
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import kotlinx.coroutines.flow.first

/**
 * Resolves the items that need to be downloaded to make a scene fully playable.
 *
 * This use case is scene-centric: given a sceneId, it computes the set of downloadable
 * catalog items that must be present on device (sound banks + media) by reusing
 * existing catalog and inventory use cases.
 */
class ResolveDownloadableSceneUseCase(
    private val getCatalogScenesUseCase: GetCatalogScenesUseCase,
    private val getCatalogSoundBanksUseCase: GetCatalogSoundBanksUseCase,
    private val getCatalogMediaUseCase: GetCatalogMediaUseCase,
    private val inventoryRepository: IInventoryRepository,
    private val getSubscriptionUserInfoFlowUseCase: GetSubscriptionUserInfoFlowUseCase,
) {

    /**
     * The calls run in a fixed order because each list feeds the next: scene, bank ids, missing
     * banks, media ids, missing media.
     */
    suspend operator fun invoke(sceneId: String): Result<ResolvedItemsResult, Error> {
        // Check whether the user has a valid subscription
        val user = getSubscriptionUserInfoFlowUseCase.invoke().first()
        // A null user counts as unsubscribed, so premium effects are then dropped.
        val isSubscribed = user?.hasValidSubscription ?: false

        val scenesResult = getCatalogScenesUseCase(listOf(sceneId))
        if (scenesResult is Result.Error) {
            return Result.Error(scenesResult.error)
        }

        // The cast holds because the Error branch returned above. Despite its name, scene is a
        // list. It is empty if the catalog returned nothing or no scene passed the hasSoundBanks
        // filter, and then every later id list is empty too.
        val scene = (scenesResult as Result.Success).data
            .map { it.filterPlayableSFX() } // Keep only playable SFX
            .map { scene ->
                // Subscription-gated filtering
                if (isSubscribed) {
                    scene
                } else {
                    // Unsubscribed: filter out premium SFX
                    scene.copy(
                        defaultAmbienceEffects = scene.defaultAmbienceEffects.filter { !it.isPremium },
                        defaultOneShotEffects = scene.defaultOneShotEffects.filter { !it.isPremium }
                    )
                }
            }
            .filter { it.hasSoundBanks() }
        
        // Get inventory scenes to look up installed scene variants
        val inventoryScenesResult = inventoryRepository.getScenes()
        if (inventoryScenesResult is Result.Error) {
            return Result.Error(inventoryScenesResult.error)
        }
        val inventoryScenes = (inventoryScenesResult as Result.Success).data
        // Installed scene ids widen which effect variants count, so banks for variants tied to
        // scenes already on the device are also resolved.
        val installedSceneIds = inventoryScenes.map { it.id }.toSet()
        
        // Build set of scene IDs to check for variants: installed scenes + current scene
        val sceneIdsToCheck = (installedSceneIds + sceneId).toMutableSet()

        // Collect all sound bank IDs needed
        val soundBankIds = scene.flatMap { currentScene ->
            buildList {
                // Effect variant keys are kept only if they equal "default" or are in
                // sceneIdsToCheck. With keys default, forest and cave, installed scenes {cave} and
                // sceneId tavern, the banks under default and cave are added and forest is
                // skipped. The distinct call afterwards removes ids shared between the scene and
                // its effects.
                currentScene.soundBanksIds.forEach {
                    add(it)
                }
                
                // Ambience effect variants
                currentScene.defaultAmbienceEffects.forEach { effect ->
                    effect.soundbankIdsBySceneId.keys
                        .filter { key -> key == "default" || key in sceneIdsToCheck }
                        .forEach { key ->
                            addAll(effect.soundbankIdsBySceneId[key] ?: emptyList())
                        }
                }
                
                // One-shot effect variants
                currentScene.defaultOneShotEffects.forEach { effect ->
                    effect.soundbankIdsBySceneId.keys
                        .filter { key -> key == "default" || key in sceneIdsToCheck }
                        .forEach { key ->
                            addAll(effect.soundbankIdsBySceneId[key] ?: emptyList())
                        }
                }
            }
        }.distinct()

        // Get which sound banks are already installed
        val installedSoundBanksResult = inventoryRepository.getSoundBanks(soundBankIds)
        if (installedSoundBanksResult is Result.Error) {
            return Result.Error(installedSoundBanksResult.error)
        }
        val installedSoundBanks = (installedSoundBanksResult as Result.Success).data
        // Keeps the order of soundBankIds: ids [a, b, c] with installed banks a and c give [b].
        // The any scan makes this quadratic in the list sizes.
        val missingSoundBankIds = soundBankIds.filterNot { bankId ->
            installedSoundBanks.any { it.id == bankId }
        }

        // Fetch missing sound banks to get their media IDs
        val missingSoundBanksResult = getCatalogSoundBanksUseCase(missingSoundBankIds)
        if (missingSoundBanksResult is Result.Error) {
            return Result.Error(missingSoundBanksResult.error)
        }
        // Media ids come only from these missing banks, so media belonging to banks already
        // installed is never checked here.
        val missingSoundBanks = (missingSoundBanksResult as Result.Success).data

        // Collect all media IDs needed
        val mediaIds = missingSoundBanks.flatMap { soundBank ->
            soundBank.mediaIds
        }.distinct()

        // Get which media items are already installed
        val installedMediaResult = inventoryRepository.getMedia(mediaIds)
        if (installedMediaResult is Result.Error) {
            return Result.Error(installedMediaResult.error)
        }
        val installedMedia = (installedMediaResult as Result.Success).data
        // Same filtering as for banks, keeping the order of mediaIds.
        val missingMediaIds = mediaIds.filterNot { mediaId ->
            installedMedia.any { it.id == mediaId }
        }

        // Fetch missing media
        val missingMediaResult = getCatalogMediaUseCase(missingMediaIds)
        if (missingMediaResult is Result.Error) {
            return Result.Error(missingMediaResult.error)
        }
        // Both lists in the result hold the catalog records returned for the missing ids, not the
        // ids themselves.
        val missingMedia = (missingMediaResult as Result.Success).data

        // Return the resolved items that need to be downloaded
        return Result.Success(
            ResolvedItemsResult(
                soundBanks = missingSoundBanks,
                media = missingMedia
            )
        )
    }
}
