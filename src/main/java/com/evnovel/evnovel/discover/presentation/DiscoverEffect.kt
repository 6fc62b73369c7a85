/*
 * A closed set of one-shot effects for the discover screen, so a `when` over them must handle
 * every snackbar, scroll and navigation case.
 */
package com.evnovel.evnovel.discover.presentation

import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent

sealed interface DiscoverEffect {
    data class ShowSnackbar(val event: SnackbarEvent) : DiscoverEffect
    data object ScrollToTop : DiscoverEffect
    data class ScrollBy(val delta: Float) : DiscoverEffect
    data object NavigateToImmersivePlayer : DiscoverEffect
}
