/*
 * Download handler for the single "updates" queue item: fetches the update metadata, caches it
 * for installation and starts the file downloads. With nothing to fetch the item is marked
 * DOWNLOADED, so installation still applies the removals and the new version.
 */
package com.evnovel.evnovel.inventory.domain.useCase

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForUpdatesUseCase
import com.evnovel.evnovel.downloader.domain.useCase.PutDownloadMetadataUseCase
import com.evnovel.evnovel.downloader.domain.useCase.UpdateDownloadItemStatusUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IDownloadFilesForItemUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.player.domain.useCase.UnselectSceneUseCase

/**
 * Runs as the download step of the updates queue item; the item id links the stored metadata, the
 * status change and the file downloads.
 */
class DownloadUpdatesUseCase(
    private val getDownloadMetadataForUpdatesUseCase: GetDownloadMetadataForUpdatesUseCase,
    private val putDownloadMetadataUseCase: PutDownloadMetadataUseCase,
    private val updateDownloadItemStatusUseCase: UpdateDownloadItemStatusUseCase,
    private val observeSelectedSceneUseCase: ObserveSelectedSceneUseCase,
    private val unselectSceneUseCase: UnselectSceneUseCase,
    private val downloadFilesForItemUseCase: IDownloadFilesForItemUseCase,
    private val logger: ILogger,
) {
    /**
     * itemId names the queue item; displayTitle is only passed on to the file downloader.
     */
    suspend operator fun invoke(itemId: String, displayTitle: String): Result<Unit, Error> {
        // A metadata failure returns at once, before anything is stored or the item status
        // changes.
        val metadata = when (val result = getDownloadMetadataForUpdatesUseCase()) {
            is Result.Error -> return result
            is Result.Success -> result.data
        }
        // Stored before the empty check, so an update with no files still leaves metadata for the
        // install step to read.
        putDownloadMetadataUseCase(itemId, metadata)
        if (metadata.fileTransferItems.isEmpty()) {
            logger.d(TAG, "No update files to download for $itemId")
            // Skips the file downloader entirely and sets the status directly, then reports
            // success.
            updateDownloadItemStatusUseCase(itemId, DownloadCompletionStatus.DOWNLOADED)
            return Result.Success(Unit)
        }
        // Otherwise the transfer list goes to the file downloader with the display title, and its
        // result is returned unchanged.
        return downloadFilesForItemUseCase(itemId, displayTitle, metadata.fileTransferItems)
    }

    companion object {
        private const val TAG = "DownloadUpdatesUseCase"
    }
}
