/*
 * Compares which scenes used a sound effect before and after an edit. If the set changed, it logs
 * one event with the effect's type and English name, the number of scenes added and removed, and
 * the final scene count.
 */
package com.evnovel.evnovel.analytics.domain.useCase

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.analytics.domain.SfxType
import com.evnovel.evnovel.analytics.domain.analyticsEnglishName

/**
 * Logs an SFX customization event only when the set of scenes using the effect changed.
 */
class LogSfxCustomizationUseCase(
    private val analytics: IAnalytics,
) {
    suspend operator fun invoke(
        sfxId: String,
        sfxName: Map<String, String>,
        sfxType: SfxType,
        originalSceneIds: Set<String>,
        finalSceneIds: Set<String>,
    ) {
        // Equal sets in any order mean no event is logged.
        if (originalSceneIds == finalSceneIds) return

        // For example, original {s1,s2} and final {s2,s3,s4} give scenesAdded 2, scenesRemoved 1
        // and totalScenes 3.
        analytics.logEvent(
            AnalyticsEvent.SfxCustomization(
                sfxId = sfxId,
                sfxName = sfxName.analyticsEnglishName(),
                type = sfxType,
                scenesAdded = (finalSceneIds - originalSceneIds).size,
                scenesRemoved = (originalSceneIds - finalSceneIds).size,
                totalScenes = finalSceneIds.size
            )
        )
    }
}
