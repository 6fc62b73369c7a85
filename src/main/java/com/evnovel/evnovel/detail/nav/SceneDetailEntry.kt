/*
 * Registers the scene detail screen with a Navigation 3 entry provider, so whenever a
 * NavigationRoute.SceneDetail key is on the back stack, SceneDetailScreen is rendered from that
 * key's sceneId and editTabIndex. The snackbar host and the three navigation callbacks come from
 * the caller and are handed to the screen unchanged.
 */
package com.evnovel.evnovel.detail.nav

import androidx.compose.material3.SnackbarHostState
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import com.evnovel.evnovel.detail.presentation.sceneDetail.SceneDetailScreen
import com.evnovel.evnovel.navigation.domain.NavigationRoute
import com.evnovel.evnovel.navigation.presentation.horizontalSlideMetadata

fun EntryProviderScope<NavKey>.sceneDetailEntry(
    snackbarHostState: SnackbarHostState,
    onSubscriptionClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToImmersivePlayer: () -> Unit
) {
    val metadata = horizontalSlideMetadata()
    // The entry is matched by route type, and the lambda receives that back stack key, so two
    // stacked SceneDetail routes each show their own scene and tab.
    entry<NavigationRoute.SceneDetail>(
        metadata = metadata
    ) { route ->
        SceneDetailScreen(
            snackbarHostState = snackbarHostState,
            sceneId = route.sceneId,
            onNavigateBackClick = onNavigateBack,
            onSubscriptionClick = onSubscriptionClick,
            onNavigateToImmersivePlayer = onNavigateToImmersivePlayer,
            initialEditTabIndex = route.editTabIndex
        )
    }
}
