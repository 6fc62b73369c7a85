/*
 * Downloads every file registered for one item into per-item staging paths, as a WorkManager
 * coroutine worker that runs in the foreground. doWork promotes the worker to the foreground,
 * reads the item id from the input data and fetches the file list from the repository. It then
 * hands the list to doDownloadWork, which fetches the files one after another over Ktor. Combined
 * progress is published both as WorkManager progress data and as an update to the same
 * notification, throttled through the shared lastReportedProgress field. An invalid path or a
 * network error deletes the staging files of all the item's files and returns failure, with a
 * message stored under KEY_ERROR.
 */
package com.evnovel.evnovel.fileManager.data

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.evnovel.evnovel.core.data.networking.downloadToFileWithProgress
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.fileManager.domain.FileTransferItem
import com.evnovel.evnovel.fileManager.domain.IDownloadFilesRepo
import com.evnovel.evnovel.foreground.NotificationHelper
import com.evnovel.evnovel.logging.ILogger
import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.io.files.SystemFileSystem

class FileDownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val downloadFilesRepo: IDownloadFilesRepo,
    private val logger: ILogger,
    private val httpClient: HttpClient
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        const val KEY_PROGRESS = "progress"
        const val KEY_ITEM_ID = "item_id"
        const val KEY_ITEM_TITLE = "item_title"
        const val KEY_ERROR = "error"
        private const val TAG = "FileDownloadWorker"
        private const val NOTIFICATION_ID = 1861
        /**
         * With 3 files, 1% of overall progress is about 3% of a single file, so each run makes
         * roughly 100 updates at most, plus the forced start and end values.
         */
        private const val PROGRESS_UPDATE_THRESHOLD = 0.01f // Only update if progress changes by 1% or more
    }

    /**
     * Last progress value published, written by doDownloadWork and read by its download callback;
     * it is reset to 0 at the start of each run.
     */
    private var lastReportedProgress = -1f

    /**
     * A failure to enter the foreground is only logged, so the download still proceeds without the
     * notification.
     */
    override suspend fun doWork(): ListenableWorker.Result = withContext(Dispatchers.IO) {
        try {
            setForeground(getForegroundInfo())
        } catch (e: SecurityException) {
            // Notification permission not granted - continue anyway, just won't show notification
            logger.w(TAG, "Could not set foreground notification - notification permission may not be granted: ${e.message}")
        } catch (e: Exception) {
            logger.e(TAG, "Failed to set foreground info: ${e.message}", e)
        }

        // A missing item id fails at once, with no error data.
        val itemId = inputData.getString(KEY_ITEM_ID) ?: return@withContext ListenableWorker.Result.failure()

        val files = downloadFilesRepo.getFiles(itemId)

        // A null or empty file list counts as success, so WorkManager reports the work as finished
        // rather than failed.
        if (files.isNullOrEmpty()) {
            logger.w(TAG, "No files to download for itemId: $itemId")
            return@withContext ListenableWorker.Result.success()
        }

        doDownloadWork(itemId, files)
    }

    private suspend fun doDownloadWork(
        itemId: String,
        fileTransferItems: List<FileTransferItem>
    ): ListenableWorker.Result = coroutineScope {
        val itemTitle = inputData.getString(KEY_ITEM_TITLE)

        // Publishing 0 up front lets observers and the notification show the start before the
        // first chunk arrives.
        lastReportedProgress = 0f
        setProgress(workDataOf(KEY_PROGRESS to 0f))
        updateNotificationWithProgress(itemTitle, 0f)

        // Files are downloaded one at a time; index is the count of files already finished and
        // feeds the overall progress.
        fileTransferItems.forEachIndexed { index, item ->
            ensureActive()

            val tempItem = item.tempStagingDir(itemId)
            // A staging path with no parent aborts the whole item and also removes files that were
            // already downloaded.
            if (tempItem.parent == null) {
                cleanupTempFiles(itemId, fileTransferItems)
                return@coroutineScope ListenableWorker.Result.failure(
                    workDataOf(KEY_ERROR to "Invalid path")
                )
            }

            val downloadResult = httpClient.downloadToFileWithProgress(
                url = item.remoteUrl,
                destinationPath = tempItem
            ) { bytesSent, totalBytes ->
                ensureActive()
                // A non-positive totalBytes (unknown length) counts the file as just started, so
                // overall progress stays at index / size until the next file.
                val fileProgress =
                    if (totalBytes > 0L) bytesSent.toFloat() / totalBytes else 0f
                // Example: 3 files, index 1, 50 of 200 bytes gives fileProgress 0.25 and overall
                // (1 + 0.25) / 3 ≈ 0.417.
                val overallProgress =
                    (index + fileProgress) / fileTransferItems.size

                val progressDiff = overallProgress - lastReportedProgress
                if (progressDiff >= PROGRESS_UPDATE_THRESHOLD) {
                    lastReportedProgress = overallProgress
                    setProgress(workDataOf(KEY_PROGRESS to overallProgress))

                    updateNotificationWithProgress(
                        itemTitle = itemTitle,
                        progress = overallProgress
                    )
                }
            }

            if (downloadResult is Result.Error) {
                // The error's text becomes the KEY_ERROR output.
                val error = downloadResult.error
                logger.e(TAG, "Error downloading file: ${item.remoteUrl}: $error")
                // Cleanup covers every file of the item, not just the failed one, so a failure
                // never leaves a partial set in staging.
                cleanupTempFiles(itemId, fileTransferItems)
                return@coroutineScope ListenableWorker.Result.failure(
                    workDataOf(KEY_ERROR to error.toString())
                )
            }
        }

        // Forces the final 1f past the threshold, because the last callback may have ended just
        // under a 1% step.
        lastReportedProgress = 1f
        setProgress(workDataOf(KEY_PROGRESS to 1f))

        updateNotificationWithProgress(itemTitle, 1f)

        ListenableWorker.Result.success()
    }

    /**
     * Each delete is caught on its own, so one stuck file does not stop the rest; the outer catch
     * covers errors from the loop itself.
     */
    private fun cleanupTempFiles(itemId: String, fileTransferItems: List<FileTransferItem>) {
        try {
            fileTransferItems.forEach { item ->
                val tempItem = item.tempStagingDir(itemId)
                if (SystemFileSystem.exists(tempItem)) {
                    try {
                        SystemFileSystem.delete(tempItem)
                        logger.d(TAG, "Deleted temp file: $tempItem")
                    } catch (e: Exception) {
                        logger.e(TAG, "Failed to delete temp file: $tempItem", e)
                    }
                }
            }
        } catch (e: Exception) {
            logger.e(TAG, "Error cleaning up temp files", e)
        }
    }

    /**
     * Builds the notification without progress; it shares NOTIFICATION_ID with the later progress
     * updates, which replace it.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val itemTitle = inputData.getString(KEY_ITEM_TITLE)

        val notification = NotificationHelper.getDownloadInProgressNotification(
            context = applicationContext,
            itemTitle = itemTitle
        )

        // The three-argument ForegroundInfo with a service type is used only on API 29 (Q) and
        // later.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(NOTIFICATION_ID, notification)
        }
    }

    /**
     * Any error here is only logged, so notification trouble never fails the download.
     */
    private fun updateNotificationWithProgress(itemTitle: String?, progress: Float) {
        try {
            val notification = NotificationHelper.getDownloadInProgressNotification(
                context = applicationContext,
                itemTitle = itemTitle,
                progress = progress
            )

            NotificationManagerCompat.from(applicationContext).notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            logger.w(TAG, "Could not update notification progress - notification permission may not be granted: ${e.message}")
        } catch (e: Exception) {
            logger.e(TAG, "Failed to update notification with progress: ${e.message}")
        }
    }

}
