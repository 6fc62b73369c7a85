/*
 * Use cases around the download queue: observing it and its total size, writing item status and
 * cached metadata, the update dialog flag, the downloader's commands and errors, and the choice of
 * download handler per content type and of the next item to download.
 */
package com.evnovel.evnovel.downloader.domain.useCase

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.data.UpdateDialogStatusHolder
import com.evnovel.evnovel.downloader.domain.DownloaderCommand
import com.evnovel.evnovel.downloader.domain.IDownloaderRepository
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloadMetadata
import com.evnovel.evnovel.downloader.domain.model.DownloaderContentType
import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem
import com.evnovel.evnovel.downloader.domain.service.DownloaderService
import com.evnovel.evnovel.inventory.domain.useCase.CalculateDownloadSizeUseCase
import com.evnovel.evnovel.inventory.domain.useCase.DownloadAmbienceEffectUseCase
import com.evnovel.evnovel.inventory.domain.useCase.DownloadOneShotEffectsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.DownloadSceneUseCase
import com.evnovel.evnovel.inventory.domain.useCase.DownloadUpdatesUseCase
import com.evnovel.evnovel.inventory.domain.useCase.UpdateAvailability
import com.evnovel.evnovel.logging.ILogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The repository flow is passed through with no filtering, so collectors see items in every
 * status, unlike the total size below, which keeps only queued and running ones.
 */
class ObserveQueuedDownloadsUseCase(private val downloaderRepository: IDownloaderRepository) {
    operator fun invoke() = downloaderRepository.getQueuedDownloadsFlow()
}

/** Bytes still to download for the queued and running items. */
class ObserveQueuedDownloadsTotalSizeUseCase(
    private val downloaderRepository: IDownloaderRepository,
    private val calculateDownloadSizeUseCase: CalculateDownloadSizeUseCase,
    private val logger: ILogger,
) {
    /**
     * Keeps only QUEUED and IN_PROGRESS items, then skips the rest of the chain while the ordered
     * list of their ids stays the same. A change in an item's progress or downloadSizeActual alone
     * therefore produces no new total; adding, removing or finishing an item does.
     */
    operator fun invoke(): Flow<Long> = downloaderRepository.getQueuedDownloadsFlow()
        .map { items -> items.filter { it.completionStatus == DownloadCompletionStatus.QUEUED || it.completionStatus == DownloadCompletionStatus.IN_PROGRESS } }
        .distinctUntilChanged { old, new -> old.map { it.id } == new.map { it.id } }
        .map { items ->
            val ids = items.groupBy({ it.contentType }, { it.id })
            // A failed size call is logged and counted as 0, so the flow keeps emitting instead of
            // ending with the error.
            val resolved = when (val result = calculateDownloadSizeUseCase(
                ids[DownloaderContentType.SCENE].orEmpty(), ids[DownloaderContentType.AMBIENCE].orEmpty(), ids[DownloaderContentType.ONE_SHOT].orEmpty(),
            )) {
                is Result.Success -> result.data
                is Result.Error -> 0L.also { logger.w(TAG, "Could not size queued downloads: ${result.error}") }
            }
            // Adds each item's downloadSizeActual to the calculated size. For example, a
            // calculated 500 and items holding 100 and 0 give 600. With an empty list both parts
            // are 0.
            resolved + items.sumOf { it.downloadSizeActual }
        }

    companion object {
        private const val TAG = "ObserveQueuedDownloadsTotalSize"
    }
}

/**
 * Returns whatever the repository call returns, unchanged; the id is the queued item's id.
 */
class UpdateDownloadItemStatusUseCase(private val downloaderRepository: IDownloaderRepository) {
    suspend operator fun invoke(downloadId: String, status: DownloadCompletionStatus) = downloaderRepository.updateStatus(downloadId, status)
}

/**
 * Stores the metadata under the item id through the repository, replacing nothing here itself; any
 * overwrite rule belongs to the repository.
 */
class PutDownloadMetadataUseCase(private val downloaderRepository: IDownloaderRepository) {
    suspend operator fun invoke(itemId: String, metadata: DownloadMetadata) = downloaderRepository.cacheDownloadMetadata(itemId, metadata)
}

