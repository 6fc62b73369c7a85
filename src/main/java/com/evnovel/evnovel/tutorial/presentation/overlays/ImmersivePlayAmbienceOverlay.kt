/*
 * Shows a tutorial step over the immersive play screen that highlights the ambience category and
 * effect controls, and lets the user continue only once an ambience is selected. The use case's
 * flow is collected as state and read when Continue is tapped. If it is true the step advances;
 * otherwise a snackbar asks the user to pick an intensity. BaseOverlay supplies the bounds of the
 * tagged targets, and the exit dialog is drawn outside it whenever the caller's flag is set.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.evnovel.evnovel.core.presentation.IdleAnimationImage
import com.evnovel.evnovel.tutorial.domain.useCase.CheckLocationAmbienceSelectedUseCase
import com.evnovel.evnovel.tutorial.presentation.ExitTutorialDialog
import com.evnovel.evnovel.tutorial.presentation.components.BaseOverlay
import com.evnovel.evnovel.tutorial.presentation.components.ExitAndContinueButtons
import com.evnovel.evnovel.tutorial.presentation.components.MascotPlacement
import com.evnovel.evnovel.tutorial.presentation.components.OverlayCard
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.mascot_mappy
import tortenix.composeapp.generated.resources.tutorial_body_play_ambience
import tortenix.composeapp.generated.resources.tutorial_message_please_select_intensity

/**
 * All step and dialog state belongs to the caller. The use case defaults to the instance from
 * koinInject and can be passed explicitly instead.
 */
@Composable
fun ImmersivePlayAmbienceOverlay(
    showExitDialog: Boolean,
    onNextTutorialStep: () -> Unit,
    onShowExitDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onExitTutorial: () -> Unit,
    modifier: Modifier = Modifier,
    checkLocationAmbienceSelectedUseCase: CheckLocationAmbienceSelectedUseCase = koinInject()
) {
    val density = LocalDensity.current
    // Remembered so the same host survives recomposition. showSnackbar suspends until the snackbar
    // is dismissed, so it is called from the scope below.
    val snackbarHostState = remember { SnackbarHostState() }
    // Coroutines launched here are cancelled when the overlay leaves composition, which also
    // dismisses any pending snackbar.
    val coroutineScope = rememberCoroutineScope()
    // Reads false until the flow first emits, so a Continue tap before then shows the snackbar
    // instead of advancing.
    val isAmbienceSelected by checkLocationAmbienceSelectedUseCase().collectAsState(initial = false)

    // targetBounds is in pixels and is divided by density to get dp. For example, a top of 1600 px
    // at density 2.0 gives 800 − 8 = 792 dp, so the box ends 8 dp above the highlighted controls.
    BaseOverlay(
        cutoutTags = listOf("immersive_ambience_category", "immersive_ambience_effect"),
        modifier = modifier
    ) { targetBounds ->
        val bottomLimit = (targetBounds.top / density.density - 8).dp

        // Align the entire Box block using align(Alignment.TopCenter)
        Box(
            modifier = Modifier
                .height(bottomLimit)
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentAlignment = Alignment.BottomStart
        ) {
            // Floating Mascot
            IdleAnimationImage(
                painterResource(Res.drawable.mascot_mappy),
                null,
                modifier = Modifier
                    .size(120.dp)
                    .offset(x = 288.dp, y = 16.dp)
                    .zIndex(1f)
            )

            // The card uses MascotPlacement.None because the mascot is drawn separately just above
            // it, offset 288 dp right and 16 dp down, with zIndex 1 so it sits over the card.
            OverlayCard(
                body = stringResource(Res.string.tutorial_body_play_ambience),
                mascotPlacement = MascotPlacement.None,
                mascotSize = 120.dp,
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                ExitAndContinueButtons(
                    onContinueClick = {
                        if (isAmbienceSelected) {
                            onNextTutorialStep()
                        } else {
                            coroutineScope.launch {
                                // getString is the suspending resource lookup, so it can run
                                // inside the coroutine, where the composable stringResource cannot
                                // be called.
                                snackbarHostState.showSnackbar(getString(Res.string.tutorial_message_please_select_intensity))
                            }
                        }
                    },
                    onExitClick = onShowExitDialog
                )
            }
        }
        // Placed outside the top-aligned box so it sits at the bottom of the overlay, clear of
        // system bars by the safe-drawing insets plus 16 dp.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(WindowInsets.safeDrawing.asPaddingValues())
                .padding(16.dp), // Add a little margin from the edges and nav bar
            snackbar = { snackbarData -> Snackbar(snackbarData) }
        )
    }
    // The dialog stays visible while showExitDialog is true, so closing it depends on the caller
    // updating that flag from onDismissDialog or onExitTutorial.
    if (showExitDialog) {
        ExitTutorialDialog(
            onDismiss = onDismissDialog,
            onConfirm = onExitTutorial
        )
    }
}
