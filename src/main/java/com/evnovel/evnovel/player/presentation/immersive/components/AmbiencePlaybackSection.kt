/*
 * Renders the ambience part of the immersive player: a header with the total ambience count and a
 * manage button, an optional variation picker, and one playback control per ambience, grouped
 * under category headings. All data arrives through parameters, and every user action leaves
 * through a callback. The only local state is whether the dropdown is open. Each per-item lambda
 * is remembered so that its control gets a stable handler. isPlaying gates the picker and every
 * item control, and location entries get tutorial spotlight tags.
 */
package com.evnovel.evnovel.player.presentation.immersive.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenu
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.player.domain.models.AmbiencePlaybackLevel
import com.evnovel.evnovel.player.domain.models.PlayerAmbienceVariation
import com.evnovel.evnovel.player.presentation.models.PlayerAmbienceGroup
import com.evnovel.evnovel.player.presentation.models.PlayerUIAmbienceEffect
import com.evnovel.evnovel.tutorial.presentation.spotlightTag

import org.jetbrains.compose.resources.pluralStringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_ambiences_count

@Composable
fun AmbiencePlaybackSection(
    isPlaying: Boolean,
    hasActiveEntitlement: Boolean,
    groupedAmbiences: List<PlayerAmbienceGroup>,
    currentAmbienceVariation: PlayerAmbienceVariation?,
    ambienceVariations: List<PlayerAmbienceVariation>,
    onManageClick: () -> Unit,
    onLockedItemClick: () -> Unit,
    onAmbienceVariationClick: (PlayerAmbienceVariation) -> Unit,
    onAmbienceLevelChange: (PlayerUIAmbienceEffect, AmbiencePlaybackLevel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The only state this composable owns survives recomposition through remember. It is set back
    // to false when a variation is picked or the menu is dismissed.
    var expanded by remember { mutableStateOf(false) }
    // This is built on every recomposition rather than remembered, so the read-only field always
    // shows the name of currentAmbienceVariation. When that is null, the field shows no text.
    val textFieldState = TextFieldState(
        currentAmbienceVariation?.displayName?.resolveLocalized() ?: ""
    )
    Column(modifier = modifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The count covers every group, not only one category; for example, groups holding 3
            // and 2 ambiences give 5. The same number picks the plural form and fills the format
            // argument.
            val ambienceCount = groupedAmbiences.sumOf { it.ambiences.size }
            Text(
                text = pluralStringResource(
                    resource = Res.plurals.common_label_ambiences_count,
                    quantity = ambienceCount,
                    ambienceCount
                ),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.labelLarge,
            )
            // The button content comes from manageButtonLabel, whose RowScope receiver matches the
            // content slot of TextButton.
            TextButton(
                onClick = onManageClick,
                content = manageButtonLabel
            )
        }
        // The picker appears only when there is a real choice; with zero or one variation, the
        // section shows just the header and the groups.
        if (ambienceVariations.size > 1) {
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { expanded = it },
                modifier = Modifier.padding(vertical = 16.dp),
            ) {
                // Both the menu anchor and the field are enabled only while isPlaying is true, so
                // the menu cannot be opened while playback is stopped. readOnly keeps the text
                // from being typed over.
                OutlinedTextField(
                    state = textFieldState,
                    modifier = Modifier
                        .menuAnchor(
                            type = ExposedDropdownMenuAnchorType.PrimaryNotEditable,
                            enabled = isPlaying,
                        )
                        .fillMaxWidth(),
                    readOnly = true,
                    enabled = isPlaying,
                    lineLimits = TextFieldLineLimits.SingleLine,
                    label = ambienceLabel,
                    trailingIcon = {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                    },
                )
                // The expanded flag drives both the trailing icon and the menu, so they stay in
                // step.
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                ) {
                    // The click lambda is keyed on the callback and the variation, so its identity
                    // changes only when one of them does. It reports the choice and then closes
                    // the menu.
                    ambienceVariations.forEach { variation ->
                        val onClick = remember(onAmbienceVariationClick, variation) {
                            {
                                onAmbienceVariationClick(variation)
                                expanded = false
                            }
                        }
                        // Items are also disabled while isPlaying is false, which matters if the
                        // menu was already open when playback stopped.
                        DropdownMenuItem(
                            text = { Text(variation.displayName.resolveLocalized()) },
                            onClick = onClick,
                            enabled = isPlaying,
                            contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                        )
                    }
                }
            }
        }
        groupedAmbiences.forEach { group ->
            Column(
                modifier = Modifier.padding(top = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
            ) {
                // The location category and effect are tutorial spotlight targets.
                val categoryModifier = if (group.category.id == "ambience-location") {
                    // Only the category whose id is "ambience-location" gets the spotlight tag;
                    // every other heading gets a plain Modifier.
                    Modifier.spotlightTag("immersive_ambience_category")
                } else {
                    Modifier
                }
                Text(
                    text = group.category.displayName.resolveLocalized(),
                    modifier = categoryModifier,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelLarge
                )
                group.ambiences.forEach { ambience ->
                    val isLocationEffect = ambience.id.value == "Location"
                    // The match is on the ambience id value "Location". Both branches give a
                    // height of 88 dp and the full width; only the location effect adds the
                    // spotlight tag.
                    val effectModifier =
                        if (isLocationEffect) Modifier
                            .height(88.dp)
                            .fillMaxWidth()
                            .spotlightTag("immersive_ambience_effect")
                        else Modifier
                            .height(88.dp)
                            .fillMaxWidth()
                    // This binds the current ambience into a one-argument level callback,
                    // remembered on the outer callback and the ambience so the control does not
                    // get a new lambda on every pass.
                    val onLevelChange = remember(onAmbienceLevelChange, ambience) {
                        { level: AmbiencePlaybackLevel ->
                            onAmbienceLevelChange(ambience, level)
                        }
                    }
                    // Only the location effect starts expanded. Every control shares the same
                    // onLockedItemClick handler and the same entitlement flag.
                    AmbiencePlaybackControl(
                        ambienceEffect = ambience,
                        hasActiveEntitlement = hasActiveEntitlement,
                        onLevelChange = onLevelChange,
                        onLockedClick = onLockedItemClick,
                        modifier = effectModifier,
                        enabled = isPlaying,
                        isHighlighted = isLocationEffect
                    )
                }
            }
        }
    }
}

private val manageButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Manage")
}

/**
 * This fills the label slot of the variation field with fixed text.
 */
private val ambienceLabel: @Composable TextFieldLabelScope.() -> Unit = {
    Text("Ambience")
}
