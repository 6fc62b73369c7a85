/*
 * Android side of file downloads: the in-memory registry of files per item, the WorkManager
 * implementations of the download control use cases (one unique FileDownloadWorker per item), and
 * the worker factory that builds FileDownloadWorker with its dependencies.
 */
package com.evnovel.evnovel.fileManager.data

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.fileManager.domain.FileTransferItem
import com.evnovel.evnovel.fileManager.domain.IDownloadFilesRepo
import com.evnovel.evnovel.fileManager.domain.contentDirectory
import com.evnovel.evnovel.fileManager.domain.stagingDirectory
import com.evnovel.evnovel.fileManager.domain.useCase.ICancelDownloadForItemUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.ICleanupDownloadResourcesUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IDownloadFilesForItemUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IGetDownloadCompletionUseCase
import com.evnovel.evnovel.fileManager.domain.useCase.IGetDownloadProgressUseCase
import com.evnovel.evnovel.logging.ILogger
import io.ktor.client.HttpClient
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/** Keeps each item's file list in memory until its resources are cleaned up. */
class DownloadFilesRepoImpl : IDownloadFilesRepo {
    /**
     * A ConcurrentHashMap lets the enqueuing code write entries while the worker reads them on
     * another thread. Entries live only in memory, so after the process restarts getFiles returns
     * null for items enqueued earlier.
     */
    private val files = ConcurrentHashMap<String, List<FileTransferItem>>()
    /**
     * Putting files for an id that is already present replaces its whole list.
     */
    override fun putFiles(itemId: String, files: List<FileTransferItem>) { this.files[itemId] = files }
    override fun getFiles(itemId: String) = files[itemId]
    override fun removeFiles(itemId: String) { files.remove(itemId) }
}

/** Registers the files and enqueues the item's worker, replacing an earlier run of it. */
class DownloadFilesForItemUseCase(private val workManager: WorkManager, private val repo: IDownloadFilesRepo) : IDownloadFilesForItemUseCase {
    override suspend fun invoke(fileLookupKey: String, title: String, fileDownloadItems: List<FileTransferItem>): Result<Unit, DataError> {
        // Refuses up front when the files cannot fit, so the queue reports a full disk.
        if (fileDownloadItems.sumOf { it.sizeBytes } > File(contentDirectory()).usableSpace) return Result.Error(DataError.Local.DISK_FULL)
        // The files are registered before the work is enqueued, so the worker can look them up by
        // the same key it receives as KEY_ITEM_ID.
        repo.putFiles(fileLookupKey, fileDownloadItems)
        // The worker's input carries only the lookup key and the title; the file list stays in the
        // registry. The work waits for any connected network.
        val request = OneTimeWorkRequestBuilder<FileDownloadWorker>()
            .setInputData(workDataOf(FileDownloadWorker.KEY_ITEM_ID to fileLookupKey, FileDownloadWorker.KEY_ITEM_TITLE to title))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        // REPLACE cancels pending or running work under the same key and starts this request, so
        // retrying an item begins a new run.
        workManager.enqueueUniqueWork(fileLookupKey, ExistingWorkPolicy.REPLACE, request)
        // Success here means the work was enqueued, not that it downloaded; completion is reported
        // by GetDownloadCompletionUseCase.
        return Result.Success(Unit)
    }
}

class GetDownloadProgressUseCase(private val workManager: WorkManager) : IGetDownloadProgressUseCase {
    /**
     * Reads only the last WorkInfo of the unique work, and emits nothing when there is none.
     * SUCCEEDED reads as 1 because WorkManager clears a finished worker's progress data. Every
     * other state reads KEY_PROGRESS, with 0 as the default.
     */
    override fun invoke(itemId: String) = workManager.getWorkInfosForUniqueWorkFlow(itemId).mapNotNull { infos ->
        infos.lastOrNull()?.let { info ->
            if (info.state == WorkInfo.State.SUCCEEDED) 1f else info.progress.getFloat(FileDownloadWorker.KEY_PROGRESS, 0f)
        }
    }
}

class GetDownloadCompletionUseCase(private val workManager: WorkManager) : IGetDownloadCompletionUseCase {
    override fun invoke(itemId: String) = workManager.getWorkInfosForUniqueWorkFlow(itemId).map { infos ->
        when (infos.lastOrNull()?.state) {
            WorkInfo.State.SUCCEEDED -> DownloadCompletionStatus.COMPLETED
            WorkInfo.State.FAILED -> DownloadCompletionStatus.FAILED
            WorkInfo.State.CANCELLED -> DownloadCompletionStatus.CANCELED
            else -> DownloadCompletionStatus.IN_PROGRESS
        }
    }.distinctUntilChanged()
}

class CancelDownloadForItemUseCase(private val workManager: WorkManager) : ICancelDownloadForItemUseCase {
    /**
     * Cancels by the unique work name, so the item's status later reads CANCELED through
     * GetDownloadCompletionUseCase.
     */
    override fun invoke(itemId: String) { workManager.cancelUniqueWork(itemId) }
}

class CleanupDownloadResourcesUseCase(private val repo: IDownloadFilesRepo) : ICleanupDownloadResourcesUseCase {
    /**
     * Drops the registry entry first, then deletes the item's staging directory and everything
     * under it. Files already moved to their installed paths are not touched.
     */
    override fun invoke(itemId: String) {
        repo.removeFiles(itemId)
        File(stagingDirectory(itemId).toString()).deleteRecursively()
    }
}

/** Lets WorkManager build FileDownloadWorker with its constructor dependencies. */
class FileDownloadWorkerFactory(
    private val repo: IDownloadFilesRepo,
    private val logger: ILogger,
    private val httpClient: HttpClient,
) : WorkerFactory() {
    /**
     * Returning null for any other worker class lets WorkManager fall back to its default way of
     * creating that worker.
     */
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        if (workerClassName == FileDownloadWorker::class.java.name) FileDownloadWorker(appContext, workerParameters, repo, logger, httpClient) else null
}
