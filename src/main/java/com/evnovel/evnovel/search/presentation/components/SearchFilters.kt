/*
 * Renders a horizontally scrolling row of three search-result filter controls from a
 * ResultsFilterState and reports each user choice through callbacks instead of changing that state
 * itself. SearchFilters lays out the row and hands each control its slice of the state. The
 * content-type and download-status controls are chips that open a dropdown of every enum entry,
 * while the free-only control is a plain toggle chip. The only state kept here is each dropdown's
 * open flag, so a selection appears only after the caller passes an updated ResultsFilterState
 * back in.
 */
package com.evnovel.evnovel.search.presentation.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.search.presentation.model.DownloadedFilterOption
import com.evnovel.evnovel.search.presentation.model.ResultsFilterState
import com.evnovel.evnovel.search.presentation.model.TypeFilterOption
import com.evnovel.evnovel.ui.theme.EvnoVelTheme

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_label_ambiences
import tortenix.composeapp.generated.resources.common_label_one_shots
import tortenix.composeapp.generated.resources.common_label_scenes
import tortenix.composeapp.generated.resources.search_button_downloaded
import tortenix.composeapp.generated.resources.search_button_not_downloaded
import tortenix.composeapp.generated.resources.search_chip_filter_option_all
import tortenix.composeapp.generated.resources.search_label_status_filter_options
import tortenix.composeapp.generated.resources.search_label_type_filter_options

/**
 * Each chip reads one field of resultsFilterState and each callback is forwarded unchanged, so
 * filtering and state updates belong entirely to the caller.
 */
@Composable
fun SearchFilters(
    resultsFilterState: ResultsFilterState,
    onTypeFilterOptionSelect: (TypeFilterOption) -> Unit,
    onFreeFilterToggle: () -> Unit,
    onDownloadFilterOptionSelect: (DownloadedFilterOption) -> Unit,
    modifier: Modifier = Modifier
) {
    // Items sit 4 dp apart and pack toward the start, and the row scrolls horizontally when the
    // chips are wider than the space available.
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp, alignment = Alignment.Start)
    ) {
        item {
            TypeFilterChip(
                option = resultsFilterState.typeFilterOption,
                onTypeFilterOptionSelect = onTypeFilterOptionSelect
            )
        }
        // The free-only chip keeps no local state. Its selected look and its check icon both come
        // from showFreeOnly, so a tap only calls onFreeFilterToggle and nothing changes on screen
        // until the caller flips that flag.
        item {
            FilterChip(
                selected = resultsFilterState.showFreeOnly,
                onClick = onFreeFilterToggle,
                label = `ComposableSingletons$SearchFiltersKt`.freeChipLabel,
                leadingIcon = {
                    if (resultsFilterState.showFreeOnly) {
                        Icon(imageVector = Icons.Default.Check, contentDescription = null)
                    }
                }
            )
        }
        item {
            StatusFilterChip(
                option = resultsFilterState.downloadedFilterOption,
                onDownloadFilterOptionSelect = onDownloadFilterOptionSelect
            )
        }
    }
}

/**
 * Shows the current TypeFilterOption on a chip that counts as selected for any option except ALL,
 * and opens a menu of all options when tapped.
 */
