/*
 * Compares a scene's ambience and one-shot effect id sets before and after an edit. If either set
 * differs, it logs one event with the counts of effects added and removed for each kind, plus the
 * final totals.
 */
package com.evnovel.evnovel.analytics.domain.useCase

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.analytics.domain.analyticsEnglishName

/**
 * Logs a scene customization event only when the scene's ambience or one-shot effect sets changed.
 */
class LogSceneCustomizationUseCase(
    private val analytics: IAnalytics,
) {
    suspend operator fun invoke(
        sceneId: String,
        sceneName: Map<String, String>,
        originalAmbienceEffectIds: Set<String>,
        finalAmbienceEffectIds: Set<String>,
        originalOneShotEffectIds: Set<String>,
        finalOneShotEffectIds: Set<String>,
    ) {
        // Set equality ignores order, so a reorder alone logs nothing. An edit that adds an id and
        // removes it again also logs nothing.
        if (originalAmbienceEffectIds == finalAmbienceEffectIds && originalOneShotEffectIds == finalOneShotEffectIds) {
            return
        }

        // Set differences give the counts. For example, original {a,b} and final {b,c} give one
        // added (c), one removed (a) and a total of 2.
        val ambienceEffectsAdded = finalAmbienceEffectIds - originalAmbienceEffectIds
        val ambienceEffectsRemoved = originalAmbienceEffectIds - finalAmbienceEffectIds
        val oneShotEffectsAdded = finalOneShotEffectIds - originalOneShotEffectIds
        val oneShotEffectsRemoved = originalOneShotEffectIds - finalOneShotEffectIds

        // Only the sizes are sent, not the effect ids. The localized scene-name map is reduced to
        // a single name by analyticsEnglishName.
        analytics.logEvent(
            AnalyticsEvent.SceneCustomization(
                sceneId = sceneId,
                sceneName = sceneName.analyticsEnglishName(),
                ambienceEffectsAdded = ambienceEffectsAdded.size,
                ambienceEffectsRemoved = ambienceEffectsRemoved.size,
                oneShotEffectsAdded = oneShotEffectsAdded.size,
                oneShotEffectsRemoved = oneShotEffectsRemoved.size,
                ambienceEffectsTotal = finalAmbienceEffectIds.size,
                oneShotEffectsTotal = finalOneShotEffectIds.size,
            )
        )
    }
}
