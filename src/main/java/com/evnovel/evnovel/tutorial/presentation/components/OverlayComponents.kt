/*
 * Building blocks of the tutorial overlays: the host that lifts an overlay above all screens, the
 * cutout shape of the dimmed layer, the mascot and its placements, and the exit / continue buttons.
 */
package com.evnovel.evnovel.tutorial.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.LocalOverlayHost
import com.evnovel.evnovel.core.presentation.IdleAnimationImage
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.mascot_lionel_dede_magnify
import tortenix.composeapp.generated.resources.tutorial_button_continue
import tortenix.composeapp.generated.resources.tutorial_button_exit

/** Shows [content] in the app's full-screen overlay slot while this call is composed. */
@Composable
fun OverlayHost(content: @Composable () -> Unit) {
    // Keyed on Unit: the host's setter may be a new lambda on every App recomposition.
    val setOverlay by rememberUpdatedState(LocalOverlayHost.current)
    val latestContent by rememberUpdatedState(content)
    DisposableEffect(Unit) {
        val overlay: @Composable () -> Unit = { latestContent() }
        shownOverlay = overlay
        setOverlay(overlay)
        // A screen that leaves (after its exit animation) clears the slot only while its own
        // overlay is the one shown, not the next screen's.
        onDispose { if (shownOverlay === overlay) { shownOverlay = null; setOverlay {} } }
    }
}

/** The overlay OverlayHost last put in the slot; composition runs on one thread. */
private var shownOverlay: (@Composable () -> Unit)? = null

/** The whole area minus a rounded hole at [cutout], so what lies under the hole stays visible and tappable. */
class CutoutShape(private val cutout: Rect, private val cornerRadius: Float) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
        Outline.Generic(Path().apply {
            fillType = PathFillType.EvenOdd
            addRect(Rect(Offset.Zero, size))
            addRoundRect(RoundRect(cutout, CornerRadius(cornerRadius)))
        })
}

/** Where OverlayCard puts the mascot relative to the card. */
sealed interface MascotPlacement {
    data object TopCenter : MascotPlacement
    data object BottomLeft : MascotPlacement
    data object CenterLeft : MascotPlacement
    data object None : MascotPlacement
}

/** The tour's guide characters, gently animated. */
@Composable
fun Mascot(modifier: Modifier = Modifier) {
    IdleAnimationImage(painterResource(Res.drawable.mascot_lionel_dede_magnify), null, modifier.size(140.dp))
}

/** Asks to leave the tour. */
@Composable
fun ExitButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) { Text(stringResource(Res.string.tutorial_button_exit)) }
}

/** Exit at the start, Continue at the end of one row. */
@Composable
fun ExitAndContinueButtons(onContinueClick: () -> Unit, onExitClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        ExitButton(onClick = onExitClick)
        Button(onClick = onContinueClick) { Text(stringResource(Res.string.tutorial_button_continue)) }
    }
}
