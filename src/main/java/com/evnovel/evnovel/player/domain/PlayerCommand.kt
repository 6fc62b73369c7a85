/*
 * The commands the player screen sends to ExecutePlayerCommandUseCase, the mix presets the engine
 * knows, and the player area's error type.
 */
package com.evnovel.evnovel.player.domain

import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.models.AmbienceVariationId
import com.evnovel.evnovel.player.domain.models.MixParameter
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.models.OneShotId
import com.evnovel.evnovel.player.domain.models.PlaybackState

enum class MixPreset { DEFAULT, MUSIC_BOOSTED, AMBIENCE_BOOSTED }

/** Failures of player commands that happen before the engine is reached. */
enum class PlayerError : Error { NO_SCENE_SELECTED, SCENE_NOT_FOUND, UNKNOWN_ITEM }

sealed interface PlayerCommand {
    data class SetPlaybackStateCommand(val state: PlaybackState) : PlayerCommand
    data class SetPillarStateCommand(val state: MusicPillarState) : PlayerCommand
    data class SetIntensityCommand(val intensity: Float) : PlayerCommand
    data class SetIntensityTouchStateCommand(val isTouching: Boolean) : PlayerCommand
    /** level is the one-based detent the slider snapped to. */
    data class CommitIntensitySnapCommand(val level: Int) : PlayerCommand
    data class SetVocalsStateCommand(val enabled: Boolean) : PlayerCommand
    data class SetAmbienceVariationCommand(val id: AmbienceVariationId) : PlayerCommand
    data class SetAmbienceLevelCommand(val id: AmbienceId, val level: AmbiencePlaybackLevel) : PlayerCommand
    data class TapOneShotCommand(val id: OneShotId) : PlayerCommand
    data class SetMixPresetCommand(val preset: MixPreset) : PlayerCommand
    data class SetMixValueCommand(val parameter: MixParameter, val value: Float) : PlayerCommand
    data object ResetMixValuesCommand : PlayerCommand
    data class SetPartyEqCommand(val enabled: Boolean) : PlayerCommand
}
