/*
 * Draws the top bar of a detail screen, with an empty title, a back button tagged for the tutorial
 * spotlight, and a Remove text action. The caller supplies both click handlers and all flags, so
 * the bar keeps no state of its own.
 */
package com.evnovel.evnovel.detail.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.evnovel.evnovel.R
import com.evnovel.evnovel.tutorial.presentation.spotlightTag

/**
 * The opt-in is needed because the Material3 TopAppBar and its scroll behavior are marked
 * experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailTopAppBar(
    isDownloaded: Boolean,
    onNavigateBackClick: () -> Unit,
    onRemoveClick: () -> Unit,
    modifier: Modifier = Modifier,
    isTutorialActive: Boolean = false,
    scrollBehavior: TopAppBarScrollBehavior? = null
) {
    // Container and scrolled container colors are both surface, so the bar keeps one color when
    // content scrolls beneath it; a null scrollBehavior leaves it unaffected by scrolling.
    TopAppBar(
        title = {

        },
        modifier = modifier,
        navigationIcon = {
            IconButton(
                modifier = Modifier.spotlightTag("scene_detail_back_button"),
                onClick = onNavigateBackClick
            ) {
                // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.back_button)
                )
            }
        },
        actions = {
            // The remove action is hidden while the tutorial is running
            if (isDownloaded && !isTutorialActive) {
                // When isDownloaded is false, the actions slot stays empty.
                TextButton(onClick = onRemoveClick) {
                    Text(stringResource(R.string.remove))
                }
            }
        },
        scrollBehavior = scrollBehavior,
        colors = TopAppBarDefaults.topAppBarColors().copy(
            containerColor = MaterialTheme.colorScheme.surface,
            scrolledContainerColor = MaterialTheme.colorScheme.surface,
        )
    )
}
