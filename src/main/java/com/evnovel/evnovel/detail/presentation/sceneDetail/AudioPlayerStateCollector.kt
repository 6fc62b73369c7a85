/*
 * Copies every emitted playback state into the view model state's audioPlaybackState, replacing
 * the state object through copy so all other fields keep their current values.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail

import com.evnovel.evnovel.audioPlayer.domain.PlaybackState

import kotlinx.coroutines.flow.FlowCollector

internal class AudioPlayerStateCollector(
    private val viewModel: SceneDetailViewModel,
) : FlowCollector<PlaybackState> {
    override suspend fun emit(value: PlaybackState) {
        viewModel.state = viewModel.state.copy(
            isPreviewPlaying = value,
        )
    }
}
