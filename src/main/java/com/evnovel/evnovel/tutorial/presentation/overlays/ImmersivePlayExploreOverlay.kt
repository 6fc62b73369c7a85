/*
 * Shows a tutorial step that highlights the music playback controls and the pillar state toggle
 * group, then fills the space below them with an instruction card and a singing mascot.
 * BaseOverlay supplies the highlight bounds, and the overlay's own measured height is combined
 * with them to size that space. Continue advances the tutorial only when the injected use case's
 * flow says explore is selected; otherwise a snackbar asks the user to select it. Exit only asks
 * the caller to open the dialog, and the caller's showExitDialog flag decides whether
 * ExitTutorialDialog appears.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.evnovel.evnovel.core.presentation.IdleAnimationImage
import com.evnovel.evnovel.tutorial.domain.useCase.CheckExploreSelectedUseCase
import com.evnovel.evnovel.tutorial.presentation.ExitTutorialDialog
import com.evnovel.evnovel.tutorial.presentation.components.BaseOverlay
import com.evnovel.evnovel.tutorial.presentation.components.MascotPlacement
import com.evnovel.evnovel.tutorial.presentation.components.ExitAndContinueButtons
import com.evnovel.evnovel.tutorial.presentation.components.OverlayCard

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.mascot_lionel_singing
import tortenix.composeapp.generated.resources.tutorial_body_play_music
import tortenix.composeapp.generated.resources.tutorial_message_please_select_explore

@Composable
fun ImmersivePlayExploreOverlay(
    showExitDialog: Boolean,
    onNextTutorialStep: () -> Unit,
    onShowExitDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onExitTutorial: () -> Unit,
    modifier: Modifier = Modifier,
    checkExploreSelectedUseCase: CheckExploreSelectedUseCase = koinInject()
) {
    val density = LocalDensity.current
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    // Holds the overlay's measured height in pixels. It starts at 0 until the first layout pass
    // writes it, so the computed space below the highlight can be zero or negative before then.
    val overlayHeightPx = remember { mutableIntStateOf(0) }
    val isExploreSelectedFlow = checkExploreSelectedUseCase()
    // Collection starts from false, so until the flow first emits, a Continue click is treated as
    // explore not selected and shows the snackbar.
    val isExploreSelected = isExploreSelectedFlow.collectAsState(initial = false)
    // BaseOverlay receives these tags as the elements to highlight and passes their combined
    // bounds back to the content lambda as highlightBounds.
    val highlights = listOf(
        "music_playback_controls_label",
        "music_pillar_state_toggle_group"
    )

    BaseOverlay(
        cutoutTags = highlights,
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                overlayHeightPx.intValue = coordinates.size.height
            }
    ) { highlightBounds ->
        // Space between the bottom of the highlighted area and the bottom of the overlay, minus a small gap
        val spacing = 8.dp
        // Converts the pixel gap between the highlight's bottom edge and the overlay's bottom edge
        // into dp, then subtracts the gap. Example: overlay 2400 px, highlight bottom 1600 px and
        // density 2.5 give 800 / 2.5 = 320 dp, minus 8 = 312 dp.
        val availableSpaceDp =
            ((overlayHeightPx.intValue - highlightBounds.bottom) / density.density) - spacing.value

        // Because the box is bottom-aligned with exactly that height, its top edge sits 8 dp below
        // the highlighted area, and the card starts there.
        val positionModifier = Modifier
            .height(availableSpaceDp.dp)
            .fillMaxWidth()
            .align(Alignment.BottomCenter)

        Box(
            modifier = positionModifier,
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                OverlayCard(
                    body = stringResource(Res.string.tutorial_body_play_music),
                    modifier = Modifier.padding(start = 16.dp),
                    mascotPlacement = MascotPlacement.None,
                    cardWidth = 280.dp,
                ) {
                    ExitAndContinueButtons(
                        onContinueClick = {
                            if (isExploreSelected.value) {
                                onNextTutorialStep()
                            } else {
                                // getString and showSnackbar both suspend, and showSnackbar waits
                                // until the snackbar is dismissed, so they run in the
                                // composition's coroutine scope, which is cancelled when the
                                // overlay leaves composition.
                                coroutineScope.launch {
                                    snackbarHostState.showSnackbar(
                                        message = getString(
                                            resource = Res.string.tutorial_message_please_select_explore
                                        )
                                    )
                                }
                            }
                        },
                        onExitClick = onShowExitDialog
                    )
                }

                // The offset moves the mascot up and to the right of its slot under the card
                // without changing the column's layout. zIndex 1 draws it above its sibling, and
                // the null description marks it as decorative.
                IdleAnimationImage(
                    painter = painterResource(Res.drawable.mascot_lionel_singing),
                    contentDescription = null,
                    modifier = Modifier
                        .size(140.dp)
                        .offset(x = 240.dp, y = (-180).dp)
                        .zIndex(1f)
                )
            }

        }
        // Lives inside BaseOverlay's content and is bottom-aligned and padded by the safe drawing
        // insets, so messages stay clear of system bars.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter)
                .padding(WindowInsets.safeDrawing.asPaddingValues()),
            snackbar = { data ->
                Snackbar(snackbarData = data)
            }
        )
    }

    // Drawn outside BaseOverlay and driven only by the caller's flag. Dismiss and exit go straight
    // back to the caller, which must clear the flag for the dialog to close.
    if (showExitDialog) {
        ExitTutorialDialog(
            onDismiss = onDismissDialog,
            onConfirm = onExitTutorial
        )
    }
}
