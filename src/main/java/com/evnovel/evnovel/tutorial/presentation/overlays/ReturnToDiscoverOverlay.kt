/*
 * Shows a tutorial step that points the user at the element tagged "scene_detail_back_button" and
 * places a mascot image and an instruction card in the strip below it. The overlay records its own
 * measured height in local state. It then combines that height with the target bounds that
 * BaseOverlay passes to its content lambda. The exit dialog is controlled from outside: the exit
 * button only asks for it, and its visibility comes back in through showExitDialog.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.IdleAnimationImage
import com.evnovel.evnovel.tutorial.presentation.ExitTutorialDialog
import com.evnovel.evnovel.tutorial.presentation.components.BaseOverlay
import com.evnovel.evnovel.tutorial.presentation.components.ExitButton
import com.evnovel.evnovel.tutorial.presentation.components.MascotPlacement
import com.evnovel.evnovel.tutorial.presentation.components.OverlayCard
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.dee_dee
import tortenix.composeapp.generated.resources.tutorial_body_go_back_to_discover

/**
 * Overlay highlighting the scene detail back button. Offers an Exit Tutorial
 * button that opens the shared [ExitTutorialDialog].
 */
@Composable
fun ReturnToDiscoverOverlay(
    showExitDialog: Boolean,
    onShowExitDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onExitTutorial: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Converts the pixel difference below into dp for the height modifier.
    val density = LocalDensity.current
    // Holds the overlay's full height in pixels. It starts at 0 and is rewritten after each
    // layout, and the write triggers recomposition with the measured value.
    var spacerHeightPx by remember { mutableIntStateOf(0) }

    // The position callback sits on the outer modifier, so it measures the whole overlay rather
    // than the target.
    BaseOverlay(
        cutoutTags = listOf("scene_detail_back_button"),
        modifier = modifier.onGloballyPositioned { coords ->
            spacerHeightPx = coords.size.height
        },
    ) { bounds ->
        // Space between the highlighted target's bottom edge and the overlay's bottom
        val spacerHeightDp = with(density) { (spacerHeightPx - bounds.bottom).toDp() }
        // For example, an overlay 2000 px tall with the target's bottom at 300 px gives a 1700 px
        // box, anchored to the bottom so it fills exactly the area under the target.
        Box(
            modifier = Modifier
                .height(spacerHeightDp)
                .align(Alignment.BottomStart),
            contentAlignment = Alignment.TopStart,
        ) {
            // Both children sit at the box's top-left corner, and the card is composed after the
            // image, so it is drawn on top.
            IdleAnimationImage(
                painter = painterResource(Res.drawable.dee_dee),
                contentDescription = null,
                modifier = Modifier.size(80.dp),
            )
            OverlayCard(
                body = stringResource(Res.string.tutorial_body_go_back_to_discover),
                buttons = { ExitButton(onClick = { onShowExitDialog() }) },
                mascotPlacement = MascotPlacement.None,
                cardWidth = 260.dp,
                modifier = Modifier.heightIn(min = 88.dp),
            )
        }
    }

    // The caller owns visibility, because this overlay never clears the flag itself;
    // onDismissDialog or onExitTutorial must change showExitDialog.
    if (showExitDialog) {
        ExitTutorialDialog(
            onDismiss = { onDismissDialog() },
            onConfirm = { onExitTutorial() },
        )
    }
}