/**
 * Shares the holder's isDismissed state with SetIsUpdateDialogDismissedUseCase, so a value written
 * there reaches collectors here.
 */
class ObserveIsUpdateDialogDismissedUseCase(private val holder: UpdateDialogStatusHolder) {
    operator fun invoke(): Flow<Boolean> = holder.isDismissed
}

class SetIsUpdateDialogDismissedUseCase(private val holder: UpdateDialogStatusHolder) {
    /**
     * Writes the holder's value directly and synchronously; no suspension or repository is
     * involved.
     */
    operator fun invoke(isDismissed: Boolean) { holder.isDismissed.value = isDismissed }
}

class ObserveDownloaderErrorsUseCase(private val downloaderService: DownloaderService) {
    /**
     * Exposes the service's error stream as is; this use case adds no buffering or mapping.
     */
    operator fun invoke() = downloaderService.errors
}

class ExecuteDownloaderCommandUseCase(private val downloaderService: DownloaderService) {
    /**
     * The when covers all three commands with no else. Cancel and retry act on one item id;
     * ClearDownloadQueue carries no id and is matched as a single object.
     */
    operator fun invoke(command: DownloaderCommand) = when (command) {
        is DownloaderCommand.CancelDownload -> downloaderService.cancelItemById(command.itemId)
        is DownloaderCommand.RetryDownload -> downloaderService.retryItemById(command.itemId)
        DownloaderCommand.ClearDownloadQueue -> downloaderService.clearAllDownloads()
    }
}

/** Starts the download of one queued item. */
fun interface DownloadHandler {
    /**
     * A fun interface, so each use case's invoke below converts to a handler by method reference.
     * Failure comes back as a Result value rather than an exception.
     */
    suspend fun execute(itemId: String, title: String): Result<Unit, Error>
}

/** Picks the download use case for each content type. */
class DownloadHandlerFactory(
    private val downloadSceneUseCase: DownloadSceneUseCase,
    private val downloadAmbienceEffectUseCase: DownloadAmbienceEffectUseCase,
    private val downloadOneShotEffectsUseCase: DownloadOneShotEffectsUseCase,
    private val downloadUpdatesUseCase: DownloadUpdatesUseCase,
) {
    /**
     * Each content type maps to exactly one use case. Because the when has no else branch, a new
     * DownloaderContentType value fails to compile until a branch is added here.
     */
    fun getHandler(contentType: DownloaderContentType) = when (contentType) {
        DownloaderContentType.SCENE -> DownloadHandler(downloadSceneUseCase::invoke)
        DownloaderContentType.AMBIENCE -> DownloadHandler(downloadAmbienceEffectUseCase::invoke)
        DownloaderContentType.ONE_SHOT -> DownloadHandler(downloadOneShotEffectsUseCase::invoke)
        DownloaderContentType.UPDATE -> DownloadHandler(downloadUpdatesUseCase::invoke)
    }
}

/** Queue rules while an inventory update is pending: only the update itself may download. */
object QueueDecisions {
    /**
     * True only for a running item that is not the update while an update is pending. Queued items
     * are not cancelled here; findNextEligibleItem holds them back instead.
     */
    fun shouldCancelForUpdate(item: QueuedDownloadItem, availability: UpdateAvailability) =
        availability.hasPendingUpdate && item.completionStatus == DownloadCompletionStatus.IN_PROGRESS &&
            item.contentType != DownloaderContentType.UPDATE

    /** The first queued item allowed to start, in queue order. */
    fun findNextEligibleItem(queue: List<QueuedDownloadItem>, availability: UpdateAvailability) = queue.firstOrNull {
        // For example, with a pending update and a queue of [SCENE queued, UPDATE queued], the
        // UPDATE item is returned; with no pending update, the SCENE. Returns null when no item
        // qualifies, including for an empty queue.
        it.completionStatus == DownloadCompletionStatus.QUEUED && (!availability.hasPendingUpdate || it.contentType == DownloaderContentType.UPDATE)
    }
}
