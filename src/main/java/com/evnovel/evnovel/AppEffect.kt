package com.evnovel.evnovel

import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent

/** One-off effects for the UI to handle */
sealed interface AppEffect {
    /** Show a snackbar message */
    data class ShowSnackbar(val event: SnackbarEvent) : AppEffect

    /** Navigate to paywall screen */
    data object NavigateToPaywall : AppEffect

    /** The sound engine lost audio focus */
    data object AudioFocusLost : AppEffect

    /** Show a service error message */
    data class ShowError(val message: String) : AppEffect

    /** A download failed, with the reason */
    data class DownloadFailed(val message: String) : AppEffect
}
