/*
 * Runs the guided tour: holds its state, takes commands one at a time in order, checks what the
 * tour needs before it starts, moves on when a step's condition is met (a tap on the spotlit
 * target, the download queue running empty) and logs the tour's analytics events.
 */
package com.evnovel.evnovel.tutorial.domain

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.analytics.domain.TutorialStartSource
import com.evnovel.evnovel.core.domain.connectivity.ConnectivityStatus
import com.evnovel.evnovel.core.domain.connectivity.IConnectivityProvider
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.downloader.domain.useCase.ObserveQueuedDownloadsUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.useCase.ObservePlayerDataUseCase
import com.evnovel.evnovel.tutorial.domain.TutorialServiceState.Companion.NO_STEP
import com.evnovel.evnovel.tutorial.domain.spotlight.ISpotlightService
import com.evnovel.evnovel.tutorial.domain.useCase.CheckTutorialPrerequisitesUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.isPending
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TutorialService(
    private val connectivityProvider: IConnectivityProvider,
    private val repository: ITutorialRepository,
    private val spotlightService: ISpotlightService,
    private val checkTutorialPrerequisitesUseCase: CheckTutorialPrerequisitesUseCase,
    private val observeQueuedDownloadsUseCase: ObserveQueuedDownloadsUseCase,
    private val observePlayerDataUseCase: ObservePlayerDataUseCase,
    private val analytics: IAnalytics,
    private val logger: ILogger,
    private val scope: CoroutineScope,
) {
    private val _state = MutableStateFlow(TutorialServiceState())
    val state: StateFlow<TutorialServiceState> = _state.asStateFlow()

    private val commands = Channel<TutorialCommand>(Channel.UNLIMITED)

    /** Source of the last tour request, reused when TriggerUpdateCheck retries it. */
    private var lastSource = TutorialStartSource.PROFILE

    private val currentStep get() = TutorialStep.entries.getOrNull(_state.value.currentTutorialStep)

    init {
        scope.launch { for (command in commands) handle(command) }
        scope.launch {
            repository.observeTutorialCompleted().collect { done -> _state.update { it.copy(isCompleted = done) } }
        }
        // Losing the connection mid-tour blocks it with the no-internet dialog.
        scope.launch {
            connectivityProvider.connectivityStatus.collect { status ->
                if (status == ConnectivityStatus.Disconnected && _state.value.isTutorialActive) {
                    _state.update { it.copy(showNoInternetDialog = true) }
                }
            }
        }
        // Steps whose action is a tap on their spotlit target move on when that tap comes.
        scope.launch {
            spotlightService.targetTaps.collect { tag ->
                val step = currentStep ?: return@collect
                if (TAP_TARGETS[step]?.let(tag::startsWith) == true) moveToNext(step.ordinal)
            }
        }
        // The wait step moves on once no download is pending.
        scope.launch {
            combine(
                _state.map { it.currentTutorialStep }.distinctUntilChanged(),
                observeQueuedDownloadsUseCase(),
            ) { step, items -> step == WAIT_STEP && items.none { it.isPending } }
                .distinctUntilChanged()
                .collect { finished -> if (finished) moveToNext(WAIT_STEP) }
        }
    }

    /** Queues [command]; commands run in the order they are sent. */
    fun execute(command: TutorialCommand) {
        commands.trySend(command)
    }

    private suspend fun handle(command: TutorialCommand) {
        when (command) {
            is TutorialCommand.StartTour -> {
                lastSource = command.source
                startTour()
            }
            TutorialCommand.TriggerUpdateCheck -> if (!_state.value.isTutorialActive) startTour()
            TutorialCommand.MoveToNextTutorialStep -> moveToNext()
            is TutorialCommand.SetTutorialStep -> setStep(command.step)
            is TutorialCommand.SetTutorialExitDialog -> _state.update { it.copy(showExitDialog = command.show) }
            TutorialCommand.ExitTutorial -> {
                currentStep?.let { analytics.logEvent(AnalyticsEvent.TutorialExit(it)) }
                end()
            }
            TutorialCommand.SkipTutorial -> {
                repository.setSkipTutorial(true)
                analytics.logEvent(AnalyticsEvent.TutorialSkip)
                end()
            }
            TutorialCommand.CompleteTutorial -> {
                analytics.logEvent(AnalyticsEvent.TutorialCompletion(isFirstTutorial = !_state.value.isCompleted))
                repository.setTutorialCompleted(true)
                end()
            }
            is TutorialCommand.SetShowNoInternetDialog -> _state.update { it.copy(showNoInternetDialog = command.show) }
            is TutorialCommand.SetShowUpdateRequiredDialog -> _state.update { it.copy(showUpdateRequiredDialog = command.show) }
            is TutorialCommand.SetShowClearDownloadsDialog -> _state.update { it.copy(showClearDownloadsDialog = command.show) }
            TutorialCommand.DismissLocationAmbienceDialog ->
                _state.update { it.copy(showLocationAmbienceMissingDialog = false, locationAmbienceDialogType = null) }
        }
    }

    /** Starts at the first step when the checks pass, else shows the dialog for what is missing. */
    private suspend fun startTour() {
        when (val result = checkTutorialPrerequisitesUseCase()) {
            is Result.Error -> _state.update {
                when (result.error) {
                    TutorialError.NO_INTERNET -> it.copy(showNoInternetDialog = true)
                    TutorialError.UPDATE_REQUIRED -> it.copy(showUpdateRequiredDialog = true)
                    TutorialError.DOWNLOADS_IN_PROGRESS -> it.copy(showClearDownloadsDialog = true)
                }
            }
            is Result.Success -> {
                analytics.logEvent(AnalyticsEvent.TutorialStart(lastSource, isFirstTutorial = !_state.value.isCompleted))
                setStep(0)
            }
        }
    }

    /** Moves on from [from], unless the tour has already left that step. */
    private suspend fun moveToNext(from: Int = _state.value.currentTutorialStep) {
        if (from != NO_STEP && _state.value.currentTutorialStep == from) setStep(from + 1)
    }

    private suspend fun setStep(step: Int) {
        val next = step.coerceIn(0, TutorialStep.entries.lastIndex)
        logger.d(TAG, "Tutorial step ${TutorialStep.entries[next]}")
        _state.update { it.copy(currentTutorialStep = next, showExitDialog = false) }
        if (next == TutorialStep.PLAY_AMBIENCE.ordinal) checkLocationAmbience()
    }

    /** The ambience step needs a scene in the player that has ambiences to play. */
    private suspend fun checkLocationAmbience() {
        val data = observePlayerDataUseCase().first()
        val issue = when {
            data.selectedScene == null -> LocationAmbienceIssueType.MISSING
            data.ambienceStates.isEmpty() -> LocationAmbienceIssueType.NOT_CONFIGURED
            else -> return
        }
        _state.update { it.copy(showLocationAmbienceMissingDialog = true, locationAmbienceDialogType = issue) }
    }

    private fun end() {
        spotlightService.disableTracking()
        _state.update { it.copy(currentTutorialStep = NO_STEP, showExitDialog = false) }
    }

    private companion object {
        const val TAG = "TutorialService"
        val WAIT_STEP = TutorialStep.WAIT_FOR_SCENE_DOWNLOAD_TO_FINISH.ordinal

        /** Steps that wait for a tap on their spotlit target, with the target's tag prefix. */
        val TAP_TARGETS = mapOf(
            TutorialStep.SELECT_SCENE to "FE_A_Town",
            TutorialStep.RETURN_TO_DISCOVER to "scene_detail_back_button",
            TutorialStep.NAVIGATE_TO_LIBRARY to "library_nav_tab",
            TutorialStep.INTRODUCE_LIBRARY to "FE_A_Town",
        )
    }
}
