/*
 * The tour's remaining step overlays: picking and downloading the first scene, waiting for its
 * download, the immersive player's welcome, the way to Profile and the closing card. Spotlight
 * steps put their card on the side of the target with more room; the welcome and closing cards
 * sit centred on a dimmed screen. Exit only asks the caller to show the dialog.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.IdleAnimationImage
import com.evnovel.evnovel.tutorial.presentation.ExitTutorialDialog
import com.evnovel.evnovel.tutorial.presentation.components.BaseOverlay
import com.evnovel.evnovel.tutorial.presentation.components.ExitAndContinueButtons
import com.evnovel.evnovel.tutorial.presentation.components.ExitButton
import com.evnovel.evnovel.tutorial.presentation.components.OverlayCard
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.dee_dee
import tortenix.composeapp.generated.resources.mascot_lionel_dede
import tortenix.composeapp.generated.resources.mascot_pb_gang
import tortenix.composeapp.generated.resources.tutorial_body_completion
import tortenix.composeapp.generated.resources.tutorial_body_immersive_player
import tortenix.composeapp.generated.resources.tutorial_body_nearly_done
import tortenix.composeapp.generated.resources.tutorial_body_tap_download_and_wait
import tortenix.composeapp.generated.resources.tutorial_body_tap_town_to_get_started
import tortenix.composeapp.generated.resources.tutorial_body_wait_for_download_finish
import tortenix.composeapp.generated.resources.tutorial_button_finish_tutorial
import tortenix.composeapp.generated.resources.tutorial_button_go_to_profile
import tortenix.composeapp.generated.resources.tutorial_title_download_your_first_scene
import tortenix.composeapp.generated.resources.tutorial_title_nearly_done
import tortenix.composeapp.generated.resources.tutorial_title_that_s_it
import tortenix.composeapp.generated.resources.tutorial_title_welcome_to_the_immersive_player

/** Spotlights the town scene in Discover; tapping it opens the scene and moves the tour on. */
@Composable
fun SelectSceneOverlay(
    showExitDialog: Boolean,
    onShowExitDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onExitTutorial: () -> Unit,
) = SpotlightStepOverlay(
    listOf("FE_A_Town"), stringResource(Res.string.tutorial_body_tap_town_to_get_started),
    showExitDialog, onShowExitDialog, onDismissDialog, onExitTutorial,
)

/** Spotlights the scene detail's download button, which moves the tour on. */
@Composable
fun DownloadSceneOverlay(
    showExitDialog: Boolean,
    onShowExitDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onExitTutorial: () -> Unit,
) = SpotlightStepOverlay(
    listOf("download_scene_fab"), stringResource(Res.string.tutorial_body_tap_download_and_wait),
    showExitDialog, onShowExitDialog, onDismissDialog, onExitTutorial,
    title = stringResource(Res.string.tutorial_title_download_your_first_scene),
)

/** Spotlights the download queue icon until the download has finished. */
@Composable
fun WaitForSceneDownloadOverlay(
    showExitDialog: Boolean,
    onShowExitDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onExitTutorial: () -> Unit,
) = SpotlightStepOverlay(
    listOf("queued_download_icon_button"), stringResource(Res.string.tutorial_body_wait_for_download_finish),
    showExitDialog, onShowExitDialog, onDismissDialog, onExitTutorial,
)

/**
 * Welcomes the user to the immersive player on a centred card. Continue asks the caller for the
 * next step, and Exit only asks the caller to show the exit dialog.
 */
@Composable
fun IntroduceImmersivePlayerOverlay(
    showExitDialog: Boolean,
    onNextTutorialStep: () -> Unit,
    onShowExitDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onExitTutorial: () -> Unit,
) {
    // The card sits on the dimmed layer, which takes taps, so the player underneath cannot be used
    // until Continue or Exit is pressed.
    CenteredStepOverlay(
        stringResource(Res.string.tutorial_title_welcome_to_the_immersive_player),
        stringResource(Res.string.tutorial_body_immersive_player),
        Res.drawable.mascot_lionel_dede, 140.dp,
    ) { ExitAndContinueButtons(onContinueClick = onNextTutorialStep, onExitClick = onShowExitDialog) }
    // The dialog is composed next to the card, not instead of it, so the card stays visible behind
    // it; confirming calls onExitTutorial and dismissing calls onDismissDialog.
    if (showExitDialog) ExitTutorialDialog(onDismiss = onDismissDialog, onConfirm = onExitTutorial)
}

