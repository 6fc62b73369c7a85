/*
 * Draws one ambience effect as a list row with a round icon, the effect name and a connected group
 * of three level toggles. The composable keeps no state of its own. Each toggle's checked state
 * comes from ambienceEffect.level, and taps only report a new level through onLevelChange, so the
 * caller must pass back an updated effect before the selection changes on screen. The locked state
 * applies when an effect is premium and hasActiveEntitlement is false. In that state the name is
 * dimmed, the toggles are disabled, the row sends taps to onLockedClick and a subscription badge
 * is drawn over the top-end corner.
 */
package com.evnovel.evnovel.player.presentation.immersive.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonGroupDefaults
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialShapes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleButton
import androidx.compose.material3.ToggleButtonDefaults
import androidx.compose.material3.toShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import com.evnovel.evnovel.core.presentation.ImageType
import com.evnovel.evnovel.core.presentation.SafeLoadImage
import com.evnovel.evnovel.player.domain.models.AmbienceId
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.presentation.models.PlayerUIAmbienceEffect
import com.evnovel.evnovel.ui.theme.EvnoVelTheme
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_open_worlds_subscription
import tortenix.composeapp.generated.resources.open_worlds_icon

/**
 * A caller's enabled = false only disables the toggles, while the locked row click stays active,
 * and isHighlighted only changes the row's container colour.
 */
@Composable
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
fun AmbiencePlaybackControl(
    ambienceEffect: PlayerUIAmbienceEffect,
    hasActiveEntitlement: Boolean,
    onLevelChange: (AmbiencePlaybackLevel) -> Unit,
    onLockedClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isHighlighted: Boolean = false,
) {
    // Roman numeral label shown on the toggle button of each level
    val levels = mapOf(
        AmbiencePlaybackLevel.LEVEL_1 to "I",
        AmbiencePlaybackLevel.LEVEL_2 to "II",
        AmbiencePlaybackLevel.LEVEL_3 to "III",
    )

    // The outer Box lets the subscription badge be stacked above the ListItem instead of taking a
    // slot inside it.
    Box(modifier = modifier) {
        // Clipping to the large shape comes before the optional clickable, so the tap ripple stays
        // within the rounded corners.
        ListItem(
            modifier = Modifier
                .fillMaxSize()
                .clip(MaterialTheme.shapes.large)
                .then(
                    // Locked premium effects open the subscription flow when tapped
                    if (ambienceEffect.isPremium && !hasActiveEntitlement) {
                        // This is the only click handler on the row itself, so unlocked rows
                        // respond only through their toggle buttons.
                        Modifier.clickable(onClick = onLockedClick)
                    } else {
                        // An empty Modifier leaves the chain unchanged.
                        Modifier
                    }
                ),
            headlineContent = {
                Text(
                    text = ambienceEffect.name,
                    style = MaterialTheme.typography.labelLarge,
                    color = if (ambienceEffect.isPremium && !hasActiveEntitlement) {
                        // This uses the same locked condition as the row click, so a dimmed name
                        // always goes with a row that opens the subscription flow.
                        ListItemDefaults.colors().disabledHeadlineColor
                    } else {
                        ListItemDefaults.colors().headlineColor
                    }
                )
            },
            leadingContent = {
                Box(modifier = Modifier.height(56.dp).width(56.dp)) {
                    // The 56 dp Box stacks this seven-sided cookie backdrop under the icon, and
                    // both layers fill the same square.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(MaterialShapes.Cookie7Sided.toShape())
                            .semantics { role = Role.Image }
                            .background(color = MaterialTheme.colorScheme.secondaryContainer)
                    )
                    // The image is drawn after the backdrop so it sits on top. The
                    // onSecondaryContainer tint pairs with the secondaryContainer backdrop colour,
                    // and iconUrl may be null, as the previews show.
                    SafeLoadImage(
                        modifier = Modifier.fillMaxSize(),
                        imageUrl = ambienceEffect.iconUrl,
                        contentDescription = null,
                        imageType = ImageType.SFX_ICON,
                        contentScale = ContentScale.Fit,
                        tint = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                }
            },
            trailingContent = {
                Row(
                    modifier = Modifier.width(148.dp),
                    horizontalArrangement = Arrangement.spacedBy(
                        ButtonGroupDefaults.ConnectedSpaceBetween,
                        Alignment.End
                    ),
                    verticalAlignment = Alignment.Top
                ) {
                    // mapOf keeps insertion order, so the buttons run I, II, III from left to
                    // right, and index picks each button's shape. The 148 dp row is split evenly
                    // by weight. For example, when LEVEL_2 is active, tapping II reports OFF and
                    // tapping III reports LEVEL_3. The enabled flag is true only when the caller
                    // allows it and the effect is free or entitled, so a premium effect without an
                    // entitlement gets three disabled buttons even when enabled is true.
                    levels.keys.forEachIndexed { index, level ->
                        ToggleButton(
                            checked = ambienceEffect.level == level,
                            // Tapping the active level turns the ambience off
                            onCheckedChange = { if (ambienceEffect.level == level) onLevelChange(AmbiencePlaybackLevel.OFF) else onLevelChange(level) },
                            modifier = Modifier
                                .weight(weight = 1f)
                                .semantics { role = Role.RadioButton },
                            enabled = enabled && (hasActiveEntitlement || !ambienceEffect.isPremium),
                            shapes = when (index) {
                                // Index 0 gets the rounded outer edge on the left.
                                0 -> ButtonGroupDefaults.connectedLeadingButtonShapes()
                                // With three levels this matches index 2, so index 1 gets the
                                // middle shape. If there were only one level, index 0 would match
                                // the first branch before this one.
                                levels.keys.size - 1 -> ButtonGroupDefaults.connectedTrailingButtonShapes()
                                else -> ButtonGroupDefaults.connectedMiddleButtonShapes()
                            },
                            colors = ToggleButtonDefaults.colors(
                                containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                                contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                                checkedContainerColor = MaterialTheme.colorScheme.primary,
                                checkedContentColor = MaterialTheme.colorScheme.onPrimary
                            )
                        ) { Text(text = levels.getValue(level), style = MaterialTheme.typography.labelLarge) }
                    }
                }
            },
            colors = ListItemDefaults.colors(
                containerColor = if (isHighlighted) {
                    // Highlighted rows use the strongest surface container tone so they stand out
                    // from their neighbours.
                    MaterialTheme.colorScheme.surfaceContainerHighest
                } else {
                    // This is the normal row background.
                    MaterialTheme.colorScheme.surfaceContainer
                },
            )
        )
        // This repeats the locked condition used for the click and the headline colour, so the
        // badge appears exactly when the row is locked.
        if (ambienceEffect.isPremium && !hasActiveEntitlement) {
            // The badge is aligned within the outer Box, so it overlaps the ListItem's corner
            // inside a 6 dp inset. Its string-resource content description gives the locked state
            // an accessible label.
            Image(
                modifier = Modifier
                    .align(alignment = Alignment.TopEnd)
                    .padding(all = 6.dp)
                    .size(24.dp),
                painter = painterResource(resource = Res.drawable.open_worlds_icon),
                contentDescription = stringResource(Res.string.common_label_open_worlds_subscription),
                colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.tertiary)
            )
        }
    }
}

