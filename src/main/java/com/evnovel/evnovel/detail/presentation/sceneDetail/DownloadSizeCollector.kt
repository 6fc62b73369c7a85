/*
 * Stores each emitted download size, in bytes, in the view model state, leaving the other fields
 * unchanged.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import kotlinx.coroutines.flow.FlowCollector

internal class DownloadSizeCollector(
    private val viewModel: SceneDetailViewModel
) : FlowCollector<Long> {
    override suspend fun emit(downloadSizeInBytes: Long) {
        viewModel.state = viewModel.state.copy(downloadSizeBytes = downloadSizeInBytes)
    }
}
