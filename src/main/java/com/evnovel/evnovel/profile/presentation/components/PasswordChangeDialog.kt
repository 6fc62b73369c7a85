/*
 * Shows a modal dialog where the user types a new password and repeats it, each field with its own
 * show/hide toggle, and passes both strings to the caller's changePassword callback. The dialog
 * owns two text field states, two visibility flags and a passwordChangeConfirmed flag. The
 * completion lambda handed to changePassword only sets that flag; the dialog closes and resets
 * when its content next recomposes and sees the flag. A submit can come from the confirm button or
 * the Done key on the second field, and both paths are blocked while isProcessing is true. Cancel
 * clears everything before dismissing.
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
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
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
import androidx.compose.foundation.text.input.KeyboardActionHandler

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_button_toggle_password_visibility
import tortenix.composeapp.generated.resources.profile_dialog_body_enter_confirm_new_password
import tortenix.composeapp.generated.resources.profile_dialog_title_create_new_password

/**
 * changePassword receives the new password, the confirmation and a lambda that marks the change as
 * confirmed, so the dialog closes only if the caller invokes that lambda. Checking that the
 * passwords match and showing errors are left to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PasswordChangeDialog(
    onDismissRequest: () -> Unit,
    changePassword: (String, String, () -> Unit) -> Unit,
    isProcessing: Boolean,
    modifier: Modifier = Modifier,
) {
    // The state objects are also keys of the remembered handlers below, so those handlers are
    // rebuilt only if a state instance is replaced.
    val newPassword = rememberTextFieldState()
    var newPasswordVisible by remember { mutableStateOf(false) }
    val confirmPassword = rememberTextFieldState()
    var confirmPasswordVisible by remember { mutableStateOf(false) }
    // Set only by the completion lambda and read at the end of the dialog content, where it
    // triggers the close-and-reset step.
    var passwordChangeConfirmed by remember { mutableStateOf(false) }

    // A tap outside does not dismiss, so typed passwords are not lost by accident. Back press
    // calls onDismissRequest directly, without the field clearing that the Cancel button does.
    BasicAlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
        ),
    ) {
        Surface(
            modifier = Modifier.wrapContentSize(),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surfaceContainerHighest,
            tonalElevation = AlertDialogDefaults.TonalElevation,
        ) {
            Column(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 24.dp,
                ),
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    text = stringResource(Res.string.profile_dialog_title_create_new_password),
                    style = MaterialTheme.typography.headlineSmall,
                )
                Spacer(modifier = Modifier.height(height = 16.dp))
                Text(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    text = stringResource(Res.string.profile_dialog_body_enter_confirm_new_password),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(modifier = Modifier.height(height = 16.dp))
                // Captured by the handlers below so they can drop focus from the fields before
                // submitting or cancelling.
                val focusManager = LocalFocusManager.current
                // This field sets ImeAction.Next and no keyboard handler, so the key uses the
                // default action of moving focus on to the confirmation field.
                OutlinedSecureTextField(
                    state = newPassword,
                    modifier = Modifier.fillMaxWidth(),
                    label = { passwordLabel() },
                    textObfuscationMode = if (newPasswordVisible) {
                        TextObfuscationMode.Visible
                    } else {
                        TextObfuscationMode.Hidden
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next,
                    ),
                    trailingIcon = {
                        IconButton(
                            onClick = { newPasswordVisible = !newPasswordVisible },
                        ) {
                            Icon(
                                imageVector = if (newPasswordVisible) {
                                    Icons.Filled.Visibility
                                } else {
                                    Icons.Filled.VisibilityOff
                                },
                                contentDescription = stringResource(Res.string.profile_button_toggle_password_visibility),
                            )
                        }
                    },
                )
                Spacer(modifier = Modifier.height(height = 16.dp))
                // isProcessing is a key so the handler is rebuilt when it changes. Without it, the
                // lambda would keep the value from its first composition and could submit again
                // during a running change.
                val onConfirmKeyboardAction = remember(
                    focusManager,
                    isProcessing,
                    changePassword,
                    newPassword,
                    confirmPassword,
                ) {
                    KeyboardActionHandler {
                        focusManager.clearFocus()
                        // This check is needed because the text field stays usable while
                        // processing, unlike the confirm button.
                        if (!isProcessing) {
                            // The current text is read at key-press time, so typing "abc" and
                            // "abd" sends exactly those two strings.
                            changePassword(
                                newPassword.text.toString(),
                                confirmPassword.text.toString(),
                            ) { passwordChangeConfirmed = true }
                        }
                    }
                }
                // Here the Done key goes through onConfirmKeyboardAction, which gives the keyboard
                // the same submit path as the confirm button.
                OutlinedSecureTextField(
                    state = confirmPassword,
                    modifier = Modifier.fillMaxWidth(),
                    label = { confirmPasswordLabel() },
                    textObfuscationMode = if (confirmPasswordVisible) {
                        TextObfuscationMode.Visible
                    } else {
                        TextObfuscationMode.Hidden
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Done,
                    ),
                    onKeyboardAction = onConfirmKeyboardAction,
                    trailingIcon = {
                        IconButton(
                            onClick = { confirmPasswordVisible = !confirmPasswordVisible },
                        ) {
                            Icon(
                                imageVector = if (confirmPasswordVisible) {
                                    Icons.Filled.Visibility
                                } else {
                                    Icons.Filled.VisibilityOff
                                },
                                contentDescription = stringResource(Res.string.profile_button_toggle_password_visibility),
                            )
                        }
                    },
                )
                Spacer(
                    modifier = Modifier.height(20.dp),
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The visibility writes go through remembered MutableState objects whose
                    // identity never changes, so they need no key.
                    val onCancel = remember(
                        focusManager,
                        newPassword,
                        confirmPassword,
                        onDismissRequest,
                    ) {
                        // Focus is dropped first, then the text and visibility are reset, and only
                        // then is the caller notified. If this state is kept, a reopened dialog
                        // starts empty and masked.
                        fun() {
                            focusManager.clearFocus()
                            newPassword.clearText()
                            confirmPassword.clearText()
                            newPasswordVisible = false
                            confirmPasswordVisible = false
                            onDismissRequest()
                        }
                    }
                    TextButton(onClick = onCancel) {
                        cancelButtonLabel()
                    }
                    // isProcessing is not checked or keyed here because the button below is
                    // disabled while processing, so this lambda cannot run then.
                    val onConfirm = remember(
                        focusManager,
                        changePassword,
                        newPassword,
                        confirmPassword,
                    ) {
                        fun() {
                            focusManager.clearFocus()
                            changePassword(
                                newPassword.text.toString(),
                                confirmPassword.text.toString(),
                            ) { passwordChangeConfirmed = true }
                        }
                    }
                    // Disabling the button prevents a second changePassword call while the first
                    // is still being processed.
                    TextButton(
                        enabled = !isProcessing,
                        onClick = onConfirm,
                    ) {
                        confirmButtonLabel()
                    }
                }
            }
        }
        // Once the change is confirmed, close the dialog and reset its state
        if (passwordChangeConfirmed) {
            // This block runs during composition right after the completion lambda flips the flag.
            // The caller is told to close, then both fields are wiped and masked again.
            onDismissRequest()
            newPassword.clearText()
            confirmPassword.clearText()
            newPasswordVisible = false
            confirmPasswordVisible = false
            // The flag is cleared last so the block runs once per confirmation. If it stayed true,
            // every later recomposition would call onDismissRequest again.
            passwordChangeConfirmed = false
        }
    }
}