@Preview
@Composable
private fun AmbiencePlaybackControlPreviewLight() {
    // The theme wrapper provides the colour scheme, shapes and typography that the control reads
    // from MaterialTheme.
    EvnoVelTheme {
        AmbiencePlaybackControl(
            ambienceEffect = PlayerUIAmbienceEffect(
                id = AmbienceId("1"),
                name = "Rain forest",
                isPremium = false,
                iconUrl = "",
                level = AmbiencePlaybackLevel.LEVEL_1,
            ),
            hasActiveEntitlement = false,
            onLevelChange = {},
            onLockedClick = {},
        )
    }
}

/**
 * This preview shows a locked premium effect with highlighting in the dark theme, so it covers the
 * badge, the dimmed name and the highest container colour together.
 */
@Preview
@Composable
private fun AmbiencePlaybackControlPreviewDark() {
    // darkTheme = true switches the colour scheme that every MaterialTheme lookup uses.
    EvnoVelTheme(darkTheme = true) {
        AmbiencePlaybackControl(
            ambienceEffect = PlayerUIAmbienceEffect(
                id = AmbienceId("1"),
                name = "Rain forest",
                isPremium = true,
                iconUrl = "",
                level = AmbiencePlaybackLevel.LEVEL_1,
            ),
            hasActiveEntitlement = false,
            onLevelChange = {},
            onLockedClick = {},
            isHighlighted = true,
        )
    }
}

/**
 * This preview shows a free effect with enabled set to false, so the toggles are disabled by the
 * caller and not by an entitlement.
 */
@Preview
@Composable
private fun AmbiencePlaybackControlPreviewDisabled() {
    // This uses the default light theme.
    EvnoVelTheme {
        AmbiencePlaybackControl(
            ambienceEffect = PlayerUIAmbienceEffect(
                id = AmbienceId("1"),
                name = "Rain forest",
                isPremium = false,
                iconUrl = "",
                level = AmbiencePlaybackLevel.LEVEL_1,
            ),
            hasActiveEntitlement = false,
            onLevelChange = {},
            onLockedClick = {},
            enabled = false,
        )
    }
}

/**
 * This preview shows the same locked premium effect as the dark preview, but in the light theme
 * and without highlighting.
 */
@Preview
@Composable
private fun AmbiencePlaybackControlPreviewLocked() {
    // This uses the default light theme, so the badge tint and disabled colours can be compared
    // with the dark version.
    EvnoVelTheme {
        AmbiencePlaybackControl(
            ambienceEffect = PlayerUIAmbienceEffect(
                id = AmbienceId("1"),
                name = "Rain forest",
                isPremium = true,
                iconUrl = "",
                level = AmbiencePlaybackLevel.LEVEL_1,
            ),
            hasActiveEntitlement = false,
            onLevelChange = {},
            onLockedClick = {},
        )
    }
}
