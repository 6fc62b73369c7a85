/*
 * Shows the tutorial step that spotlights the "FE_A_Town" target and places a mascot image and a
 * titled card in the space below the spotlight. BaseOverlay passes the spotlight rectangle to the
 * content lambda. The overlay's measured height is stored in state, and that height sets how tall
 * the card area is. Exiting is hoisted to the caller: the exit button calls onShowExitDialog, and
 * the caller turns on showExitDialog to show the dialog.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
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
import androidx.compose.ui.zIndex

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
import tortenix.composeapp.generated.resources.mascot_cloudy_mappy_book
import tortenix.composeapp.generated.resources.tutorial_body_welcome_to_your_library
import tortenix.composeapp.generated.resources.tutorial_title_welcome_to_your_library

/**
 * The caller owns the dialog's visibility, so this composable keeps no exit state of its own.
 */
@Composable
fun IntroduceLibraryOverlay(
    showExitDialog: Boolean,
    onShowExitDialog: () -> Unit,
    onDismissDialog: () -> Unit,
    onExitTutorial: () -> Unit,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current
    // Holds the overlay height in pixels. It is 0 until the first layout callback writes the real
    // height, which triggers a recomposition with the correct cloudHeight.
    var spotlightBottom by remember { mutableIntStateOf(0) }
    val windowWidthSizeClass = getWindowWidthSizeClass()

    BaseOverlay(
        cutoutTags = listOf("FE_A_Town"),
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                spotlightBottom = coordinates.size.height
            },
    ) { spotlightRect ->
        // Space between the bottom of the highlighted target and the bottom of the overlay
        val cloudHeight = ((spotlightBottom - spotlightRect.bottom) / density.density).dp

        // The offsets and start width depend only on the width class. Compact windows get smaller
        // values.
        val bodyHorizontalOffset =
            if (windowWidthSizeClass == WindowWidthSizeClass.Compact) 160.dp else 220.dp
        val bodyVerticalOffset =
            if (windowWidthSizeClass == WindowWidthSizeClass.Compact) (-100).dp else (-108).dp
        val startSectionWidth =
            if (windowWidthSizeClass == WindowWidthSizeClass.Compact) 0.dp else 80.dp

        // The box is anchored at the bottom start and is cloudHeight tall, so its top edge sits at
        // spotlightRect.bottom. For example, an overlay height of 2000px, a spotlight bottom of
        // 1200px and density 2.5 give 800 / 2.5 = 320dp.
        Box(
            modifier = Modifier
                .height(height = cloudHeight)
                .align(alignment = Alignment.BottomStart),
            contentAlignment = Alignment.TopStart
        ) {
            // The negative y offset lifts the mascot above the box top toward the spotlight, and
            // offset does not change layout. zIndex 1 draws it over the card, even though the card
            // is declared later.
            IdleAnimationImage(
                painterResource(Res.drawable.mascot_cloudy_mappy_book),
                contentDescription = null,
                modifier = Modifier
                    .size(size = 144.dp)
                    .offset(
                        x = bodyHorizontalOffset,
                        y = bodyVerticalOffset
                    )
                    .zIndex(zIndex = 1f)
            )

            // MascotPlacement.None is used because the mascot is drawn separately above.
            OverlayCard(
                title = stringResource(Res.string.tutorial_title_welcome_to_your_library),
                body = stringResource(Res.string.tutorial_body_welcome_to_your_library),
                modifier = Modifier.padding(all = 8.dp),
                mascotPlacement = MascotPlacement.None,
                cardOffsetX = startSectionWidth,
                cardWidth = 400.dp,
            ) {
                ExitButton(onClick = onShowExitDialog)
            }
        }
    }

    // The dialog is composed after BaseOverlay and outside it, as a sibling.
    if (showExitDialog) {
        ExitTutorialDialog(
            onDismiss = onDismissDialog,
            onConfirm = onExitTutorial
        )
    }
}
