package com.evnovel.evnovel

import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent

/** One-off effects for the UI to handle */
sealed interface AppEffect {
    /** Show a snackbar message */
    data class ShowSnackbar(val event: SnackbarEvent) : AppEffect

    /** Navigate to paywall screen */
    data object NavigateToPaywall : AppEffect
}
