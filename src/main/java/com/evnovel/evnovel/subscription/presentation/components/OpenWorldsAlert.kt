/*
 * The "Open Worlds" prompt shown when locked premium content is tapped: subscribe, or close.
 */
package com.evnovel.evnovel.subscription.presentation.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows a two-button prompt: the confirm button calls onSubscribe, while the dismiss button and
 * any dismiss request such as an outside tap or back both call onDismiss.
 */
@Composable
fun OpenWorldsAlert(
    onDismiss: () -> Unit,
    onSubscribe: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The dialog stays on screen for as long as the caller composes it, so the caller has to stop
    // showing it after onSubscribe as well as after onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onSubscribe, content = ComposableSingletonsOpenWorldsAlert.`lambda-1263855334`) },
        dismissButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsOpenWorldsAlert.`lambda-765298532`) },
        modifier = modifier,
        icon = ComposableSingletonsOpenWorldsAlert.lambda1365607456,
        title = ComposableSingletonsOpenWorldsAlert.lambda1614885857,
        text = ComposableSingletonsOpenWorldsAlert.lambda1864164258,
    )
}
