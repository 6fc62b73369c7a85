/*
 * Holds two private composable lambdas for a tutorial overlay: a large idle-animated group image
 * and a bold button label. The image is 260 dp, nearly twice the 140 dp used by most sibling
 * overlays, and is drawn above its siblings.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.core.presentation.IdleAnimationImage

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.mascot_pb_gang
import tortenix.composeapp.generated.resources.tutorial_button_finish_tutorial

/**
 * size(260.dp) fixes a square box; zIndex(1f) keeps this larger image above siblings left at the
 * default 0 where they overlap.
 */
private val overlayImage: @Composable (() -> Unit) = @Composable {
    IdleAnimationImage(
        painterResource(Res.drawable.mascot_pb_gang),
        null,
        modifier = Modifier
            .size(260.dp)
            .zIndex(1f)
    )
}


/**
 * RowScope receiver lets it fill a Material 3 button's content slot; bodyMedium is bolded to mark
 * it as the main action.
 */
private val buttonLabel: @Composable (RowScope.() -> Unit) = @Composable {
    Text(
        stringResource(Res.string.tutorial_button_finish_tutorial),
        style = MaterialTheme.typography.bodyMedium,
        fontWeight = FontWeight.Bold,
    )
}
