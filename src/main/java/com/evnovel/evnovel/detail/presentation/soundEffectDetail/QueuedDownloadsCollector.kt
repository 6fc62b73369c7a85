/*
 * Sets the queued and downloading flags from the download queue, for the sound effect the view
 * model currently shows.
 */
package com.evnovel.evnovel.detail.presentation.soundEffectDetail

import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem

import kotlinx.coroutines.flow.FlowCollector

internal class QueuedDownloadsCollector(
    private val model: SoundEffectDetailViewModel
) : FlowCollector<List<QueuedDownloadItem>> {
    override suspend fun emit(value: List<QueuedDownloadItem>) {
        val currentId = model.currentSoundEffectId
        // With no current id, both flags are false. A matching item whose isDownloading is false
        // gives queued true and downloading false.
        val isQueued = currentId != null &&
            value.any { item -> item.id == currentId }
        val isDownloading = currentId != null &&
            value.any { item -> item.id == currentId && item.isDownloading }
        model.setState(model.state.copy(isDownloading = isDownloading, isQueued = isQueued))
    }
}
