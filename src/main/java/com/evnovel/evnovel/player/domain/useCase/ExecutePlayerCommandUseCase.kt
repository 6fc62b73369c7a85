/*
 * Runs one player command: changes the player state through the player service (the sound engine
 * service then applies it), or taps a one-shot on the engine directly, and logs the matching
 * analytics event.
 */
package com.evnovel.evnovel.player.domain.useCase

import com.evnovel.evnovel.analytics.domain.useCase.LogAmbienceLevelChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogIntensityChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogMixPresetChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogOneShotPlayedUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogPartyEqChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogResetDefaultAudioSettingsUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogScenePillarStateChangeUseCase
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.IntensityDeduplicationTracker
import com.evnovel.evnovel.player.domain.PlayerCommand
import com.evnovel.evnovel.soundEngine.domain.service.ISoundEngineService

/**
 * Commands that change state go to playerService; only TapOneShotCommand calls soundEngineService
 * directly. Each analytics log runs after its state change, never before it.
 */
class ExecutePlayerCommandUseCase(
    private val playerService: IPlayerService,
    private val soundEngineService: ISoundEngineService,
    private val logMixPresetChange: LogMixPresetChangeUseCase,
    private val logPartyEqChange: LogPartyEqChangeUseCase,
    private val logResetDefaultAudioSettings: LogResetDefaultAudioSettingsUseCase,
    private val logScenePillarStateChange: LogScenePillarStateChangeUseCase,
    private val logAmbienceLevelChange: LogAmbienceLevelChangeUseCase,
    private val logOneShotPlayed: LogOneShotPlayedUseCase,
    private val logIntensityChange: LogIntensityChangeUseCase,
    private val intensityTracker: IntensityDeduplicationTracker,
) {
    /**
     * One shared Success value, returned by every command that cannot fail here.
     */
    private val ok = Result.Success(Unit)

    /**
     * The when is exhaustive over the sealed PlayerCommand, so adding a command breaks compilation
     * until it is handled. Vocals and variation results pass straight through, so
     * NO_SCENE_SELECTED or UNKNOWN_ITEM reaches the caller.
     */
    suspend operator fun invoke(command: PlayerCommand): Result<Unit, Error> = when (command) {
        is PlayerCommand.SetPlaybackStateCommand -> ok.also { playerService.setPlaybackState(command.state) }
        is PlayerCommand.SetPillarStateCommand -> ok.also {
            playerService.setPillarState(command.state)
            // Pillar changes are logged every time, including a repeat of the current state.
            logScenePillarStateChange(command.state)
        }
        is PlayerCommand.SetIntensityCommand -> ok.also { playerService.setIntensity(command.intensity) }
        is PlayerCommand.SetIntensityTouchStateCommand -> ok.also { playerService.setIntensityTouchState(command.isTouching) }
        is PlayerCommand.CommitIntensitySnapCommand -> ok.also {
            // Only the snap commit logs intensity, and it changes no player state. The tracker
            // drops a level equal to the last one; for example, snapping 3, 3, 4 logs 3 and 4.
            if (intensityTracker.shouldLog(command.level)) logIntensityChange(command.level)
        }
        is PlayerCommand.SetVocalsStateCommand -> playerService.setVocalsState(command.enabled)
        is PlayerCommand.SetAmbienceVariationCommand -> playerService.setAmbienceVariation(command.id)
        is PlayerCommand.SetAmbienceLevelCommand -> playerService.setAmbienceLevel(command.id, command.level).also {
            // Logs only on success, so a change with no scene selected or with an unknown ambience
            // leaves no event.
            if (it is Result.Success) logAmbienceLevelChange(command.id, command.level)
        }
        is PlayerCommand.TapOneShotCommand -> soundEngineService.oneShotTap(command.id).also {
            // The engine's result decides both the return value and whether the tap is logged.
            if (it is Result.Success) logOneShotPlayed(command.id)
        }
        is PlayerCommand.SetMixPresetCommand -> ok.also {
            // Preset, reset and party EQ are logged after the service call. SetMixValueCommand and
            // SetIntensityCommand log nothing.
            playerService.setMixPreset(command.preset)
            logMixPresetChange(command.preset)
        }
        is PlayerCommand.SetMixValueCommand -> ok.also { playerService.setMixValue(command.parameter, command.value) }
        PlayerCommand.ResetMixValuesCommand -> ok.also {
            playerService.resetMixValues()
            // Runs after resetMixValues has finished saving the defaults.
            logResetDefaultAudioSettings()
        }
        is PlayerCommand.SetPartyEqCommand -> ok.also {
            playerService.setPartyEq(command.enabled)
            logPartyEqChange(command.enabled)
        }
    }
}
