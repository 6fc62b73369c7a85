/*
 * Registers the Library route with a fade transition and renders the library screen inside the
 * compact player wrapper. All navigation arrives as callbacks from the caller and is passed
 * straight through, so this code holds no state of its own.
 */
package com.evnovel.evnovel.library.nav

import androidx.compose.material3.SnackbarHostState
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey

import com.evnovel.evnovel.library.presentation.LibraryScreen
import com.evnovel.evnovel.navigation.domain.NavigationRoute
import com.evnovel.evnovel.navigation.presentation.fadeMetadata
import com.evnovel.evnovel.player.presentation.compact.CompactPlayerRoot

/**
 * This is an extension on the entry provider scope, so it must be called while the caller builds
 * its list of entries.
 */
fun EntryProviderScope<NavKey>.libraryEntry(
    snackbarHostState: SnackbarHostState,
    onSubscriptionClick: () -> Unit,
    onNavigateToSearch: () -> Unit,
    onNavigateToDiscover: (Int) -> Unit,
    onNavigateToAnnouncements: () -> Unit,
    onNavigateToSceneDetail: (String, Int) -> Unit,
    onNavigateToSoundEffectDetail: (String) -> Unit,
    onNavigateToImmersivePlayer: () -> Unit,
    onScrollToTop: (() -> Unit) -> Unit,
) {
    entry<NavigationRoute.Library>(metadata = fadeMetadata()) {
        // The same immersive player callback goes to both this wrapper and the library screen
        // inside it.
        CompactPlayerRoot(
            onNavigateToImmersivePlayer = onNavigateToImmersivePlayer,
        ) {
            // Scene detail takes a second Int that the library screen never supplies, so the
            // screen's one-argument callback is adapted here by always passing 0.
            LibraryScreen(
                snackbarHostState = snackbarHostState,
                onSubscriptionClick = onSubscriptionClick,
                onSearchClick = onNavigateToSearch,
                navigateToDiscover = onNavigateToDiscover,
                onEditScene = { sceneId -> onNavigateToSceneDetail(sceneId, 0) },
                onEditSoundEffect = onNavigateToSoundEffectDetail,
                onAnnouncementsClick = onNavigateToAnnouncements,
                onScrollToTop = onScrollToTop,
                onNavigateToImmersivePlayer = onNavigateToImmersivePlayer,
            )
        }
    }
}
