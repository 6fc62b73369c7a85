/*
 * Renders the music section of the immersive player: a connected row of toggle buttons that picks
 * the music pillar, an intensity slider with detents, and an optional vocals switch. The
 * composable holds no state of its own. Every selection comes in as a parameter and every change
 * goes back out through a callback, so a control only shows a new value after the caller
 * recomposes with it. Every control is disabled while isPlaying is false. The Victory button can
 * also show a small progress indicator driven by victoryProgress. The private previews at the end
 * render fixed combinations of these inputs.
 */
package com.evnovel.evnovel.player.presentation.immersive.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonGroupDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.CircularWavyProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.material3.WavyProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.models.VictoryProgress
import com.evnovel.evnovel.player.presentation.IntensitySliderConfig
import com.evnovel.evnovel.tutorial.presentation.spotlightTag
import com.evnovel.evnovel.ui.theme.EvnoVelTheme

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.player_button_pillar_off
import tortenix.composeapp.generated.resources.player_button_pillar_explore
import tortenix.composeapp.generated.resources.player_button_pillar_combat
import tortenix.composeapp.generated.resources.player_button_pillar_victory
import tortenix.composeapp.generated.resources.player_label_music
import tortenix.composeapp.generated.resources.player_label_intensity
import tortenix.composeapp.generated.resources.player_label_vocals

