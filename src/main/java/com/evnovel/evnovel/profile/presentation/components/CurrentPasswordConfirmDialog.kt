/*
 * Shows a modal dialog that asks for the current password before letting the user go on to a
 * follow-up dialog. The typed text, the visibility toggle and a confirmed flag are held in
 * remembered local state. Both the keyboard Done action and the Confirm button pass the text to
 * the caller's confirmPassword, along with a callback that sets the flag. When the flag is set,
 * the next composition of the dialog content dismisses this dialog, opens the next one and resets
 * the local state.
 */
package com.evnovel.evnovel.profile.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedSecureTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_button_toggle_password_visibility
import tortenix.composeapp.generated.resources.profile_dialog_body_verify_your_current_password
import tortenix.composeapp.generated.resources.profile_dialog_title_confirm_current_password

/**
 * The dialog moves on only when confirmPassword invokes the lambda it is given. If the caller
 * never calls it, for example after a wrong password, the dialog stays open with the text still in
 * place. isProcessing disables the Confirm button and the Done key.
 */
@Composable
fun CurrentPasswordConfirmDialog(
    onDismissRequest: () -> Unit,
    nextDialog: () -> Unit,
    confirmPassword: (String, () -> Unit) -> Unit,
    isProcessing: Boolean,
    modifier: Modifier = Modifier,
) {
    // The password is read as a String only at submission time, so the caller always receives the
    // text as it stands at that moment.
    val passwordState = rememberTextFieldState()
    var isPasswordVisible by remember { mutableStateOf(false) }
    // This is set from inside the caller's success callback, which may run later than the click.
    // Because it is Compose state, setting it triggers the recomposition that performs the
    // transition at the end of the dialog content.
    var isConfirmed by remember { mutableStateOf(false) }

    BasicAlertDialog(
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
        ),
    ) {
        // Read once here so the keyboard action and the Confirm button can both take focus off the
        // password field when submitting.
        val manager = LocalFocusManager.current

        Surface(
            modifier = Modifier
                .wrapContentSize(),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surfaceContainerHighest,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            ) {
                Text(
                    text = stringResource(Res.string.profile_dialog_title_confirm_current_password),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = MaterialTheme.typography.headlineSmall,
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(Res.string.profile_dialog_body_verify_your_current_password),
                    modifier = Modifier.padding(horizontal = 8.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )

                Spacer(modifier = Modifier.height(16.dp))

                OutlinedSecureTextField(
                    modifier = Modifier.fillMaxWidth(),
                    state = passwordState,
                    label = {
                        Text(text = "Password")
                    },
                    trailingIcon = {
                        IconButton(
                            onClick = { isPasswordVisible = !isPasswordVisible },
                        ) {
                            Icon(
                                imageVector = if (!isPasswordVisible) {
                                    Icons.Filled.VisibilityOff
                                } else {
                                    Icons.Filled.Visibility
                                },
                                contentDescription = stringResource(Res.string.profile_button_toggle_password_visibility),
                            )
                        }
                    },
                    textObfuscationMode = if (!isPasswordVisible) {
                        TextObfuscationMode.Hidden
                    } else {
                        TextObfuscationMode.Visible
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done,
                    ),
                    onKeyboardAction = KeyboardActionHandler {
                        // Focus is cleared first, so the field is no longer focused while the
                        // caller checks the password.
                        manager.clearFocus()
                        if (!isProcessing) {
                            confirmPassword(passwordState.text.toString()) {
                                isConfirmed = true
                            }
                        }
                    }
                )

                Spacer(modifier = Modifier.height(20.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Cancel wipes the typed password and hides it again before asking the caller
                    // to dismiss, so no entered text is left in this dialog's state.
                    TextButton(
                        onClick = {
                            passwordState.clearText()
                            isPasswordVisible = false
                            onDismissRequest()
                        },
                        content = {
                            Text(text = "Cancel")
                        },
                    )

                    TextButton(
                        enabled = !isProcessing,
                        onClick = {
                            confirmPassword(passwordState.text.toString()) {
                                isConfirmed = true
                            }
                            manager.clearFocus()
                        },
                        content = {
                            Text(text = "Confirm")
                        },
                    )
                }
            }
        }

        // Once the password is confirmed, close this dialog, open the next one and reset the local state.
        if (isConfirmed) {
            // Dismissal comes before nextDialog, so the caller closes this dialog and then opens
            // the next one. For example, tapping Confirm makes the caller invoke the callback,
            // isConfirmed becomes true, and the next composition runs this block once.
            onDismissRequest()
            nextDialog()

            passwordState.clearText()
            isPasswordVisible = false
            // Resetting the flag last keeps the next composition from calling onDismissRequest and
            // nextDialog a second time.
            isConfirmed = false
        }
    }
}
