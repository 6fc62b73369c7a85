/*
 * Wraps a plain message string in a SnackbarEvent and shows it on the given host state through the
 * shared snackbar helper that supports dismissal.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.compose.material3.SnackbarHostState
import com.evnovel.evnovel.core.presentation.snackbar.SnackbarEvent
import com.evnovel.evnovel.core.presentation.snackbar.showSnackbarWithDismiss

private suspend fun showSnackbarMessage(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbarWithDismiss(SnackbarEvent(message))
}