/**
 * Draws the pillar buttons, the intensity slider and the vocals switch from the values passed in.
 * The slider callbacks go straight to DetentSlider without changes. onIntensitySnapFinish is
 * handed over as onSnappedValueChange, and the two touch callbacks become onDragStart and
 * onDragFinish.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun MusicPlaybackControls(
    isPlaying: Boolean,
    sliderPosition: Float,
    currentPillarState: MusicPillarState,
    victoryProgress: VictoryProgress,
    onPillarStateChange: (MusicPillarState) -> Unit,
    onSliderTouchStart: () -> Unit,
    onSliderTouchEnd: () -> Unit,
    onSliderChange: (Float) -> Unit,
    onIntensitySnapFinish: (Float) -> Unit,
    vocalsIsVisible: Boolean,
    isVocalsEnabled: Boolean,
    onVocalsToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // mapOf keeps insertion order, so the buttons always render as OFF, EXPLORE, COMBAT, VICTORY,
    // and each button's index in that order picks its shape and modifier. Any new entry also needs
    // a fifth element in buttonModifiers, or buttonModifiers[index] throws
    // IndexOutOfBoundsException when that button is drawn.
    val pillarOptions = mapOf(
        MusicPillarState.OFF to stringResource(Res.string.player_button_pillar_off),
        MusicPillarState.EXPLORE to stringResource(Res.string.player_button_pillar_explore),
        MusicPillarState.COMBAT to stringResource(Res.string.player_button_pillar_combat),
        MusicPillarState.VICTORY to stringResource(Res.string.player_button_pillar_victory),
    )

    // spacedBy(16.dp) only puts gaps between children that are actually composed, so hiding the
    // vocals row leaves no empty gap at the bottom.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // One modifier per pillar button; all but the first share the remaining width.
        val buttonModifiers = listOf(
            Modifier
                .height(56.dp)
                .semantics { role = Role.RadioButton },
            Modifier
                .height(56.dp)
                .weight(1f)
                .semantics { role = Role.RadioButton },
            Modifier
                .height(56.dp)
                .weight(1f)
                .semantics { role = Role.RadioButton },
            Modifier
                .height(56.dp)
                .weight(1f)
                .semantics { role = Role.RadioButton },
        )

        // spotlightTag attaches a string key to this element. Renaming any of the keys in this
        // file changes the identifier that the tutorial spotlight code receives.
        Text(
            modifier = Modifier.spotlightTag("music_playback_controls_label"),
            text = stringResource(Res.string.player_label_music),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge
        )

        // ConnectedSpaceBetween keeps the buttons at the narrow spacing of a connected group, so
        // together with the leading, middle and trailing shapes they read as one segmented
        // control.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .spotlightTag("music_pillar_state_toggle_group"),
            horizontalArrangement = Arrangement.spacedBy(space = ButtonGroupDefaults.ConnectedSpaceBetween),
            verticalAlignment = Alignment.Top
        ) {
            // Each map entry is destructured into its pillar and its label. The index is used only
            // to choose the shape and the modifier.
            pillarOptions.entries.forEachIndexed { index, (pillarOption, label) ->
                val isChecked = currentPillarState == pillarOption

                // With four options, index 0 gets the leading shape, index 3 gets the trailing
                // shape, and indices 1 and 2 get the middle shape. The branches are checked in
                // order, so a map with a single entry would take the leading branch at index 0.
                val shape = when (index) {
                    0 -> ButtonGroupDefaults.connectedLeadingButtonShapes()
                    pillarOptions.size - 1 -> ButtonGroupDefaults.connectedTrailingButtonShapes()
                    else -> ButtonGroupDefaults.connectedMiddleButtonShapes()
                }

                // onCheckedChange ignores the Boolean it receives and always reports this button's
                // pillar. Tapping the button that is already checked sends its own state again
                // instead of clearing the selection. Whether that changes anything is up to the
                // caller.
                ToggleButton(
                    checked = isChecked,
                    onCheckedChange = { onPillarStateChange(pillarOption) },
                    modifier = buttonModifiers[index],
                    enabled = isPlaying,
                    shapes = shape,
                    colors = ToggleButtonDefaults.colors(
                        containerColor = MaterialTheme.colorScheme.primaryContainer,
                        contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                        checkedContainerColor = MaterialTheme.colorScheme.primary,
                        checkedContentColor = MaterialTheme.colorScheme.onPrimary
                    )
                ) {
                    // Only the Victory button gets an indicator, and only in the Queued or Playing
                    // state. With None, nothing is drawn in front of the label.
                    if (pillarOption == MusicPillarState.VICTORY) {
                        when (victoryProgress) {
                            VictoryProgress.None -> {}
                            VictoryProgress.Queued -> {
                                // Queued has no fraction to show, so an indeterminate wavy spinner
                                // stands in until playback starts.
                                CircularWavyProgressIndicator(
                                    modifier = Modifier
                                        .size(24.dp)
                                        .semantics {
                                            contentDescription = "Victory cue queued"
                                        }
                                )

                                // Spacing between the indicator and the label. With the 24dp
                                // indicator, this adds 32dp of content width that the Victory
                                // button has to fit next to its label.
                                Spacer(modifier = Modifier.width(8.dp))
                            }

                            is VictoryProgress.Playing -> {
                                // Determinate ring that fills in proportion to fraction. For
                                // example, Playing(fraction = 0.25f) fills a quarter of the
                                // circle. The progress lambda reads the fraction when the
                                // indicator asks for it.
                                CircularProgressIndicator(
                                    progress = { victoryProgress.fraction },
                                    modifier = Modifier
                                        .size(24.dp)
                                        .semantics {
                                            contentDescription = "Victory cue ending soon"
                                        },
                                    trackColor = WavyProgressIndicatorDefaults.indicatorColor,
                                    color = WavyProgressIndicatorDefaults.trackColor
                                )

                                Spacer(modifier = Modifier.width(8.dp))
                            }
                        }
                    }

                    // A single line with an ellipsis stops long localized labels from wrapping
                    // inside the fixed 56dp button height. A label that is too long is cut off
                    // instead.
                    Text(
                        text = label,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }

        // The intensity label keeps its natural width, and the slider's weight(1f) gives it all
        // the remaining width in the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .spotlightTag("music_intensity_slider"),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.player_label_intensity),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelMedium
            )

            // The value range and the number of detents come from IntensitySliderConfig. How those
            // map to detent positions and snapped values is decided inside DetentSlider. sliderPosition is shown as passed in, so the thumb only moves when the
            // caller feeds back the value it got through onSliderChange.
            DetentSlider(
                value = sliderPosition,
                onValueChange = onSliderChange,
                valueRange = IntensitySliderConfig.VALUE_RANGE,
                numberOfDetents = IntensitySliderConfig.NUMBER_OF_DETENTS,
                onTouchStart = onSliderTouchStart,
                onTouchEnd = onSliderTouchEnd,
                modifier = Modifier.weight(1f),
                enabled = isPlaying,
                onSnapFinish = onIntensitySnapFinish
            )
        }

        // When vocalsIsVisible is false the row is not composed at all, so the switch and its
        // label disappear instead of being disabled.
        if (vocalsIsVisible) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the label take up the free space, which pushes the switch to the
                // end of the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(Res.string.player_label_vocals),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelMedium,
                )

                // Switch passes its proposed new checked value to onVocalsToggle. Because checked
                // comes from isVocalsEnabled, the switch only flips after the caller updates that
                // parameter.
                Switch(
                    checked = isVocalsEnabled,
                    onCheckedChange = onVocalsToggle,
                    enabled = isPlaying
                )
            }
        }
    }
}

/**
 * Playing state with OFF selected, no victory indicator, and the vocals switch visible and on.
 */
