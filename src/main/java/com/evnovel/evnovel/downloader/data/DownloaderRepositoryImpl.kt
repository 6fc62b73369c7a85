/*
 * In-memory download queue and metadata cache, shared by the downloader service and use cases
 * for the lifetime of the process; every change is published through the queue flow.
 */
package com.evnovel.evnovel.downloader.data

import com.evnovel.evnovel.downloader.domain.IDownloaderRepository
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloadMetadata
import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DownloaderRepositoryImpl : IDownloaderRepository {
    /**
     * Each change replaces the whole list, so collectors of the flow get a fresh snapshot rather
     * than seeing a list change in place.
     */
    private val queue = MutableStateFlow<List<QueuedDownloadItem>>(emptyList())
    private val metadata = ConcurrentHashMap<String, DownloadMetadata>()

    /**
     * Only items with a matching id are changed, and an unknown id leaves the list equal to
     * before.
     */
    private fun edit(itemId: String, change: (QueuedDownloadItem) -> QueuedDownloadItem) =
        queue.update { items -> items.map { if (it.id == itemId) change(it) else it } }

    override fun getQueuedDownloadsFlow() = queue.asStateFlow()
    override suspend fun getItemById(itemId: String) = queue.value.firstOrNull { it.id == itemId }
    /**
     * Ids already queued are skipped, and distinctBy keeps the first of any repeated ids in the
     * batch. Adding [a, a, b] to a queue holding b appends a single a.
     */
    override suspend fun addToQueue(items: List<QueuedDownloadItem>) =
        queue.update { current -> current + items.filter { new -> current.none { it.id == new.id } }.distinctBy { it.id } }
    override suspend fun removeFromQueue(itemId: String) = queue.update { items -> items.filterNot { it.id == itemId } }
    override suspend fun updateStatus(itemId: String, status: DownloadCompletionStatus) = edit(itemId) { it.copy(completionStatus = status) }
    override suspend fun updateProgress(itemId: String, progress: Float) = edit(itemId) { it.copy(progress = progress) }

    /**
     * Returns true only if this call made the change, so two callers racing from the same expected
     * status cannot both win.
     */
    override suspend fun casStatus(itemId: String, expected: DownloadCompletionStatus, new: DownloadCompletionStatus): Boolean {
        var changed = false
        queue.update { items ->
            changed = false
            items.map { if (it.id == itemId && it.completionStatus == expected) it.copy(completionStatus = new).also { changed = true } else it }
        }
        return changed
    }

    /**
     * A second cache for the same id replaces the first, and clearing an id that was never cached
     * does nothing.
     */
    override suspend fun cacheDownloadMetadata(itemId: String, metadata: DownloadMetadata) { this.metadata[itemId] = metadata }
    override suspend fun getCachedMetadata(itemId: String) = metadata[itemId]
    override suspend fun clearCachedMetadata(itemId: String) { metadata.remove(itemId) }
}

/** Whether the user dismissed the update dialog in this session. */
class UpdateDialogStatusHolder {
    val isDismissed = MutableStateFlow(false)
}
