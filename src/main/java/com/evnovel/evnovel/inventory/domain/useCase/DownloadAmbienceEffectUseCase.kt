/*
 * Downloads an ambience effect's files, or settles its download status when no download metadata
 * exists for it. It first looks up stored metadata for the id and returns any lookup error
 * unchanged. With metadata, it saves that metadata and then passes its file transfer items to the
 * file downloader. Without metadata, it asks the catalog for the id and marks the item canceled or
 * downloaded.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogAmbiencesUseCase
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloadMetadata
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForAmbienceUseCase
import com.evnovel.evnovel.downloader.domain.useCase.PutDownloadMetadataUseCase
import com.evnovel.evnovel.downloader.domain.useCase.UpdateDownloadItemStatusUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IDownloadFilesForItemUseCase

class DownloadAmbienceEffectUseCase(
    private val getDownloadMetadataForAmbienceUseCase: GetDownloadMetadataForAmbienceUseCase,
    private val downloadFilesForItemUseCase: IDownloadFilesForItemUseCase,
    private val putDownloadMetadataUseCase: PutDownloadMetadataUseCase,
    private val updateDownloadItemStatusUseCase: UpdateDownloadItemStatusUseCase,
    private val getCatalogAmbiencesUseCase: GetCatalogAmbiencesUseCase
) {
    /**
     * Both paths end in Success(Unit). Errors from the metadata lookup, the catalog query or the
     * file download are rewrapped with the same error value.
     */
    suspend operator fun invoke(
        ambienceEffectId: String,
        displayTitle: String
    ): Result<Unit, Error> {
        val metadataResult = getDownloadMetadataForAmbienceUseCase(ambienceEffectId)
        if (metadataResult is Result.Error) {
            return Result.Error(metadataResult.error)
        }
        // The cast relies on the early return above having filtered out Result.Error.
        val downloadMetadata: DownloadMetadata.AmbienceMetadata? = (metadataResult as Result.Success).data

        // Without stored metadata, the item's status is settled from the catalog lookup
        if (downloadMetadata == null) {
            val ambienceResult = getCatalogAmbiencesUseCase(listOf(ambienceEffectId))
            if (ambienceResult is Result.Error) {
                return Result.Error(ambienceResult.error)
            }
            val fetched = (ambienceResult as Result.Success).data
            // Asking for one id, an empty list means the catalog no longer offers the ambience
            // (CANCELED), while any returned entry yields DOWNLOADED.
            val completionStatus = if (fetched.isEmpty()) {
                DownloadCompletionStatus.CANCELED
            } else {
                DownloadCompletionStatus.DOWNLOADED
            }
            updateDownloadItemStatusUseCase(
                ambienceEffectId,
                completionStatus
            )
            return Result.Success(Unit)
        }

        // The metadata is stored before the download starts, so it stays saved even when the
        // download later fails.
        putDownloadMetadataUseCase(
            ambienceEffectId,
            downloadMetadata
        )
        val downloadResult = downloadFilesForItemUseCase(
            ambienceEffectId,
            displayTitle,
            downloadMetadata.fileTransferItems
        )
        if (downloadResult is Result.Error) {
            return Result.Error(downloadResult.error)
        }

        return Result.Success(Unit)
    }
}
