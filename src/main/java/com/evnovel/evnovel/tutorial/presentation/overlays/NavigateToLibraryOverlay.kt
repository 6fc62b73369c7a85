/*
 * Shows a tutorial overlay that highlights the library navigation tab and tells the user to go
 * there, with a mascot and an exit button. The overlay records its own pixel size as it is laid
 * out. BaseOverlay gives the highlighted area's bounds to overlayContent. Those bounds and the
 * recorded size set how large the instruction card may be. The card sits above the highlight on
 * compact widths and to its right on wider ones. Exit-dialog visibility comes from the caller: the
 * exit button only asks for it through onShowExitDialog.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.IdleAnimationImage
import com.evnovel.evnovel.core.presentation.util.getWindowWidthSizeClass
import com.evnovel.evnovel.tutorial.presentation.ExitTutorialDialog
import com.evnovel.evnovel.tutorial.presentation.components.BaseOverlay
import com.evnovel.evnovel.tutorial.presentation.components.ExitButton
import com.evnovel.evnovel.tutorial.presentation.components.MascotPlacement
import com.evnovel.evnovel.tutorial.presentation.components.OverlayCard
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.mascot_dm_dede
import tortenix.composeapp.generated.resources.tutorial_body_go_to_library_to_start
import tortenix.composeapp.generated.resources.tutorial_title_lets_set_up_the_scene

@Suppress("detekt:LongMethod")
@Composable
internal fun NavigateToLibraryOverlay(
    showExitDialog: Boolean,
    onShowExitDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onExitTutorial: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Used to turn the pixel bounds and sizes below into dp for the card's height and width.
    val density = LocalDensity.current
    // The overlay's own height and width in pixels, written on each layout pass by
    // onGloballyPositioned. Both are 0 until the first pass reports a size. Because they are
    // state, the non-compact branch that reads them recomposes when they change.
    val targetHeight = remember { mutableIntStateOf(0) }
    val targetWidth = remember { mutableIntStateOf(0) }

    // Chooses between the two card layouts in overlayContent.
    val windowSize = getWindowWidthSizeClass()

    val tag = "library_nav_tab"
    // Both the tab's icon and its text are highlighted, using keys built from one shared prefix.
    val targets = listOf("${tag}_icon", "${tag}_text")

    BaseOverlay(
        cutoutTags = targets,
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                targetHeight.intValue = coordinates.size.height
                targetWidth.intValue = coordinates.size.width
            },
        cutoutPadding = 16.dp,
        content = { holeBounds ->
            if (windowSize == WindowWidthSizeClass.Compact) {
                // Compact: card fills the space above the highlighted target
                val cardMaxHeight =
                    with(density) { holeBounds.top.toDp() - 8.dp }

                // The box runs from the overlay's top down to 8dp above the highlight, with its
                // content at the bottom. This places the card just above the tab. For example, a
                // hole top of 600px at density 2 gives 300dp − 8dp = 292dp.
                Box(
                    modifier = Modifier
                        .height(cardMaxHeight)
                        .fillMaxWidth()
                        .align(Alignment.TopCenter),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    OverlayCard(
                        title = stringResource(Res.string.tutorial_title_lets_set_up_the_scene),
                        body = stringResource(Res.string.tutorial_body_go_to_library_to_start),
                        mascot = {
                            IdleAnimationImage(
                                painter = painterResource(Res.drawable.mascot_dm_dede),
                                contentDescription = null
                            )
                        },
                        mascotPlacement = MascotPlacement.TopCenter,
                        mascotSize = 140.dp,
                        mascotOffsetY = 24.dp,
                        buttons = { ExitButton { onShowExitDialog() } }
                    )
                }
            } else {
                // Other sizes: card to the right of the highlighted target
                val cardMaxHeight =
                    with(density) { (targetHeight.intValue - holeBounds.top).toDp() }
                // The card area is bounded by the overlay's bottom and right edges, measured from
                // the hole's top and right edge. For example, an overlay of 1200×800px with hole
                // right 200px and top 100px at density 2 gives a width of 500dp − 8dp = 492dp and
                // a height of 350dp. BottomEnd alignment places that area beside the highlight.
                val cardMaxWidth =
                    with(density) { (targetWidth.intValue - holeBounds.right).toDp() - 8.dp }

                Box(
                    modifier = Modifier
                        .height(cardMaxHeight)
                        .width(cardMaxWidth)
                        .align(Alignment.BottomEnd),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The card and mascot are stacked and centred. Here the card has no mascot of
                    // its own, so the mascot is drawn separately below it.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        OverlayCard(
                            title = stringResource(Res.string.tutorial_title_lets_set_up_the_scene),
                            body = stringResource(Res.string.tutorial_body_go_to_library_to_start),
                            mascotPlacement = MascotPlacement.None,
                            buttons = { ExitButton { onShowExitDialog() } }
                        )
                        Spacer(Modifier.height(8.dp))
                        // The offset shifts where the mascot is drawn, 40dp right and 100dp up, so
                        // it overlaps the card. Its layout slot under the spacer stays where it
                        // was.
                        IdleAnimationImage(
                            painter = painterResource(Res.drawable.mascot_dm_dede),
                            contentDescription = null,
                            modifier = Modifier
                                .width(140.dp)
                                .offset(x = 40.dp, y = (-100).dp)
                        )
                    }
                }
            }
        }
    )
    // The dialog is drawn outside BaseOverlay, and only while the caller's showExitDialog is true.
    if (showExitDialog) {
        ExitTutorialDialog(
            onDismiss = { onDismissDialog() },
            onConfirm = { onExitTutorial() }
        )
    }
}
