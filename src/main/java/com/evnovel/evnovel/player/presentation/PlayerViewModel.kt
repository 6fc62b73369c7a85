/*
 * Drives the player screen by merging four observed streams (player data, victory progress,
 * subscription info and tutorial state) into one Compose-observable PlayerState. It also turns
 * each PlayerIntent from the UI into either a direct UI-flag change or a PlayerCommand for the
 * player use case. Each command runs in its own viewModelScope coroutine. On a Result.Error it
 * logs and sends a one-off PlayerEffect through a buffered channel, usually a snackbar whose
 * repair action, shown only for SoundEngineError.FAIL, queues content for download. Navigating
 * back and the tutorial-exit message use the same effect channel, while tutorial steps go to the
 * tutorial use case. Every state write replaces the whole state through copy, so each writer keeps
 * the fields owned by the others.
 */
package com.evnovel.evnovel.player.presentation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarAction
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.downloader.domain.useCase.QueueContentForDownloadUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.MixPreset
import com.evnovel.evnovel.player.domain.PlayerCommand
import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.models.AmbienceVariationId
import com.evnovel.evnovel.player.domain.models.MixParameter
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.models.OneShotId
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.domain.useCase.AnchorIntensityBaselineUseCase
import com.evnovel.evnovel.player.domain.useCase.ExecutePlayerCommandUseCase
import com.evnovel.evnovel.player.domain.useCase.ObservePlayerDataUseCase
import com.evnovel.evnovel.player.domain.useCase.ObserveVictoryProgressUseCase
import com.evnovel.evnovel.soundEngine.domain.SoundEngineError
import com.evnovel.evnovel.subscription.domain.useCase.GetSubscriptionUserInfoFlowUseCase
import com.evnovel.evnovel.tutorial.domain.TutorialCommand
import com.evnovel.evnovel.tutorial.domain.spotlight.ISpotlightService
import com.evnovel.evnovel.tutorial.domain.useCase.ExecuteTutorialCommandUseCase
import com.evnovel.evnovel.tutorial.domain.useCase.ObserveTutorialStateUseCase

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.player_action_repair
import tortenix.composeapp.generated.resources.player_error_ambience_level_change
import tortenix.composeapp.generated.resources.player_error_intensity_change
import tortenix.composeapp.generated.resources.player_error_mix_setting_change
import tortenix.composeapp.generated.resources.player_error_party_eq_change
import tortenix.composeapp.generated.resources.player_error_pillar_state
import tortenix.composeapp.generated.resources.player_error_play_pause
import tortenix.composeapp.generated.resources.player_error_playback_ambience_variation
import tortenix.composeapp.generated.resources.player_error_playback_one_shot
import tortenix.composeapp.generated.resources.player_error_vocals_toggle
import tortenix.composeapp.generated.resources.tutorial_message_you_can_access_tutorial_from_profile

/**
 * The use cases are the only path to the engine, downloader, subscription and tutorial layers.
 * spotlightService is read only for element bounds, and logger receives every command failure
 * under TAG.
 */
