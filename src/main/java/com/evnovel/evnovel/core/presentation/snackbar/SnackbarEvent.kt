/*
 * What a view model asks the screen to show in its snackbar: a message, how long to show it and an
 * optional action button, plus the helper that shows one with a dismiss control.
 */
package com.evnovel.evnovel.core.presentation.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

/** A snackbar action button: its label and what a tap does. */
data class SnackbarAction(val name: String, val action: () -> Unit)

/** One snackbar to show. */
data class SnackbarEvent(
    val message: String,
    val duration: SnackbarDuration = SnackbarDuration.Short,
    val action: SnackbarAction? = null,
)

/** Shows [event] with a dismiss button (replacing any current one) and runs its action if tapped. */
suspend fun SnackbarHostState.showSnackbarWithDismiss(event: SnackbarEvent): SnackbarResult {
    currentSnackbarData?.dismiss()
    val result = showSnackbar(
        message = event.message,
        actionLabel = event.action?.name,
        withDismissAction = true,
        duration = event.duration,
    )
    if (result == SnackbarResult.ActionPerformed) event.action?.action?.invoke()
    return result
}

/** Same as the extension form, for callers that pass the host state explicitly. */
@JvmName("showSnackbarWithDismissOn")
suspend fun showSnackbarWithDismiss(hostState: SnackbarHostState, event: SnackbarEvent): SnackbarResult =
    hostState.showSnackbarWithDismiss(event)
