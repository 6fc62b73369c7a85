/*
 * Forwards a mix preset change straight to analytics as a MixPresetChange event. There is no scene
 * lookup, so it logs even when no scene is selected.
 */
package com.evnovel.evnovel.analytics.domain.useCase

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.player.domain.MixPreset

class LogMixPresetChangeUseCase(private val analytics: IAnalytics) {
    suspend operator fun invoke(newPreset: MixPreset) {
        analytics.logEvent(AnalyticsEvent.MixPresetChange(newPreset = newPreset))
    }
}
