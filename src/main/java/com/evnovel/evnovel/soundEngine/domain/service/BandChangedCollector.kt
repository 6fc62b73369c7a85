/*
 * Wraps each incoming intensity band in a BandChanged trigger and forwards it; no comparison with
 * the previous band is made, so repeats pass through.
 */
package com.evnovel.evnovel.soundEngine.domain.service

import com.evnovel.evnovel.soundEngine.domain.cozy.CozyIntensityBand

import kotlinx.coroutines.flow.FlowCollector

internal class BandChangedCollector(private val downstream: FlowCollector<SoundEngineService.CozyTrigger.BandChanged>) :
    FlowCollector<CozyIntensityBand> {
    override suspend fun emit(value: CozyIntensityBand) {
        downstream.emit(SoundEngineService.CozyTrigger.BandChanged(value))
    }
}
