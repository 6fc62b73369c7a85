/*
 * Shows the tutorial step that highlights the music intensity slider, with a mascot and an
 * explanatory card placed above it. BaseOverlay passes the slider's bounds in pixels to its
 * content, which sizes a box to the space above the slider so the card rests just over it.
 * Continue advances the tutorial, while exit only asks the caller to set showExitDialog, which
 * then shows the confirm dialog.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.IdleAnimationImage
import com.evnovel.evnovel.tutorial.presentation.ExitTutorialDialog
import com.evnovel.evnovel.tutorial.presentation.components.BaseOverlay
import com.evnovel.evnovel.tutorial.presentation.components.ExitAndContinueButtons
import com.evnovel.evnovel.tutorial.presentation.components.MascotPlacement
import com.evnovel.evnovel.tutorial.presentation.components.OverlayCard
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.mascot_dede_sword
import tortenix.composeapp.generated.resources.tutorial_body_intensity_slider
import tortenix.composeapp.generated.resources.tutorial_title_set_the_mood_with_intensity_slider

/**
 * Immersive Music Intensity Slider Overlay
 */
@Composable
fun ImmersiveIntensitySliderOverlay(
    showExitDialog: Boolean,
    onNextTutorialStep: () -> Unit,
    onShowExitDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onExitTutorial: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Converts the pixel bounds from BaseOverlay into dp for sizing the box below.
    val density = LocalDensity.current

    BaseOverlay(
        cutoutTags = listOf("music_intensity_slider"),
        modifier = modifier,
        16.dp
    ) { bounds ->
        // Height of the area above the highlighted slider, in dp
        val cardTop = bounds.top / density.density - 8f
        // Bottom alignment pins the card to the box's lower edge. For example, a slider top of 800
        // px at density 2 gives 800 / 2 - 8 = 392 dp, so the card ends 8 dp above the slider.
        Box(
            modifier = Modifier
                .height(cardTop.dp)
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentAlignment = Alignment.BottomCenter
        ) {
            // The offset moves the mascot left and down over the card's edge. zIndex 1 keeps it
            // drawn above the card, which is declared later and would otherwise cover it.
            IdleAnimationImage(
                painter = painterResource(Res.drawable.mascot_dede_sword),
                contentDescription = null,
                modifier = Modifier
                    .size(100.dp)
                    .offset(x = (-152).dp, y = 24.dp)
                    .zIndex(1f),
            )

            // The mascot placement is None because the mascot is drawn separately above.
            OverlayCard(
                body = stringResource(Res.string.tutorial_body_intensity_slider),
                modifier = Modifier
                    .padding(start = 16.dp, end = 8.dp),
                title = stringResource(Res.string.tutorial_title_set_the_mood_with_intensity_slider),
                mascotPlacement = MascotPlacement.None,
                cardWidth = 300.dp,
                buttons = {
                    ExitAndContinueButtons(
                        onContinueClick = onNextTutorialStep,
                        onExitClick = onShowExitDialog
                    )
                }
            )
        }
    }

    // The dialog sits outside BaseOverlay, so its visibility depends only on the caller's flag.
    if(showExitDialog){
        ExitTutorialDialog(
            onDismiss = onDismissDialog,
            onConfirm = onExitTutorial
        )
    }
}
