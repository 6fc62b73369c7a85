/*
 * Draws a scene header: a cropped full-bleed image darkened toward its bottom edge, with a title
 * and a round play/pause button that fade in over it. All state comes from the caller. `isPlaying`
 * picks the icon, `isPlayPauseEnabled` gates the button, and `showTitleAndButton` toggles the
 * overlay, while taps go straight to `onPlayPauseClick`. The image variant follows the current
 * window width class. Four private previews render it at 280dp height in playing,
 * paused-and-disabled, hidden and dark-theme states.
 */
package com.evnovel.evnovel.player.presentation.immersive.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.SafeLoadImage
import com.evnovel.evnovel.core.presentation.util.getWindowWidthSizeClass
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import com.evnovel.evnovel.ui.theme.onImage

/**
 * Stateless: it holds no playback state and only reflects the flags passed in. The image fills the
 * Box, so the caller's modifier must give it a bounded size, as the previews do with a fixed
 * height.
 */
@Composable
fun Header(
    sceneName: String,
    imageUrl: String,
    onPlayPauseClick: () -> Unit,
    isPlaying: Boolean,
    isPlayPauseEnabled: Boolean,
    showTitleAndButton: Boolean,
    modifier: Modifier = Modifier
) {
    // Only the Compact width class gets the compact image; Medium and Expanded both fall through
    // to the expanded variant.
    val headerImageType = if(getWindowWidthSizeClass() == WindowWidthSizeClass.Compact) {
        ImageType.IMMERSIVE_PLAYER_COMPACT
    } else ImageType.IMMERSIVE_PLAYER_EXPANDED

    // Children draw in order, so the image is painted first and the animated overlay sits on top
    // of it.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        // The gradient stays fully transparent down to 66% of the height, then ramps to 55% black
        // at the bottom. At 280dp high, darkening starts about 185dp down, which is where the
        // title row sits. Multiply blending only darkens the image, and drawWithCache rebuilds the
        // brush only when the draw size changes.
        SafeLoadImage(
            imageUrl = imageUrl,
            contentDescription = null,
            imageType = headerImageType,
            modifier = Modifier
                .fillMaxSize()
                .drawWithCache {
                    // 1. Create the gradient brush once and cache it
                    val gradient = Brush.verticalGradient(
                        0.0f to Color.Transparent,
                        0.33f to Color.Transparent,
                        0.66f to Color.Transparent,
                        1.0f to Color.Black.copy(alpha = 0.55f)
                    )

                    // 2. Now define the drawing logic
                    onDrawWithContent {
                        // This draws the composable we're decorating (the actual image)
                        drawContent()

                        // This draws the gradient on top of it
                        drawRect(
                            brush = gradient,
                            blendMode = BlendMode.Multiply
                        )
                    }
                },
            contentScale = ContentScale.Crop
        )

        // Pinned to the bottom with 16dp inset on every side. When the flag turns false, the row
        // fades out and then leaves composition, so the button can't be tapped while hidden.
        AnimatedVisibility(
            visible = showTitleAndButton,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(16.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // The weight lets the title take whatever width remains after the fixed 52dp
                // button and the 8dp gap. Names longer than two lines are cut off.
                Text(
                    text = sceneName,
                    color = MaterialTheme.colorScheme.onImage,
                    style = MaterialTheme.typography.displayLarge,
                    maxLines = 2,
                    modifier = Modifier
                        .weight(1f)
                )
                // Zero content padding keeps the icon centred in the 52dp circle. The colours
                // replace the elevated defaults with the primary pair, and while disabled the
                // click lambda is not called.
                ElevatedButton(
                    onClick = { onPlayPauseClick() },
                    modifier = Modifier.size(52.dp),
                    enabled = isPlayPauseEnabled,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    ),
                    elevation = ButtonDefaults.elevatedButtonElevation(
                        defaultElevation = 4.dp
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    // The icon shows the action a tap will take: Pause while playing, Play
                    // otherwise.
                    if (isPlaying) {
                        Icon(
                            imageVector = Icons.Filled.Pause,
                            contentDescription = "Pause"
                        )
                    } else {
                        Icon(
                            imageVector = Icons.Filled.PlayArrow,
                            contentDescription = "Play"
                        )
                    }
                }
            }
        }
    }
}

// 1. A standard, playing preview
@Preview(showBackground = true)
@Composable
private fun HeaderPreviewPlaying() {
    // Each preview fixes the height at 280dp because Header fills its bounds and has no intrinsic
    // height.
    EvnoVelTheme {
        Header(
            modifier = Modifier.height(280.dp),
            sceneName = "Dungeon Entrance",
            imageUrl = "https://images.example/scenes/FE_C_DungeonEntrance/FE_C_DungeonEntrance-image.png",
            onPlayPauseClick = {},
            isPlaying = true,
            isPlayPauseEnabled = true,
            showTitleAndButton = true,
        )
    }
}

// 2. A state showing the music is paused
@Preview(showBackground = true)
@Composable
private fun HeaderPreviewPaused() {
    // Pairs the paused icon with a disabled button, so the disabled colours can be checked.
    EvnoVelTheme {
        Header(
            modifier = Modifier.height(280.dp),
            sceneName = "Tavern",
            imageUrl = "https://images.example/scenes/FE_T_Tavern/FE_T_Tavern-image.png",
            onPlayPauseClick = {},
            isPlaying = false,
            isPlayPauseEnabled = false,
            showTitleAndButton = true,
        )
    }
}

// 3. A state where the controls are hidden
@Preview(showBackground = true)
@Composable
private fun HeaderPreviewHidden() {
    // With the overlay off, only the gradient-shaded image is drawn.
    EvnoVelTheme {
        Header(
            modifier = Modifier.height(280.dp),
            sceneName = "Dungeon Entrance",
            imageUrl = "https://images.example/scenes/FE_C_DungeonEntrance/FE_C_DungeonEntrance-image.png",
            onPlayPauseClick = {},
            isPlaying = true,
            isPlayPauseEnabled = true,
            showTitleAndButton = false,
        )
    }
}

// 4. A preview showing the dark theme
@Preview(showBackground = true)
@Composable
private fun HeaderPreviewDark() {
    // Forces the dark colour scheme to check the title and button colours against the darkened
    // image.
    EvnoVelTheme(
        darkTheme = true
    ) {
        Header(
            modifier = Modifier.height(280.dp),
            sceneName = "Dragon's Lair",
            imageUrl = "https://images.example/scenes/FE_C_DungeonLair/FE_C_DungeonLair-image.png",
            onPlayPauseClick = {},
            isPlaying = true,
            isPlayPauseEnabled = true,
            showTitleAndButton = true,
        )
    }
}
