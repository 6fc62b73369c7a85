/*
 * Shows an onboarding screen: a scrollable column of fixed explanatory text, then a row with a
 * skip button and a start button. The scroll position drives two animated alpha values, which fade
 * surface-coloured gradient strips in or out at the top and bottom edges. The button labels are
 * measured with the same text style and padding the buttons use, and those widths decide whether
 * the buttons get equal weight or weights in proportion to their size. The two click callbacks go
 * straight to the buttons, and the only state kept here is the list's scroll position.
 */
package com.evnovel.evnovel.onboarding.presentation.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.onboarding_tour_button_skip
import tortenix.composeapp.generated.resources.onboarding_tour_button_start

/**
 * Keeps no onboarding state; the caller must act on onSkipClick and onStartClick. The Column fills
 * the whole incoming constraints, so the caller should give it bounded height for the weighted
 * text area to work.
 */
@Composable
fun StartTourPrompt(
    onSkipClick: () -> Unit,
    onStartClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One list state is shared by the LazyColumn and both scrim animations, so the scrims follow
    // the real scroll position.
    val scrollState = rememberLazyListState()
    // Targets 1 only while content is hidden above the viewport, so the top fade shows only when
    // the user can scroll back up. The animation smooths the change instead of snapping.
    val topScrim by animateFloatAsState(
        targetValue = if (scrollState.canScrollBackward) 1f else 0f,
    )
    // Mirrors topScrim for the bottom edge: it is 1 while more items lie below the viewport.
    val bottomScrim by animateFloatAsState(
        targetValue = if (scrollState.canScrollForward) 1f else 0f,
    )

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the text area all height left over after the spacer and button row.
        // This keeps the buttons on screen and makes long text scroll rather than push them off.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) {
            // Items are drawn lazily and spaced 16dp apart. All of them are fixed strings except
            // the title and body, which need no resources.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = scrollState,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
            item {
                Text(
                    text = "Pocket Bard",
                    style = MaterialTheme.typography.headlineMedium,
                    fontWeight = FontWeight.Bold,
                )
            }
            item {
                Text(
                    text = "Pocket Bard reads email out loud.",
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            item {
                Text(
                    text = "The main screen lists your setlists. Each setlist is just a Gmail search. The screen opens with a default set that often gives useful results. See the next screen for an example of what it looks like.",
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            // Mock setlist card
            item {
                // A static sample built only from literals and not bound to any data, so the text
                // describes how a setlist row looks.
                Card {
                    ListItem(
                        headlineContent = { Text("default") },
                        supportingContent = { Text("category:primary newer_than:2d") },
                    )
                }
            }

            item {
                Text(
                    text = "Tap See Current for one read-aloud pass now.",
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            item {
                Text(
                    text = "Tap New for Gmail-only results.",
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            item {
                Text(
                    text = "Tap Auto to turn on Auto Update Mode.",
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            item {
                Text(
                    text = "Filters reads ranked matches from the setlist query plus latest24h.",
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            item {
                Text(
                    text = "Auto Update Mode tightens the setlist query to newer_than:10d, then adds latest24h. It then plays emails received since the last poll. When it times out, it plays emails from the last 60 minutes.",
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            item {
                Text(
                    text = "In the player, Pause stops the current batch. It does not turn Auto off. Resume starts the next batch. Stop turns Auto off.",
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            }

            // Drawn after the list in the same Box, so it sits on top of the first 48dp. It fades
            // from surface colour, at alpha topScrim, to transparent.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .align(Alignment.TopCenter)
                    .background(
                        Brush.verticalGradient(
                            colorStops = arrayOf(
                            0f to MaterialTheme.colorScheme.surface.copy(alpha = topScrim),
                            1f to Color.Transparent,
                        ),
                    ),
                ),
            )

            // Bottom counterpart, fading from transparent to surface colour at alpha bottomScrim
            // over the last 48dp above the buttons.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            colorStops = arrayOf(
                            0f to Color.Transparent,
                            1f to MaterialTheme.colorScheme.surface.copy(alpha = bottomScrim),
                        ),
                    ),
                ),
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        val skipLabel = stringResource(Res.string.onboarding_tour_button_skip)
        val startLabel = stringResource(Res.string.onboarding_tour_button_start)
        // The text style and padding come from the medium container height, and they are used both
        // to measure labels and on the buttons themselves. Changing one without the other would
        // make the width calculation disagree with what is drawn.
        val buttonTextStyle = ButtonDefaults.textStyleFor(ButtonDefaults.MediumContainerHeight)
        val buttonContentPadding = ButtonDefaults.contentPaddingFor(ButtonDefaults.MediumContainerHeight)
        // Used to measure label widths before layout, so the weights can be chosen in the same
        // composition.
        val textMeasurer = rememberTextMeasurer()
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current

        // Gives maxWidth, the width really available to the button row, which the fit test below
        // compares against.
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth()
        ) {
            val availableWidthPx = with(density) { maxWidth.toPx() }
            // Must match the 8dp spacedBy in the Row below, or the fit test would be off by the
            // difference.
            val spacingPx = with(density) { 8.dp.toPx() }
            // Left and right are read through the layout direction so the total padding is correct
            // in right-to-left layouts as well.
            val horizontalPaddingPx = with(density) {
                buttonContentPadding.calculateLeftPadding(layoutDirection).toPx() +
                    buttonContentPadding.calculateRightPadding(layoutDirection).toPx()
            }
            val minButtonWidthPx = with(density) { ButtonDefaults.MinWidth.toPx() }

            // Measures on one line so the width is the label's full unwrapped width, plus both
            // paddings.
            val skipNaturalWidthPx = textMeasurer.measure(
                text = AnnotatedString(skipLabel),
                style = buttonTextStyle,
                maxLines = 1,
            ).size.width + horizontalPaddingPx
            val startNaturalWidthPx = textMeasurer.measure(
                text = AnnotatedString(startLabel),
                style = buttonTextStyle,
                maxLines = 1,
            ).size.width + horizontalPaddingPx

            // Equal widths when both buttons fit at the wider one's width; otherwise split by natural width.
            val constrainedSkipWidthPx = maxOf(skipNaturalWidthPx, minButtonWidthPx)
            // Neither button is planned narrower than the Material minimum width, even for a short
            // label.
            val constrainedStartWidthPx = maxOf(startNaturalWidthPx, minButtonWidthPx)
            // Width needed if both buttons took the wider one's width, plus the gap. Example: skip
            // 120px, start 200px, min 100px gives 200 * 2 + 8 = 408px.
            val requiredEqualWidthPx = maxOf(constrainedSkipWidthPx, constrainedStartWidthPx) * 2f + spacingPx
            // In the example, 408px against 300px available is false, so proportional weights are
            // used. Against 420px it would be true.
            val shouldFillWidth = requiredEqualWidthPx <= availableWidthPx
            val totalNaturalWidthPx = constrainedSkipWidthPx + constrainedStartWidthPx
            // With equal weights of 1f each button gets half the row. Otherwise the example gives
            // skip 120 / 320 = 0.375 and start 200 / 320 = 0.625. The weights are always non-zero,
            // since each width is at least the minimum width.
            val skipWeight = if (shouldFillWidth) 1f else constrainedSkipWidthPx / totalNaturalWidthPx
            val startWeight = if (shouldFillWidth) 1f else constrainedStartWidthPx / totalNaturalWidthPx

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Row weights share out the width left after the 8dp spacing, so the row is always
                // filled. heightIn lets the button grow taller if a label wraps in a narrow share.
                OutlinedButton(
                    onClick = onSkipClick,
                    modifier = Modifier
                        .weight(skipWeight)
                        .heightIn(min = ButtonDefaults.MediumContainerHeight),
                    contentPadding = buttonContentPadding,
                ) {
                    Text(
                        text = skipLabel,
                        style = buttonTextStyle,
                    )
                }
                // The primary filled button uses the same padding, style and minimum height as
                // skip, so both are measured and drawn alike.
                Button(
                    onClick = onStartClick,
                    modifier = Modifier
                        .weight(startWeight)
                        .heightIn(min = ButtonDefaults.MediumContainerHeight),
                    contentPadding = buttonContentPadding,
                ) {
                    Text(
                        text = startLabel,
                        style = buttonTextStyle,
                    )
                }
            }
        }
    }
}

/**
 * Shows the prompt inside the app theme with no-op callbacks, for layout checks only.
 */
@Preview
@Composable
private fun StartTourPromptPreview() {
    EvnoVelTheme {
        StartTourPrompt(
            onSkipClick = {},
            onStartClick = {},
        )
    }
}
