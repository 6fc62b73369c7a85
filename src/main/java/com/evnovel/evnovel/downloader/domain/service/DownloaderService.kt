/*
 * Drives a persisted download queue by reacting to repository state rather than to direct calls.
 * At construction it resets interrupted items to QUEUED, then watches the queue together with the
 * inventory ids and update availability, routing every item by its status on each change. Status
 * moves go through compare-and-set so an item is started or installed once, and per-item jobs
 * write progress and completion back to the repository, which starts the next pass. The public
 * cancel, clear and retry calls only launch work on the shared scope under the mutex, and close
 * stops the observation and every monitor job.
 */
package com.evnovel.evnovel.downloader.domain.service

import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.IDownloaderRepository
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem
import com.evnovel.evnovel.downloader.domain.useCase.DownloadHandlerFactory
import com.evnovel.evnovel.downloader.domain.useCase.InstallationOrchestratorUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.ICancelDownloadForItemUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.ICleanupDownloadResourcesUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IGetDownloadCompletionUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IGetDownloadProgressUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryAmbienceEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryOneShotsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventoryScenesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase
import com.evnovel.evnovel.inventory.domain.useCase.UpdateAvailability
import com.evnovel.evnovel.logging.ILogger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DownloaderService(
    internal val downloaderRepository: IDownloaderRepository,
    private val observeInventoryScenesUseCase: ObserveInventoryScenesUseCase,
    private val observeInventoryAmbienceEffectsUseCase: ObserveInventoryAmbienceEffectsUseCase,
    private val observeInventoryOneShotEffectsUseCase: ObserveInventoryOneShotsUseCase,
    private val observeUpdateAvailableUseCase: ObserveUpdateAvailableUseCase,
    private val downloadHandlerFactory: DownloadHandlerFactory,
    private val installationOrchestratorUseCase: InstallationOrchestratorUseCase,
    private val getDownloadProgressUseCase: IGetDownloadProgressUseCase,
    private val getDownloadCompletionUseCase: IGetDownloadCompletionUseCase,
    private val cancelDownloadForItemUseCase: ICancelDownloadForItemUseCase,
    private val cleanupDownloadResourcesUseCase: ICleanupDownloadResourcesUseCase,
    internal val logger: ILogger,
    coroutineScope: CoroutineScope
) {
    /**
     * Tuning for progress reporting: with both limits, an item writes at most two progress updates
     * a second, and only when the value moved by at least one percentage point.
     */
    companion object {
        private const val TAG = "DownloaderService"
        // Minimum progress change (1%) before we emit to avoid spamming flows
        private const val PROGRESS_THRESHOLD = 0.01f
        // Maximum rate of progress updates per item (500ms = 2Hz)
        private const val PROGRESS_THROTTLE_MS = 500L
    }

    /**
     * Kotlin runs init blocks and property initializers in textual order, so this runs before the
     * fields below exist and must not touch them.
     */
    init {
        logger.d(TAG, "DownloaderService initializing")
    }
    /**
     * Has no replay or buffer, so an emit with no collector is dropped, and with collectors it
     * suspends the emitting coroutine until they take it.
     */
    private val _errors = MutableSharedFlow<DownloaderServiceError>()
    val errors: SharedFlow<DownloaderServiceError> = _errors.asSharedFlow()

    // Track active progress monitoring jobs
    private val progressMonitorJobs = mutableMapOf<String, Job>()

    // Track active completion monitoring jobs to prevent duplicates
    private val completionMonitorJobs = mutableMapOf<String, Job>()

    // Mutex to protect shared state access from race conditions
    internal val mutex = Mutex()

    /**
     * Every launch in this class, including queue observation and monitor jobs, runs here; close
     * does not cancel the scope itself, only the jobs it tracks.
     */
    private val processingScope: CoroutineScope = coroutineScope
    /**
     * Holds the single long-running collection started below, so close can stop queue processing.
     */
    private var observeJob: Job? = null
    private var monitorUpdateAvailabilityJob: Job? = null

    /**
     * Must stay below the field declarations, because launch reads processingScope and assigns
     * observeJob, which are only initialized once the lines above have run.
     */
    init {
        // Initiate observations for the download queue, the inventory and update availability
        observeJob = processingScope.launch {
            // Recover any downloads left in an intermediate state
            recoverStuckDownloads()

            // Observe the download queue, the inventory and update availability
            val downloadQueueFlow = downloaderRepository.getQueuedDownloadsFlow()
            // The three inventory lists are reduced to ids only, since the processor needs nothing
            // but membership to decide whether a downloaded item is installed.
            val inventoryScenesFlow = observeInventoryScenesUseCase()
            val inventoryAmbienceEffectsFlow = observeInventoryAmbienceEffectsUseCase()
            val inventoryOneShotEffectsFlow = observeInventoryOneShotEffectsUseCase()
            // combine waits until all four flows have emitted once, then re-emits on any change;
            // for example, scenes [a, b], ambience [b] and one-shots [c] give inventory ids [a, b,
            // c] after flatten and distinct.
            val combinedQueueFlow = combine(
                downloadQueueFlow,
                inventoryScenesFlow,
                inventoryAmbienceEffectsFlow,
                inventoryOneShotEffectsFlow
            ) { downloadQueue, inventoryScenes, inventoryAmbienceEffects, inventoryOneShotEffects ->
                val inventorySceneIds =
                    listOf(
                        inventoryScenes.map { it.id },
                        inventoryAmbienceEffects.map { it.id },
                        inventoryOneShotEffects.map { it.id }
                    )
                        .flatten()
                        .distinct()
                // CombinedQueue is a data class, so the distinctUntilChanged that follows drops a
                // re-emission whose queue and id list compare equal, avoiding a redundant
                // processing pass.
                CombinedQueue(downloadQueue, inventorySceneIds)
            }.distinctUntilChanged()
            // Its value is not read by the processor; each distinct change only forces another
            // pass over the current queue.
            val updateAvailabilityFlow = observeUpdateAvailableUseCase()
                .distinctUntilChanged()
            observeAndProcessQueue(combinedQueueFlow, updateAvailabilityFlow)
        }
    }

    /**
     * Cancels download for a specific item and clears any associated resources
     */
    fun cancelItemById(itemId: String) {
        // The launch returns at once, so the caller gets no result; a missing item is only logged.
        processingScope.launch {
            try {
                val item = downloaderRepository.getItemById(itemId)
                if (item == null) {
                    logger.d(TAG, "No download item found with ID $itemId to cancel")
                    return@launch
                }

                // Held for the whole cancel so it cannot interleave with a clear or retry also
                // taking the mutex.
                mutex.withLock { cancelItem(item) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.w(TAG, "Error canceling download for item $itemId", e)
            }
        }
    }

    /**
     * Clears the entire download queue and removes all items
     */
    fun clearAllDownloads() {
        processingScope.launch {
            try {
                mutex.withLock {
                    // Takes a single snapshot of the queue; items queued after this read are not
                    // cleared.
                    val allItems =
                        downloaderRepository.getQueuedDownloadsFlow()
                            .firstOrNull()

                    // Every item is removed, but only items still downloading also get the
                    // platform cancel, status change, monitor teardown and resource cleanup.
                    allItems?.forEach { item ->
                        // Cancel active downloads
                        if (item.isDownloading) {
                            cancelItem(item)
                        }
                        // Remove from queue
                        removeItem(item)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.w(TAG, "Error clearing all downloads", e)
            }
        }
    }

    /**
     * Retries a specific failed item
     * Changes status from FAILED back to QUEUED for automatic retry
     */
    fun retryItemById(itemId: String) {
        processingScope.launch {
            try {
                val item = downloaderRepository.getItemById(itemId)
                if (item == null) {
                    logger.d(TAG, "No download item found with ID $itemId to retry")
                    return@launch
                }

                mutex.withLock {
                    // The compare-and-set only succeeds when the stored status is still FAILED, so
                    // retrying a queued, running or completed item changes nothing and is logged
                    // as refused.
                    val updated = downloaderRepository.casStatus(
                        item.id,
                        DownloadCompletionStatus.FAILED,
                        DownloadCompletionStatus.QUEUED
                    )

                    // Once the queue flow reflects QUEUED, the processor picks the item up through
                    // downloadItem; zeroing progress keeps the stale value from the failed attempt
                    // from showing.
                    if (updated) {
                        logger.d(TAG, "Retrying download for item ${item.id}")
                        // Reset progress for retry to QUEUED status
                        downloaderRepository.updateProgress(item.id, progress = 0f)
                    } else {
                        logger.w(TAG, "Item ${item.id} is not in FAILED state, cannot retry")
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.w(TAG, "Error retrying download for item $itemId", e)
            }
        }
    }

    /**
     * Cleans up the downloader service by cancelling the queue observation
     * and all progress and completion monitoring jobs.
     *
     * Example:
     * ```
     * downloaderService.close()
     * ```
     */
    fun close() {
        // Cancels the jobs and empties both maps; the error flow and the scope stay as they are.
        observeJob?.cancel()
        monitorUpdateAvailabilityJob?.cancel()
        progressMonitorJobs.values.forEach { it.cancel() }
        progressMonitorJobs.clear()
        completionMonitorJobs.values.forEach { it.cancel() }
        completionMonitorJobs.clear()
    }

    private suspend fun observeAndProcessQueue(
        queueFlow: Flow<CombinedQueue>,
        updateAvailabilityFlow: Flow<UpdateAvailability>
    ) {
        // The pair is collected only for the queue half; each emission is handled to completion
        // before the next is collected, so a slow download start or installation delays later
        // items and later passes.
        combine(
            queueFlow,
            updateAvailabilityFlow
        ) { inventorySceneQueue, updateAvailability -> inventorySceneQueue to updateAvailability }
            .collect { pair ->
                // Each pass is run by the queue processor; a failing pass is logged and the next
                // emission is processed again.
                try {
                    DownloadQueueProcessor(this).emit(pair)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logger.w(TAG, "Error processing queue", e)
                }
            }
    }

    /**
     * Returns once the handler has answered; a successful answer only means the download was
     * handed off, with its outcome arriving later through the monitor jobs.
     */
    internal suspend fun downloadItem(item: QueuedDownloadItem) {
        // Atomically transition only if status matches expectedStatus
        val transitioned =
            downloaderRepository.casStatus(
                item.id,
                DownloadCompletionStatus.QUEUED,
                DownloadCompletionStatus.IN_PROGRESS
            )

        // A false result means the stored status was not QUEUED, for example after a cancel or a
        // concurrent pass, and the item is left alone.
        if (!transitioned) {
            // Another processor already started this item or state changed
            return
        }
        // Look up the appropriate download handler for this content type
        val handler = downloadHandlerFactory.getHandler(item.contentType)
        // The handler is picked by content type and given only the id and title.
        when (val result = handler.execute(item.id, item.title)) {
            is Result.Error -> {
                logger.w(
                    TAG,
                    "Error downloading item ${item.id} | Error: ${result.error}"
                )
                // Any error marks the item FAILED; only DISK_FULL is additionally reported to
                // collectors of errors, other errors are only logged.
                downloaderRepository.updateStatus(item.id, DownloadCompletionStatus.FAILED)

                when (result.error) {
                    DataError.Local.DISK_FULL ->
                        _errors.emit(DownloaderServiceError.DiskFull)

                    else -> {}
                }
            }

            is Result.Success -> {
                // Start monitoring progress and completion for this item
                launchProgressMonitoring(item.id)
                // Completion monitoring turns the platform outcome into DOWNLOADED or FAILED,
                // which feeds the DOWNLOADED or FAILED branch of the processor.
                launchCompletionMonitoring(item.id)
            }
        }
    }

    /**
     * Claiming via DOWNLOADED to INSTALLING is what makes the INSTALLING branch above a no-op, and
     * what lets recovery spot an installation cut short.
     */
    internal suspend fun installItem(item: QueuedDownloadItem) {
        // Atomically transition only if status matches expectedStatus
        val transitioned = downloaderRepository.casStatus(
            item.id,
            DownloadCompletionStatus.DOWNLOADED,
            DownloadCompletionStatus.INSTALLING
        )

        if (!transitioned) {
            // Another processor already started this item or state changed
            return
        }
        // The download is finished by this point, so no further progress writes are wanted.
        stopProgressMonitoring(item.id)

        when (val installationResult = installationOrchestratorUseCase(item.id, item.contentType)) {
            is Result.Success -> {
                // COMPLETED leads the next pass to remove the item from the queue.
                downloaderRepository.updateStatus(item.id, DownloadCompletionStatus.COMPLETED)
            }

            is Result.Error -> {
                logger.w(
                    TAG,
                    "Error installing item ${item.id} | Error: ${installationResult.error}"
                )
                // A failed installation stays in the queue as FAILED and can be retried, which
                // starts the whole download again from QUEUED.
                downloaderRepository.updateStatus(item.id, DownloadCompletionStatus.FAILED)
            }
        }
    }

    /**
     * Only deletes the queue entry; monitors and downloaded resources are not touched here.
     */
    internal suspend fun removeItem(
        item: QueuedDownloadItem,
    ) {
        downloaderRepository.removeFromQueue(item.id)
    }

    internal suspend fun cancelItem(
        item: QueuedDownloadItem,
    ) {
        // The platform download is stopped first, then CANCELED is written so the next pass
        // removes the item from the queue.
        cancelDownloadForItemUseCase(item.id)
        downloaderRepository.updateStatus(item.id, DownloadCompletionStatus.CANCELED)
        stopProgressMonitoring(item.id)
        stopCompletionMonitoring(item.id)
        // Last step, after both monitors are stopped, so no monitor writes progress or status for
        // files being cleaned up.
        cleanupDownloadResources(item.id)
    }

    /**
     * Delegates cleanup to the cleanup use case
     */
    internal fun cleanupDownloadResources(itemId: String) {
        // Failures are logged and swallowed so cancelItem still completes its other steps.
        try {
            cleanupDownloadResourcesUseCase(itemId)
            logger.d(TAG, "Completed cleanup for $itemId")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.w(TAG, "Error during cleanup for $itemId", e)
        }
    }

    /** Launches a coroutine to monitor download progress */
    private fun launchProgressMonitoring(itemId: String) {
        // Replacing an earlier job for the same id keeps at most one progress collector per item.
        progressMonitorJobs[itemId]?.cancel()
        progressMonitorJobs[itemId] = processingScope.launch {
            // The sample and distinctUntilChanged below combine; for example, samples 0.40, 0.405
            // and 0.42 write 0.40, drop 0.405 as a change under 0.01, then write 0.42, since each
            // value is compared with the last one kept.
            getDownloadProgressUseCase(itemId)
                // Sample throttles to fixed intervals, discarding in between changes
                .sample(PROGRESS_THROTTLE_MS)
                // Only emit when the progress meaningfully changes; null values count as unchanged
                .distinctUntilChanged { prev, curr ->
                    curr == null || (prev != null && kotlin.math.abs(curr - prev) < PROGRESS_THRESHOLD)
                }
                .catch { e ->
                    logger.w(
                        TAG,
                        "Error monitoring progress for $itemId",
                        e
                    )
                    // After an error the flow ends and the job is dropped from the map; progress
                    // then stays at its last written value.
                    progressMonitorJobs.remove(itemId)
                }
                .collect { progress ->
                    if (progress != null) {
                        downloaderRepository.updateProgress(itemId, progress)
                    }
                }
        }
    }

    /** Stops monitoring progress for a download */
    private fun stopProgressMonitoring(itemId: String) {
        // Cancelling an id with no job is harmless, as both the lookup and the removal tolerate a
        // missing key.
        progressMonitorJobs[itemId]?.cancel()
        progressMonitorJobs.remove(itemId)
    }

    /** Launches a coroutine to monitor download completion status */
    private fun launchCompletionMonitoring(itemId: String) {
        // Cancel any existing monitoring job for this item
        completionMonitorJobs[itemId]?.cancel()

        // Runs until the use case reports a terminal status, at which point the job cancels itself
        // through stopCompletionMonitoring.
        completionMonitorJobs[itemId] = processingScope.launch {
            getDownloadCompletionUseCase(itemId)
                .catch { e ->
                    logger.w(
                        TAG,
                        "Error monitoring completion for $itemId",
                        e
                    )
                    completionMonitorJobs.remove(itemId)
                }
                .collect { status ->
                    when (status) {
                        // The platform's COMPLETED is recorded as DOWNLOADED, so installation
                        // still goes through the processor's inventory check rather than being
                        // marked done here.
                        DownloadCompletionStatus.COMPLETED -> {
                            downloaderRepository.updateStatus(
                                itemId,
                                DownloadCompletionStatus.DOWNLOADED
                            )
                            stopCompletionMonitoring(itemId)
                        }

                        // Nothing is written, since the cancel path has already set CANCELED.
                        DownloadCompletionStatus.CANCELED -> {
                            stopCompletionMonitoring(itemId)
                        }

                        // FAILED is copied into the queue, where it waits for a manual retry.
                        DownloadCompletionStatus.FAILED -> {
                            downloaderRepository.updateStatus(
                                itemId,
                                DownloadCompletionStatus.FAILED
                            )
                            stopCompletionMonitoring(itemId)
                        }

                        else -> { /* use case has returned illegal state */
                        }
                    }
                }
        }
    }

    /** Stops monitoring completion for a download */
    private fun stopCompletionMonitoring(itemId: String) {
        // When called from inside the monitor's own collect, this cancels the current job, so
        // collection ends at its next suspension point.
        completionMonitorJobs[itemId]?.cancel()
        completionMonitorJobs.remove(itemId)
        logger.d(
            TAG,
            "Stopped completion monitoring for $itemId"
        )
    }

    /**
     * Runs once, before queue observation starts, so the first processing pass sees these items as
     * plain QUEUED work.
     */
    private suspend fun recoverStuckDownloads() {
        val queue =
            downloaderRepository.getQueuedDownloadsFlow()
                .firstOrNull()
        // firstOrNull gives null only when the queue flow ends without emitting; an empty list
        // passes through with nothing to recover.
        if (queue == null) {
            logger.d(TAG, "No download queue found for recovery")
            return
        }

        val stuckItems =
            queue.filter {
                // These three statuses mean work that a previous run was in the middle of; QUEUED,
                // FAILED and the finished statuses are handled by the normal pass.
                it.completionStatus == DownloadCompletionStatus.IN_PROGRESS || it.completionStatus == DownloadCompletionStatus.DOWNLOADED || it.completionStatus == DownloadCompletionStatus.INSTALLING
            }

        logger.d(
            TAG,
            "Found ${stuckItems.size} stuck downloads"
        )

        // Each item is handled independently: if the platform cancel throws, that item keeps its
        // old status while the rest are still reset.
        stuckItems.forEach { item ->
            logger.d(
                TAG,
                "Recovering stuck download: ${item.id}"
            )
            try {
                // Cancel any platform downloads that might still be running
                cancelDownloadForItemUseCase(item.id)
                // Every stuck item restarts from scratch; an item that was DOWNLOADED or
                // INSTALLING is downloaded again rather than resumed.
                downloaderRepository.updateStatus(item.id, DownloadCompletionStatus.QUEUED)
                // Reset progress for retry to QUEUED status
                downloaderRepository.updateProgress(item.id, progress = 0f)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.w(TAG, "Failed to cancel platform download for ${item.id}: ${e.message}", e)
            }
        }
    }

    /**
     * Only holds the pair, so its generated equality can drive the distinctUntilChanged on the
     * combined flow.
     */
    internal data class CombinedQueue(
        val downloadQueue: List<QueuedDownloadItem>,
        val inventoryIds: List<String>
    )
}
