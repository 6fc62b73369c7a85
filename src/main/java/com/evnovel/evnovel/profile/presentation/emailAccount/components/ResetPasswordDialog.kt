/*
 * Shows a password-reset dialog that collects an email address and hands it to the caller. The
 * typed email lives only in this composable, while the reset work and its in-progress flag come
 * from the caller. OK passes the email to resetPassword along with a callback that dismisses the
 * dialog. Cancel clears the field and then dismisses.
 */
package com.evnovel.evnovel.profile.presentation.emailAccount.components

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
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import org.jetbrains.compose.resources.stringResource
import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.app_label_cancel
import tortenix.composeapp.generated.resources.app_label_ok
import tortenix.composeapp.generated.resources.profile_dialog_title_password_reset
import tortenix.composeapp.generated.resources.profile_label_email
import tortenix.composeapp.generated.resources.profile_label_enter_email_password_reset

/**
 * The caller must keep isProcessing current, because it is the only thing that stops repeated OK
 * taps while a reset request is running.
 */
@Composable
fun ResetPasswordDialog(
    dismissRequest: () -> Unit,
    resetPassword: (email: String, onSuccess: () -> Unit) -> Unit,
    isProcessing: Boolean,
    modifier: Modifier = Modifier
) {
    // Because remember is not keyed, the typed text survives recomposition but is lost once the
    // dialog leaves composition.
    var email by remember { mutableStateOf("") }
    // Back press calls dismissRequest directly and does not clear the email, unlike Cancel.
    // Tapping outside is turned off so a stray tap cannot throw away the typed address.
    BasicAlertDialog(
        onDismissRequest = dismissRequest,
        modifier = modifier,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
    ) {
        Surface(
            modifier = Modifier
                .padding(8.dp)
                .wrapContentSize(),
            shape = MaterialTheme.shapes.large,
            tonalElevation = AlertDialogDefaults.TonalElevation,
            color = MaterialTheme.colorScheme.surfaceContainerHighest
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = stringResource(Res.string.profile_dialog_title_password_reset),
                    modifier = Modifier,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(Res.string.profile_label_enter_email_password_reset),
                    modifier = Modifier
                )
                Spacer(Modifier.height(24.dp))
                // Input is not validated here, so an empty or malformed string goes to
                // resetPassword unchanged.
                TextField(
                    value = email,
                    onValueChange = { email = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = stringResource(Res.string.profile_label_email)) }
                )
                Spacer(Modifier.height(8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // Cancel stays enabled even while isProcessing is true. Clearing the email
                    // first only matters if the caller keeps the dialog composed after
                    // dismissRequest.
                    TextButton(
                        onClick = {
                            email = ""
                            dismissRequest()
                        }
                    ) {
                        Text(text = stringResource(Res.string.app_label_cancel))
                    }
                    // The email is read at click time. If resetPassword never calls its callback,
                    // for example on failure, the dialog stays open with the email kept for
                    // another try.
                    TextButton(
                        onClick = {
                            resetPassword(email) {
                                // Dismissing only from the success callback means the dialog
                                // closes after the caller reports that the reset succeeded, not
                                // when the button is tapped.
                                dismissRequest()
                            }
                        },
                        enabled = !isProcessing
                    ) {
                        Text(text = stringResource(Res.string.app_label_ok))
                    }
                }
            }
        }
    }
}
