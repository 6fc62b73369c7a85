/*
 * Cold flow mapping each music callback to a RepeatCue trigger; every collect subscribes to the
 * source afresh, and since no filtering is done here, every upstream callback yields one trigger.
 */
package com.evnovel.evnovel.soundEngine.domain.service

import com.evnovel.evnovel.soundEngine.domain.MusicCallbackData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream callback to a [SoundEngineService.CozyTrigger.RepeatCue] trigger. */
internal class RepeatCueFlow(
    private val source: Flow<MusicCallbackData>,
) : Flow<SoundEngineService.CozyTrigger.RepeatCue> {
    override suspend fun collect(collector: FlowCollector<SoundEngineService.CozyTrigger.RepeatCue>) {
        source.collect(RepeatCueCollector(collector))

    }
}
