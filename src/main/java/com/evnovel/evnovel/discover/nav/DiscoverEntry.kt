/*
 * Registers the Discover destination with a Navigation 3 entry provider. It shows the Discover
 * screen inside the compact player shell and passes through the caller's navigation callbacks. A
 * shared pending tab index is read once as the screen's starting tab and then cleared.
 */
package com.evnovel.evnovel.discover.nav

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import com.evnovel.evnovel.discover.presentation.DiscoverScreen
import com.evnovel.evnovel.navigation.domain.NavigationRoute
import com.evnovel.evnovel.navigation.presentation.fadeMetadata
import com.evnovel.evnovel.player.presentation.compact.CompactPlayerRoot

/**
 * The caller owns pendingTabIndex; this entry only reads it and resets it to null.
 */
fun EntryProviderScope<NavKey>.discoverEntry(
    snackbarHostState: SnackbarHostState,
    onSubscriptionClick: () -> Unit,
    onNavigateToSearch: () -> Unit,
    onNavigateToAnnouncements: () -> Unit,
    onNavigateToSceneDetail: (sceneId: String, scrollPosition: Int) -> Unit,
    onNavigateToSoundEffectDetail: (sfxId: String) -> Unit,
    onNavigateToImmersivePlayer: () -> Unit,
    pendingTabIndex: MutableState<Int?>,
    onScrollToTop: (() -> Unit) -> Unit,
) {
    // The entry is matched by the NavigationRoute.Discover key and uses fade transition metadata.
    entry<NavigationRoute.Discover>(
        metadata = fadeMetadata(),
    ) { _ ->
        val tabIndex = pendingTabIndex.value
        // Consume the pending tab request once it has been handed to the screen.
        LaunchedEffect(tabIndex) {
            // With pending 2, the screen receives 2 and the value is then cleared to null, so the
            // effect runs again with null and does nothing.
            if (tabIndex != null) pendingTabIndex.value = null
        }
        // The compact player wraps the screen content.
        CompactPlayerRoot(
            onNavigateToImmersivePlayer = onNavigateToImmersivePlayer,
        ) {
            // Scene clicks from this screen always pass a scroll position of 0.
            DiscoverScreen(
                snackbarHostState = snackbarHostState,
                navigateToSceneDetail = { sceneId -> onNavigateToSceneDetail(sceneId, 0) },
                navigateToSoundEffectDetail = onNavigateToSoundEffectDetail,
                onSubscriptionClick = onSubscriptionClick,
                onSearchClick = onNavigateToSearch,
                onAnnouncementsClick = onNavigateToAnnouncements,
                pendingTabIndex = tabIndex,
                onScrollToTop = onScrollToTop,
                onNavigateToImmersivePlayer = onNavigateToImmersivePlayer,
            )
        }
    }
}
