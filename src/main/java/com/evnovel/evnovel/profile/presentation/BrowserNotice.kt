/*
 * Shows a snackbar saying the in-app browser failed to open, with text loaded from the generated
 * string resources.
 */
package com.evnovel.evnovel.profile.presentation

import androidx.compose.material3.SnackbarHostState
import org.jetbrains.compose.resources.getString
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.tos_error_failed_to_open_in_app_browser

suspend fun showBrowserNotice(snackbarHostState: SnackbarHostState) {
    // showSnackbar suspends until the snackbar is dismissed or times out, so the calling coroutine
    // waits that long.
    snackbarHostState.showSnackbar(
        getString(Res.string.tos_error_failed_to_open_in_app_browser)
    )
}
