/*
 * Builds download metadata for a catalog update or repair. It collects the new or changed assets,
 * reads the catalog version and maps the sound banks and media to file transfer items under that
 * version's base URL. An error from either step is returned unchanged. Otherwise the result is
 * always a success with isServicePath set to true.
 */
package com.evnovel.evnovel.downloader.domain.useCase

import com.evnovel.evnovel.catalog.domain.ICatalogRepository
import com.evnovel.evnovel.catalog.domain.useCase.CollectUpdatableAssetsUseCase
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.model.DownloadMetadata
import com.evnovel.evnovel.fileManager.domain.toFileTransferItem
import com.evnovel.evnovel.inventory.data.catalogContentBaseUrl
import com.evnovel.evnovel.logging.ILogger

class GetDownloadMetadataForUpdatesUseCase(
    private val collectUpdatableAssetsUseCase: CollectUpdatableAssetsUseCase,
    private val catalogRepository: ICatalogRepository,
    private val logger: ILogger
) {
    companion object {
        private const val TAG = "GetDownloadMetadataForUpdatesUseCase"
    }

    /**
     * isRepair is passed straight to the asset collector and used nowhere else here.
     */
    suspend operator fun invoke(
        isRepair: Boolean = false
    ): Result<DownloadMetadata.UpdateMetadata, Error> {
        val manifest = when (val result = collectUpdatableAssetsUseCase(isRepair)) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }

        // Unlike the one-shot path, only the catalog version is read, with no fallback to the
        // inventory version.
        val version = when (val result = catalogRepository.getVersion()) {
            is Result.Error -> return Result.Error(result.error)
            is Result.Success -> result.data
        }
        val baseUrl = catalogContentBaseUrl(version)

        // distinctBy keeps the first item for each destination path, so a sound bank wins over a
        // media entry with the same path. For example, 3 banks and 2 media that share one path
        // give 4 files, so the logged file count can be lower than banks plus media.
        val files = listOf(
            manifest.newOrUpdatedSoundBanks.map { it.toFileTransferItem(baseUrl) },
            manifest.newOrUpdatedMedia.map { it.toFileTransferItem(baseUrl) }
        ).flatten().distinctBy { it.destinationPath }

        logger.d(
            TAG,
            "Update metadata prepared: ${manifest.updatedScenes.size} scenes, " +
                "${manifest.updatedAmbiences.size} ambiences, " +
                "${manifest.updatedOneShots.size} oneshots, " +
                "${manifest.newOrUpdatedSoundBanks.size} soundbanks, " +
                "${manifest.newOrUpdatedMedia.size} media, ${files.size} files to download"
        )

        return Result.Success(
            DownloadMetadata.UpdateMetadata(
                updateManifest = manifest,
                fileTransferItems = files,
                catalogVersion = version,
                isServicePath = true
            )
        )
    }
}
