/*
 * Logs a pillar state change for a scene. The one-argument invoke resolves the currently selected
 * scene and passes it to the two-argument invoke. That form looks up the scene's analytics name
 * and sends the event, and LogPillarOffEventUseCase calls the first form.
 */
package com.evnovel.evnovel.analytics.domain.useCase

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import kotlinx.coroutines.flow.first

class LogScenePillarStateChangeUseCase(
    private val observeSelectedScene: ObserveSelectedSceneUseCase,
    private val getAnalyticsContentNameUseCase: GetAnalyticsContentNameUseCase,
    private val analytics: IAnalytics,
) {
    suspend operator fun invoke(
        pillarState: MusicPillarState
    ) {
        // With no selected scene, the call returns and no event is logged.
        val sceneId = observeSelectedScene().first()?.id ?: return

        invoke(
            sceneId = sceneId,
            pillarState = pillarState
        )
    }

    /**
     * Callers that already know the scene id use this form and skip the selection lookup. The
     * state is never filtered here, so every call logs.
     */
    suspend operator fun invoke(
        sceneId: String,
        pillarState: MusicPillarState
    ) {
        val sceneName = getAnalyticsContentNameUseCase.sceneName(sceneId)

        analytics.logEvent(
            AnalyticsEvent.ScenePillarStateChange(
                sceneId = sceneId,
                sceneName = sceneName,
                pillarState = pillarState
            )
        )
    }
}
