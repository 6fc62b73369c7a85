/*
 * Lays out a full-height column where caller-supplied content fills the space above a 72 dp
 * compact player bar and a bottom safe-area spacer. The root reads the view model's state when it
 * recomposes and derives the bar's image, label and enabled flags from the selected scene. It
 * turns bar taps into play/pause intents sent back to the view model. The window width class
 * decides whether the bar spans edge to edge or is inset and rounded, and the spacer is dropped
 * while the keyboard is open.
 */
package com.evnovel.evnovel.player.presentation.compact

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.util.getWindowWidthSizeClass
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.presentation.PlayerIntent
import com.evnovel.evnovel.player.presentation.PlayerViewModel
import com.evnovel.evnovel.player.presentation.isAnyContinuousAudioPlaying
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.player_label_select_a_scene

@Composable
fun CompactPlayerRoot(
    onNavigateToImmersivePlayer: () -> Unit = {},
    modifier: Modifier = Modifier,
    viewModel: PlayerViewModel = koinViewModel(),
    showIfNoSceneSelected: Boolean = true,
    content: @Composable () -> Unit = {},
) {
    val state = viewModel.state
    val windowWidthSizeClass = getWindowWidthSizeClass()
    val density = LocalDensity.current
    // A bottom IME inset of zero is treated as the keyboard being hidden, and only then does the
    // spacer at the end of the column add bottom safe-drawing padding.
    val isImeHidden = WindowInsets.ime.getBottom(density) == 0

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the content all height left over after the bar and spacer are measured,
        // so the bar and spacer sit at the bottom of the column.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }

        // When showIfNoSceneSelected is false and no scene is selected, the bar is omitted.
        // Otherwise, with no scene, it shows an empty image URL, the localized placeholder name
        // and a disabled handle button.
        if (showIfNoSceneSelected || state.general.selectedScene != null) {
            PlayerCompact(
                imageUrl = state.general.selectedScene?.sceneImageUrl ?: "",
                title = state.general.selectedScene?.name ?: stringResource(Res.string.player_label_select_a_scene),
                isSceneSelected = state.general.selectedScene != null,
                isPlaying = state.general.playbackState == PlaybackState.PLAY,
                isPlayPauseEnabled = isAnyContinuousAudioPlaying(state),
                onPlayPauseClick = {
                    viewModel.handleIntent(
                        PlayerIntent.OnPlayPauseClick(
                            newState = if (state.general.playbackState == PlaybackState.PLAY) {
                                // The intent carries the target state: PLAY requests PAUSE, and
                                // any other current state requests PLAY.
                                PlaybackState.PAUSE
                            } else {
                                PlaybackState.PLAY
                            }
                        )
                    )
                },
                onClick = {
                    if (state.general.selectedScene != null) onNavigateToImmersivePlayer()
                },
                modifier = when (windowWidthSizeClass) {
                    // At compact width the bar is flat and full width. Wider windows add
                    // horizontal safe-drawing padding and clip the bar to the theme's large shape.
                    WindowWidthSizeClass.Compact -> Modifier
                        .height(72.dp)
                    else -> Modifier
                        .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
                        .height(72.dp)
                        .clip(MaterialTheme.shapes.large)
                }
            )
        }

        // The spacer gets a filled surfaceContainerHigh strip only when the bar is shown and
        // compact width applies. In every other case it is plain bottom padding with no
        // background.
        BottomSafeAreaSpacer(
            showPlayerBackground = (showIfNoSceneSelected || state.general.selectedScene != null) && windowWidthSizeClass == WindowWidthSizeClass.Compact,
            shouldApply = isImeHidden
        )
    }
}

@Composable
private fun BottomSafeAreaSpacer(showPlayerBackground: Boolean, shouldApply: Boolean) {
    // Returning early emits no spacer at all, so while the keyboard is up the column ends directly
    // at the bar.
    if (!shouldApply) return
    Spacer(
        modifier = if (showPlayerBackground) {
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
        } else {
            Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom))
        }
    )
}
