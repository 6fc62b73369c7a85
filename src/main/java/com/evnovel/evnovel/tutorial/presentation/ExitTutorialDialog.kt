/*
 * Shows a confirmation dialog before leaving the tutorial, with a localized title, body and
 * buttons. The caller owns its visibility: the dialog only reports choices through onConfirm and
 * onDismiss, and it disappears only when the caller stops composing it.
 */
package com.evnovel.evnovel.tutorial.presentation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_cancel
import tortenix.composeapp.generated.resources.common_button_confirm
import tortenix.composeapp.generated.resources.tutorial_dialog_body_are_you_sure_exit
import tortenix.composeapp.generated.resources.tutorial_dialog_title_exit_tutorial

@Composable
fun ExitTutorialDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, modifier: Modifier = Modifier) {

    // Tapping outside or pressing back goes to onDismiss, like the cancel button, so only a tap on
    // confirm reaches onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onConfirm
            ) {
                Text(text = stringResource(Res.string.common_button_confirm))
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(
                onClick = onDismiss
            ) {
                // Cancel is drawn in the theme's error color, while confirm keeps the default
                // button color.
                Text(text = stringResource(Res.string.common_button_cancel), color = MaterialTheme.colorScheme.error)
            }
        },
        title = {
            Text(text = stringResource(Res.string.tutorial_dialog_title_exit_tutorial))
        },
        text = {
            Text(text = stringResource(Res.string.tutorial_dialog_body_are_you_sure_exit))
        }
    )
}
