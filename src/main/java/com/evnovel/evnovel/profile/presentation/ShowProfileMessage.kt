/*
 * Shows the message in a snackbar, suspending until that snackbar is dismissed.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.compose.material3.SnackbarHostState

suspend fun showProfileMessage(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbar(message = message)
}
