/*
 * Reduces each detail state to its sound-effect id and kind, then forwards that pair to the
 * wrapped collector.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail

import kotlinx.coroutines.flow.FlowCollector

internal class DownloadSizeKeyCollector(
    private val collector: FlowCollector<Pair<String?, SoundEffectKind?>>
) : FlowCollector<SoundEffectDetailState> {
    override suspend fun emit(value: SoundEffectDetailState) {
        collector.emit(value.soundEffect?.id to value.soundEffectKind)
    }
}