@Composable
private fun TypeFilterChip(
    option: TypeFilterOption,
    onTypeFilterOptionSelect: (TypeFilterOption) -> Unit,
    modifier: Modifier = Modifier
) {
    // Open flag for the dropdown. remember keeps it across recompositions, but it is local to this
    // composable, so the caller never sees it and it starts closed again whenever the chip
    // re-enters composition.
    var expanded by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
    ) {
        // A tap only toggles the menu and never picks a value, so tapping the chip while the menu
        // is open closes it without calling onTypeFilterOptionSelect.
        FilterChip(
            selected = option != TypeFilterOption.ALL,
            onClick = { expanded = !expanded },
            label = {
                AnimatedContent(
                    targetState = option,
                    transitionSpec = {
                        (fadeIn() togetherWith fadeOut()) using SizeTransform(clip = false)
                    },
                    content = `ComposableSingletons$SearchFiltersKt`.typeOptionLabel,
                )
            },
            leadingIcon = {
                if (option != TypeFilterOption.ALL) {
                    Icon(imageVector = Icons.Default.Check, contentDescription = null)
                }
            },
            trailingIcon = {
                Icon(
                    imageVector = if (expanded) Icons.Default.ArrowDropUp else Icons.Default.ArrowDropDown,
                    contentDescription = stringResource(Res.string.search_label_type_filter_options)
                )
            }
        )
        // Wrapping the chip and the menu in one Box lets the DropdownMenu position itself against
        // the chip. onDismissRequest only closes the menu and leaves the selection unchanged.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Items follow the declaration order of TypeFilterOption.entries. Inside this loop,
            // option is the entry being listed and hides the parameter holding the current
            // selection, so no item is marked as active.
            TypeFilterOption.entries.forEach { option ->
                val optionName = when (option) {
                    TypeFilterOption.ALL -> stringResource(Res.string.search_chip_filter_option_all)
                    TypeFilterOption.SCENES -> stringResource(Res.string.common_label_scenes)
                    TypeFilterOption.AMBIENCE_EFFECTS -> stringResource(Res.string.common_label_ambiences)
                    TypeFilterOption.ONE_SHOT_EFFECTS -> stringResource(Res.string.common_label_one_shots)
                }
                // The callback fires even when the tapped entry equals the current selection, so
                // the caller can receive repeats. The menu closes in the same click.
                DropdownMenuItem(
                    text = { Text(text = optionName) },
                    onClick = {
                        onTypeFilterOptionSelect(option)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * Follows the same pattern as TypeFilterChip but for DownloadedFilterOption: the chip is selected
 * unless the option is ALL, a tap toggles the menu, and choosing an entry reports it and closes
 * the menu.
 */
@Composable
private fun StatusFilterChip(
    option: DownloadedFilterOption,
    onDownloadFilterOptionSelect: (DownloadedFilterOption) -> Unit,
    modifier: Modifier = Modifier
) {
    // This flag is separate from the type chip's flag, so each menu opens and closes on its own.
    var expanded by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
    ) {
        FilterChip(
            selected = option != DownloadedFilterOption.ALL,
            onClick = { expanded = !expanded },
            label = {
                AnimatedContent(
                    targetState = option,
                    transitionSpec = {
                        (fadeIn() togetherWith fadeOut()) using SizeTransform(clip = false)
                    },
                    content = `ComposableSingletons$SearchFiltersKt`.downloadedOptionLabel,
                )
            },
            leadingIcon = {
                if (option != DownloadedFilterOption.ALL) {
                    Icon(imageVector = Icons.Default.Check, contentDescription = null)
                }
            },
            trailingIcon = {
                Icon(
                    imageVector = if (expanded) Icons.Default.ArrowDropUp else Icons.Default.ArrowDropDown,
                    contentDescription = stringResource(Res.string.search_label_status_filter_options)
                )
            }
        )
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            DownloadedFilterOption.entries.forEach { option ->
                val optionName = when (option) {
                    DownloadedFilterOption.ALL -> stringResource(Res.string.search_chip_filter_option_all)
                    DownloadedFilterOption.DOWNLOADED -> stringResource(Res.string.search_button_downloaded)
                    DownloadedFilterOption.NOT_DOWNLOADED -> stringResource(Res.string.search_button_not_downloaded)
                }
                DropdownMenuItem(
                    text = { Text(text = optionName) },
                    onClick = {
                        onDownloadFilterOptionSelect(option)
                        expanded = false
                    }
                )
            }
        }
    }
}

/**
 * Renders the row inside EvnoVelTheme with a default-constructed ResultsFilterState and no-op
 * callbacks. The menus still open and close, but choosing an entry never changes what is shown.
 */
@Preview
@Composable
private fun SearchFiltersPreview() {
    EvnoVelTheme(content = `ComposableSingletons$SearchFiltersKt`.searchFiltersPreview)
}
