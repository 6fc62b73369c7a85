/*
 * Derives the current scene's download status from the queued download list and writes both flags
 * into the view model state together.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import com.evnovel.evnovel.downloader.domain.model.QueuedDownloadItem

import kotlinx.coroutines.flow.FlowCollector

internal class QueuedDownloadsCollector(
    private val viewModel: SceneDetailViewModel,
) : FlowCollector<List<QueuedDownloadItem>> {
    override suspend fun emit(value: List<QueuedDownloadItem>) {
        val sceneId = viewModel.currentSceneId
        // With no current scene ID both flags are false; a scene that is queued but not yet
        // downloading sets only this flag.
        val isScenePartOfQueuedDownloads = sceneId != null && value.any { it.id == sceneId }

        val isDownloading =
            sceneId != null && value.any { it.id == sceneId && it.isDownloading }

        viewModel.state = viewModel.state.copy(
            isDownloading = isDownloading,
            isQueued = isScenePartOfQueuedDownloads
        )
    }
}
