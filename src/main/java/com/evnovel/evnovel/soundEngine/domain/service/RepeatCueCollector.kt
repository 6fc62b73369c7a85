/*
 * Turns every incoming music callback into the single RepeatCue trigger object; the callback's
 * contents are ignored, so any filtering must happen upstream.
 */
package com.evnovel.evnovel.soundEngine.domain.service

import com.evnovel.evnovel.soundEngine.domain.MusicCallbackData

import kotlinx.coroutines.flow.FlowCollector

internal class RepeatCueCollector(private val downstream:FlowCollector<SoundEngineService.CozyTrigger.RepeatCue>):FlowCollector<MusicCallbackData> {
    override suspend fun emit(value: MusicCallbackData) {
        downstream.emit(SoundEngineService.CozyTrigger.RepeatCue)
    }
}
