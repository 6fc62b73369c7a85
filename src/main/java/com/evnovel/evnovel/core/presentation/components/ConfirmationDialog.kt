/*
 * Shows a modal confirmation dialog on top of a bare BasicAlertDialog. A Surface draws the card,
 * and a Column stacks the title, the message and a row of buttons. The caller's lambdas decide
 * what each button and a dismissal do.
 */
package com.evnovel.evnovel.core.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import com.evnovel.evnovel.R

/**
 * Neither button calls onDismissRequest, so confirmAction and cancelAction must hide the dialog
 * themselves. When cancelAction is null, the dialog offers only the confirm button.
 */
@Composable
fun ConfirmationDialog(
    onDismissRequest: () -> Unit,
    title: String,
    text: String,
    confirmationButtonText: String,
    confirmAction: () -> Unit,
    modifier: Modifier = Modifier,
    cancelAction: (() -> Unit)? = null,
) {
    // A back press goes to onDismissRequest, but taps outside the card are ignored, so the user
    // has to choose a button or press back.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        properties =
            DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
            ),
    ) {
        // BasicAlertDialog draws no container of its own, so this Surface supplies the rounded
        // shape, the background and the tonal elevation. wrapContentSize lets the card shrink to
        // fit its text.
        Surface(
            modifier = Modifier.wrapContentSize(),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surfaceContainerHighest,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(24.dp),
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Arrangement.End pushes the buttons to the right edge. Because Row places
                // children in order, cancel appears to the left of confirm.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The cancel label comes from a string resource, while the caller passes in
                    // the confirm label.
                    if (cancelAction != null) {
                        TextButton(
                            onClick = cancelAction,
                            content = { Text(text = stringResource(id = R.string.cancel)) },
                        )
                    }
                    TextButton(onClick = confirmAction) {
                        Text(
                            text = confirmationButtonText,
                            color = MaterialTheme.colorScheme.primary,
                        )
                    }
                }
            }
        }
    }
}
