package com.evnovel.evnovel.inventory.domain.useCase.internal

import com.evnovel.evnovel.catalog.domain.models.hasSoundBanks
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogAmbiencesUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogMediaUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogSoundBanksUseCase
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.IInventoryRepository

/**
 * Resolves the catalog metadata (sound banks and their media) that is still missing from the
 * inventory for a batch of AmbienceSoundEffects.
 *
 * Performs a two-pass grouping:
 * 1. Collects every soundbank ID needed across all ambiences (cross-ambience deduplication),
 *    skips those already in the inventory and fetches the rest from the catalog in one call.
 * 2. Collects all media IDs across those fetched soundbanks, skips those already in the
 *    inventory and fetches the rest from the catalog in one call.
 */
class ResolveDownloadableAmbiencesUseCase(
    private val getCatalogAmbiencesUseCase: GetCatalogAmbiencesUseCase,
    private val getCatalogSoundBanksUseCase: GetCatalogSoundBanksUseCase,
    private val getCatalogMediaUseCase: GetCatalogMediaUseCase,
    private val inventoryRepository: IInventoryRepository
) {

    /**
     * @param ambienceSoundEffectIds The IDs of the AmbienceSoundEffects to resolve.
     * @param additionalSceneIds Extra scene IDs to include alongside those from the inventory,
     *   so their soundbanks are included in the grouping pass.
     */
    suspend operator fun invoke(
        ambienceSoundEffectIds: List<String>,
        additionalSceneIds: List<String> = emptyList(),
    ): Result<ResolvedItemsResult, Error> {
        val ambiences = when (val result = getCatalogAmbiencesUseCase(ambienceSoundEffectIds)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }.filter { it.hasSoundBanks() }

        val inventoryScenes = when (val result = inventoryRepository.getScenes()) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        val allScenes = (inventoryScenes.map { it.id } + additionalSceneIds).toMutableSet()

        val allSoundBankIds = ambiences
            .flatMap { ambience ->
                ambience.soundbankIdsBySceneId
                    .filterKeys { it == "default" || it in allScenes }
                    .values.flatten()
            }
            .distinct()

        // Fetch from the catalog only the soundbanks not already in the inventory.
        val inventorySoundBanks = when (val result = inventoryRepository.getSoundBanks(allSoundBankIds)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }
        val missingSoundBankIds = allSoundBankIds.filter { id -> inventorySoundBanks.none { it.id == id } }
        val fetchedSoundBanks = when (val result = getCatalogSoundBanksUseCase(missingSoundBankIds)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        val allMediaIds = fetchedSoundBanks.flatMap { it.mediaIds }.distinct()

        // Fetch from the catalog only the media not already in the inventory.
        val inventoryMedia = when (val result = inventoryRepository.getMedia(allMediaIds)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }
        val missingMediaIds = allMediaIds.filter { id -> inventoryMedia.none { it.id == id } }
        val fetchedMedia = when (val result = getCatalogMediaUseCase(missingMediaIds)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        return Result.Success(
            ResolvedItemsResult(
                fetchedSoundBanks,
                fetchedMedia,
            )
        )
    }
}
