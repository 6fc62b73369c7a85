/*
 * Bundles seven download-related use cases into one value, so a caller passes a single object
 * instead of seven. Update availability comes from the inventory domain; queue observation, total
 * queued size, queueing content, the update dialog's dismissed flag and raw downloader commands
 * come from the downloader domain.
 */
package com.evnovel.evnovel.library.domain

import com.evnovel.evnovel.downloader.domain.useCase.ExecuteDownloaderCommandUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveIsUpdateDialogDismissedUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsTotalSizeUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.downloader.domain.useCase.SetIsUpdateDialogDismissedUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase

/**
 * As a data class, equals, hashCode and copy work on all seven held use cases, so two bundles are
 * equal only when every property is equal. All properties are vals and are set only through the
 * constructor.
 */
data class LibraryDownloadUseCases(
    val observeUpdateAvailable: ObserveUpdateAvailableUseCase,
    val observeQueuedDownloads: ObserveQueuedDownloadsUseCase,
    val observeQueuedDownloadsTotalSize: ObserveQueuedDownloadsTotalSizeUseCase,
    val queueContentForDownload: QueueContentForDownloadUseCase,
    val setIsUpdateDialogDismissed: SetIsUpdateDialogDismissedUseCase,
    val observeIsUpdateDialogDismissed: ObserveIsUpdateDialogDismissedUseCase,
    val executeDownloaderCommand: ExecuteDownloaderCommandUseCase
)
