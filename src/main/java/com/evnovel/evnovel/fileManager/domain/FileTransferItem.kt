/*
 * File descriptions the downloader and installers pass around: a file to fetch from the content
 * server into the app's files directory (staged per item first), and a stored file to delete.
 */
package com.evnovel.evnovel.fileManager.domain

import com.evnovel.evnovel.catalog.domain.models.Media
import com.evnovel.evnovel.catalog.domain.models.SoundBank
import com.evnovel.evnovel.core.util.AndroidContextHolder
import com.evnovel.evnovel.inventory.domain.models.InventoryMedia
import com.evnovel.evnovel.inventory.domain.models.InventorySoundBank
import kotlinx.io.files.Path

/** Absolute path of the directory that holds installed content files. */
fun contentDirectory(): String = AndroidContextHolder.appContext.filesDir.absolutePath

/** Staging directory of one item's downloads. */
fun stagingDirectory(itemId: String) = Path(contentDirectory(), "staging", itemId)

/** A file at [remoteUrl] installed under [relativePath] of the content directory. */
data class FileTransferItem(val remoteUrl: String, val relativePath: String, val sizeBytes: Long) {
    val destinationPath: Path get() = Path(contentDirectory(), relativePath)

    /** Where the file is downloaded before installation moves it to [destinationPath]. */
    fun tempStagingDir(itemId: String) = Path(stagingDirectory(itemId), relativePath)
}

/** An installed file to remove, relative to the content directory. */
data class DeleteFileItem(val relativePath: String)

fun SoundBank.toFileTransferItem(baseUrl: String) = FileTransferItem("$baseUrl/$path", path, sizeBytes)
fun Media.toFileTransferItem(baseUrl: String) = FileTransferItem("$baseUrl/$path", path, sizeBytes)

fun SoundBank.toDeleteFileItem() = DeleteFileItem(path)
fun Media.toDeleteFileItem() = DeleteFileItem(path)
fun InventorySoundBank.toDeleteFileItem() = DeleteFileItem(path)
fun InventoryMedia.toDeleteFileItem() = DeleteFileItem(path)

/** The files registered for download per item, read by the download worker. */
interface IDownloadFilesRepo {
    fun putFiles(itemId: String, files: List<FileTransferItem>)
    fun getFiles(itemId: String): List<FileTransferItem>?
    fun removeFiles(itemId: String)
}
