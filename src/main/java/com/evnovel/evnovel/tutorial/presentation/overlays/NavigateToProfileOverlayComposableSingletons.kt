/*
 * Holds two private composable lambdas for a tutorial overlay: an idle-animated 140 dp image, and
 * a bold button label. The label's text comes from a string resource, so its wording changes with
 * the resource file rather than here.
 */
package com.evnovel.evnovel.tutorial.presentation.overlays

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.core.presentation.IdleAnimationImage

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.mascot_lionel_dede
import tortenix.composeapp.generated.resources.tutorial_button_go_to_profile

/**
 * A square 140 dp box with no zIndex, so the parent's normal draw order decides what sits on top
 * of it.
 */
private val overlayImage: @Composable (() -> Unit) = @Composable {
    IdleAnimationImage(
        painterResource(Res.drawable.mascot_lionel_dede),
        null,
        modifier = Modifier.size(140.dp)
    )
}


/**
 * The RowScope receiver matches the content slot of Material 3 buttons, so this can be passed as
 * button content directly.
 */
private val buttonLabel: @Composable (RowScope.() -> Unit) = @Composable {
    Text(
        stringResource(Res.string.tutorial_button_go_to_profile),
        style = MaterialTheme.typography.bodyMedium,
        fontWeight = FontWeight.Bold
    )
}
