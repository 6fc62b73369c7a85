/*
 * Writes each emitted scene, possibly null, into the view model state.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import com.evnovel.evnovel.discover.domain.models.DiscoverScene

import kotlinx.coroutines.flow.FlowCollector

internal class LoadSceneCollector(
    private val viewModel: SceneDetailViewModel,
    private val sceneId: String,
) : FlowCollector<DiscoverScene?> {
    override suspend fun emit(value: DiscoverScene?) {
        // Read before the state is replaced, so it reflects the previous scene; no previous scene
        // counts as not downloaded.
        val wasDownloaded = viewModel.state.scene?.isDownloaded ?: false
        viewModel.state = viewModel.state.copy(scene = value)
        // Starts edit-data collection only when the scene changes from not downloaded to
        // downloaded, not on every emission.
        if (value != null && value.isDownloaded && !wasDownloaded) {
            viewModel.startEditDataCollection(sceneId)
        }
    }
}
