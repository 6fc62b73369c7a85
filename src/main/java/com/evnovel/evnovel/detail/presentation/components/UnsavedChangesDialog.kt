/*
 * Asks what to do with unsaved edits when the user leaves a detail page: save and leave, discard
 * and leave, or stay (cancel or tapping outside).
 */
package com.evnovel.evnovel.detail.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_cancel
import tortenix.composeapp.generated.resources.common_button_save
import tortenix.composeapp.generated.resources.edit_button_discard
import tortenix.composeapp.generated.resources.edit_dialog_body_unsaved_changes
import tortenix.composeapp.generated.resources.edit_dialog_title_unsaved_changes

/**
 * Only Save is the confirm button. Cancel and Discard share the dismiss slot inside a Row, so the
 * three buttons read Cancel, Discard, Save.
 */
@Composable
fun UnsavedChangesDialog(onSaveAndLeave: () -> Unit, onDiscardAndLeave: () -> Unit, onDismiss: () -> Unit) {
    // Back or tapping outside calls onDismiss, just like Cancel, so the user stays on the page
    // with the edits kept. Nothing here hides the dialog; each callback has to stop showing it.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(Res.string.edit_dialog_title_unsaved_changes)) },
        text = { Text(stringResource(Res.string.edit_dialog_body_unsaved_changes)) },
        confirmButton = { TextButton(onClick = onSaveAndLeave) { Text(stringResource(Res.string.common_button_save)) } },
        dismissButton = {
            Row {
                // Cancel keeps the edits and stays on the page.
                TextButton(onClick = onDismiss) { Text(stringResource(Res.string.common_button_cancel)) }
                // Discard drops the edits and leaves.
                TextButton(onClick = onDiscardAndLeave) { Text(stringResource(Res.string.edit_button_discard)) }
            }
        },
    )
}
