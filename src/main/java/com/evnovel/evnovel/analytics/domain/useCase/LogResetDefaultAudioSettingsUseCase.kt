/*
 * Logs a reset-to-default-audio-settings event for the currently selected scene, sending its id
 * and the name that GetAnalyticsContentNameUseCase resolves for that id.
 */
package com.evnovel.evnovel.analytics.domain.useCase

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import kotlinx.coroutines.flow.first

class LogResetDefaultAudioSettingsUseCase(
    private val observeSelectedScene: ObserveSelectedSceneUseCase,
    private val getAnalyticsContentNameUseCase: GetAnalyticsContentNameUseCase,
    private val analytics: IAnalytics,
) {
    suspend operator fun invoke() {
        // Reads one snapshot of the selection. When no scene is selected, the call returns and
        // nothing is logged.
        val sceneId = observeSelectedScene().first()?.id ?: return
        val sceneName = getAnalyticsContentNameUseCase.sceneName(sceneId)

        analytics
            .logEvent(AnalyticsEvent.ResetDefaultAudioSettings(sceneId = sceneId, sceneName = sceneName))
    }
}
