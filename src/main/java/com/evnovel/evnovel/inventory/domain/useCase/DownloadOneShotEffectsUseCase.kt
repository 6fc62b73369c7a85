/*
 * Downloads a one-shot effect's files by loading its download metadata, storing that metadata and
 * passing its file transfer items to the file downloader. When no metadata comes back, it instead
 * sets the download item's status to canceled or downloaded, depending on the catalog lookup. Each
 * step returns a Result, and any error ends the call at once, skipping all later steps.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogOneShotsUseCase
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForOneShotUseCase
import com.evnovel.evnovel.downloader.domain.useCase.PutDownloadMetadataUseCase
import com.evnovel.evnovel.downloader.domain.useCase.UpdateDownloadItemStatusUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IDownloadFilesForItemUseCase

class DownloadOneShotEffectsUseCase(
    private val getDownloadMetadataForOneShotUseCase: GetDownloadMetadataForOneShotUseCase,
    private val downloadFilesForItemUseCase: IDownloadFilesForItemUseCase,
    private val putDownloadMetadataUseCase: PutDownloadMetadataUseCase,
    private val updateDownloadItemStatusUseCase: UpdateDownloadItemStatusUseCase,
    private val getCatalogOneShotsUseCase: GetCatalogOneShotsUseCase
) {
    /**
     * The same oneShotEffectId serves as the metadata key, the file lookup key and the download
     * id, so all three stores refer to one item.
     */
    suspend operator fun invoke(
        oneShotEffectId: String,
        displayTitle: String
    ): Result<Unit, Error> {
        when (val getDownloadMetadataResult = getDownloadMetadataForOneShotUseCase(oneShotEffectId)) {
            is Result.Error -> return Result.Error(getDownloadMetadataResult.error)
            is Result.Success -> {
                val metadata = getDownloadMetadataResult.data
                if (metadata != null) {
                    // Metadata is stored before the file download begins, so it stays stored even
                    // when the download returns an error.
                    putDownloadMetadataUseCase(oneShotEffectId, metadata)

                    // Only the error branch matters here; a successful download falls through to
                    // the final success result.
                    when (val downloadFilesResult = downloadFilesForItemUseCase(
                        fileLookupKey = oneShotEffectId,
                        title = displayTitle,
                        fileDownloadItems = metadata.fileTransferItems
                    )) {
                        is Result.Error -> return Result.Error(downloadFilesResult.error)
                        is Result.Success -> { }
                    }
                } else {
                    // Without metadata, the item's status depends on whether the catalog still lists the effect
                    when (val getCatalogOneShotsResult = getCatalogOneShotsUseCase(listOf(oneShotEffectId))) {
                        is Result.Error -> return Result.Error(getCatalogOneShotsResult.error)
                        is Result.Success -> {
                            val catalogOneShots = getCatalogOneShotsResult.data
                            // The catalog was asked about exactly one id, so an empty list means
                            // it no longer lists this effect. For example, one id requested and
                            // none returned marks the item CANCELED.
                            if (catalogOneShots.isEmpty()) {
                                updateDownloadItemStatusUseCase(
                                    downloadId = oneShotEffectId,
                                    status = DownloadCompletionStatus.CANCELED
                                )
                            } else {
                                updateDownloadItemStatusUseCase(
                                    downloadId = oneShotEffectId,
                                    status = DownloadCompletionStatus.DOWNLOADED
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when no step returned an error.
        return Result.Success(Unit)
    }
}
