/*
 * Small use cases over the player service: streams of the player data and its parts, and the
 * plain state changes the sound engine service and the preview player make.
 */
package com.evnovel.evnovel.player.domain.useCase

import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.IntensityDeduplicationTracker
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.domain.models.PlayerData
import com.evnovel.evnovel.player.domain.models.VictoryProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

private fun <T> IPlayerService.observe(part: (PlayerData) -> T): Flow<T> = playerData.map(part).distinctUntilChanged()

class ObservePlayerDataUseCase(private val playerService: IPlayerService) {
    operator fun invoke(): Flow<PlayerData> = playerService.playerData
}

class ObservePlaybackStateUseCase(private val playerService: IPlayerService) {
    operator fun invoke(): Flow<PlaybackState> = playerService.observe { it.playbackState }
}

class ObservePillarStateUseCase(private val playerService: IPlayerService) {
    operator fun invoke(): Flow<MusicPillarState> = playerService.observe { it.pillarState }
}

class ObserveSelectedSceneUseCase(private val playerService: IPlayerService) {
    operator fun invoke() = playerService.observe { it.selectedScene }
}

class ObserveAmbienceStatesUseCase(private val playerService: IPlayerService) {
    operator fun invoke() = playerService.observe { it.ambienceStates }
}

class ObserveOneShotEffectsUseCase(private val playerService: IPlayerService) {
    operator fun invoke() = playerService.observe { it.oneShots }
}

class ObserveVictoryProgressUseCase(private val playerService: IPlayerService) {
    operator fun invoke(): Flow<VictoryProgress> = playerService.victoryProgress
}

class SetPlaybackStateUseCase(private val playerService: IPlayerService) {
    operator fun invoke(state: PlaybackState) = playerService.setPlaybackState(state)
}

class SetPillarStateUseCase(private val playerService: IPlayerService) {
    operator fun invoke(state: MusicPillarState) = playerService.setPillarState(state)
}

/** Reported by the engine service when a Victory segment starts; an unknown length leaves progress open. */
class OnVictoryEntryUseCase(private val playerService: IPlayerService) {
    operator fun invoke(durationMs: Long?) { durationMs?.let(playerService::onVictoryEntry) }
}

class OnVictoryExitUseCase(private val playerService: IPlayerService) {
    operator fun invoke() = playerService.onVictoryExit()
}

/** Sets the intensity level later snaps are compared with, without logging it. */
class AnchorIntensityBaselineUseCase(private val tracker: IntensityDeduplicationTracker) {
    operator fun invoke(level: Int) = tracker.anchor(level)
}
