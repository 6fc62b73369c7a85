/*
 * Records an intensity change. It reads the current selected scene and pillar state, notifies the
 * scene session tracker, then sends an IntensityChange event with the scene's analytics name.
 */
package com.evnovel.evnovel.analytics.domain.useCase

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.player.domain.useCase.ObservePillarStateUseCase
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.session.domain.scene.useCase.SceneSessionIntensityChangeUseCase
import kotlinx.coroutines.flow.first

class LogIntensityChangeUseCase(
    private val observeSelectedScene: ObserveSelectedSceneUseCase,
    private val observePillarState: ObservePillarStateUseCase,
    private val sceneSessionIntensityChange: SceneSessionIntensityChangeUseCase,
    private val getAnalyticsContentNameUseCase: GetAnalyticsContentNameUseCase,
    private val analytics: IAnalytics
) {
    suspend operator fun invoke(intensityLevel: Int) {
        // first() reads a single snapshot of the selected scene. With no scene selected the method
        // returns here, so neither the session update nor the event happens.
        val sceneId = observeSelectedScene().first()?.id ?: return
        val pillarState = observePillarState().first()
        // This runs only once a scene id was found, and always before the event is sent.
        sceneSessionIntensityChange()
        analytics.logEvent(
            AnalyticsEvent.IntensityChange(
                sceneId = sceneId,
                sceneName = getAnalyticsContentNameUseCase.sceneName(sceneId),
                selectedPillar = pillarState,
                intensityLevel = intensityLevel
            )
        )
    }
}
