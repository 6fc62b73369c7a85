/*
 * Forwards to the wrapped collector only user-cue callbacks named exactly "cozy_repeat", dropping
 * every other callback.
 */
package com.evnovel.evnovel.soundEngine.domain.service

import com.evnovel.evnovel.soundEngine.domain.MusicCallbackData
import com.evnovel.evnovel.soundEngine.domain.MusicSyncType

import kotlinx.coroutines.flow.FlowCollector

/** A [FlowCollector] for [CozyCueFilterFlow]. */
internal class CozyCueFilterCollector(
    private val downstream: FlowCollector<MusicCallbackData>) : FlowCollector<MusicCallbackData> {

    override suspend fun emit(value: MusicCallbackData) {
        // A user cue with another name, or any non-cue callback, produces no emission.
        if(value.musicSyncType == MusicSyncType.USER_CUE &&
            value.userCueName == "cozy_repeat") {

            downstream.emit(value)
        }
    }
}
