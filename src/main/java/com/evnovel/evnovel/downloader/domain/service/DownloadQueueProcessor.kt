/*
 * Reconciles the download queue each time a combined queue snapshot and update availability are
 * emitted, running the whole pass under the service's mutex. Passes run in a fixed order over the
 * same queue list: requeue in-progress items an update should cancel, drop canceled items, clean
 * up finished ones, install downloaded ones, then possibly start one new download.
 */
package com.evnovel.evnovel.downloader.domain.service

import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloaderContentType
import com.evnovel.evnovel.inventory.domain.useCase.UpdateAvailability
import com.evnovel.evnovel.downloader.domain.useCase.QueueDecisions
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

internal class DownloadQueueProcessor(private val service: DownloaderService) : FlowCollector<Pair<DownloaderService.CombinedQueue, UpdateAvailability>> {

    override suspend fun emit(value: Pair<DownloaderService.CombinedQueue, UpdateAvailability>) {
        val (combinedQueue, availability) = value
        // Holding the lock keeps this pass from interleaving with other code guarded by the same
        // mutex.
        service.mutex.withLock {
            val queue = combinedQueue.downloadQueue
            val inventoryIds = combinedQueue.inventoryIds

            // Cancel in-progress downloads if update becomes available
            queue.filter { QueueDecisions.shouldCancelForUpdate(it, availability) }.forEach { item ->
                service.logger.d("DownloaderService", "Update available - canceling in-progress download: ${item.id}")
                service.cancelItem(item)
                // The item is set back to QUEUED rather than left canceled, so the canceled-item
                // removal below does not drop it.
                service.downloaderRepository.updateStatus(item.id, DownloadCompletionStatus.QUEUED)
            }

            // Remove canceled downloads from queue
            queue.filter { it.completionStatus == DownloadCompletionStatus.CANCELED }.forEach { item ->
                service.removeItem(item)
            }

            // Process completed downloads
            queue.filter { it.completionStatus == DownloadCompletionStatus.COMPLETED }.forEach { item ->
                val isUpdateDownload = item.contentType == DownloaderContentType.UPDATE
                // A completed item that is neither an update nor listed in inventoryIds stays in
                // the queue untouched.
                if (isUpdateDownload || item.id in inventoryIds) {
                    service.cleanupDownloadResources(item.id)
                    service.removeItem(item)
                }
            }

            // Process downloads that are ready to install
            queue.filter { it.completionStatus == DownloadCompletionStatus.DOWNLOADED }.forEach { item ->
                service.installItem(item)
            }

            // Start downloading the next item if no downloads are in progress
            if (queue.none { it.completionStatus == DownloadCompletionStatus.IN_PROGRESS }) {
                // At most one download is started per emission, and a null result starts nothing.
                val nextItem = QueueDecisions.findNextEligibleItem(queue, availability)
                if (nextItem != null) {
                    service.downloadItem(nextItem)
                }
            }
        }
    }
}
