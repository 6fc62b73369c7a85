/*
 * Drives a content-update download screen: it queues or retries the update download, mirrors the
 * downloader's progress into a single observable state, and marks the content up to date once no
 * update remains. Four coroutines start at creation and all write to the same state flow. One
 * loads a size estimate, one follows the queued update item, one watches update availability, and
 * one maps downloader errors. User intents only start or restart the download, while the queue
 * observer reports what the download is doing.
 */
package com.evnovel.evnovel.contentMigration.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.DownloaderCommand
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.DownloaderContentType
import com.evnovel.evnovel.downloader.domain.service.DownloaderServiceError
import com.evnovel.evnovel.downloader.domain.useCase.ExecuteDownloaderCommandUseCase
import com.evnovel.evnovel.downloader.domain.useCase.GetDownloadMetadataForUpdatesUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveDownloaderErrorsUseCase
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase
import com.evnovel.evnovel.inventory.domain.useCase.UpdateAvailability
import com.evnovel.evnovel.logging.ILogger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContentMigrationViewModel(
    private val getDownloadMetadataForUpdatesUseCase: GetDownloadMetadataForUpdatesUseCase,
    private val queueContentForDownloadUseCase: QueueContentForDownloadUseCase,
    private val observeQueuedDownloadsUseCase: ObserveQueuedDownloadsUseCase,
    private val observeUpdateAvailableUseCase: ObserveUpdateAvailableUseCase,
    private val observeDownloaderErrorsUseCase: ObserveDownloaderErrorsUseCase,
    private val executeDownloaderCommandUseCase: ExecuteDownloaderCommandUseCase,
    private val logger: ILogger
) : ViewModel() {

    /**
     * Several coroutines write this state concurrently, so every change goes through update, which
     * reapplies its copy on the newest value instead of overwriting another writer's change.
     */
    private val _uiState = MutableStateFlow(ContentMigrationState())
    val uiState = _uiState.asStateFlow()

    /**
     * receiveAsFlow hands each effect to only one collector, and the buffer lets senders continue
     * without waiting for the UI to collect.
     */
    private val _effects = Channel<ContentMigrationEffect>(Channel.BUFFERED)
    val effects = _effects.receiveAsFlow()

    /**
     * All four jobs run in viewModelScope, so they begin as soon as the view model is built and
     * are cancelled when it is cleared.
     */
    init {
        loadSizeEstimate()
        observeQueueForUpdateItem()
        observeUpdateAvailabilityForCompletion()
        observeDownloaderErrors()
    }

    fun handleIntent(intent: ContentMigrationIntent) {
        when (intent) {
            ContentMigrationIntent.OnUpdateClick -> startMigration()
            // Retry first resets the phase to Idle and clears the error, then startMigration moves
            // the phase straight to Downloading.
            ContentMigrationIntent.OnRetryClick -> {
                _uiState.update {
                    it.copy(
                        phase = ContentMigrationPhase.Idle,
                        progress = 0f,
                        error = null
                    )
                }
                startMigration()
            }
        }
    }

    private fun loadSizeEstimate() {
        viewModelScope.launch {
            when (val result = getDownloadMetadataForUpdatesUseCase()) {
                is Result.Success -> {
                    // The result is null if the metadata or its item list is null, and 0 for an
                    // empty list. Items of 100 and 250 bytes give 350.
                    val size = result.data?.fileTransferItems?.sumOf { it.sizeBytes }
                    _uiState.update { it.copy(downloadSizeBytes = size) }
                }
                is Result.Error -> {
                    // On failure the error is only logged and sizeEstimate keeps its previous
                    // value.
                    logger.w(TAG, "Failed to load update size estimate: ${result.error}")
                }
            }
        }
    }

    private fun startMigration() {
        viewModelScope.launch {
            // The phase is set before the queue is read, so the screen shows Downloading while the
            // lookup runs.
            _uiState.update {
                it.copy(
                    phase = ContentMigrationPhase.Downloading,
                    progress = 0f,
                    error = null
                )
            }

            // first() takes one snapshot of the queue rather than following later changes.
            val existingQueue = observeQueuedDownloadsUseCase().first()
            val existingUpdate = existingQueue.firstOrNull {
                it.contentType == DownloaderContentType.UPDATE
            }

            // A failed update item already in the queue is retried instead of queueing a new one
            if (existingUpdate?.completionStatus == DownloadCompletionStatus.FAILED) {
                logger.d(TAG, "Retrying existing FAILED update item ${existingUpdate.id}")
                // Retrying reuses the failed entry, and the return stops a second UPDATE entry
                // from being queued. The queue observer then reports the retry's progress.
                executeDownloaderCommandUseCase(
                    DownloaderCommand.RetryDownload(existingUpdate.id)
                )
                return@launch
            }

            // Queued as a plain update, not a repair.
            when (val result = queueContentForDownloadUseCase.queueUpdate(isRepair = false)) {
                is Result.Error -> {
                    logger.e(TAG, "Failed to queue content migration: ${result.error}")
                    // The phase is left as Downloading, so the error fields alone tell the screen
                    // that queueing failed.
                    _uiState.update {
                        it.copy(
                            error = ContentMigrationError.Unknown,
                            hasEverErrored = true
                        )
                    }
                }
                is Result.Success -> { /* queued, observeQueueForUpdateItem will track */ }
            }
        }
    }

    private fun observeQueueForUpdateItem() {
        viewModelScope.launch {
            // This collector runs for the view model's lifetime. Only the first UPDATE item in
            // each emission counts, and emissions without one change nothing.
            observeQueuedDownloadsUseCase().collect { items ->
                val updateItem = items.firstOrNull {
                    it.contentType == DownloaderContentType.UPDATE
                } ?: return@collect

                when (updateItem.completionStatus) {
                    DownloadCompletionStatus.QUEUED,
                    DownloadCompletionStatus.IN_PROGRESS -> {
                        // The item's own progress is copied through, so a download at 0.4 shows
                        // 0.4.
                        _uiState.update {
                            it.copy(
                                phase = ContentMigrationPhase.Downloading,
                                progress = updateItem.progress
                            )
                        }
                    }
                    DownloadCompletionStatus.DOWNLOADED,
                    DownloadCompletionStatus.INSTALLING -> {
                        // Progress is pinned to 1 because the download part is finished and only
                        // installing remains.
                        _uiState.update {
                            it.copy(
                                phase = ContentMigrationPhase.Installing,
                                progress = 1f
                            )
                        }
                    }
                    DownloadCompletionStatus.FAILED -> {
                        // An error that is already set, such as DiskFull from the error observer,
                        // is kept, and Unknown is used only when no error exists.
                        _uiState.update {
                            it.copy(
                                error = it.error ?: ContentMigrationError.Unknown,
                                hasEverErrored = true
                            )
                        }
                    }
                    // These statuses leave the state unchanged, and the finished state is shown
                    // through isUpToDate from the availability observer.
                    DownloadCompletionStatus.COMPLETED,
                    DownloadCompletionStatus.CONSUMED,
                    DownloadCompletionStatus.CANCELED -> {
                        // no state change
                    }
                }
            }
        }
    }

    private fun observeUpdateAvailabilityForCompletion() {
        viewModelScope.launch {
            observeUpdateAvailableUseCase().collect { availability ->
                if (availability == UpdateAvailability.NO_UPDATE_AVAILABLE) {
                    _uiState.update { it.copy(isComplete = true) }
                }
            }
        }
    }

    private fun observeDownloaderErrors() {
        viewModelScope.launch {
            observeDownloaderErrorsUseCase().collect { error ->
                when (error) {
                    // A full disk replaces any current error with DiskFull, and the queue observer
                    // keeps that error if the item later fails.
                    DownloaderServiceError.DiskFull -> {
                        _uiState.update {
                            it.copy(
                                error = ContentMigrationError.DiskFull,
                                hasEverErrored = true
                            )
                        }
                    }
                }
            }
        }
    }

    private companion object {
        const val TAG = "ContentMigrationViewModel"
    }
}
