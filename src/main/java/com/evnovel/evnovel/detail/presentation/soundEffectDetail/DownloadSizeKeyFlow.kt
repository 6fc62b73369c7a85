/*
 * Derives a flow of (id, kind) keys from a detail-state flow. Each collect subscribes to the
 * source and maps every state through DownloadSizeKeyCollector.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadSizeKeyFlow(
    private val source: Flow<SoundEffectDetailState>
) : Flow<Pair<String?, SoundEffectKind?>> {
    override suspend fun collect(collector: FlowCollector<Pair<String?, SoundEffectKind?>>) {
        source.collect(DownloadSizeKeyCollector(collector))
    }
}
