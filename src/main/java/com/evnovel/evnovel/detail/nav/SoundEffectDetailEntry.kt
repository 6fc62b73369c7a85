/*
 * Registers the sound effect detail screen for NavigationRoute.SoundEffectDetail keys, building
 * SoundEffectDetailScreen from the route's effectId. It uses the same horizontal-slide metadata as
 * the scene entry, but passes no immersive player callback or tab index.
 */
package com.evnovel.evnovel.detail.nav

import androidx.compose.material3.SnackbarHostState
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import com.evnovel.evnovel.detail.presentation.soundEffectDetail.SoundEffectDetailScreen
import com.evnovel.evnovel.navigation.domain.NavigationRoute
import com.evnovel.evnovel.navigation.presentation.horizontalSlideMetadata

fun EntryProviderScope<NavKey>.soundEffectDetailEntry(
    snackbarHostState: SnackbarHostState,
    onSubscriptionClick: () -> Unit,
    onNavigateBack: () -> Unit
) {
    val metadata = horizontalSlideMetadata()
    // Each SoundEffectDetail key on the back stack yields its own screen, bound to that key's
    // effectId.
    entry<NavigationRoute.SoundEffectDetail>(
        metadata = metadata
    ) { route ->
        SoundEffectDetailScreen(
            snackbarHostState = snackbarHostState,
            soundEffectId = route.effectId,
            onNavigateBackClick = onNavigateBack,
            onSubscriptionClick = onSubscriptionClick,
        )
    }
}
