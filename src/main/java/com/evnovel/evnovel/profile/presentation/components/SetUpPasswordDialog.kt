/*
 * Shows a password set-up dialog: the account email is shown read-only, and the user types a
 * password twice and submits both raw strings through onConfirm. The two text field states and
 * their two visibility flags are remembered inside this composable, while the caller owns
 * isProcessing, which gates both ways of submitting. The dialog never compares the two strings or
 * checks their strength, so that work falls to whatever handles onConfirm. It can be dismissed by
 * the back press or the Cancel button, but not by a tap outside.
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedSecureTextField
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import tortenix.composeapp.generated.resources.common_button_cancel
import tortenix.composeapp.generated.resources.common_button_continue
import tortenix.composeapp.generated.resources.common_textfield_label_confirm_password
import tortenix.composeapp.generated.resources.common_textfield_label_email
import tortenix.composeapp.generated.resources.common_textfield_label_password
import tortenix.composeapp.generated.resources.profile_button_toggle_password_visibility
import tortenix.composeapp.generated.resources.profile_dialog_body_create_password
import tortenix.composeapp.generated.resources.profile_dialog_title_set_up_password

/**
 * The first string passed to onConfirm is the password and the second is the confirmation, always
 * in that order. onDismissRequest is reached both from the back press and from Cancel, but only
 * Cancel clears the fields first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SetUpPasswordDialog(
    onDismissRequest: () -> Unit,
    onConfirm: (String, String) -> Unit,
    isProcessing: Boolean,
    email: String,
    modifier: Modifier = Modifier
) {
    // The typed text lives in a remembered TextFieldState, so it survives recomposition and is
    // dropped once the dialog leaves composition.
    val passwordState = rememberTextFieldState()
    // Starts as false, so the password is masked until the user taps the eye icon.
    var passwordVisible by remember { mutableStateOf(false) }

    val confirmPasswordState = rememberTextFieldState()
    var confirmPasswordVisible by remember { mutableStateOf(false) }

    // Lets the column scroll when the content is taller than the dialog window, for example with
    // the keyboard open or in landscape.
    val scrollState = rememberScrollState()

    // With dismissOnClickOutside false, a tap outside does nothing and the typed passwords stay in
    // place. The back press still goes straight to onDismissRequest.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false
        )
    ) {
        // BasicAlertDialog draws no container of its own, so this Surface supplies the dialog's
        // shape, color and tonal elevation.
        Surface(
            modifier = Modifier.wrapContentSize(),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surfaceContainerHighest,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            // Padding comes before verticalScroll, so the padded margin stays fixed while the
            // content inside it scrolls.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 24.dp)
                    .verticalScroll(scrollState)
            ) {
                // Title
                Text(
                    text = stringResource(Res.string.profile_dialog_title_set_up_password),
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.padding(horizontal = 8.dp)
                )

                Spacer(Modifier.height(16.dp))

                // Body
                Text(
                    text = stringResource(Res.string.profile_dialog_body_create_password),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(horizontal = 8.dp)
                )

                Spacer(Modifier.height(16.dp))

                // The keyboard Done action and both buttons use this to clear focus first, which
                // closes the soft keyboard before the callback runs.
                val focusManager = LocalFocusManager.current

                // Email
                OutlinedTextField(
                    value = email,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    readOnly = true,
                    label = { Text(text = stringResource(Res.string.common_textfield_label_email)) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    singleLine = true
                )

                Spacer(Modifier.height(16.dp))

                // Password
                OutlinedSecureTextField(
                    modifier = Modifier.fillMaxWidth(),
                    state = passwordState,
                    textObfuscationMode = if (!passwordVisible) {
                        TextObfuscationMode.Hidden
                    } else TextObfuscationMode.Visible,
                    label = { Text(text = stringResource(Res.string.common_textfield_label_password)) },
                    trailingIcon = {
                        IconButton(onClick = { passwordVisible = !passwordVisible }) {
                            Icon(
                                imageVector = if (passwordVisible) Icons.Filled.Visibility
                                else Icons.Filled.VisibilityOff,
                                contentDescription = stringResource(Res.string.profile_button_toggle_password_visibility)
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                )

                Spacer(Modifier.height(16.dp))

                // Confirm Password
                OutlinedSecureTextField(
                    modifier = Modifier.fillMaxWidth(),
                    state = confirmPasswordState,
                    textObfuscationMode = if (!confirmPasswordVisible) {
                        TextObfuscationMode.Hidden
                    } else TextObfuscationMode.Visible,
                    label = { Text(text = stringResource(Res.string.common_textfield_label_confirm_password)) },
                    trailingIcon = {
                        IconButton(onClick = { confirmPasswordVisible = !confirmPasswordVisible }) {
                            Icon(
                                imageVector = if (confirmPasswordVisible) Icons.Filled.Visibility
                                else Icons.Filled.VisibilityOff,
                                contentDescription = stringResource(Res.string.profile_button_toggle_password_visibility)
                            )
                        }
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done
                    ),
                    onKeyboardAction = {
                        focusManager.clearFocus()
                        if (!isProcessing) {
                            onConfirm(passwordState.text.toString(), confirmPasswordState.text.toString())
                        }
                    }
                )

                Spacer(Modifier.height(20.dp))

                // Buttons
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.End
                ) {
                    // Clears both texts and masks both fields again before notifying the caller.
                    // If the dialog stays shown after onDismissRequest, it reopens empty and
                    // hidden. The back press path skips this reset.
                    TextButton(
                        onClick = {
                            focusManager.clearFocus()
                            passwordState.clearText()
                            confirmPasswordState.clearText()
                            passwordVisible = false
                            confirmPasswordVisible = false
                            onDismissRequest()
                        }
                    ) {
                        Text(text = stringResource(Res.string.common_button_cancel))
                    }

                    // Disabled while isProcessing is true. The field contents are read as Strings
                    // at click time, so later edits do not change what was sent. Unlike Cancel,
                    // this leaves the fields filled, so a caller that rejects the pair keeps the
                    // user's input on screen.
                    TextButton(
                        onClick = {
                            focusManager.clearFocus()
                            onConfirm(
                                passwordState.text.toString(),
                                confirmPasswordState.text.toString()
                            )
                        },
                        enabled = !isProcessing
                    ) {
                        Text(text = stringResource(Res.string.common_button_continue))
                    }
                }
            }
        }
    }
}
