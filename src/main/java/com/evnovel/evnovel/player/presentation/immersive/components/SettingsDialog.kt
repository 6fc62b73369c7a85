/*
 * Defines the fixed pieces of the player settings dialog as composable lambdas held in top-level
 * values, each showing a localized string resource and sometimes an icon. Each value's receiver
 * type matches the slot it fills: RowScope for button content, TextFieldLabelScope for a text
 * field label, ColumnScope for card content and TooltipScope for tooltip content. Because each
 * lambda is stored once at top level, every caller gets the same instance rather than a new lambda
 * on each recomposition. The party EQ tooltip is assembled from the title and body values above
 * it.
 */
package com.evnovel.evnovel.player.presentation.immersive.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Update
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_close
import tortenix.composeapp.generated.resources.player_settings_button_reset
import tortenix.composeapp.generated.resources.player_settings_body_party_eq_tooltip
import tortenix.composeapp.generated.resources.player_settings_label_controls_disabled
import tortenix.composeapp.generated.resources.player_settings_label_headline
import tortenix.composeapp.generated.resources.player_settings_label_mix_preset
import tortenix.composeapp.generated.resources.player_settings_label_party_eq
import tortenix.composeapp.generated.resources.player_settings_label_party_eq_tooltip

internal val closeButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(Res.string.common_button_close))
}

/**
 * Sets the color to onSurface explicitly instead of inheriting the surrounding content color.
 */
internal val headlineLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.player_settings_label_headline),
        style = MaterialTheme.typography.headlineSmall,
        color = MaterialTheme.colorScheme.onSurface
    )
}

internal val mixPresetLabel: @Composable TextFieldLabelScope.() -> Unit = {
    Text(
        text = stringResource(Res.string.player_settings_label_mix_preset)
    )
}

internal val resetButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(Res.string.player_settings_button_reset))
}

/**
 * Places an icon and a notice side by side in one row, vertically centered, with 8dp between them.
 */
internal val controlsDisabledCard: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null description marks the icon as decorative, so accessibility services skip it and
        // read only the text beside it.
        Icon(imageVector = Icons.Default.Update, contentDescription = null)
        // weight(1f) gives the text all the width left after the icon, so a long message wraps
        // instead of pushing the icon out of the row.
        Text(
            text = stringResource(Res.string.player_settings_label_controls_disabled),
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.weight(1f)
        )
    }
}

internal val partyEqTitle: @Composable () -> Unit = {
    Text(stringResource(Res.string.player_settings_label_party_eq))
}

internal val partyEqTooltipText: @Composable () -> Unit = {
    Text(stringResource(Res.string.player_settings_body_party_eq_tooltip))
}

/**
 * Uses the two values above as the tooltip's title and body slots, so changing their strings
 * changes the tooltip.
 */
internal val partyEqTooltip: @Composable TooltipScope.() -> Unit = {
    RichTooltip(
        title = partyEqTitle,
        text = partyEqTooltipText
    )
}

/**
 * Unlike the Update icon, this one has a description, so screen readers announce it on its own.
 */
internal val partyEqInfoIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Info,
        contentDescription = stringResource(Res.string.player_settings_label_party_eq_tooltip)
    )
}
