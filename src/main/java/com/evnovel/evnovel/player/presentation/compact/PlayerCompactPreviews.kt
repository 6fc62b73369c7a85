/*
 * Builds two private composable lambdas that render PlayerCompact with fixed sample arguments, one
 * with a scene loaded and one with nothing queued. Both pin the size to 72 by 412 dp, so the bar's
 * layout is always checked at the same size.
 */
package com.evnovel.evnovel.player.presentation.compact

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * All callbacks are empty lambdas, so play-toggle and open-player taps have no effect in this
 * sample.
 */
private val playerCompactPreview = @Composable {
    PlayerCompact(
        imageUrl = "https://picsum.photos/200",
        title = "Scene Title",
        isSceneSelected = true,
        isPlaying = false,
        isPlayPauseEnabled = true,
        onPlayPauseClick = {},
        onClick = {},
        modifier = Modifier.height(72.dp).width(412.dp)
    )
}

/**
 * With anySceneInPlaylist and isLocallyPlayable both false, this sample covers the state where no
 * scene is available to play.
 */
private val playerCompactEmptyPreview = @Composable {
    PlayerCompact(
        imageUrl = "",
        title = "Select a Scene",
        isSceneSelected = false,
        isPlaying = false,
        isPlayPauseEnabled = false,
        onPlayPauseClick = {},
        onClick = {},
        modifier = Modifier.height(72.dp).width(412.dp)
    )
}
