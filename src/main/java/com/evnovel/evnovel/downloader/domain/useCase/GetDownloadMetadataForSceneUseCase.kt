/*
 * Builds the download plan for one scene. It loads the scene from the catalog and keeps only
 * playable effects. Without a subscription it also drops premium default effects. It then asks
 * three resolver use cases for the sound banks and media needed by the scene, the inventory's
 * ambiences and the inventory's one-shots. Their results are merged without duplicate ids and
 * turned into file transfer items under a base URL derived from a content version. Any repository
 * or resolver failure returns its error at once, while a missing scene or a scene without sound
 * banks yields success with null.
 */
package com.evnovel.evnovel.downloader.domain.useCase

import com.evnovel.evnovel.catalog.domain.ICatalogRepository
import com.evnovel.evnovel.catalog.domain.models.filterPlayableSFX
import com.evnovel.evnovel.catalog.domain.models.hasSoundBanks
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.model.DownloadMetadata
import com.evnovel.evnovel.fileManager.domain.toFileTransferItem
import com.evnovel.evnovel.inventory.data.catalogContentBaseUrl
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableAmbiencesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableOneShotsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableSceneUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.subscription.domain.ISubscriptionRepository
import kotlinx.coroutines.flow.first

class GetDownloadMetadataForSceneUseCase(
    private val catalogRepository: ICatalogRepository,
    private val inventoryRepository: IInventoryRepository,
    private val subscriptionRepository: ISubscriptionRepository,
    private val resolveDownloadableScenesUseCase: ResolveDownloadableSceneUseCase,
    private val resolveDownloadableAmbiencesUseCase: ResolveDownloadableAmbiencesUseCase,
    private val resolveDownloadableOneShotsUseCase: ResolveDownloadableOneShotsUseCase,
    private val logger: ILogger,
) {

    /**
     * Success with null means there is nothing to download, which is different from an error.
     */
    suspend operator fun invoke(
        sceneId: String,
    ): Result<DownloadMetadata.SceneMetadata?, Error> {
        // first() suspends until the flow emits once; a null user info counts as no subscription
        // because of the == true comparison.
        val hasSubscription =
            subscriptionRepository.userInfoFlow().first()?.hasValidSubscription == true

        val scenes = when (val scenesResult = catalogRepository.getScenes(listOf(sceneId))) {
            is Result.Error -> return Result.Error(scenesResult.error)
            is Result.Success -> scenesResult.data
        }

        // Only the entry whose id equals sceneId is used, so a catalog answer holding other scenes
        // is ignored. Playable filtering runs before the premium filtering.
        val scene = scenes
            .firstOrNull { it.id == sceneId}
            ?.filterPlayableSFX()
            ?.let { scene ->
                if (hasSubscription) {
                    return@let scene
                } else {
                    // Without a subscription, premium default effects are left out
                    scene.copy(
                        defaultAmbienceEffects = scene.defaultAmbienceEffects.filter { !it.isPremium },
                        defaultOneShotEffects = scene.defaultOneShotEffects.filter { !it.isPremium },
                    )
                }
            }

        // The check runs on the filtered copy, so the premium and playable filtering above can
        // decide whether anything is downloaded.
        if (scene == null || !scene.hasSoundBanks()) {
            return Result.Success(null)
        }

        val resolvedScene = when (val sceneResult = resolveDownloadableScenesUseCase(sceneId)) {
            is Result.Error -> return Result.Error(sceneResult.error)
            is Result.Success -> sceneResult.data
        }

        // The ids come from the whole ambience inventory, not just this scene; the scene id is
        // passed alongside as a one-element list.
        val ambienceSfxIds = when (val ambiencesResult = inventoryRepository.getAmbienceSoundEffects()) {
            is Result.Error -> return Result.Error(ambiencesResult.error)
            is Result.Success -> ambiencesResult.data
        }.map { it.id }

        val resolvedAmbiences = when (
            val resolvedAmbiencesResult = resolveDownloadableAmbiencesUseCase(
                ambienceSfxIds,
                listOf(sceneId)
            )
        ) {
            is Result.Error -> return Result.Error(resolvedAmbiencesResult.error)
            is Result.Success -> resolvedAmbiencesResult.data
        }


        val oneShotsSfxIds = when (val oneShotsResult = inventoryRepository.getOneShotSoundEffects()) {
            is Result.Error -> return Result.Error(oneShotsResult.error)
            is Result.Success -> oneShotsResult.data
        }.map { it.id }

        val resolvedOneShots = when (
            val resolvedOneShotsResult = resolveDownloadableOneShotsUseCase(
                oneShotsSfxIds,
                listOf(sceneId)
            )
        ) {
            is Result.Error -> return Result.Error(resolvedOneShotsResult.error)
            is Result.Success -> resolvedOneShotsResult.data
        }


        // Order matters for distinctBy: the first occurrence of an id wins, so a bank with id b1
        // returned by both the scene and an ambience keeps the scene's copy.
        val soundBanks = sequenceOf(
            resolvedScene.soundBanks.asSequence(),
            resolvedAmbiences.soundBanks.asSequence(),
            resolvedOneShots.soundBanks.asSequence(),
        ).flatten()
            .distinctBy { it.id }
            .toList()

        val oggMusic = sequenceOf(
            resolvedScene.media.asSequence(),
            resolvedAmbiences.media.asSequence(),
            resolvedOneShots.media.asSequence(),
        ).flatten()
            .distinctBy { it.id }
            .toList()

        // Both merged lists may be empty when every bank and media item is already on the device;
        // the metadata then has no files to transfer and still installs the scene.
        if (oggMusic.isEmpty() && soundBanks.isEmpty()) {
            logger.d("DownloadScenesUseCase", "Scene files all on the device; installing without downloads")
        }

        val inventoryVersion = when (val inventoryVersionResult = inventoryRepository.getVersion()) {
            is Result.Error -> return Result.Error(inventoryVersionResult.error)
            is Result.Success -> inventoryVersionResult.data
        }
        // UNINITIALIZED marks an inventory with no version yet; the flag is passed into the
        // metadata so callers know which source supplied the version.
        val usedInventory = inventoryVersion != Version.UNINITIALIZED

        // Fall back to the catalog version while the inventory has none yet
        val version = if (usedInventory) {
            inventoryVersion
        } else {
            // The catalog version is requested only in this fallback branch, and its failure
            // aborts the whole call.
            when (val catalogVersionResult = catalogRepository.getVersion()) {
                is Result.Error -> return Result.Error(catalogVersionResult.error)
                is Result.Success -> catalogVersionResult.data
            }
        }

        val basePath = version.catalogContentBaseUrl()
        val soundBankItems = soundBanks.map { bank -> bank.toFileTransferItem(baseUrl = basePath)}
        val mediaItems = oggMusic.map { bank -> bank.toFileTransferItem(baseUrl = basePath)}
        // A second deduplication by destinationPath keeps only the first item per file, with sound
        // banks ahead of media. The soundBanks and media lists in the result are not reduced by
        // it, so items can be shorter than their combined size.
        val items = (soundBankItems + mediaItems).distinctBy { it.destinationPath }

        // The scene returned is the filtered copy, not the raw catalog entry.
        return Result.Success(
            DownloadMetadata.SceneMetadata(
                catalogScene = scene,
                fileTransferItems = items,
                combinedSoundBanks = soundBanks,
                combinedMedia = oggMusic,
                catalogVersion = version,
                isInventoryInitialized = usedInventory,
            )
        )
    }

}
