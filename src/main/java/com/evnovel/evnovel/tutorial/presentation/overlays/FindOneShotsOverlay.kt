/*
 * Shows the tutorial step that points the user at the one-shots tab row. BaseOverlay is given the
 * key "immersive_tab_row" and passes bounds to its content, and the card and mascot are laid out
 * in the space above those bounds. Continue moves to the next step, while Exit only asks the
 * caller to show a confirmation. The caller owns showExitDialog, so this composable raises
 * callbacks and keeps no state of its own.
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.evnovel.evnovel.core.presentation.IdleAnimationImage
import com.evnovel.evnovel.tutorial.presentation.ExitTutorialDialog
import com.evnovel.evnovel.tutorial.presentation.components.BaseOverlay
import com.evnovel.evnovel.tutorial.presentation.components.ExitAndContinueButtons
import com.evnovel.evnovel.tutorial.presentation.components.MascotPlacement
import com.evnovel.evnovel.tutorial.presentation.components.OverlayCard
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.mascot_cloudy_thunder
import tortenix.composeapp.generated.resources.tutorial_body_find_one_shots

@Composable
fun FindOneShotsOverlay(
    showExitDialog: Boolean,
    onNextTutorialStep: () -> Unit,
    onShowExitDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onExitTutorial: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // bounds.top is divided by the density to turn it from pixels into dp.
    val density = LocalDensity.current

    BaseOverlay(
        listOf("immersive_tab_row"),
        modifier = modifier,
    ) { bounds ->
        // Fill the space above the tab row (minus an 8dp gap) and rest the card at its bottom
        Box(
            Modifier
                .height((bounds.top / density.density - 8).dp)
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentAlignment = Alignment.BottomCenter
        ) {
            // zIndex 1 draws the mascot above the card, even though the mascot is declared first.
            // The offset moves it 140dp right and 12dp down from the bottom centre.
            IdleAnimationImage(
                painter = painterResource(Res.drawable.mascot_cloudy_thunder),
                contentDescription = null,
                modifier = Modifier
                    .size(128.dp)
                    .offset(x = 140.dp, y = 12.dp)
                    .zIndex(1f)
            )

            OverlayCard(
                body = stringResource(Res.string.tutorial_body_find_one_shots),
                modifier = Modifier.padding(start = 16.dp),
                mascotPlacement = MascotPlacement.None,
                cardWidth = 260.dp,
                cardOffsetY = (-56).dp,
            ) {
                ExitAndContinueButtons(
                    onContinueClick = { onNextTutorialStep() },
                    onExitClick = { onShowExitDialog() },
                )
            }
        }
    }

    // The dialog is drawn outside BaseOverlay, so it does not depend on the tab-row bounds.
    if (showExitDialog) {
        ExitTutorialDialog(
            onDismiss = { onDismissDialog() },
            onConfirm = { onExitTutorial() },
        )
    }
}
