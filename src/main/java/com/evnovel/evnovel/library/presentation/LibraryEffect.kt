/*
 * One-off actions the library screen asks its UI to perform: show a snackbar, open the immersive
 * player, or scroll to the top.
 */
package com.evnovel.evnovel.library.presentation

import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent

sealed interface LibraryEffect {
    data class ShowSnackbar(
        val event: SnackbarEvent,
    ) : LibraryEffect

    data object NavigateToImmersivePlayer : LibraryEffect

    data object ScrollToTop : LibraryEffect
}
