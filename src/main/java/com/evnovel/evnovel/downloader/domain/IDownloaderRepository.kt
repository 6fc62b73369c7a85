/*
 * The download queue and the metadata cached per queued item, plus the commands the UI sends to
 * the downloader.
 */
package com.evnovel.evnovel.downloader.domain

import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloadMetadata
import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem
import kotlinx.coroutines.flow.Flow

interface IDownloaderRepository {
    fun getQueuedDownloadsFlow(): Flow<List<QueuedDownloadItem>>
    suspend fun getItemById(itemId: String): QueuedDownloadItem?
    /** Appends items whose id is not queued yet. */
    suspend fun addToQueue(items: List<QueuedDownloadItem>)
    suspend fun removeFromQueue(itemId: String)
    suspend fun updateStatus(itemId: String, status: DownloadCompletionStatus)
    /** Sets [new] only while the item's status is [expected]; true when it did. */
    suspend fun casStatus(itemId: String, expected: DownloadCompletionStatus, new: DownloadCompletionStatus): Boolean
    suspend fun updateProgress(itemId: String, progress: Float)
    suspend fun cacheDownloadMetadata(itemId: String, metadata: DownloadMetadata)
    suspend fun getCachedMetadata(itemId: String): DownloadMetadata?
    suspend fun clearCachedMetadata(itemId: String)
}

/** Queue commands from the download sheet and dialogs. */
sealed interface DownloaderCommand {
    data class CancelDownload(val itemId: String) : DownloaderCommand
    data class RetryDownload(val itemId: String) : DownloaderCommand
    data object ClearDownloadQueue : DownloaderCommand
}