/** "Go to Profile" moves the tour to its last step, closes the player and opens Profile. */
@Composable
fun NavigateToProfileOverlay(
    showExitDialog: Boolean,
    onNextTutorialStep: () -> Unit,
    onShowExitDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onExitTutorial: () -> Unit,
    onNavigateToProfile: () -> Unit,
    onNavigateBackClick: () -> Unit,
) {
    CenteredStepOverlay(
        stringResource(Res.string.tutorial_title_nearly_done),
        stringResource(Res.string.tutorial_body_nearly_done),
        Res.drawable.mascot_lionel_dede, 140.dp,
    ) {
        // This is its own row rather than ExitAndContinueButtons because the right-hand button has
        // a different label and runs three callbacks.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            ExitButton(onClick = onShowExitDialog)
            // The tour step is requested before either navigation callback, so the step still
            // changes even if going back takes this overlay out of composition.
            Button(onClick = { onNextTutorialStep(); onNavigateBackClick(); onNavigateToProfile() }) {
                Text(stringResource(Res.string.tutorial_button_go_to_profile))
            }
        }
    }
    // Same pattern as the welcome card: the exit dialog appears only while the caller's
    // showExitDialog flag is true.
    if (showExitDialog) ExitTutorialDialog(onDismiss = onDismissDialog, onConfirm = onExitTutorial)
}

/**
 * Closing card with a single button and no Exit or exit dialog, so onTutorialEndClick is the only
 * way to leave it; the dimmed layer swallows every other tap.
 */
@Composable
fun ProfileAndTutorialCompletionOverlay(onTutorialEndClick: () -> Unit) {
    // Uses the larger 260 dp group mascot instead of the 140 dp one used on the other centred
    // cards.
    CenteredStepOverlay(
        stringResource(Res.string.tutorial_title_that_s_it),
        stringResource(Res.string.tutorial_body_completion),
        Res.drawable.mascot_pb_gang, 260.dp,
    ) { Button(onClick = onTutorialEndClick) { Text(stringResource(Res.string.tutorial_button_finish_tutorial)) } }
}

/** A card with a small mascot in the larger free area above or below the spotlit targets. */
@Composable
private fun SpotlightStepOverlay(
    cutoutTags: List<String>,
    body: String,
    showExitDialog: Boolean,
    onShowExitDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onExitTutorial: () -> Unit,
    title: String? = null,
) {
    // Needed to turn the pixel space beside the target into dp for the height modifier.
    val density = LocalDensity.current
    // Overlay height in pixels, known only after the first layout. Until then it is 0, so below is
    // false for any target whose centre is not above the top edge, and the card is placed above
    // the target for one frame.
    var overlayHeightPx by remember { mutableIntStateOf(0) }
    // Compares the centre of the spotlit bounds with the middle of the overlay, treating both as
    // the same pixel space, which holds when the overlay's top is the root's top. Example: an
    // overlay 2000 px tall and a target from y 500 to 700 give a centre at 600, which is less than
    // 1000, so the card goes below it.
    BaseOverlay(cutoutTags, Modifier.onGloballyPositioned { overlayHeightPx = it.size.height }) { bounds ->
        val below = bounds.center.y < overlayHeightPx / 2f
        // Free band on the chosen side: from the target's bottom to the overlay's bottom when
        // below, or from the top down to the target's top when above. In the example that is 2000
        // − 700 = 1300 px, then converted to dp.
        val spaceDp = with(density) { (if (below) overlayHeightPx - bounds.bottom else bounds.top).toDp() }
        // The box fills exactly that band and is pinned to the matching screen edge, so it never
        // covers the cutout.
        Box(
            Modifier.height(spaceDp).fillMaxWidth().align(if (below) Alignment.BottomCenter else Alignment.TopCenter),
            contentAlignment = if (below) Alignment.TopCenter else Alignment.BottomCenter,
        ) {
            // The card sits against the target's side of the band. It has an 80 dp mascot and no
            // Continue button, so these steps move on only through what happens outside the card,
            // such as the tap through the cutout or the download queue running empty.
            OverlayCard(
                body = body,
                modifier = Modifier.padding(16.dp),
                title = title,
                mascot = { IdleAnimationImage(painterResource(Res.drawable.dee_dee), null, Modifier.size(80.dp)) },
                mascotSize = 80.dp,
                buttons = { ExitButton(onClick = onShowExitDialog) },
            )
        }
    }
    // Shown over the spotlight overlay while the caller's flag is set; the cutout stays visible
    // behind it.
    if (showExitDialog) ExitTutorialDialog(onDismiss = onDismissDialog, onConfirm = onExitTutorial)
}

/** A card with a mascot in the middle of a dimmed screen that takes no taps. */
@Composable
private fun CenteredStepOverlay(
    title: String,
    body: String,
    mascot: DrawableResource,
    mascotSize: Dp,
    buttons: @Composable () -> Unit,
) {
    // A 40% black layer over the whole screen. The empty tap handler gives it pointer input of its
    // own, so taps land on it and do nothing instead of reaching the screen beneath.
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)).pointerInput(Unit) { detectTapGestures { } },
        contentAlignment = Alignment.Center,
    ) {
        // Centred with no extra padding; the same mascotSize sizes the image and is passed to
        // OverlayCard, so the two always agree.
        OverlayCard(
            body = body,
            title = title,
            mascot = { IdleAnimationImage(painterResource(mascot), null, Modifier.size(mascotSize)) },
            mascotSize = mascotSize,
            buttons = buttons,
        )
    }
}
