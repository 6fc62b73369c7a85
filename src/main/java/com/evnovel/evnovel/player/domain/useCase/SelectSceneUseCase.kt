/*
 * Makes an installed scene the selected one: ends the session of the scene it replaces (logging
 * its ambiences going off), hands the scene to the player service, keeps playback alive in the
 * foreground service, and logs the new scene starting in Explore.
 */
package com.evnovel.evnovel.player.domain.useCase

import com.evnovel.evnovel.analytics.domain.SceneEndReason
import com.evnovel.evnovel.analytics.domain.useCase.LogAmbienceLevelChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogScenePillarStateChangeUseCase
import com.evnovel.evnovel.core.domain.util.Error
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.foreground.IForegroundServiceController
import com.evnovel.evnovel.inventory.domain.useCase.ObserveInventorySceneByIdUseCase
import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.PlayerError
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.session.domain.scene.useCase.EndSceneSessionUseCase
import kotlinx.coroutines.flow.firstOrNull

class SelectSceneUseCase(
    private val playerService: IPlayerService,
    private val foregroundServiceController: IForegroundServiceController,
    private val endSceneSessionUseCase: EndSceneSessionUseCase,
    private val logAmbienceLevelChangeUseCase: LogAmbienceLevelChangeUseCase,
    private val logScenePillarStateChangeUseCase: LogScenePillarStateChangeUseCase,
    private val observeInventorySceneByIdUseCase: ObserveInventorySceneByIdUseCase,
) {
    /** Selecting the scene that is already selected keeps its state as it is. */
    suspend operator fun invoke(sceneId: String): Result<Unit, Error> {
        val current = playerService.playerData.value.selectedScene
        if (current?.id == sceneId) return Result.Success(Unit)
        val scene = observeInventorySceneByIdUseCase(sceneId).firstOrNull()
            ?: return Result.Error(PlayerError.SCENE_NOT_FOUND)
        if (current != null) {
            logAmbienceLevelChangeUseCase(newLevel = AmbiencePlaybackLevel.OFF)
            endSceneSessionUseCase(reason = SceneEndReason.SCENE_SWITCH)
        }
        playerService.selectScene(scene)
        foregroundServiceController.startForegroundService()
        logScenePillarStateChangeUseCase(sceneId, MusicPillarState.EXPLORE)
        return Result.Success(Unit)
    }
}
