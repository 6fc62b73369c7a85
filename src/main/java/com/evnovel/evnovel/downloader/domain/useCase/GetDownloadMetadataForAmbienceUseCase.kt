/*
 * Builds the download plan for one ambience effect: the sound banks and media it still needs,
 * as file transfer items under the content URL of the inventory version (or the catalog version
 * while the inventory has none). With everything on the device already the file list is empty;
 * an effect the catalog does not list gives success with null.
 */
package com.evnovel.evnovel.downloader.domain.useCase

import com.evnovel.evnovel.catalog.domain.ICatalogRepository
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.model.DownloadMetadata
import com.evnovel.evnovel.fileManager.domain.toFileTransferItem
import com.evnovel.evnovel.inventory.data.catalogContentBaseUrl
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableAmbiencesUseCase
import com.evnovel.evnovel.logging.ILogger

class GetDownloadMetadataForAmbienceUseCase(
    private val catalogRepository: ICatalogRepository,
    private val inventoryRepository: IInventoryRepository,
    private val resolveDownloadableAmbiencesUseCase: ResolveDownloadableAmbiencesUseCase,
    private val logger: ILogger,
) {
    suspend operator fun invoke(ambienceEffectId: String): Result<DownloadMetadata.AmbienceMetadata?, Error> {
        val effect = when (val result = catalogRepository.getAmbienceSoundEffects(listOf(ambienceEffectId))) {
            is Result.Error -> return result
            is Result.Success -> result.data.find { it.id == ambienceEffectId }
        } ?: return Result.Success(null)
        val pending = when (val result = resolveDownloadableAmbiencesUseCase(listOf(ambienceEffectId))) {
            is Result.Error -> return result
            is Result.Success -> result.data
        }
        if (pending.soundBanks.isEmpty() && pending.media.isEmpty()) {
            logger.d(TAG, "Ambience files all on the device; installing without downloads")
        }
        val inventoryVersion = when (val result = inventoryRepository.getVersion()) {
            is Result.Error -> return result
            is Result.Success -> result.data
        }
        val usesInventoryVersion = inventoryVersion != Version.UNINITIALIZED
        val version = if (usesInventoryVersion) inventoryVersion else when (val result = catalogRepository.getVersion()) {
            is Result.Error -> return result
            is Result.Success -> result.data
        }
        val baseUrl = catalogContentBaseUrl(version)
        return Result.Success(
            DownloadMetadata.AmbienceMetadata(
                catalogAmbienceEffect = effect,
                fileTransferItems = pending.soundBanks.map { it.toFileTransferItem(baseUrl) } + pending.media.map { it.toFileTransferItem(baseUrl) },
                downloadableItems = pending,
                catalogVersion = version,
                isInventoryInitialized = usesInventoryVersion,
            )
        )
    }

    companion object {
        private const val TAG = "GetDownloadMetadataForAmbienceUseCase"
    }
}
