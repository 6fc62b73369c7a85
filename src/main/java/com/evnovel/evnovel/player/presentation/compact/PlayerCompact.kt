/*
 * Draws a compact player bar whose whole row is clickable, plus a separate play/pause button. What
 * it shows depends on isSceneSelected. When it is true, the bar has a cropped cover image, a "now
 * playing" label above the title, and the button. When it is false, only a fixed gap and the title
 * remain. All state arrives as parameters, so the caller owns playback state and must pass a new
 * isPlaying for the icon to change. Two previews render the selected, long-title case in the light
 * and dark themes.
 */
package com.evnovel.evnovel.player.presentation.compact

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.SafeLoadImage
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.player_button_compact_player
import tortenix.composeapp.generated.resources.player_button_pause
import tortenix.composeapp.generated.resources.player_button_play
import tortenix.composeapp.generated.resources.player_label_now_playing

/**
 * imageUrl is read only when isSceneSelected is true. title is always shown and is also passed to
 * the image loader.
 */
@Composable
fun PlayerCompact(
    imageUrl: String,
    title: String,
    isSceneSelected: Boolean,
    isPlaying: Boolean,
    isPlayPauseEnabled: Boolean,
    onPlayPauseClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Background and clickable are chained after the caller's modifier. So a clip passed in, as
    // the previews do, also bounds the fill and the ripple, and a height passed in sets how tall
    // the image box becomes.
    Row(
        modifier =
            modifier
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .clickable(
                    onClickLabel = stringResource(Res.string.player_button_compact_player),
                    onClick = onClick
                ),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isSceneSelected) {
            // The box is 112 dp wide and fills the row's height. With the previews' 52 dp row, the
            // image is cropped by ContentScale.Crop to 112 by 52 dp.
            Box(
                modifier = Modifier.width(112.dp).fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                SafeLoadImage(
                    imageUrl = imageUrl,
                    imageType = ImageType.COMPACT_PLAYER,
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = title,
                    contentScale = ContentScale.Crop
                )
            }
        } else {
            // Without a scene, this 36 dp spacer plus the 16 dp row spacing indents the title by
            // 52 dp instead of leaving it flush with the edge.
            Spacer(modifier = Modifier.width(36.dp))
        }

        // weight(1f) gives the text all width left over after the image and button. A long title
        // therefore shrinks and ellipsizes rather than pushing the button out of the row.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically)
        ) {
            if (isSceneSelected) {
                Text(
                    text = stringResource(Res.string.player_label_now_playing),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                )
            }

            // Limited to one line with an ellipsis, so the previews' overlong title is cut off
            // with "…" at the column's edge.
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }

        if (isSceneSelected) {
            // The button has its own onClick, so tapping it calls onPlayPauseClick and not the
            // row's onClick. When isPlayPauseEnabled is false, it is drawn disabled and ignores
            // taps but still takes up its space.
            FilledIconButton(
                onClick = onPlayPauseClick,
                modifier = Modifier.padding(end = 8.dp).size(IconButtonDefaults.smallContainerSize(widthOption = IconButtonDefaults.IconButtonWidthOption.Narrow)),
                enabled = isPlayPauseEnabled
            ) {
                // The icon shows the action a tap would take: Pause while playing and PlayArrow
                // while not. Each has a matching content description for screen readers.
                if (isPlaying) {
                    Icon(
                        imageVector = Icons.Default.Pause,
                        contentDescription = stringResource(Res.string.player_button_pause)
                    )
                } else {
                    Icon(
                        imageVector = Icons.Default.PlayArrow,
                        contentDescription = stringResource(Res.string.player_button_play)
                    )
                }
            }
        }
    }
}

/**
 * Light theme with isPlaying false, so the play icon is shown.
 */
@Preview(name = "AudioPlayerCompact Preview Light")
@Composable
private fun AudioPlayerCompactPreviewLight() {
    EvnoVelTheme {
        PlayerCompact(
            modifier = Modifier.height(52.dp).clip(MaterialTheme.shapes.large),
            imageUrl = "https://picsum.photos/960/540",
            title = "Super Long Scene Title That Does Not Fit!",
            isSceneSelected = true,
            isPlaying = false,
            isPlayPauseEnabled = true,
            onPlayPauseClick = {},
            onClick = {}
        )
    }
}

/**
 * Dark theme with isPlaying true, so the pause icon is shown.
 */
@Preview(name = "AudioPlayerCompact Preview Dark")
@Composable
private fun AudioPlayerCompactPreviewDark() {
    EvnoVelTheme(darkTheme = true) {
        PlayerCompact(
            modifier = Modifier.height(52.dp).clip(MaterialTheme.shapes.large),
            imageUrl = "https://picsum.photos/960/540",
            title = "Super Long Scene Title That Does Not Fit!",
            isSceneSelected = true,
            isPlaying = true,
            isPlayPauseEnabled = true,
            onPlayPauseClick = {},
            onClick = {}
        )
    }
}
