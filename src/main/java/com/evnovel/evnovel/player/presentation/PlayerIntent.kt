/*
 * Defines a closed set of events the Player screen can emit, each a subclass of the sealed
 * PlayerIntent. Payload-bearing events are data classes, so two intents with equal fields compare
 * equal. Payload-free events are data objects: singletons whose toString is their name. Because
 * the hierarchy is sealed, a when over PlayerIntent can be exhaustive, and adding a subclass makes
 * every such exhaustive when fail to compile until it handles the new case.
 */
package com.evnovel.evnovel.player.presentation

import com.evnovel.evnovel.player.domain.MixPreset
import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.models.MixParameter
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.models.OneShotId
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.domain.models.PlayerAmbienceVariation

/**
 * One holder class for all Player screen intents.
 */
sealed class PlayerIntent {
    data class OnSelectedTabChange(val newIndex: Int) : PlayerIntent()
    data class OnPillarStateChange(val newState: MusicPillarState)  : PlayerIntent()
    data class OnAmbienceLevelChange(
        val ambienceId: AmbienceId,
        val newLevel: AmbiencePlaybackLevel,
    ) : PlayerIntent()
    data class OnPlayOneShotClick(val oneShotId: OneShotId) : PlayerIntent()
    data class OnVocalsToggleClick(val enabled: Boolean) : PlayerIntent()
    /**
     * Carries the target PlaybackState rather than a toggle, so the sender decides which state to
     * request.
     */
    data class OnPlayPauseClick(val newState: PlaybackState) : PlayerIntent()
    /**
     * One intent both opens and closes the dialog, chosen by showDialog.
     */
    data class OnSetTutorialExitDialog(val showDialog: Boolean) : PlayerIntent()
    data class OnAmbienceVariationClick(val ambienceVariation: PlayerAmbienceVariation) : PlayerIntent()
    /**
     * No range is enforced on value here, so any bounds come from the sender.
     */
    data class OnSliderValueChange(val value: Float) : PlayerIntent()
    data class OnIntensitySnapFinish(val snappedValue: Float) : PlayerIntent()
    data class OnMixChange(val mixParameter: MixParameter, val value: Float) : PlayerIntent()
    data class OnMixPresetSelect(val mixPreset: MixPreset) : PlayerIntent()
    data class OnPartyEqSwitch(val newState: Boolean) : PlayerIntent()
    data object OnSliderTouchStart : PlayerIntent()
    data object OnSliderTouchEnd : PlayerIntent()
    data object OnMixReset : PlayerIntent()
    data object OnSettingsClick : PlayerIntent()
    data object OnCloseSettingsClick : PlayerIntent()
    data object OnMinimizeImmersiveModeClick : PlayerIntent()
    data object OnDismissOpenWorldsAlertDialog : PlayerIntent()
    data object OnNextTutorialStep : PlayerIntent()
    data object OnExitTutorial : PlayerIntent()
    data object OnLockedContentClick: PlayerIntent()

}
