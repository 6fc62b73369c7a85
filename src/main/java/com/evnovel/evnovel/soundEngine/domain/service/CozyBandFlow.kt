/*
 * Cold flow turning player data into cozy intensity bands; each collect subscribes to the source
 * and maps every update through the service's randomizer, so consecutive equal bands are all
 * emitted.
 */
package com.evnovel.evnovel.soundEngine.domain.service

import com.evnovel.evnovel.player.domain.models.PlayerData
import com.evnovel.evnovel.soundEngine.domain.cozy.CozyIntensityBand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Cozy intensity bands derived from [PlayerData.musicIntensity]. */
internal class CozyBandFlow(
    private val source: Flow<PlayerData>,
    private val service: SoundEngineService,
) : Flow<CozyIntensityBand> {
    override suspend fun collect(collector: FlowCollector<CozyIntensityBand>) {
        source.collect(CozyBandCollector(collector, service))
    }
}
