/*
 * Maps each player update to a cozy intensity band using the service's randomizer, emitting
 * exactly one band per incoming player data.
 */
package com.evnovel.evnovel.soundEngine.domain.service

import com.evnovel.evnovel.player.domain.models.PlayerData
import com.evnovel.evnovel.soundEngine.domain.cozy.CozyIntensityBand

import kotlinx.coroutines.flow.FlowCollector

internal class CozyBandCollector(
    private val downstream: FlowCollector<CozyIntensityBand>,
    private val service: SoundEngineService
) : FlowCollector<PlayerData> {
    override suspend fun emit(value: PlayerData) {
        // Only musicIntensity affects the band.
        val band = service.cozyRandomizer.bandFor(value.musicIntensity)
        downstream.emit(band)
    }
}