class PlayerViewModel(
    private val observePlayerDataUseCase: ObservePlayerDataUseCase,
    private val observeVictoryProgressUseCase: ObserveVictoryProgressUseCase,
    private val executePlayerCommandUseCase: ExecutePlayerCommandUseCase,
    private val anchorIntensityBaselineUseCase: AnchorIntensityBaselineUseCase,
    private val getSubscriptionUserInfoFlowUseCase: GetSubscriptionUserInfoFlowUseCase,
    private val queueContentForDownloadUseCase: QueueContentForDownloadUseCase,
    private val observeTutorialStateUseCase: ObserveTutorialStateUseCase,
    private val executeTutorialCommandUseCase: ExecuteTutorialCommandUseCase,
    private val spotlightService: ISpotlightService,
    private val logger: ILogger
) : ViewModel() {
    /**
     * Buffered so the error handlers can queue effects while no collector is active. trySend never
     * suspends, and its result is ignored, so an effect sent while the buffer is full is dropped
     * rather than waited on.
     */
    private val _effects = Channel<PlayerEffect>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each effect to exactly one collector. With two collectors, an effect
     * reaches only one of them, and an effect already taken is not replayed to a later collector.
     */
    val effects: Flow<PlayerEffect> = _effects.receiveAsFlow()

    /**
     * Backed by Compose snapshot state, so the UI recomposes on every replacement. The private
     * setter keeps all writes inside this class, and each write is a copy that changes one field
     * group.
     */
    var state by mutableStateOf(PlayerState())
        private set

    /**
     * Held in the ViewModel rather than remembered in a composable, so the immersive grid keeps
     * its scroll position across recomposition. The setter is public, so the UI can install a
     * fresh LazyGridState.
     */
    var immersiveGridScrollState by mutableStateOf(LazyGridState())

    /**
     * Four independent collectors start at construction and run until viewModelScope is cancelled.
     * Each replaces only its own field through copy, so the order in which the streams emit does
     * not matter and no stream blocks another.
     */
    init {
        viewModelScope.launch {
            observePlayerDataUseCase().collect { playerData ->
                state = state.copy(playerData = playerData)
            }
        }
        viewModelScope.launch {
            observeVictoryProgressUseCase().collect { victoryProgress ->
                state = state.copy(victoryProgress = victoryProgress)
            }
        }
        viewModelScope.launch {
            getSubscriptionUserInfoFlowUseCase().collect { userInfo ->
                state = state.copy(userInfo = userInfo)
            }
        }
        viewModelScope.launch {
            observeTutorialStateUseCase().collect { tutorialState ->
                state = state.copy(tutorialState = tutorialState)
            }
        }
    }

    companion object {
        /**
         * Log tag shared by every logger.e call in the command handlers.
         */
        private const val TAG = "PlayerViewModel"
    }

    /**
     * Suspend because getString loads the localized label. The action lambda starts download
     * queueing on viewModelScope, so the work continues after the snackbar closes but is cancelled
     * with the ViewModel. A fresh action is built for each FAIL error.
     */
    private suspend fun snackbarRepairAction(): SnackbarAction = SnackbarAction(
        name = getString(Res.string.player_action_repair),
        action = {
            viewModelScope.launch { queueContentForDownloadUseCase() }
        }
    )

    /**
     * Scrolls the given grid so that the spotlighted element's vertical center lands on
     * visibleCenterY. It must run in a coroutine, because animateScrollBy suspends until the
     * animation ends or another scroll interrupts it.
     */
    suspend fun scrollToSpotlightCenter(
        scrollState: LazyGridState,
        spotlightTag: String,
        visibleCenterY: Float
    ) {
        // A tag with no registered bounds means there is nothing to align, so the grid is left
        // where it is.
        val bounds = spotlightService.getSpotlightBounds(spotlightTag) ?: return
        val elementCenterY = (bounds.top + bounds.bottom) / 2f
        // A positive amount scrolls forward. Example: bounds with top 400 and bottom 600 give a
        // center of 500, and with visibleCenterY 300 the grid scrolls by 200.
        val scrollAmount = elementCenterY - visibleCenterY
        // Offsets of one pixel or less are skipped, so a rounding-level difference never starts an
        // animation.
        if (kotlin.math.abs(scrollAmount) > 1f) {
            scrollState.animateScrollBy(scrollAmount)
        }
    }

    /**
     * Single entry point for UI events. Settings, alert and tab flags change state synchronously.
     * Engine-related intents go to private methods that each launch a coroutine, so this method
     * returns before the command completes.
     */
    fun handleIntent(intent: PlayerIntent) {
        when (intent) {
            PlayerIntent.OnSettingsClick -> {
                state = state.copy(ui = state.ui.copy(showSettingsDialog = true))
            }

            // Navigation is sent as a one-off effect rather than stored in state, so recomposition
            // cannot trigger it a second time.
            PlayerIntent.OnMinimizeImmersiveModeClick -> {
                _effects.trySend(PlayerEffect.NavigateBack)
            }

            PlayerIntent.OnCloseSettingsClick -> {
                state = state.copy(ui = state.ui.copy(showSettingsDialog = false))
            }

            // Locked content only raises the alert flag; OnDismissOpenWorldsAlertDialog is the
            // only intent that lowers it.
            PlayerIntent.OnLockedContentClick -> {
                state = state.copy(ui = state.ui.copy(showOpenWorldsAlertDialog = true))
            }

            is PlayerIntent.OnPlayPauseClick -> setPlaybackState(intent.newState)
            is PlayerIntent.OnMixPresetSelect -> setMixPreset(intent.mixPreset)
            is PlayerIntent.OnMixChange -> setMixValue(intent.mixParameter, intent.value)
            // Reset goes through the engine like the other mix changes and touches no local state.
            PlayerIntent.OnMixReset -> resetMix()
            PlayerIntent.OnDismissOpenWorldsAlertDialog -> {
                state = state.copy(ui = state.ui.copy(showOpenWorldsAlertDialog = false))
            }

            is PlayerIntent.OnPartyEqSwitch -> setPartyEQ(intent.newState)
            is PlayerIntent.OnPillarStateChange -> setPillarState(intent.newState)
            is PlayerIntent.OnSliderValueChange -> setIntensity(intent.value)
            is PlayerIntent.OnSliderTouchStart -> setIntensityTouchState(true)
            is PlayerIntent.OnSliderTouchEnd -> setIntensityTouchState(false)
            is PlayerIntent.OnIntensitySnapFinish -> {
                // The detent index is zero-based; the snap command takes a one-based level
                val detentIndex =
                    nearestDetentIndexFor(
                        intent.snappedValue,
                        IntensitySliderConfig.VALUE_RANGE,
                        IntensitySliderConfig.NUMBER_OF_DETENTS
                    ) + 1
                // The snapped value is first sent as an ordinary intensity change, with the usual
                // error snackbar, before the level commit is launched.
                setIntensity(intent.snappedValue)
                // A failed commit is logged and shown with the intensity error snackbar.
                // Example: an index of 0 from nearestDetentIndexFor becomes level 1 in the
                // command.
                viewModelScope.launch {
                    when (
                        val result = executePlayerCommandUseCase(
                            PlayerCommand.CommitIntensitySnapCommand(detentIndex)
                        )
                    ) {
                        is Result.Error -> {
                            val error = result.error
                            logger.e(
                                tag = TAG,
                                message = "Error committing intensity level $detentIndex | Error: $error",
                            )
                            _effects.trySend(
                                PlayerEffect.ShowSnackbar(
                                    SnackbarEvent(
                                        message = getString(Res.string.player_error_intensity_change),
                                        action = if (error == SoundEngineError.FAIL) {
                                            snackbarRepairAction()
                                        } else {
                                            null
                                        },
                                        duration = SnackbarDuration.Short
                                    )
                                )
                            )
                        }

                        is Result.Success -> Unit
                    }
                }
            }

            is PlayerIntent.OnSelectedTabChange -> {
                // The index is stored exactly as received, with no range check against the number
                // of tabs.
                state = state.copy(general = state.general.copy(selectedTab = intent.newIndex))
            }

            is PlayerIntent.OnVocalsToggleClick -> setVocalsState(intent.enabled)
            is PlayerIntent.OnAmbienceVariationClick -> setAmbienceVariation(intent.ambienceVariation.id)
            is PlayerIntent.OnAmbienceLevelChange -> setAmbienceLevel(
                intent.ambienceId,
                intent.newLevel
            )

            is PlayerIntent.OnPlayOneShotClick -> tapOneShot(intent.oneShotId)
            is PlayerIntent.OnNextTutorialStep -> {
                // Called directly on the caller's thread rather than in a coroutine, unlike the
                // exit command in exitTutorial.
                executeTutorialCommandUseCase(TutorialCommand.MoveToNextTutorialStep)
            }

            is PlayerIntent.OnSetTutorialExitDialog -> {
                // The flag is passed through unchanged, so the same intent both shows and hides
                // the exit dialog.
                executeTutorialCommandUseCase(TutorialCommand.SetTutorialExitDialog(intent.showDialog))
            }

            is PlayerIntent.OnExitTutorial -> exitTutorial()
        }
    }

    /**
     * Each command handler below has the same shape. It runs the command and ignores Success. On
     * Error it logs the error with the requested value and sends a short snackbar whose message
     * names the failed action.
     */
    private fun setPlaybackState(newState: PlaybackState) {
        viewModelScope.launch {
            when (val result = executePlayerCommandUseCase(PlayerCommand.SetPlaybackStateCommand(newState))) {
                is Result.Error -> {
                    val error = result.error
                    logger.e(
                        tag = TAG,
                        message = "Error changing playback state to $newState | Error: $error",
                    )
                    _effects.trySend(
                        PlayerEffect.ShowSnackbar(
                            SnackbarEvent(
                                message = getString(Res.string.player_error_play_pause),
                                action = if (error == SoundEngineError.FAIL) {
                                    // The repair action is built only on this branch, so its label
                                    // is loaded only when it will be shown; any other error shows
                                    // the message alone.
                                    snackbarRepairAction()
                                } else {
                                    null
                                },
                                duration = SnackbarDuration.Short
                            )
                        )
                    )
                }

                is Result.Success -> Unit
            }
        }
    }

    /**
     * Shares its error message with setMixValue and resetMix, so the user sees the same text
     * whichever mix control failed.
     */
    private fun setMixPreset(newPreset: MixPreset) {
        viewModelScope.launch {
            when (val result = executePlayerCommandUseCase(PlayerCommand.SetMixPresetCommand(newPreset))) {
                is Result.Error -> {
                    val error = result.error
                    logger.e(
                        tag = TAG,
                        message = "Error changing mix preset to $newPreset | Error: $error",
                    )
                    _effects.trySend(
                        PlayerEffect.ShowSnackbar(
                            SnackbarEvent(
                                message = getString(Res.string.player_error_mix_setting_change),
                                action = if (error == SoundEngineError.FAIL) {
                                    snackbarRepairAction()
                                } else {
                                    null
                                },
                                duration = SnackbarDuration.Short
                            )
                        )
                    )
                }

                is Result.Success -> Unit
            }
        }
    }

    /**
     * Called for every OnMixChange, so dragging a mix control can launch many coroutines. Nothing
     * here orders or merges them, and each failure sends its own snackbar effect.
     */
    private fun setMixValue(mixParameter: MixParameter, value: Float) {
        viewModelScope.launch {
            when (val result = executePlayerCommandUseCase(PlayerCommand.SetMixValueCommand(mixParameter, value))) {
                is Result.Error -> {
                    val error = result.error
                    logger.e(
                        tag = TAG,
                        message = "Error changing mix parameter $mixParameter to $value | Error: $error",
                    )
                    _effects.trySend(
                        PlayerEffect.ShowSnackbar(
                            SnackbarEvent(
                                message = getString(Res.string.player_error_mix_setting_change),
                                action = if (error == SoundEngineError.FAIL) {
                                    snackbarRepairAction()
                                } else {
                                    null
                                },
                                duration = SnackbarDuration.Short
                            )
                        )
                    )
                }

                is Result.Success -> Unit
            }
        }
    }

    /**
     * The reset command carries no values, so this method sets no mix numbers itself.
     */
    private fun resetMix() {
        viewModelScope.launch {
            when (val result = executePlayerCommandUseCase(PlayerCommand.ResetMixValuesCommand)) {
                is Result.Error -> {
                    val error = result.error
                    logger.e(
                        tag = TAG,
                        message = "Error resetting mix values | Error: $error",
                    )
                    _effects.trySend(
                        PlayerEffect.ShowSnackbar(
                            SnackbarEvent(
                                message = getString(Res.string.player_error_mix_setting_change),
                                action = if (error == SoundEngineError.FAIL) {
                                    snackbarRepairAction()
                                } else {
                                    null
                                },
                                duration = SnackbarDuration.Short
                            )
                        )
                    )
                }

                is Result.Success -> Unit
            }
        }
    }

    /**
     * The Boolean is the target state, not a toggle, so repeating the same intent requests the
     * same state again.
     */
    private fun setPartyEQ(newState: Boolean) {
        viewModelScope.launch {
            when (val result = executePlayerCommandUseCase(PlayerCommand.SetPartyEqCommand(newState))) {
                is Result.Error -> {
                    val error = result.error
                    logger.e(
                        tag = TAG,
                        message = "Error changing party EQ state to $newState | Error: $error",
                    )
                    _effects.trySend(
                        PlayerEffect.ShowSnackbar(
                            SnackbarEvent(
                                message = getString(Res.string.player_error_party_eq_change),
                                action = if (error == SoundEngineError.FAIL) {
                                    snackbarRepairAction()
                                } else {
                                    null
                                },
                                duration = SnackbarDuration.Short
                            )
                        )
                    )
                }

                is Result.Success -> Unit
            }
        }
    }

    /**
     * Pillar changes have their own error message; the rule for adding the repair action is the
     * same as in the other handlers.
     */
    private fun setPillarState(newState: MusicPillarState) {
        viewModelScope.launch {
            when (val result = executePlayerCommandUseCase(PlayerCommand.SetPillarStateCommand(newState))) {
                is Result.Error -> {
                    val error = result.error
                    logger.e(
                        tag = TAG,
                        message = "Error changing pillar state to $newState | Error: $error",
                    )
                    _effects.trySend(
                        PlayerEffect.ShowSnackbar(
                            SnackbarEvent(
                                message = getString(Res.string.player_error_pillar_state),
                                action = if (error == SoundEngineError.FAIL) {
                                    snackbarRepairAction()
                                } else {
                                    null
                                },
                                duration = SnackbarDuration.Short
                            )
                        )
                    )
                }

                is Result.Success -> Unit
            }
        }
    }

    /**
     * Used both for live slider moves and for the snapped value, so both paths share this logging
     * and snackbar.
     */
    private fun setIntensity(newValue: Float) {
        viewModelScope.launch {
            when (val result = executePlayerCommandUseCase(PlayerCommand.SetIntensityCommand(newValue))) {
                is Result.Error -> {
                    val error = result.error
                    logger.e(
                        tag = TAG,
                        message = "Error setting intensity to $newValue | Error: $error",
                    )
                    _effects.trySend(
                        PlayerEffect.ShowSnackbar(
                            SnackbarEvent(
                                message = getString(Res.string.player_error_intensity_change),
                                action = if (error == SoundEngineError.FAIL) {
                                    snackbarRepairAction()
                                } else {
                                    null
                                },
                                duration = SnackbarDuration.Short
                            )
                        )
                    )
                }

                is Result.Success -> Unit
            }
        }
    }

    /**
     * Errors on touch start and end are only logged and no snackbar is sent, so a failed
     * touch-state change stays invisible to the user.
     */
    private fun setIntensityTouchState(isTouching: Boolean) {
        viewModelScope.launch {
            when (
                val result =
                    executePlayerCommandUseCase(PlayerCommand.SetIntensityTouchStateCommand(isTouching))
            ) {
                is Result.Error -> {
                    val error = result.error
                    logger.e(
                        tag = TAG,
                        message = "Error setting intensity touch state to $isTouching | Error: $error",
                    )
                }

                is Result.Success -> Unit
            }
        }
    }

    /**
     * enabled is the desired vocals state and is passed straight to the command.
     */
    private fun setVocalsState(enabled: Boolean) {
        viewModelScope.launch {
            when (val result = executePlayerCommandUseCase(PlayerCommand.SetVocalsStateCommand(enabled))) {
                is Result.Error -> {
                    val error = result.error
                    logger.e(
                        tag = TAG,
                        message = "Error setting vocals state to $enabled | Error: $error",
                    )
                    _effects.trySend(
                        PlayerEffect.ShowSnackbar(
                            SnackbarEvent(
                                message = getString(Res.string.player_error_vocals_toggle),
                                action = if (error == SoundEngineError.FAIL) {
                                    snackbarRepairAction()
                                } else {
                                    null
                                },
                                duration = SnackbarDuration.Short
                            )
                        )
                    )
                }

                is Result.Success -> Unit
            }
        }
    }

    /**
     * Only the variation id is sent; the intent's other variation data is not used here.
     */
    private fun setAmbienceVariation(id: AmbienceVariationId) {
        viewModelScope.launch {
            when (val result = executePlayerCommandUseCase(PlayerCommand.SetAmbienceVariationCommand(id))) {
                is Result.Error -> {
                    val error = result.error
                    logger.e(
                        tag = TAG,
                        message = "Error setting ambience variation to $id | Error: $error",
                    )
                    _effects.trySend(
                        PlayerEffect.ShowSnackbar(
                            SnackbarEvent(
                                message = getString(Res.string.player_error_playback_ambience_variation),
                                action = if (error == SoundEngineError.FAIL) {
                                    snackbarRepairAction()
                                } else {
                                    null
                                },
                                duration = SnackbarDuration.Short
                            )
                        )
                    )
                }

                is Result.Success -> Unit
            }
        }
    }

    /**
     * The ambience id and the new level travel in one command, so each call changes the level of
     * exactly one ambience.
     */
    private fun setAmbienceLevel(ambienceId: AmbienceId, newLevel: AmbiencePlaybackLevel) {
        viewModelScope.launch {
            when (
                val result =
                    executePlayerCommandUseCase(PlayerCommand.SetAmbienceLevelCommand(ambienceId, newLevel))
            ) {
                is Result.Error -> {
                    val error = result.error
                    logger.e(
                        tag = TAG,
                        message = "Error setting ambience level for $ambienceId to $newLevel | Error: $error",
                    )
                    _effects.trySend(
                        PlayerEffect.ShowSnackbar(
                            SnackbarEvent(
                                message = getString(Res.string.player_error_ambience_level_change),
                                action = if (error == SoundEngineError.FAIL) {
                                    snackbarRepairAction()
                                } else {
                                    null
                                },
                                duration = SnackbarDuration.Short
                            )
                        )
                    )
                }

                is Result.Success -> Unit
            }
        }
    }

    /**
     * Every tap launches its own command, so quick repeated taps produce one command each, and on
     * failure one snackbar each.
     */
    private fun tapOneShot(oneShotId: OneShotId) {
        viewModelScope.launch {
            when (val result = executePlayerCommandUseCase(PlayerCommand.TapOneShotCommand(oneShotId))) {
                is Result.Error -> {
                    val error = result.error
                    logger.e(
                        tag = TAG,
                        message = "Error playing one-shot with ID: $oneShotId | Error: $error",
                    )
                    _effects.trySend(
                        PlayerEffect.ShowSnackbar(
                            SnackbarEvent(
                                message = getString(Res.string.player_error_playback_one_shot),
                                action = if (error == SoundEngineError.FAIL) {
                                    snackbarRepairAction()
                                } else {
                                    null
                                },
                                duration = SnackbarDuration.Short
                            )
                        )
                    )
                }

                is Result.Success -> Unit
            }
        }
    }

    /**
     * Runs in a coroutine because getString suspends. The exit command is issued before the
     * message is queued. The snackbar has no action and keeps SnackbarEvent's default duration,
     * unlike the short error snackbars.
     */
    private fun exitTutorial() {
        viewModelScope.launch {
            executeTutorialCommandUseCase(TutorialCommand.ExitTutorial)
            _effects.trySend(
                PlayerEffect.ShowSnackbar(
                    SnackbarEvent(
                        message = getString(Res.string.tutorial_message_you_can_access_tutorial_from_profile)
                    )
                )
            )
        }
    }
}
