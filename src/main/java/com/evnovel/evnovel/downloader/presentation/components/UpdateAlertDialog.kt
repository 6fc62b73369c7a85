/*
 * Shows a dialog offering an app update now or later. The info icon, title, description and button
 * labels all come from string resources. Confirming calls onConfirmation. The "later" button, a
 * tap outside and back all call onDismissRequest. The dialog never hides itself, so the caller
 * must stop composing it.
 */
package com.evnovel.evnovel.downloader.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.evnovel.evnovel.R
import com.evnovel.evnovel.ui.theme.EvnoVelTheme

@Composable
fun UpdateAlertDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The dialog stays on screen for as long as this function is in composition.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirmation) {
                Text(stringResource(R.string.update))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest) {
                Text(stringResource(R.string.update_later))
            }
        },
        icon = {
            Icon(Icons.Default.Info, contentDescription = null)
        },
        title = {
            Text(stringResource(R.string.update_available))
        },
        text = {
            Text(stringResource(R.string.update_description))
        },
        containerColor = MaterialTheme.colorScheme.surfaceContainerHighest
    )
}

@Preview(showBackground = true)
@Composable
private fun UpdateAlertDialogPreviewLight() {
    EvnoVelTheme {
    }
}

/**
 * darkTheme = true renders the dialog with the dark colour scheme.
 */
@Preview(showBackground = true)
@Composable
private fun UpdateAlertDialogPreviewDark() {
    EvnoVelTheme(darkTheme = true) {
    }
}
