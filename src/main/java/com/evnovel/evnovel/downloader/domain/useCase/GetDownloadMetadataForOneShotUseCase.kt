/*
 * Builds download metadata for one one-shot sound effect. It looks the effect up in the catalog,
 * drops effects without sound banks, and asks the resolver which of its sound banks and media
 * still need downloading. It then picks a content version and maps the pending assets to file
 * transfer items under that version's base URL. Any repository or resolver error is returned at
 * once as Result.Error. An effect the catalog does not list, or one without sound banks, returns
 * Result.Success(null) instead of an error.
 */
package com.evnovel.evnovel.downloader.domain.useCase

import com.evnovel.evnovel.catalog.domain.ICatalogRepository
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.hasSoundBanks
import com.evnovel.evnovel.core.domain.models.Version
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.model.DownloadMetadata
import com.evnovel.evnovel.fileManager.domain.toFileTransferItem
import com.evnovel.evnovel.inventory.data.catalogContentBaseUrl
import com.evnovel.evnovel.inventory.domain.IInventoryRepository
import com.evnovel.evnovel.inventory.domain.useCase.internal.ResolveDownloadableOneShotsUseCase
import com.evnovel.evnovel.logging.ILogger

class GetDownloadMetadataForOneShotUseCase(
    private val catalogRepository: ICatalogRepository,
    private val inventoryRepository: IInventoryRepository,
    private val resolveDownloadableOneShotsUseCase: ResolveDownloadableOneShotsUseCase,
    private val logger: ILogger
) {
    companion object {
        private const val TAG = "GetDownloadMetadataForOneShotUseCase"
    }

    suspend operator fun invoke(oneShotEffectId: String): Result<DownloadMetadata.OneShotMetadata?, Error> {
        // Only the requested id is fetched. If the catalog list holds no entry with that id, the
        // method succeeds with null rather than failing.
        val oneShotEffect: OneShotSoundEffect = when (val result = catalogRepository.getOneShotSoundEffects(listOf(oneShotEffectId))) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data.find { it.id == oneShotEffectId }
        } ?: return Result.Success(null)

        if (!oneShotEffect.hasSoundBanks()) return Result.Success(null)

        // The resolver reports which of this effect's sound banks and media still need
        // downloading. Both lists are empty when they are all on the device already; the metadata
        // then has an empty file list and the effect is still installed.
        val pending = when (val result = resolveDownloadableOneShotsUseCase(listOf(oneShotEffectId))) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }
        if (pending.media.isEmpty() && pending.soundBanks.isEmpty()) {
            logger.d(TAG, "One-shot files all on the device; installing without downloads")
        }

        val inventoryVersion = when (val result = inventoryRepository.getVersion()) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }
        // Prefer the inventory version; fall back to the catalog version while it is uninitialized.
        val usesInventoryVersion = inventoryVersion != Version.UNINITIALIZED
        val version = if (usesInventoryVersion) {
            inventoryVersion
        } else {
            when (val result = catalogRepository.getVersion()) {
                is Result.Error -> return Result.Error(result.error)
                is Result.Success -> result.data
            }
        }
        // The same version chosen above builds the URLs and is stored in the metadata, so the
        // downloaded files and the recorded usesInventoryVersion flag always agree.
        val baseUrl = catalogContentBaseUrl(version)

        // Sound banks come before media. No de-duplication by destination path happens here, so a
        // path listed under both kinds appears twice.
        val files = listOf(
            pending.soundBanks.map { it.toFileTransferItem(baseUrl) },
            pending.media.map { it.toFileTransferItem(baseUrl) }
        ).flatten()

        return Result.Success(
            DownloadMetadata.OneShotMetadata(
                catalogOneShotEffect = oneShotEffect,
                fileTransferItems = files,
                downloadableItems = pending,
                catalogVersion = version,
                isInventoryInitialized = usesInventoryVersion
            )
        )
    }
}
