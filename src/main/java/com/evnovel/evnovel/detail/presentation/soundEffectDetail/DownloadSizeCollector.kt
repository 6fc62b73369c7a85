/*
 * Writes each emitted download size into the view model state, leaving the other fields as they
 * were.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail

import kotlinx.coroutines.flow.FlowCollector

internal class DownloadSizeCollector(
    private val model: SoundEffectDetailViewModel
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        model.setState(model.state.copy(downloadSizeBytes = value))
    }
}
