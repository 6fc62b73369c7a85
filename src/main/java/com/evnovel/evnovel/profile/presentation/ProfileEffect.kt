/*
 * One-off events the profile view model sends to its screen, and the outcomes of a purchase
 * restore that the screen shows.
 */
package com.evnovel.evnovel.profile.presentation

import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import org.jetbrains.compose.resources.StringResource

sealed interface ProfileEffect {
    data class ShowSnackbar(val event: SnackbarEvent) : ProfileEffect
    /** A short message given as text or as a string resource. */
    data class ShowToast(val message: String? = null, val resource: StringResource? = null) : ProfileEffect
}

/** Why a purchase restore did not unlock anything. */
sealed interface RestoreError {
    data object Network : RestoreError
    data object NothingFound : RestoreError
    data object Unknown : RestoreError
}
