/*
 * Shows the Discover tab's offline state: a scaffold whose top bar carries the Discover title and
 * whose body centres an empty-state notification built from the offline headline and supporting
 * strings. It takes no data or callbacks, so it offers nothing to refresh or retry, and only the
 * caller's modifier reaches the scaffold.
 */
package com.evnovel.evnovel.discover.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.discover_cant_refresh_headline_offline
import tortenix.composeapp.generated.resources.discover_cant_refresh_supporting_offline
import tortenix.composeapp.generated.resources.nav_item_discover

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoverScreenOffline(
    modifier: Modifier = Modifier,
) {
    // Zero content insets mean the scaffold reserves no system-bar space itself, so paddingValues
    // carries only the top bar's height and inset handling is left to the surrounding layout.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(text = stringResource(Res.string.nav_item_discover))
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.surfaceDim,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // This full-size column with centred vertical arrangement places the notification in
            // the middle of the height left below the top bar.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
            ) {
            EmptyStateNotification(
                modifier = Modifier.fillMaxWidth(),
                headlineText = stringResource(Res.string.discover_cant_refresh_headline_offline),
                supportingText = stringResource(Res.string.discover_cant_refresh_supporting_offline),
                extraSpaciousSpacing = true,
            )
            }
        }
    }
}
