/*
 * Errors the downloader service reports to the UI while it works through the queue.
 */
package com.evnovel.evnovel.downloader.domain.service

sealed class DownloaderServiceError(val message: String) {
    data object DiskFull : DownloaderServiceError("Not enough storage space to finish the download")
}
