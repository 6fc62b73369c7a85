/*
 * Registers the immersive player screen as the navigation entry for the ImmersivePlayer route,
 * shown with a vertical slide transition. The screen root gets the shared snackbar host and the
 * caller's callbacks. Synopsis and reviews both lead to scene detail and differ only in the number
 * passed.
 */
package com.evnovel.evnovel.player.nav

import androidx.compose.material3.SnackbarHostState
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import com.evnovel.evnovel.navigation.domain.NavigationRoute
import com.evnovel.evnovel.navigation.presentation.verticalSlideMetadata
import com.evnovel.evnovel.player.presentation.immersive.ImmersivePlayerRoot

/**
 * Navigation entry for the immersive player screen.
 */
fun EntryProviderScope<NavKey>.immersivePlayerEntry(
    snackbarHostState: SnackbarHostState,
    onSubscriptionClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToSceneDetail: (String, Int) -> Unit,
    onNavigateToProfile: () -> Unit,
) {
    entry<NavigationRoute.ImmersivePlayer>(
        metadata = verticalSlideMetadata(),
    ) {
        // A scene id "abc" becomes ("abc", 0) for synopsis or ("abc", 1) for reviews when passed
        // to onNavigateToSceneDetail.
        ImmersivePlayerRoot(
            snackbarHostState = snackbarHostState,
            onNavigateBack = onNavigateBack,
            onEditAmbiencesClick = { sceneId -> onNavigateToSceneDetail(sceneId, 0) },
            onEditOneShotsClick = { sceneId -> onNavigateToSceneDetail(sceneId, 1) },
            onSubscriptionClick = onSubscriptionClick,
            onTutorialNavigateToProfile = onNavigateToProfile,
        )
    }
}
