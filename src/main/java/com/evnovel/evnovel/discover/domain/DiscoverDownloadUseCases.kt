/*
 * Groups three downloader-package use cases into one read-only holder that callers receive as a
 * single dependency. It keeps no state and sets no order of calls.
 */
package com.evnovel.evnovel.discover.domain

import com.evnovel.evnovel.downloader.domain.useCase.ExecuteDownloaderCommandUseCase
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.downloader.domain.useCase.SetIsUpdateDialogDismissedUseCase

data class DiscoverDownloadUseCases(
    val queueContentForDownload: QueueContentForDownloadUseCase,
    val setIsUpdateDialogDismissed: SetIsUpdateDialogDismissedUseCase,
    val executeDownloaderCommand: ExecuteDownloaderCommandUseCase,
)
