/*
 * Renders a card-shaped toggle button that plays a one-shot sound effect when tapped and stays
 * visually checked for that effect's tap duration. The local `isChecked` flag drives four colour
 * animations that share one 350 ms tween. A tap runs `onCheckedChange`. For a premium effect
 * without entitlement it only calls `onLockedClick`. Otherwise it sets the flag, calls `onClick`,
 * cancels any pending reset job and launches a new one that clears the flag after the delay.
 * Locked effects are also drawn in the disabled headline colour and get a lock badge in the
 * top-end corner.
 */
package com.evnovel.evnovel.player.presentation.immersive.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.material3.ToggleButtonShapes
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.SafeLoadImage
import com.evnovel.evnovel.player.presentation.models.PlayerUIOneShotEffect
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_open_worlds_subscription
import tortenix.composeapp.generated.resources.open_worlds_icon

/**
 * A control representing a one-shot playback effect.
 *
 * This control allows the user to trigger a one-shot effect. Premium effects
 * show a "locked" state if the user is not subscribed. It stays checked for the
 * effect's tap duration after being triggered.
 *
 * @param oneShotEffect The one-shot SFX to represent and trigger.
 * @param hasActiveEntitlement `true` if the user is currently subscribed, `false` otherwise.
 * @param onClick The action to perform when the control is clicked for an unlocked effect.
 * @param onLockedClick The action to perform when a locked premium effect is clicked.
 * @param modifier The modifier to be applied to this control.
 * @param enabled Controls the enabled state of this control.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun OneShotPlaybackControl(
    oneShotEffect: PlayerUIOneShotEffect,
    hasActiveEntitlement: Boolean,
    onClick: () -> Unit,
    onLockedClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The control owns this flag rather than taking it as a parameter. The Boolean that
    // ToggleButton passes to `onCheckedChange` is ignored, so tapping a control that is already
    // checked triggers the effect again instead of unchecking it.
    var isChecked by remember { mutableStateOf(false) }
    // The scope is tied to this composition, so a pending reset job is cancelled if the control
    // leaves the screen.
    val scope = rememberCoroutineScope()
    // This holds the most recent reset coroutine so the next tap can cancel it before starting its
    // own. Without it, an earlier timer could clear the flag while a later tap's duration is still
    // running.
    var job by remember { mutableStateOf<Job?>(null) }
    // All colour animations use this one spec, so the background, container, text and icon fade
    // together over 350 ms.
    val animationSpec: AnimationSpec<Color> = tween(
        durationMillis = 350,
        easing = FastOutSlowInEasing
    )

    // --- Theming and Color Animations ---
    val expressiveBackgroundColor by animateColorAsState(
        targetValue = if (isChecked)
            MaterialTheme.colorScheme.onPrimaryContainer
        else
            MaterialTheme.colorScheme.secondaryContainer,
        label = "expressiveBackgroundColor",
        animationSpec = animationSpec
    )
    // This animated value is passed below as both the unchecked and the checked container colour.
    // The transition therefore comes only from this animation, not from the ToggleButton's own
    // checked styling.
    val containerColor by animateColorAsState(
        targetValue = if (isChecked)
            MaterialTheme.colorScheme.primary
        else
            MaterialTheme.colorScheme.surfaceContainer,
        label = "containerColor",
        animationSpec = animationSpec
    )
    // The locked test is checked before `isChecked`, so a locked effect always shows the disabled
    // headline colour. A locked tap never sets the flag anyway.
    val textColor by animateColorAsState(
        targetValue = if (oneShotEffect.isPremium && !hasActiveEntitlement)
            ListItemDefaults.colors().disabledHeadlineColor
        else
            if (isChecked)
                MaterialTheme.colorScheme.surfaceVariant
            else
                MaterialTheme.colorScheme.onSurface,
        label = "textColor",
        animationSpec = animationSpec
    )
    // This uses the same selection as the text colour, so the icon tint and the label always end
    // up in the same colour.
    val iconColor by animateColorAsState(
        targetValue = if (oneShotEffect.isPremium && !hasActiveEntitlement)
            ListItemDefaults.colors().disabledHeadlineColor
        else
            if (isChecked)
                MaterialTheme.colorScheme.surfaceVariant
            else
                MaterialTheme.colorScheme.onSurface,
        label = "iconColor",
        animationSpec = animationSpec
    )

    // --- Effect-Specific Logic ---
    val onCheckedChange = remember(oneShotEffect, hasActiveEntitlement, onClick, onLockedClick, scope) {
        { _: Boolean ->
            if (oneShotEffect.isPremium && !hasActiveEntitlement) {
                // For premium effects without an active subscription, trigger the onLockedClick action.
                onLockedClick()
            } else {
                // For non-premium effects or premium effects with an active subscription:
                isChecked = true // Trigger "on" state.
                // The flag is set before this call and the timer is restarted after it. The
                // control is therefore marked checked even if the action itself takes time to show
                // a result.
                onClick()       // Perform the primary action of the effect.
                // Cancelling first makes repeated taps extend the checked state. For example, with
                // a 2-second duration, taps at 0 s and 1.5 s keep the control checked until 3.5 s,
                // not 2 s.
                job?.cancel()   // Cancel any pending turn-off job.

                // Launch a coroutine to turn off the button after the effect's duration.
                job = scope.launch {
                    // Seconds are converted to milliseconds and then truncated toward zero by
                    // `toLong`. For example, 1.25 s becomes 1250 ms. A zero or negative result
                    // makes `delay` return immediately, so the flag clears straight away.
                    delay((oneShotEffect.tapDurationSeconds * 1000).toLong())
                    // This line only runs if the job was not cancelled by a newer tap or by the
                    // scope, so only the latest tap's timer turns the control off.
                    isChecked = false // Revert to "off" state.
                }
            }
        }
    }

    // All three shapes are the card shape, so pressing or checking the button never morphs its
    // outline. Only the colours change.
    ToggleButton(
        checked = isChecked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        modifier = modifier,
        shapes = ToggleButtonShapes(
            shape = CardDefaults.shape,
            pressedShape = CardDefaults.shape,
            checkedShape = CardDefaults.shape
        ),
        colors = ToggleButtonDefaults.colors(
            containerColor = containerColor,
            checkedContainerColor = containerColor
        )
    ) {
        // The outer Box lets the lock badge overlay the content column at the top-end corner
        // without taking up layout space.
        Box {
            // `spacedBy(8.dp)` separates the icon area from the label, and the whole column is
            // inset 8 dp from the button edge.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Weight 1 gives the icon area all height left over after the one-line label, and
                // the 56 dp icon is centred within it.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // This is a fixed 56 dp square. The cookie-shaped background is drawn first,
                    // and the effect image is stacked on top at the same size.
                    Box(modifier = Modifier.height(56.dp).width(56.dp)) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(MaterialShapes.Cookie7Sided.toShape())
                                .semantics { role = Role.Image }
                                .background(expressiveBackgroundColor)
                        )
                        // The image receives the animated `iconColor`, so it changes colour in
                        // step with the checked state and greys out when locked.
                        SafeLoadImage(
                            oneShotEffect.iconUrl,
                            null,
                            ImageType.SFX_ICON,
                            Modifier.fillMaxSize(),
                            ContentScale.Fit,
                            iconColor
                        )
                    }
                }

                // The name is limited to one line and ellipsized, so long names cannot push the
                // icon area smaller.
                Text(
                    text = oneShotEffect.name,
                    style = MaterialTheme.typography.labelMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = textColor
                )
            }
            // Display a lock icon if the effect is premium and not currently usable.
            if (oneShotEffect.isPremium && !hasActiveEntitlement) {
                // The badge is tinted with the theme's tertiary colour and inset 6 dp from the
                // corner. Its content description is the subscription label, which gives the lock
                // state a spoken description.
                Image(
                    painter = painterResource(Res.drawable.open_worlds_icon),
                    contentDescription = stringResource(Res.string.common_label_open_worlds_subscription),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(6.dp)
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.tertiary)
                )
            }
        }
    }
}


// --- Previews ---

@Composable
@PreviewLightDark
private fun OneShotPlaybackControlPreview() {
    EvnoVelTheme {

    }
}

@Composable
@PreviewLightDark
private fun OneShotPlaybackControlPreviewDisabled() {
    EvnoVelTheme {

    }
}

@Composable
@PreviewLightDark
private fun OneShotPlaybackControlPreviewLocked() {
    EvnoVelTheme {

    }
}
