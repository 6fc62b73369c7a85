/*
 * Logs a party EQ toggle as a PartyEqChange event tagged with the selected scene's id and
 * analytics name. Nothing is sent when no scene is selected.
 */
package com.evnovel.evnovel.analytics.domain.useCase

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import kotlinx.coroutines.flow.first

class LogPartyEqChangeUseCase(
    private val observeSelectedScene: ObserveSelectedSceneUseCase,
    private val getAnalyticsContentNameUseCase: GetAnalyticsContentNameUseCase,
    private val analytics: IAnalytics
) {
    suspend operator fun invoke(enabled: Boolean) {
        // The selected scene is read once via first(), not observed, so the event reflects the
        // scene at the moment of the toggle.
        val sceneId = observeSelectedScene().first()?.id ?: return
        analytics.logEvent(
            AnalyticsEvent.PartyEqChange(
                sceneId = sceneId,
                sceneName = getAnalyticsContentNameUseCase.sceneName(sceneId),
                enabled = enabled
            )
        )
    }
}
