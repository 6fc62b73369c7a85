/*
 * Cold flow that filters music callbacks down to cozy repeat cues; the source is collected afresh
 * on every collect call.
 */
package com.evnovel.evnovel.soundEngine.domain.service

import com.evnovel.evnovel.soundEngine.domain.MusicCallbackData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of cozy repeat-cue triggers: upstream [MusicCallbackData] filtered to user cues named "cozy_repeat".
 */
internal class CozyCueFilterFlow(
    private val source: Flow<MusicCallbackData>,
) : Flow<MusicCallbackData> {
    override suspend fun collect(collector: FlowCollector<MusicCallbackData>) {
        // Filtering runs inline in the source's coroutine through a fresh wrapper.
        source.collect(CozyCueFilterCollector(collector))
    }
}
