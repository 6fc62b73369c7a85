/*
 * Fetches a scene's download metadata, stores it, then hands its file transfer items to the file
 * downloader along with the scene id and display title. When the metadata lookup succeeds but
 * yields nothing, the catalog is asked about the scene instead, and the item's status is settled
 * without downloading. Any failed lookup or download ends the call with that same error.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogScenesUseCase
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForSceneUseCase
import com.evnovel.evnovel.downloader.domain.useCase.PutDownloadMetadataUseCase
import com.evnovel.evnovel.downloader.domain.useCase.UpdateDownloadItemStatusUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IDownloadFilesForItemUseCase

class DownloadSceneUseCase(
    private val downloadFilesForItemUseCase: IDownloadFilesForItemUseCase,
    private val getDownloadMetadataForSceneUseCase: GetDownloadMetadataForSceneUseCase,
    private val putDownloadMetadataUseCase: PutDownloadMetadataUseCase,
    private val updateDownloadItemStatusUseCase: UpdateDownloadItemStatusUseCase,
    private val getCatalogScenesUseCase: GetCatalogScenesUseCase
) {
    /**
     * Returns Success(Unit) once the files download or a status is set; the first Error met is
     * returned unchanged.
     */
    suspend operator fun invoke(sceneId: String, displayTitle: String): Result<Unit, Error> {
        val getMetadataResult = getDownloadMetadataForSceneUseCase(sceneId)
        val metadata = when (getMetadataResult) {
            is Result.Success -> getMetadataResult.data
            is Result.Error -> return Result.Error(getMetadataResult.error)
        }

        // Without metadata, the scene's status is settled from whether the catalog still lists it
        if (metadata == null) {
            // The catalog is queried with a one-element list, so an empty result means the scene
            // is no longer listed.
            val catalogScene = getCatalogScenesUseCase(listOf(sceneId)).let {
                when (it) {
                    is Result.Success -> it.data
                    is Result.Error -> return Result.Error(it.error)
                }
            }
            if (catalogScene.isEmpty()) {
                // For example, a scene dropped from the catalog ends as CANCELED and a listed one
                // as DOWNLOADED, with no files fetched either way.
                updateDownloadItemStatusUseCase(sceneId, DownloadCompletionStatus.CANCELED)
            } else
                updateDownloadItemStatusUseCase(sceneId, DownloadCompletionStatus.DOWNLOADED)
            return Result.Success(Unit)
        }
        // Metadata is stored before the download starts, so it stays saved even when the download
        // then fails.
        putDownloadMetadataUseCase(sceneId, metadata)

        val downloadResult = downloadFilesForItemUseCase(
            sceneId,
            displayTitle,
            metadata.fileTransferItems
        )
        // Only the download's success or error is passed on; any data it returns is dropped.
        when (downloadResult) {
            is Result.Error -> return Result.Error(downloadResult.error)
            is Result.Success -> return Result.Success(Unit)
        }
    }
}
