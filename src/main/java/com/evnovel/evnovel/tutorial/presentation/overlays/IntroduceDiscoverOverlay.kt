/*
 * Shows the tutorial step that introduces the discover screen. It places an explanation card in
 * the space below the highlighted region, with a mascot and exit and continue buttons. It records
 * its own measured height in remembered state and subtracts the highlighted region's bottom edge
 * to size that space. Every user action goes to a caller callback. The exit confirmation dialog
 * shows only while the caller's showExitDialog flag is true.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.tutorial.presentation.ExitTutorialDialog
import com.evnovel.evnovel.tutorial.presentation.components.BaseOverlay
import com.evnovel.evnovel.tutorial.presentation.components.ExitAndContinueButtons
import com.evnovel.evnovel.tutorial.presentation.components.Mascot
import com.evnovel.evnovel.tutorial.presentation.components.MascotPlacement
import com.evnovel.evnovel.tutorial.presentation.components.OverlayCard

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.tutorial_body_build_your_world
import tortenix.composeapp.generated.resources.tutorial_title_build_your_world

/**
 * Stateless apart from the remembered height: moving to the next step and showing, dismissing or
 * confirming the exit dialog are all left to the caller through the callbacks.
 */
@Composable
fun IntroduceDiscoverOverlay(
    showExitDialog: Boolean,
    onNextTutorialStep: () -> Unit,
    onShowExitDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onExitTutorial: () -> Unit,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current

    // Holds the overlay's height in pixels. It is 0 until the first layout pass writes the
    // measured height, and because the content reads it, the content recomposes once it changes.
    val overlayHeight = remember { mutableIntStateOf(0) }
    // Handed to BaseOverlay as its allowedInteractionTargetKeys; the list is rebuilt on each
    // recomposition.
    val targetProviderKeys = listOf(
        "featured_section",
        "secondary_tab_row",
        "filter_row",
        "top_app_bar"
    )

    BaseOverlay(
        cutoutTags = targetProviderKeys,
        modifier = modifier.onGloballyPositioned {
            // Runs after every layout, so the stored height follows size changes such as rotation.
            overlayHeight.intValue = it.size.height
        }
    ) { bounds ->
        // Space left between the bottom of the highlighted area and the bottom of the overlay
        val overlayHeightDp = ((overlayHeight.intValue - bounds.bottom) / density.density).dp

        // For example, a 2000 px overlay with bounds.bottom at 800 px and density 2.5 gives (2000
        // - 800) / 2.5 = 480.dp, pinned to the bottom.
        Box(
            modifier = Modifier
                .height(overlayHeightDp)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.TopCenter
        ) {
            Row (
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                OverlayCard(
                    title = stringResource(Res.string.tutorial_title_build_your_world),
                    body = stringResource(Res.string.tutorial_body_build_your_world),
                    mascot = { Mascot() },
                    mascotPlacement = MascotPlacement.BottomLeft,
                    mascotSize = 140.dp,
                    mascotOffsetY = 24.dp,
                    modifier = Modifier.padding(end = 16.dp),
                    buttons = {
                        ExitAndContinueButtons(
                            onContinueClick = { onNextTutorialStep() },
                            onExitClick = { onShowExitDialog() }
                        )
                    }
                )
            }
        }
    }

    // --- Exit Confirmation Dialog ---
    if (showExitDialog) {
        // Both callbacks only forward, so the dialog stays visible until the caller sets
        // showExitDialog to false.
        ExitTutorialDialog(
            onDismiss = { onDismissDialog() },
            onConfirm = { onExitTutorial() }
        )
    }
}
