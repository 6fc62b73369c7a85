/*
 * Use cases for scene previews: play one (and log it), stop it at once or with a fade, and observe
 * the player's state.
 */
package com.evnovel.evnovel.audioPlayer.domain.useCase

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.analytics.domain.PreviewSource
import com.evnovel.evnovel.analytics.domain.useCase.GetAnalyticsContentNameUseCase
import com.evnovel.evnovel.audioPlayer.domain.IAudioPlayer
import com.evnovel.evnovel.audioPlayer.domain.PlaybackState
import kotlinx.coroutines.flow.StateFlow

/**
 * Starts a scene preview and records it in analytics.
 */
class PreviewSceneUseCase(
    private val audioPlayer: IAudioPlayer,
    private val analytics: IAnalytics,
    private val getAnalyticsContentNameUseCase: GetAnalyticsContentNameUseCase,
) {
    suspend operator fun invoke(sceneId: String, audioUrl: String, source: PreviewSource) {
        // Analytics is logged only after playPreview returns. If it throws, no event is recorded.
        audioPlayer.playPreview(audioUrl)
        // The content name is looked up by scene id at the moment of logging.
        analytics.logEvent(AnalyticsEvent.ScenePreview(sceneId, getAnalyticsContentNameUseCase.sceneName(sceneId), source))
    }
}

class StopPreviewUseCase(private val audioPlayer: IAudioPlayer) {
    /**
     * Stops at once, with no fade.
     */
    operator fun invoke() = audioPlayer.stopPreview()
}

class StopPreviewWithFadeOutUseCase(private val audioPlayer: IAudioPlayer) {
    /**
     * Callers that pass no duration get a 300 ms fade.
     */
    operator fun invoke(fadeOutDurationMs: Long = FADE_OUT_MS) = audioPlayer.stopPreviewWithFadeOut(fadeOutDurationMs)

    private companion object { const val FADE_OUT_MS = 300L }
}

class ObservePreviewPlaybackStateUseCase(private val audioPlayer: IAudioPlayer) {
    /**
     * Returns the player's flow itself, so its current value can be read at once.
     */
    operator fun invoke(): StateFlow<PlaybackState> = audioPlayer.playbackState
}
