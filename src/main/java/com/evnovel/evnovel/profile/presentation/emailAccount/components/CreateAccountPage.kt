/*
 * Renders an email sign-up form with an email field, a password field and a confirmation field,
 * each password field with its own show/hide toggle. All field contents live in remembered local
 * state, so the form talks to the outside only through its callbacks. createAccount receives the
 * email, the password and accountCreationSuccess, and onPasswordMismatch fires when the two
 * passwords differ. switchSelectedTab leads to the log-in view. Submission can start from the Done
 * key on the confirmation field or from the button, and both paths run the same equality check
 * first.
 */
package com.evnovel.evnovel.profile.presentation.emailAccount.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.evnovel.evnovel.core.presentation.util.getWindowWidthSizeClass

import org.jetbrains.compose.resources.stringResource

import tortenix.composeapp.generated.resources.Res
import tortenix.composeapp.generated.resources.profile_button_toggle_password_visibility

/**
 * isProcessing gates both the button and the Done key, and accountCreationSuccess is never
 * called here directly but handed to createAccount to call when it sees fit.
 */
@Composable
fun CreateAccountScreen(
    accountCreationSuccess: () -> Unit,
    switchSelectedTab: () -> Unit,
    createAccount: (String, String, onAccountCreated: () -> Unit) -> Unit,
    isProcessing: Boolean,
    modifier: Modifier = Modifier,
    onPasswordMismatch: () -> Unit = {}
) {
    // The width class drives only the clipping choice below.
    val windowWidthSizeClass = getWindowWidthSizeClass()
    val focusManager = LocalFocusManager.current

    // Email is a plain String state while both passwords use TextFieldState, which
    // OutlinedSecureTextField takes; both visibility flags start false, so the passwords begin
    // masked.
    var email by remember { mutableStateOf("") }
    val createdPassword = rememberTextFieldState(initialText = "")
    var createdPasswordVisible by remember { mutableStateOf(false) }
    val createdPasswordConfirm = rememberTextFieldState(initialText = "")
    var createdPasswordConfirmVisible by remember { mutableStateOf(false) }

    // On any width other than Compact, the caller's modifier is clipped to the theme's large
    // shape; on a Compact width it is passed through unchanged.
    val currentStage = if (windowWidthSizeClass != WindowWidthSizeClass.Compact) {
        modifier.clip(MaterialTheme.shapes.large)
    } else {
        modifier
    }

    Scaffold(
        modifier = currentStage,
        containerColor = MaterialTheme.colorScheme.surface
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(24.dp))
            // The email is passed to createAccount exactly as typed, with no trimming or format
            // check here.
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp),
                label = { Text("Email") },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                singleLine = true
            )
            Spacer(Modifier.height(16.dp))
            OutlinedSecureTextField(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp),
                state = createdPassword,
                label = { Text("Password") },
                trailingIcon = {
                    IconButton(onClick = { createdPasswordVisible = !createdPasswordVisible }) {
                        // The open-eye icon shows while the text is visible, and the crossed-out
                        // icon shows while it is masked.
                        Icon(
                            if (createdPasswordVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                            contentDescription = stringResource(Res.string.profile_button_toggle_password_visibility),
                        )
                    }
                },
                textObfuscationMode = if (createdPasswordVisible) TextObfuscationMode.Visible else TextObfuscationMode.Hidden,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next // Moves to confirm password field
                ),
                onKeyboardAction = KeyboardActionHandler { focusManager.moveFocus(FocusDirection.Down) },
            )
            Spacer(Modifier.height(16.dp))
            // The confirmation field mirrors the password field but has its own visibility flag,
            // so each can be revealed independently.
            OutlinedSecureTextField(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp),
                state = createdPasswordConfirm,
                label = { Text("Confirm Password") },
                trailingIcon = {
                    IconButton(onClick = { createdPasswordConfirmVisible = !createdPasswordConfirmVisible }) {
                        Icon(
                            if (createdPasswordConfirmVisible) Icons.Filled.Visibility else Icons.Filled.VisibilityOff,
                            contentDescription = stringResource(Res.string.profile_button_toggle_password_visibility),
                        )
                    }
                },
                textObfuscationMode = if (createdPasswordConfirmVisible) TextObfuscationMode.Visible else TextObfuscationMode.Hidden, // mask the password or not
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done // Last field, "Done" closes keyboard
                ),
                onKeyboardAction = KeyboardActionHandler {
                    // Focus is cleared before the check, so the keyboard closes whether or not the
                    // passwords match.
                    focusManager.clearFocus() // Clear focus to hide keyboard
                    if (isProcessing) return@KeyboardActionHandler
                    // The comparison is exact, so "abc" and "abc " count as a mismatch, while two
                    // empty fields match and send an empty password to createAccount.
                    if (createdPassword.text.toString() == createdPasswordConfirm.text.toString()) {
                        createAccount(
                            email,
                            createdPassword.text.toString(),
                            accountCreationSuccess
                        )
                    } else {
                        // onPasswordMismatch defaults to an empty lambda, so a mismatch gives no
                        // feedback unless the caller supplies one.
                        onPasswordMismatch()
                    }
                }
            )
            Spacer(Modifier.height(20.dp))
            // The button repeats the keyboard path's check, but it clears focus only on a match,
            // so on a mismatch the keyboard stays open.
            Button(
                onClick = {
                    if (createdPassword.text.toString() == createdPasswordConfirm.text.toString()) {
                        focusManager.clearFocus() // Clear focus to hide keyboard
                        // The password is read from the field state at click time, and that copy
                        // is the one that is sent.
                        createAccount(email, createdPassword.text.toString(), accountCreationSuccess)
                    } else {
                        onPasswordMismatch()
                    }
                },
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 16.dp),
                enabled = !isProcessing
            ) {
                Text("Create Account")
            }
            // Switching tabs leaves the remembered field values alone; they survive only as long
            // as this composable stays in composition.
            TextButton(
                onClick = { switchSelectedTab() },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp)
            ) {
                Text("Already a user? Log in")
            }
        }
    }
}
