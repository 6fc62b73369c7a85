/*
 * Turns a scene off: it logs analytics saying ambience went to off and the pillar went off, then
 * ends the scene session with the given reason, then tells the player service to unselect the
 * scene.
 */
package com.evnovel.evnovel.player.domain.useCase

import com.evnovel.evnovel.analytics.domain.SceneEndReason
import com.evnovel.evnovel.analytics.domain.useCase.LogAmbienceLevelChangeUseCase
import com.evnovel.evnovel.analytics.domain.useCase.LogPillarOffEventUseCase
import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.session.domain.scene.useCase.EndSceneSessionUseCase

class UnselectSceneUseCase(
    private val playerController: IPlayerService,
    private val endSceneSessionUseCase: EndSceneSessionUseCase,
    private val logAmbienceLevelChangeUseCase: LogAmbienceLevelChangeUseCase,
    private val logPillarOffEventUseCase: LogPillarOffEventUseCase,
) {
    suspend operator fun invoke(reason: SceneEndReason) {
        // Both analytics calls finish before the session end and the player call, so they are
        // recorded even if a later step throws.
        logAmbienceLevelChangeUseCase(
            newLevel = AmbiencePlaybackLevel.OFF,
        )
        logPillarOffEventUseCase()

        endSceneSessionUseCase(reason = reason)
        playerController.unselectScene()
    }
}
