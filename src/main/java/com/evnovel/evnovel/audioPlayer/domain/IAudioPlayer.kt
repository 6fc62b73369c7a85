/*
 * The preview audio player: plays one scene preview at a time from a URL, stops it at once or with
 * a fade, and reports its state. Also the rules the screens use to track which scene is previewing.
 */
package com.evnovel.evnovel.audioPlayer.domain

import kotlinx.coroutines.flow.StateFlow

interface IAudioPlayer {
    val playbackState: StateFlow<PlaybackState>
    suspend fun playPreview(url: String)
    fun stopPreview()
    fun stopPreviewWithFadeOut(fadeOutDurationMs: Long)
}

enum class PlaybackState { IDLE, PLAYING, FADING_OUT, COMPLETED }

object PreviewTransitionPolicy {
    /** A preview that ended or stopped no longer marks its scene. */
    fun resolvePreviewSceneIdOnPlaybackEvent(currentPreviewSceneId: String?, playbackState: PlaybackState): String? =
        if (playbackState == PlaybackState.IDLE || playbackState == PlaybackState.COMPLETED) null else currentPreviewSceneId

    /** Another scene's preview that is still audible is cut instead of overlapping the new one. */
    fun shouldHardStopCurrentPreview(
        currentPreviewSceneId: String?,
        targetSceneId: String,
        playbackState: PlaybackState,
    ): Boolean = currentPreviewSceneId != null && currentPreviewSceneId != targetSceneId &&
        (playbackState == PlaybackState.PLAYING || playbackState == PlaybackState.FADING_OUT)
}
