/*
 * Scene preview: the stub backend's preview WAV plays in ExoPlayer while the selected scene's
 * playback is paused; a fade-out stop resumes the scene and ends in IDLE.
 */
package com.evnovel.evnovel.player

import android.os.Looper
import com.evnovel.evnovel.analytics.domain.PreviewSource
import com.evnovel.evnovel.audioPlayer.domain.PlaybackState as PreviewState
import com.evnovel.evnovel.audioPlayer.domain.useCase.ObservePreviewPlaybackStateUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.PreviewSceneUseCase
import com.evnovel.evnovel.audioPlayer.domain.useCase.StopPreviewWithFadeOutUseCase
import com.evnovel.evnovel.catalog.domain.useCase.GetCatalogScenesUseCase
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.player.domain.IPlayerService
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.domain.useCase.SelectSceneUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs under Robolectric, where ExoPlayer and the fade are driven by advancing the main looper by
 * hand.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewAudioTest {
    /**
     * A getter, so Koin is read from the global context each time it is used.
     */
    private val koin get() = GlobalContext.get()

    /** Runs the main looper (ExoPlayer's listener and the fade run there) until [ok] holds. */
    private fun mainUntil(ok: () -> Boolean) {
        // A 20 second real-time deadline; each pass advances the main looper's clock by 20 ms so
        // timed work such as the fade runs, then sleeps 10 ms of real time.
        val end = System.currentTimeMillis() + 20_000
        while (!ok() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // Fails the test if the deadline passed before the condition held.
        assertTrue(ok())
    }

    @Test
    fun previewPausesTheSceneAndFadesOutBackToIt() {
        val player = koin.get<IPlayerService>()
        // A state holder read through .value; nothing collects it.
        val state = koin.get<ObservePreviewPlaybackStateUseCase>()()
        val url = runBlocking {
            installScene(FOREST)
            assertEquals(Result.Success(Unit), koin.get<SelectSceneUseCase>()(FOREST))
            val scene = (koin.get<GetCatalogScenesUseCase>()(listOf(FOREST)) as Result.Success).data.single()
            // The preview source is simply the first enum constant; the test does not depend on
            // which one it is.
            koin.get<PreviewSceneUseCase>()(FOREST, scene.audioPreviewUrl, PreviewSource.values().first())
            scene.audioPreviewUrl
        }
        // The stub backend's preview URL ends with preview.wav.
        assertTrue(url.endsWith("preview.wav"))
        // Starting the preview pauses the scene at once, before the looper has run at all.
        assertEquals(PlaybackState.PAUSE, player.playerData.value.playbackState)
        mainUntil { state.value == PreviewState.PLAYING }
        koin.get<StopPreviewWithFadeOutUseCase>()()
        // Right after the stop call the preview is FADING_OUT and the scene is already back to
        // PLAY; IDLE comes only once the looper has run the fade.
        assertEquals(PreviewState.FADING_OUT, state.value)
        assertEquals(PlaybackState.PLAY, player.playerData.value.playbackState)
        mainUntil { state.value == PreviewState.IDLE }
    }
}
