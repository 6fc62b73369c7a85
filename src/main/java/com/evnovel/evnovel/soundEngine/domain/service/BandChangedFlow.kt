/*
 * Cold flow adapting intensity bands into BandChanged triggers; collecting it collects the source,
 * wrapping the caller's collector so each band becomes one trigger in the same order.
 */
package com.evnovel.evnovel.soundEngine.domain.service

import com.evnovel.evnovel.soundEngine.domain.cozy.CozyIntensityBand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Wraps each upstream intensity band in a [SoundEngineService.CozyTrigger.BandChanged] trigger. */
internal class BandChangedFlow(
    private val source: Flow<CozyIntensityBand>,
) : Flow<SoundEngineService.CozyTrigger.BandChanged> {
    override suspend fun collect(collector: FlowCollector<SoundEngineService.CozyTrigger.BandChanged>) {
        source.collect(BandChangedCollector(collector))
    }
}
