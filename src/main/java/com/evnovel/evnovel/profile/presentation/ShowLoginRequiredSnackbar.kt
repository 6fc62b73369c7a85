/*
 * Shows the given login-required message as a snackbar on the supplied host state, wrapping it in
 * a SnackbarEvent first.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.compose.material3.SnackbarHostState

import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.core.presentation.snackbar.showSnackbarWithDismiss

suspend fun showLoginRequiredSnackbar(
    snackbarHostState: SnackbarHostState,
    loginRequiredMessage: String
) {
    val snackBarEvent = SnackbarEvent(
        message = loginRequiredMessage
    )

    // The caller stays suspended until showSnackbarWithDismiss returns for this event.
    snackbarHostState.showSnackbarWithDismiss(snackBarEvent)
}
