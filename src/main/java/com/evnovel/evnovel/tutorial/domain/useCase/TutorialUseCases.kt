/*
 * The tutorial's use cases: sending commands to and observing the TutorialService, the skip flag,
 * the start checks, and the player conditions some steps wait for.
 */
package com.evnovel.evnovel.tutorial.domain.useCase

import com.evnovel.evnovel.core.domain.connectivity.ConnectivityStatus
import com.evnovel.evnovel.core.domain.connectivity.IConnectivityProvider
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.model.DownloadCompletionStatus
import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.inventory.domain.useCase.ObserveUpdateAvailableUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.useCase.ObserveAmbienceStatesUseCase
import com.evnovel.evnovel.player.domain.useCase.ObservePillarStateUseCase
import com.evnovel.evnovel.tutorial.domain.ITutorialRepository
import com.evnovel.evnovel.tutorial.domain.TutorialCommand
import com.evnovel.evnovel.tutorial.domain.TutorialError
import com.evnovel.evnovel.tutorial.domain.TutorialService
import com.evnovel.evnovel.tutorial.domain.TutorialServiceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/** Hands a command to the service, which runs it in its own scope. */
class ExecuteTutorialCommandUseCase(private val tutorialService: TutorialService) {
    operator fun invoke(command: TutorialCommand) = tutorialService.execute(command)
}

class ObserveTutorialStateUseCase(private val tutorialService: TutorialService) {
    operator fun invoke(): StateFlow<TutorialServiceState> = tutorialService.state
}

class SetSkipTutorialUseCase(private val repository: ITutorialRepository) {
    suspend operator fun invoke(skip: Boolean) = repository.setSkipTutorial(skip)
}

/** Whether the music plays in Explore, which the "play music" step waits for. */
class CheckExploreSelectedUseCase(private val observePillarStateUseCase: ObservePillarStateUseCase) {
    operator fun invoke(): Flow<Boolean> = observePillarStateUseCase().map { it == MusicPillarState.EXPLORE }
}

/** Whether any ambience plays, which the "play ambience" step waits for. */
class CheckLocationAmbienceSelectedUseCase(private val observeAmbienceStatesUseCase: ObserveAmbienceStatesUseCase) {
    operator fun invoke(): Flow<Boolean> =
        observeAmbienceStatesUseCase().map { states -> states.values.any { it != AmbiencePlaybackLevel.OFF } }
}

/** A queued item that has not finished or failed yet. */
internal val QueuedDownloadItem.isPending
    get() = completionStatus in setOf(
        DownloadCompletionStatus.QUEUED, DownloadCompletionStatus.IN_PROGRESS,
        DownloadCompletionStatus.DOWNLOADED, DownloadCompletionStatus.INSTALLING,
    )

/** The tour needs a connection, an up-to-date inventory and an idle download queue. */
class CheckTutorialPrerequisitesUseCase(
    private val connectivityProvider: IConnectivityProvider,
    private val observeUpdateAvailableUseCase: ObserveUpdateAvailableUseCase,
    private val observeQueuedDownloadsUseCase: ObserveQueuedDownloadsUseCase,
    private val logger: ILogger,
) {
    suspend operator fun invoke(): Result<Unit, TutorialError> {
        val error = when {
            connectivityProvider.connectivityStatus.first() == ConnectivityStatus.Disconnected -> TutorialError.NO_INTERNET
            observeUpdateAvailableUseCase().first().hasPendingUpdate -> TutorialError.UPDATE_REQUIRED
            observeQueuedDownloadsUseCase().first().any { it.isPending } -> TutorialError.DOWNLOADS_IN_PROGRESS
            else -> return Result.Success(Unit)
        }
        logger.i(TAG, "Tour cannot start: $error")
        return Result.Error(error)
    }

    private companion object {
        const val TAG = "CheckTutorialPrerequisites"
    }
}
