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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Update
import androidx.compose.material.icons.outlined.Info
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.player.domain.MixPreset
import com.evnovel.evnovel.player.domain.models.MixParameter
import com.evnovel.evnovel.player.domain.models.MixValues
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_close
import tortenix.composeapp.generated.resources.player_settings_button_reset
import tortenix.composeapp.generated.resources.player_settings_body_party_eq_tooltip
import tortenix.composeapp.generated.resources.player_settings_label_controls_disabled
import tortenix.composeapp.generated.resources.player_settings_label_headline
import tortenix.composeapp.generated.resources.player_settings_label_mix_ambience_boosted
import tortenix.composeapp.generated.resources.player_settings_label_mix_default
import tortenix.composeapp.generated.resources.player_settings_label_mix_music_boosted
import tortenix.composeapp.generated.resources.player_settings_label_mix_preset
import tortenix.composeapp.generated.resources.player_settings_label_party_eq
import tortenix.composeapp.generated.resources.player_settings_label_party_eq_tooltip
import tortenix.composeapp.generated.resources.player_settings_label_volume_ambience
import tortenix.composeapp.generated.resources.player_settings_label_volume_master
import tortenix.composeapp.generated.resources.player_settings_label_volume_music
import tortenix.composeapp.generated.resources.player_settings_label_volume_one_shots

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
@OptIn(ExperimentalMaterial3Api::class)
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

private val presetLabels = mapOf(
    MixPreset.DEFAULT to Res.string.player_settings_label_mix_default,
    MixPreset.MUSIC_BOOSTED to Res.string.player_settings_label_mix_music_boosted,
    MixPreset.AMBIENCE_BOOSTED to Res.string.player_settings_label_mix_ambience_boosted,
)

private val volumeSliders: List<Triple<MixParameter, StringResource, (MixValues) -> Float>> = listOf(
    Triple(MixParameter.MasterVolume, Res.string.player_settings_label_volume_master) { it.masterVolume },
    Triple(MixParameter.MusicVolume, Res.string.player_settings_label_volume_music) { it.musicVolume },
    Triple(MixParameter.AmbienceVolume, Res.string.player_settings_label_volume_ambience) { it.ambienceVolume },
    Triple(MixParameter.OneShotsVolume, Res.string.player_settings_label_volume_one_shots) { it.oneShotsVolume },
)

/**
 * The sound settings dialog: mix preset, one slider per volume, party EQ and reset. It keeps no
 * values of its own; every change goes out through the callbacks and comes back in mixValues.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsDialog(
    onDismiss: () -> Unit,
    onMixPresetSelect: (MixPreset) -> Unit,
    mixValues: MixValues,
    onMixValueChange: (MixParameter, Float) -> Unit,
    onMixReset: () -> Unit,
    onPartyEqSwitch: (Boolean) -> Unit,
    enableMixControls: Boolean,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss, content = closeButtonLabel) },
        dismissButton = { TextButton(onClick = onMixReset, enabled = enableMixControls, content = resetButtonLabel) },
        title = headlineLabel,
        text = {
            Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (!enableMixControls) Card(content = controlsDisabledCard)
                var expanded by remember { mutableStateOf(false) }
                ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = { if (enableMixControls) expanded = it }) {
                    OutlinedTextField(
                        state = TextFieldState(stringResource(presetLabels.getValue(mixValues.mixPreset))),
                        modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable, enableMixControls),
                        readOnly = true,
                        enabled = enableMixControls,
                        label = mixPresetLabel,
                    )
                    ExposedDropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                        presetLabels.forEach { (preset, label) ->
                            DropdownMenuItem(
                                text = { Text(stringResource(label)) },
                                onClick = { expanded = false; onMixPresetSelect(preset) },
                            )
                        }
                    }
                }
                volumeSliders.forEach { (parameter, label, value) ->
                    Text(stringResource(label), style = MaterialTheme.typography.labelLarge)
                    Slider(
                        value = value(mixValues),
                        onValueChange = { onMixValueChange(parameter, it) },
                        valueRange = 0f..MixValues.MAX_VOLUME,
                        enabled = enableMixControls,
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    partyEqTitle()
                    val tooltipState = rememberTooltipState(isPersistent = true)
                    val scope = rememberCoroutineScope()
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Above),
                        tooltip = partyEqTooltip,
                        state = tooltipState,
                    ) {
                        IconButton(onClick = { scope.launch { tooltipState.show() } }, content = partyEqInfoIcon)
                    }
                    Spacer(Modifier.weight(1f))
                    Switch(checked = mixValues.partyEqEnabled, onCheckedChange = onPartyEqSwitch, enabled = enableMixControls)
                }
            }
        },
    )
}
