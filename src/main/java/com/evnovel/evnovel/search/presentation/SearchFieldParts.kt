/*
 * Small pieces of the search screen: the query field's placeholder and icons, and the snackbar.
 */
package com.evnovel.evnovel.search.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.search_button_clear
import tortenix.composeapp.generated.resources.search_placeholder_search_for_scenes_and_sound_effects

/**
 * Hint text that the query field shows while it is empty.
 */
@Composable
internal fun SearchFieldPlaceholder() = Text(stringResource(Res.string.search_placeholder_search_for_scenes_and_sound_effects))

/**
 * The search icon has no content description, so screen readers skip it as decoration.
 */
@Composable
internal fun SearchFieldLeadingIcon() = Icon(Icons.Default.Search, contentDescription = null)

/**
 * The clear icon carries a readable description, since it acts as a button.
 */
@Composable
internal fun ClearSearchIcon() = Icon(Icons.Default.Clear, contentDescription = stringResource(Res.string.search_button_clear))

/**
 * Draws the host's snackbar data with the default Material styling.
 */
@Composable
internal fun SearchSnackbar(data: SnackbarData) = Snackbar(data)
