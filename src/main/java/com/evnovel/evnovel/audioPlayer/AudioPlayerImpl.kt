/*
 * Plays a preview audio URL through an ExoPlayer while pausing the app's scene playback, and
 * resumes that playback when the preview stops, ends or starts fading. playPreview tears down any
 * earlier player and pauses the scene if it was playing. It then builds a fresh player whose
 * listener copies its state into playbackState. stopPreview releases the player at once, while
 * stopPreviewWithFadeOut lowers the volume on a coroutine in audioPlayerScope and releases it
 * afterwards. The wasWwisePlayingBeforePreview flag links each pause to at most one resume.
 */
package com.evnovel.evnovel.audioPlayer

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.evnovel.evnovel.audioPlayer.domain.IAudioPlayer
import com.evnovel.evnovel.audioPlayer.domain.PlaybackState
import com.evnovel.evnovel.core.util.AndroidContextHolder
import com.evnovel.evnovel.player.domain.useCase.ObservePlaybackStateUseCase
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.player.domain.useCase.SetPlaybackStateUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlin.math.max

class AudioPlayerImpl(
    private val audioPlayerScope: CoroutineScope,
    private val observePlaybackStateUseCase: ObservePlaybackStateUseCase,
    private val setPlaybackStateUseCase: SetPlaybackStateUseCase,
    private val observeSelectedSceneUseCase: ObserveSelectedSceneUseCase
) : IAudioPlayer {

    companion object {
        /**
         * A fade uses at most this many volume steps; shorter fades use one step per millisecond.
         */
        private const val FADE_OUT_STEPS = 30
        private const val MIN_STEP_DURATION_MS = 1L
    }

    val context: Context = AndroidContextHolder.appContext
    private var exoPlayer: ExoPlayer? = null
    private val _playbackState = MutableStateFlow(PlaybackState.IDLE)
    override val playbackState: StateFlow<PlaybackState> = _playbackState
    /**
     * Set only by pauseWwiseIfPlaying and cleared by resumeWwiseIfNeeded, so scene playback is
     * resumed at most once per pause.
     */
    private var wasWwisePlayingBeforePreview = false

    override suspend fun playPreview(url: String) {
        // stopPreview releases the old player and nulls the field, so the null check below always
        // builds a new player. It also resumes any scene playback that an earlier preview paused,
        // before the state is checked again.
        stopPreview()
        pauseWwiseIfPlaying()

        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(context).build().apply {
                addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        // Any non-playing state, buffering included, is reported as IDLE.
                        _playbackState.value = if (isPlaying) PlaybackState.PLAYING else PlaybackState.IDLE
                    }

                    override fun onPlaybackStateChanged(state: Int) {
                        if (state == Player.STATE_ENDED) {
                            _playbackState.value = PlaybackState.COMPLETED
                            // On a natural end the scene resumes, but the player is kept until the
                            // next stop.
                            resumeWwiseIfNeeded()
                        }
                    }
                })
            }
        }

        val media = MediaItem.fromUri(url)
        exoPlayer?.apply {
            setMediaItem(media)
            prepare()
            play()
        }
    }

    override fun stopPreview() {
        exoPlayer?.apply {
            stop()
            release()
        }
        exoPlayer = null
        _playbackState.value = PlaybackState.IDLE
        resumeWwiseIfNeeded()
    }
    override fun stopPreviewWithFadeOut(fadeOutDurationMs: Long) {
        // With no player nothing happens, and scene playback is not resumed here.
        val player = exoPlayer ?: return
        _playbackState.value = PlaybackState.FADING_OUT
        // The scene resumes as the fade begins, so it overlaps the fading preview.
        resumeWwiseIfNeeded()

        audioPlayerScope.launch {
            // For example, 300 ms gives 30 steps of 10 ms, 12 ms gives 12 steps of 1 ms, and 0 or
            // less gives 1 step of 1 ms.
            val steps = if (fadeOutDurationMs >= FADE_OUT_STEPS) {
                FADE_OUT_STEPS
            } else {
                fadeOutDurationMs.toInt().coerceAtLeast(1)
            }
            val stepDurationMs = max(MIN_STEP_DURATION_MS, (fadeOutDurationMs.toDouble() / steps).toLong())
            val startVolume = player.volume

            // Quadratic curve so the volume drops faster towards the end
            for (i in steps downTo 1) {
                // A preview started or stopped meanwhile owns the player field now.
                if (exoPlayer !== player) return@launch
                // The first step keeps the start volume. The last step, with i = 1 of 30, leaves
                // about 0.1% of it.
                val progress = i.toFloat() / steps
                val curvedProgress = progress * progress
                player.volume = (startVolume * curvedProgress).coerceAtLeast(0f)
                delay(stepDurationMs)
            }

            if (exoPlayer !== player) return@launch
            player.stop()
            player.release()
            exoPlayer = null
            _playbackState.value = PlaybackState.IDLE
        }
    }

    // Pauses the scene playback while a preview plays, remembering whether to resume it afterwards
    private suspend fun pauseWwiseIfPlaying() {
        // firstOrNull reads the current value of each flow. With no selected scene, the flag stays
        // false and nothing is paused.
        val hasActiveProject = observeSelectedSceneUseCase().firstOrNull() != null
        val isPlaying: Boolean = observePlaybackStateUseCase().firstOrNull() == com.evnovel.evnovel.player.domain.models.PlaybackState.PLAY
        wasWwisePlayingBeforePreview = hasActiveProject && isPlaying
        if (wasWwisePlayingBeforePreview) {
            setPlaybackStateUseCase(com.evnovel.evnovel.player.domain.models.PlaybackState.PAUSE)
        }
    }

    private fun resumeWwiseIfNeeded() {
        if (wasWwisePlayingBeforePreview) {
            setPlaybackStateUseCase(com.evnovel.evnovel.player.domain.models.PlaybackState.PLAY)
            wasWwisePlayingBeforePreview = false
        }
    }

}
