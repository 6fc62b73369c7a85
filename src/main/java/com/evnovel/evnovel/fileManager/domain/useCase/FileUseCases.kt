/*
 * File operations of the downloader and installers: platform download control (interfaces, the
 * WorkManager side implements them), moving staged downloads into place, and deleting files.
 */
package com.evnovel.evnovel.fileManager.domain.useCase

import com.evnovel.evnovel.core.domain.util.DataError
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.fileManager.domain.DeleteFileItem
import com.evnovel.evnovel.fileManager.domain.FileTransferItem
import com.evnovel.evnovel.fileManager.domain.contentDirectory
import com.evnovel.evnovel.logging.ILogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.io.IOException
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem

/** Starts downloading [fileDownloadItems] for one item in the background. */
interface IDownloadFilesForItemUseCase {
    suspend operator fun invoke(fileLookupKey: String, title: String, fileDownloadItems: List<FileTransferItem>): Result<Unit, DataError>
}

/** Overall progress (0..1) of one item's download. */
interface IGetDownloadProgressUseCase {
    operator fun invoke(itemId: String): Flow<Float>
}

/** Platform state of one item's download: IN_PROGRESS until COMPLETED, FAILED or CANCELED. */
interface IGetDownloadCompletionUseCase {
    operator fun invoke(itemId: String): Flow<DownloadCompletionStatus>
}

interface ICancelDownloadForItemUseCase {
    operator fun invoke(itemId: String)
}

/** Drops an item's registered files and staged downloads. */
interface ICleanupDownloadResourcesUseCase {
    operator fun invoke(itemId: String)
}

/** Moves an item's staged downloads to their installed paths. */
class FinalizeTempFilesUseCase(private val logger: ILogger) {
    suspend operator fun invoke(itemId: String, items: List<FileTransferItem>): Result<Unit, DataError.Local> = withContext(Dispatchers.IO) {
        try {
            items.forEach { item ->
                val temp = item.tempStagingDir(itemId)
                if (!SystemFileSystem.exists(temp)) {
                    logger.e(TAG, "Missing staged file $temp")
                    return@withContext Result.Error(DataError.Local.UNKNOWN)
                }
                item.destinationPath.parent?.let { SystemFileSystem.createDirectories(it) }
                SystemFileSystem.atomicMove(temp, item.destinationPath)
            }
            Result.Success(Unit)
        } catch (e: IOException) {
            logger.e(TAG, "Failed to finalize files of $itemId", e)
            Result.Error(if (e.message?.contains("ENOSPC") == true) DataError.Local.DISK_FULL else DataError.Local.UNKNOWN)
        }
    }

    companion object {
        private const val TAG = "FinalizeTempFilesUseCase"
    }
}

/** Deletes installed files; a missing file counts as deleted. */
class DeleteFilesUseCase(private val logger: ILogger) {
    suspend operator fun invoke(items: List<DeleteFileItem>): Result<Unit, DataError.Local> = withContext(Dispatchers.IO) {
        var result: Result<Unit, DataError.Local> = Result.Success(Unit)
        items.forEach { item ->
            try {
                SystemFileSystem.delete(Path(contentDirectory(), item.relativePath), mustExist = false)
            } catch (e: IOException) {
                logger.e(TAG, "Failed to delete ${item.relativePath}", e)
                result = Result.Error(DataError.Local.UNKNOWN)
            }
        }
        result
    }

    companion object {
        private const val TAG = "DeleteFilesUseCase"
    }
}
