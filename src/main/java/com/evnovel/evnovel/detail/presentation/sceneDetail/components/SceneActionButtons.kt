/*
 * The scene detail page's action row: start or stop the audio preview, and play the scene once it
 * is downloaded and not locked behind the subscription.
 */
package com.evnovel.evnovel.detail.presentation.sceneDetail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.audioPlayer.domain.PlaybackState
import com.evnovel.evnovel.discover.domain.models.DiscoverScene
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_play_scene
import tortenix.composeapp.generated.resources.detail_button_preview_play
import tortenix.composeapp.generated.resources.detail_button_preview_stop

/**
 * Holds no state: which buttons appear comes from playbackState and the scene's flags at each
 * recomposition, and every tap goes straight to a callback.
 */
@Composable
fun SceneActionButtons(
    scene: DiscoverScene,
    hasActiveEntitlement: Boolean,
    playbackState: PlaybackState,
    onScenePreviewPlay: () -> Unit,
    onScenePreviewStop: () -> Unit,
    onPlaySceneClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Only PLAYING shows the stop button; every other PlaybackState value shows the preview
        // play button, so exactly one preview button is always present.
        if (playbackState == PlaybackState.PLAYING) {
            OutlinedButton(onClick = onScenePreviewStop) { Text(stringResource(Res.string.detail_button_preview_stop)) }
        } else {
            OutlinedButton(onClick = onScenePreviewPlay) { Text(stringResource(Res.string.detail_button_preview_play)) }
        }
        // Needs both a download and access. A premium scene without entitlement, or any scene not
        // yet downloaded, shows only the preview button. Example: isDownloaded true, isPremium
        // true and hasActiveEntitlement false give false, so no play button.
        if (scene.isDownloaded && (!scene.isPremium || hasActiveEntitlement)) {
            Button(onClick = onPlaySceneClick) { Text(stringResource(Res.string.common_button_play_scene)) }
        }
    }
}
