/*
 * Works out which soundbanks and media a set of one-shot sound effects still needs to download, by
 * alternating catalog lookups with local inventory lookups. Each stage narrows the IDs passed to
 * the next. Catalog one-shots give soundbank IDs, filtered by the scenes available locally. The
 * inventory removes soundbanks it already has, and the catalog supplies the rest. The media IDs of
 * those soundbanks then go through the same local-then-catalog check. The first failing call ends
 * the run with that call's error, so later stages never work on partial data.
 */
package com.evnovel.evnovel.inventory.domain.useCase.internal

import com.evnovel.evnovel.catalog.domain.models.hasSoundBanks
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogMediaUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogOneShotsUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogSoundBanksUseCase
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository

/**
 * Resolves the full entity tree downloadable for one-shot sound effects:
 * one-shots -> soundbanks -> media, fetching from the catalog only what is
 * not already in the local inventory database.
 */
class ResolveDownloadableOneShotsUseCase(
    private val getCatalogOneShotsUseCase: GetCatalogOneShotsUseCase,
    private val getCatalogSoundBanksUseCase: GetCatalogSoundBanksUseCase,
    private val getCatalogMediaUseCase: GetCatalogMediaUseCase,
    private val inventoryRepository: IInventoryRepository,
) {
    /**
     * Returns only what came from the catalog; soundbanks and media already in the inventory are
     * left out of the result. Media IDs are taken only from the catalog-fetched soundbanks. For
     * example, if an effect maps "default" to [a], s1 to [b] and s9 to [c], and only s1 is local,
     * the soundbank IDs are [a, b].
     */
    suspend operator fun invoke(
        oneShotSoundEffectIds: List<String>,
        additionalSceneIds: List<String> = emptyList(),
    ): Result<ResolvedItemsResult, Error> {
        // 1. Fetch one-shot sound effects from the catalog by ID; skip effects with no soundbanks
        val oneShotSoundEffects = getCatalogOneShotsUseCase(oneShotSoundEffectIds).let {
            // The return inside this lambda exits invoke itself, because let is inline, so an
            // error here skips every later step.
            when (it) {
                is Result.Error -> return Result.Error(it.error)
                is Result.Success -> it.data
            }
        }.filter { it.hasSoundBanks() }

        // 2. Collect the sceneIds that are present on this device, plus any extra IDs
        // passed by the caller
        val locallyPresentSceneIds = (inventoryRepository.getScenes().let {
            when (it) {
                is Result.Error -> return Result.Error(it.error)
                is Result.Success -> it.data
            }
        }.map { it.id }.toMutableSet()).also { it.addAll(additionalSceneIds) }

        // 3. From each one-shot sound effect, resolve the soundbankIds using the "default"
        // key and those scene-specific variants whose sceneId is locally present
        val soundBankIds = oneShotSoundEffects
            .flatMap { oneShot ->
                oneShot.soundbankIdsBySceneId
                    .filterKeys { sceneId -> sceneId == "default" || sceneId in locallyPresentSceneIds }
                    .values
                    .flatten()
            }
            .distinct()

        // 4. From the local inventory DB, load any soundbanks already present on this device
        val localSoundBanks = inventoryRepository.getSoundBanks(soundBankIds).let {
            when (it) {
                is Result.Error -> return Result.Error(it.error)
                is Result.Success -> it.data
            }
        }

        // 5. For soundbank IDs not already in the inventory DB, fetch from the catalog
        val locallyPresentSoundBankIds = localSoundBanks.map { it.id }
        // When every soundbank is already local, this list is empty, but the catalog use case
        // below is still called with it.
        val missingSoundBankIds = soundBankIds.filter { it !in locallyPresentSoundBankIds }
        val catalogSoundBanks = getCatalogSoundBanksUseCase(missingSoundBankIds).let {
            when (it) {
                is Result.Error -> return Result.Error(it.error)
                is Result.Success -> it.data
            }
        }

        // 6. From the soundbanks fetched from the catalog, collect the mediaIds
        val mediaIds = catalogSoundBanks.flatMap { it.mediaIds }.distinct()

        // 7. From the local inventory DB, load any media already present on this device
        val localMedia = inventoryRepository.getMedia(mediaIds).let {
            when (it) {
                is Result.Error -> return Result.Error(it.error)
                is Result.Success -> it.data
            }
        }

        // 8. For mediaIds not already in the inventory DB, fetch them from the catalog
        val locallyPresentMediaIds = localMedia.map { it.id }
        val missingMediaIds = mediaIds.filter { it !in locallyPresentMediaIds }
        // Called even when missingMediaIds is empty, for the same reason as the soundbank fetch
        // above.
        val catalogMedia = getCatalogMediaUseCase(missingMediaIds).let {
            when (it) {
                is Result.Error -> return Result.Error(it.error)
                is Result.Success -> it.data
            }
        }

        // Both lists can be empty, for instance when no requested effect has soundbanks or
        // everything is already in the inventory.
        return Result.Success(
            ResolvedItemsResult(
                soundBanks = catalogSoundBanks,
                media = catalogMedia,
            )
        )
    }
}
