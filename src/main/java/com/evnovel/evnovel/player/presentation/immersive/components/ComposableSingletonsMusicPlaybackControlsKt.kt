/*
 * Renders MusicPlaybackControls in five fixed states: explore, off, combat, queued victory and
 * playing victory. Each lambda passes its own literal arguments and no-op callbacks, so none of
 * them responds to input. No state is shared, and they can be called in any order.
 */
package com.evnovel.evnovel.player.presentation.immersive.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.models.VictoryProgress

/**
 * Holding the lambdas as vals in an object creates each one once and reuses it on every access.
 */
object ComposableSingletonsMusicPlaybackControlsKt {

    /**
     * Explore state, playing at volume 75, with both page pillar tracks and a queue present.
     * Victory progress is None.
     */
    internal val lambdaExplore: @Composable () -> Unit = {
        MusicPlaybackControls(
            isPlaying = true,
            sliderPosition = 75f,
            currentPillarState = MusicPillarState.EXPLORE,
            victoryProgress = VictoryProgress.None,
            onSliderTouchStart = {},
            onSliderTouchEnd = {},
            onSliderChange = {},
            onIntensitySnapFinish = {},
            onPillarStateChange = {},
            vocalsIsVisible = true,
            isVocalsEnabled = true,
            onVocalsToggle = {},
            modifier = Modifier.padding(16.dp)
        )
    }

    /**
     * Off state, paused at volume 50. It is the only case with hasQueue false while page pillar
     * tracks stay available.
     */
    internal val lambdaOff: @Composable () -> Unit = {
        MusicPlaybackControls(
            isPlaying = false,
            sliderPosition = 50f,
            currentPillarState = MusicPillarState.OFF,
            victoryProgress = VictoryProgress.None,
            onSliderTouchStart = {},
            onSliderTouchEnd = {},
            onSliderChange = {},
            onIntensitySnapFinish = {},
            onPillarStateChange = {},
            vocalsIsVisible = true,
            isVocalsEnabled = false,
            onVocalsToggle = {},
            modifier = Modifier.padding(16.dp)
        )
    }

    /**
     * Combat state at volume 100, the highest value used here. It is the only case where
     * hasPagePillarTracks is false.
     */
    internal val lambdaCombat: @Composable () -> Unit = {
        MusicPlaybackControls(
            isPlaying = true,
            sliderPosition = 100f,
            currentPillarState = MusicPillarState.COMBAT,
            victoryProgress = VictoryProgress.None,
            onSliderTouchStart = {},
            onSliderTouchEnd = {},
            onSliderChange = {},
            onIntensitySnapFinish = {},
            onPillarStateChange = {},
            vocalsIsVisible = false,
            isVocalsEnabled = false,
            onVocalsToggle = {},
            modifier = Modifier.padding(16.dp)
        )
    }

    /**
     * Victory pillar with progress Queued, which carries no timing values. It can be contrasted
     * with the Playing case below.
     */
    internal val lambdaVictoryQueued: @Composable () -> Unit = {
        MusicPlaybackControls(
            isPlaying = true,
            sliderPosition = 90f,
            currentPillarState = MusicPillarState.VICTORY,
            victoryProgress = VictoryProgress.Queued,
            onSliderTouchStart = {},
            onSliderTouchEnd = {},
            onSliderChange = {},
            onIntensitySnapFinish = {},
            onPillarStateChange = {},
            vocalsIsVisible = true,
            isVocalsEnabled = true,
            onVocalsToggle = {},
            modifier = Modifier.padding(16.dp)
        )
    }

    /**
     * Playing carries remainingMs 7500 of durationMs 18000, so 10500 ms have elapsed and about 42
     * percent remains (7500 / 18000 ≈ 0.417).
     */
    internal val lambdaVictoryPlaying: @Composable () -> Unit = {
        MusicPlaybackControls(
            isPlaying = true,
            sliderPosition = 90f,
            currentPillarState = MusicPillarState.VICTORY,
            victoryProgress = VictoryProgress.Playing(remainingMs = 7500L, durationMs = 18000L),
            onSliderTouchStart = {},
            onSliderTouchEnd = {},
            onSliderChange = {},
            onIntensitySnapFinish = {},
            onPillarStateChange = {},
            vocalsIsVisible = true,
            isVocalsEnabled = true,
            onVocalsToggle = {},
            modifier = Modifier.padding(16.dp)
        )
    }
}
