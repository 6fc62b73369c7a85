/*
 * The player's single source of state. Setters change PlayerData; the sound engine service
 * observes it and applies each change to the engine.
 */
package com.evnovel.evnovel.player.domain

import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.models.AmbienceVariationId
import com.evnovel.evnovel.player.domain.models.MixParameter
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.domain.models.PlayerData
import com.evnovel.evnovel.player.domain.models.VictoryProgress
import kotlinx.coroutines.flow.StateFlow

interface IPlayerService {
    val playerData: StateFlow<PlayerData>
    val victoryProgress: StateFlow<VictoryProgress>

    /** Makes the scene the selected one and starts it playing in Explore. */
    suspend fun selectScene(scene: InventoryScene)
    fun unselectScene()
    fun setPlaybackState(state: PlaybackState)
    fun setPillarState(state: MusicPillarState)
    fun setIntensity(intensity: Float)
    fun setIntensityTouchState(isTouching: Boolean)
    fun setVocalsState(enabled: Boolean): Result<Unit, PlayerError>
    fun setAmbienceVariation(id: AmbienceVariationId): Result<Unit, PlayerError>
    fun setAmbienceLevel(id: AmbienceId, level: AmbiencePlaybackLevel): Result<Unit, PlayerError>
    suspend fun setMixPreset(preset: MixPreset)
    suspend fun setMixValue(parameter: MixParameter, value: Float)
    suspend fun resetMixValues()
    suspend fun setPartyEq(enabled: Boolean)
    /** The Victory segment started and lasts durationMs. */
    fun onVictoryEntry(durationMs: Long)
    fun onVictoryExit()
}