@Preview
@Composable
private fun MusicPlaybackControlsPreviewPlaying() {
    EvnoVelTheme {
        Surface {
            MusicPlaybackControls(
                isPlaying = true,
                sliderPosition = 0.5f,
                currentPillarState = MusicPillarState.OFF,
                victoryProgress = VictoryProgress.None,
                onPillarStateChange = {},
                onSliderTouchStart = {},
                onSliderTouchEnd = {},
                onSliderChange = {},
                onIntensitySnapFinish = {},
                vocalsIsVisible = true,
                isVocalsEnabled = true,
                onVocalsToggle = {}
            )
        }
    }
}

/**
 * Paused state: isPlaying is false, so every control renders disabled, with COMBAT still checked
 * and vocals visible but off.
 */
@Preview
@Composable
private fun MusicPlaybackControlsPreviewPaused() {
    EvnoVelTheme {
        Surface {
            MusicPlaybackControls(
                isPlaying = false,
                sliderPosition = 0.3f,
                currentPillarState = MusicPillarState.COMBAT,
                victoryProgress = VictoryProgress.None,
                onPillarStateChange = {},
                onSliderTouchStart = {},
                onSliderTouchEnd = {},
                onSliderChange = {},
                onIntensitySnapFinish = {},
                vocalsIsVisible = true,
                isVocalsEnabled = false,
                onVocalsToggle = {}
            )
        }
    }
}

/**
 * Playing with EXPLORE selected and the vocals row hidden, which shows the column without its last
 * row.
 */
@Preview
@Composable
private fun MusicPlaybackControlsPreviewCombat() {
    EvnoVelTheme {
        Surface {
            MusicPlaybackControls(
                isPlaying = true,
                sliderPosition = 0.7f,
                currentPillarState = MusicPillarState.EXPLORE,
                victoryProgress = VictoryProgress.None,
                onPillarStateChange = {},
                onSliderTouchStart = {},
                onSliderTouchEnd = {},
                onSliderChange = {},
                onIntensitySnapFinish = {},
                vocalsIsVisible = false,
                isVocalsEnabled = false,
                onVocalsToggle = {}
            )
        }
    }
}

/**
 * Dark theme with VICTORY checked and progress Queued, so the wavy spinner and its spacer appear
 * before the Victory label.
 */
@Preview
@Composable
private fun MusicPlaybackControlsPreviewVictoryQueued() {
    EvnoVelTheme(darkTheme = true) {
        Surface {
            MusicPlaybackControls(
                isPlaying = true,
                sliderPosition = 1f,
                currentPillarState = MusicPillarState.VICTORY,
                victoryProgress = VictoryProgress.Queued,
                onPillarStateChange = {},
                onSliderTouchStart = {},
                onSliderTouchEnd = {},
                onSliderChange = {},
                onIntensitySnapFinish = {},
                vocalsIsVisible = false,
                isVocalsEnabled = false,
                onVocalsToggle = {}
            )
        }
    }
}

/**
 * Dark theme with VICTORY checked and Playing at 0.25, which shows the determinate ring a quarter
 * filled, with the vocals switch visible and off.
 */
@Preview
@Composable
private fun MusicPlaybackControlsPreviewVictoryPlaying() {
    EvnoVelTheme(darkTheme = true) {
        Surface {
            MusicPlaybackControls(
                isPlaying = true,
                sliderPosition = 1f,
                currentPillarState = MusicPillarState.VICTORY,
                victoryProgress = VictoryProgress.Playing(fraction = 0.25f),
                onPillarStateChange = {},
                onSliderTouchStart = {},
                onSliderTouchEnd = {},
                onSliderChange = {},
                onIntensitySnapFinish = {},
                vocalsIsVisible = true,
                isVocalsEnabled = false,
                onVocalsToggle = {}
            )
        }
    }
}
