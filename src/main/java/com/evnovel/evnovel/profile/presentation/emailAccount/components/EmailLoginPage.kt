/*
 * Renders an email sign-in form with a password visibility toggle and a two-step forgot-password
 * flow, and leaves all authentication to the caller. The email lives in a remembered String and
 * the password in a TextFieldState, and both the Confirm button and the password field's Done key
 * read them and pass them, with emailLoginSuccess, to emailLogin. The caller's isProcessing flag
 * disables Confirm and is forwarded to the reset dialog as its loading state. Two booleans drive
 * the dialogs in sequence: the forgot-password link opens a confirmation, and confirming it opens
 * ResetPasswordDialog.
 */
package com.evnovel.evnovel.profile.presentation.emailAccount.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedSecureTextField
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.core.presentation.components.ConfirmationDialog
import com.evnovel.evnovel.core.presentation.util.getWindowWidthSizeClass

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.common_button_confirm
import tortenix.composeapp.generated.resources.profile_button_toggle_password_visibility
import tortenix.composeapp.generated.resources.profile_dialog_body_password_reset_confirmation
import tortenix.composeapp.generated.resources.profile_dialog_title_forgot_your_password

/**
 * A composable that displays the email login page.
 * This composable shows email and password fields and a button to log in by email.
 * It also provides a forgot-password action and a link to the register tab.
 *
 * @param emailLoginSuccess A callback function to be invoked when the email login is successful.
 * @param switchSelectedTab A callback function to be invoked when the user
 * clicks on the register button.
 * @param emailLogin Action handler for email login.
 * @param resetPassword Action handler for password reset.
 * @param isProcessing A boolean indicating if an operation is in progress, used to disable the login button
 * and to show loading on the reset button.
 * @param modifier The modifier to be applied to the composable.
 */
@Composable
fun EmailLoginPage(
    emailLoginSuccess: () -> Unit,
    switchSelectedTab: () -> Unit,
    emailLogin: (String, String, onSuccess: () -> Unit) -> Unit,
    resetPassword: (String, onSuccess: () -> Unit) -> Unit,
    isProcessing: Boolean,
    modifier: Modifier = Modifier
) {
    // Focus is cleared before each login call so the soft keyboard is dismissed whichever control
    // started the login.
    val focusManager = LocalFocusManager.current
    // Only compared against Compact below, so every wider class is treated alike.
    val windowSize = getWindowWidthSizeClass()
    // Plain remembered state, so the typed email lasts across recompositions but is lost if this
    // page leaves composition.
    var email by remember { mutableStateOf("") }
    // OutlinedSecureTextField takes a TextFieldState rather than a value/onValueChange pair, which
    // is why the password is held differently from the email; its text is turned into a String
    // only when a login is sent.
    val password = rememberTextFieldState(initialText = "")
    var isPasswordVisible by remember { mutableStateOf(false) }
    // Set by the forgot-password link and cleared by either dialog button or a dismiss request.
    var showConfirmationDialog by remember { mutableStateOf(false) }
    // Only set when the confirmation dialog is confirmed, which also clears
    // showConfirmationDialog, so the two dialogs are never shown together by this code.
    var showNewPasswordDialog by remember { mutableStateOf(false) }
    val surfaceColor = MaterialTheme.colorScheme.surface
    // For example, a Medium or Expanded window gets the theme's large rounded corners, while a
    // Compact window uses the caller's modifier unclipped so the page can fill the screen edge to
    // edge.
    val displayedModifier = if (windowSize != WindowWidthSizeClass.Compact)
        modifier
            .clip(MaterialTheme.shapes.large)
    else modifier

    Scaffold(
        modifier = displayedModifier,
        containerColor = surfaceColor,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            // ImeAction.Next lets the keyboard move focus on to the password field.
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = { Text("Email") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next
                )
            )

            Spacer(modifier = Modifier.height(16.dp))
            // The Done action here runs the same steps as the Confirm button, so pressing Done
            // submits the form.
            OutlinedSecureTextField(
                state = password,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = { Text("Password") },
                textObfuscationMode =
                    if (isPasswordVisible) TextObfuscationMode.Visible
                    else TextObfuscationMode.Hidden,
                trailingIcon = {
                    IconButton(
                        onClick = { isPasswordVisible = !isPasswordVisible }
                    ) {
                        // The icon shows the current state: Visibility while the password is
                        // readable, VisibilityOff while it is hidden.
                        Icon(
                            imageVector = if (isPasswordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                            contentDescription =
                                stringResource(Res.string.profile_button_toggle_password_visibility)
                        )
                    }
                },
                onKeyboardAction = {
                    if (!isProcessing) {
                        focusManager.clearFocus()
                        emailLogin(email, password.text.toString(), emailLoginSuccess)
                    }
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                )
            )

            Spacer(modifier = Modifier.height(20.dp))
            // emailLoginSuccess is not called here; it is handed to emailLogin as onSuccess, so
            // the caller decides when a login counts as successful.
            Button(
                onClick = {
                    focusManager.clearFocus()
                    emailLogin(email, password.text.toString(), emailLoginSuccess)
                },
                enabled = !isProcessing,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                Text(stringResource(Res.string.common_button_confirm))
            }

            // Only opens the confirmation step; no reset request is made until the user goes
            // through both dialogs.
            TextButton(
                onClick = { showConfirmationDialog = true },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp)
            ) {
                Text("Forgot your password?")
            }

            // Delegates tab switching entirely to the caller; this page keeps no record of which
            // tab is selected.
            TextButton(
                onClick = { switchSelectedTab() },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp)
            ) {
                Text("Don't have an account? Register")
            }
        }

        if (showConfirmationDialog)
            // Confirming moves straight to the new-password step, while dismissing or the dismiss
            // button only closes the dialog.
            ConfirmationDialog(
                onDismissRequest = { showConfirmationDialog = false },
                title =
                    stringResource(Res.string.profile_dialog_title_forgot_your_password),
                text = stringResource(Res.string.profile_dialog_body_password_reset_confirmation),
                confirmationButtonText = stringResource(Res.string.common_button_confirm),
                confirmAction = {
                    showConfirmationDialog = false
                    showNewPasswordDialog = true
                },
                cancelAction = {
                    showConfirmationDialog = false
                }
            )

        if (showNewPasswordDialog) {
            // resetPassword is passed through unchanged, and isProcessing doubles as the reset
            // button's loading flag because one flag covers both login and reset work.
            ResetPasswordDialog(
                dismissRequest = { showNewPasswordDialog = false },
                resetPassword = resetPassword,
                isProcessing = isProcessing,
            )
        }
    }
}
