/*
 * Handles a one-shot play. It updates the scene and app session trackers, then, if a scene is
 * selected, logs a OneShotPlay event with analytics names for both the scene and the one-shot.
 */
package com.evnovel.evnovel.analytics.domain.useCase

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.player.domain.models.OneShotId
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.session.domain.app.IAppSessionTrackerService
import com.evnovel.evnovel.session.domain.scene.ISceneSessionTrackerService
import kotlinx.coroutines.flow.first

class LogOneShotPlayedUseCase(
    private val observeSelectedScene: ObserveSelectedSceneUseCase,
    private val getAnalyticsContentNameUseCase: GetAnalyticsContentNameUseCase,
    private val sceneSessionTracker: ISceneSessionTrackerService,
    private val sessionTrackerService: IAppSessionTrackerService,
    private val analytics: IAnalytics
) {
    suspend operator fun invoke(oneShotId: OneShotId) {
        // Both trackers are notified before the scene check, so plays still count in session
        // tracking when no scene is selected and no event is logged.
        sceneSessionTracker.onOneShotPlayed()
        sessionTrackerService.onOneShotTriggered()
        // A null selected scene ends the method here without an analytics event.
        val sceneId = observeSelectedScene().first()?.id ?: return
        analytics.logEvent(
            AnalyticsEvent.OneShotPlay(
                oneShotId = oneShotId.value,
                sceneName = getAnalyticsContentNameUseCase.sceneName(sceneId),
                oneShotName = getAnalyticsContentNameUseCase.oneShotName(oneShotId),
                sceneId = sceneId
            )
        )
    }
}
