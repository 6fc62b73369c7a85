/*
 * Builds two parts of the Discover screen from a shared DiscoverState: a top bar that fades as it
 * collapses, and a "Download all" floating button that slides in and out. The top bar passes
 * inventory-update, download-queue, demo and subscription fields on to EvnoVelTopBar. The
 * button asks for a bulk download of the selected tab's filtered IDs. Neither part changes state
 * itself; every user action goes out through callbacks or onIntent.
 */
package com.evnovel.evnovel.discover.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.evnovel.evnovel.analytics.domain.DownloadSource
import com.evnovel.evnovel.core.presentation.components.CollapsingTopBarState
import com.evnovel.evnovel.core.presentation.components.EvnoVelTopBar
import com.evnovel.evnovel.tutorial.presentation.spotlightTag
import kotlin.collections.toList

/**
 * Arguments go to EvnoVelTopBar by position, so their order must match its parameters. Swapping
 * two Booleans such as isDemoMode and hasActiveSubscriptionEntitlement would still compile but
 * swap their meaning. The demo-feature callback is wrapped here so that it sends
 * OnDemoModeFeatureClicked.
 */
@Composable
internal fun DiscoverHeader(
    state: DiscoverState,
    collapsingState: CollapsingTopBarState,
    onUpdateClick: () -> Unit,
    onQueuedDownloadIconClick: () -> Unit,
    unreadAnnouncementsCount: Int,
    onAnnouncementsClick: () -> Unit,
    onSearchClick: () -> Unit,
    onSubscriptionClick: () -> Unit,
    onDiscoverIntent: (DiscoverIntent) -> Unit,
    tutorialActive: Boolean,
) {
    EvnoVelTopBar(
        state.isInventoryUpdateAvailable,
        state.isDownloadingUpdate,
        onUpdateClick,
        state.queuedDownloadItems.size,
        state.overallProgress,
        onQueuedDownloadIconClick,
        unreadAnnouncementsCount,
        onAnnouncementsClick,
        onSearchClick,
        state.isDemoMode,
        state.hasActiveSubscriptionEntitlement,
        onSubscriptionClick,
        { onDiscoverIntent(DiscoverIntent.OnDemoModeFeatureClicked) },
        tutorialActive,
        scrollBehavior = collapsingState.scrollBehavior,
        modifier = Modifier
            .spotlightTag("top_app_bar")
            // Fade the top bar out as it collapses.
            .graphicsLayer {
                // collapsedFraction runs from 0 when fully expanded to 1 when fully collapsed. The
                // alpha therefore goes from 1 to 0, and a bar that is half collapsed is drawn at
                // 0.5.
                alpha = 1.0f - collapsingState.scrollBehavior.state.collapsedFraction
            },
    )
}

/**
 * The caller decides visibility through the visible parameter rather than through state, so the
 * button can hide while state keeps its values.
 */
@Composable
internal fun DiscoverFab(
    defaultBulkDownloadAvailable: Boolean,
    state: DiscoverState,
    onDiscoverIntent: (DiscoverIntent) -> Unit,
) {
    // Each offset lambda gets the button's full width, so a 150 px button starts or ends 300 px to
    // the right. That takes it fully off screen during the 200 ms slide.
    AnimatedVisibility(
        visible = defaultBulkDownloadAvailable,
        enter = slideInHorizontally(tween(durationMillis = 200)) { it * 2 },
        exit = slideOutHorizontally(tween(durationMillis = 200)) { it * 2 },
    ) {
        ExtendedFloatingActionButton(
            text = { Text(text = "Download all") },
            icon = { Icon(imageVector = Icons.Filled.Download, contentDescription = null) },
            onClick = {
                // Download every filtered item of the selected tab.
                when (state.selectedTabIndex) {
                    0 -> onDiscoverIntent(
                        DiscoverIntent.Download.OnDownloadBulkScenes(
                            state.filteredSceneIds.toList(),
                            downloadSource = DownloadSource.DISCOVER_DOWNLOAD_ALL,
                        )
                    )
                    1 -> onDiscoverIntent(
                        DiscoverIntent.Download.OnDownloadBulkAmbiences(
                            state.filteredAmbienceIds.toList(),
                            downloadSource = DownloadSource.DISCOVER_DOWNLOAD_ALL,
                        )
                    )
                    2 -> onDiscoverIntent(
                        DiscoverIntent.Download.OnDownloadBulkOneShots(
                            state.filteredOneShotIds.toList(),
                            downloadSource = DownloadSource.DISCOVER_DOWNLOAD_ALL,
                        )
                    )
                }
            },
        )
    }
}
