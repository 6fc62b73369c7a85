/*
 * Mobile Google and Apple sign-in buttons, each wrapping a kmpauth Firebase container whose result
 * is mapped to AuthUser before reaching the caller. A click sets processing to true and starts the
 * container's sign-in flow, and the button stays disabled while isProcessing holds. Neither
 * function ever sets processing back to false.
 */
package com.evnovel.evnovel.auth.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mmk.kmpauth.firebase.apple.AppleButtonUiContainer
import com.mmk.kmpauth.firebase.google.GoogleButtonUiContainerFirebase
import com.mmk.kmpauth.uihelper.apple.AppleButtonMode
import com.mmk.kmpauth.uihelper.google.GoogleButtonMode
import com.evnovel.evnovel.auth.data.toAuthUser
import com.evnovel.evnovel.auth.domain.AuthUser

@Composable
actual fun GoogleButton(
    onFirebaseResult: (Result<AuthUser?>) -> Unit,
    isDarkMode: Boolean,
    isProcessing: Boolean,
    updateIsProcessing: (Boolean) -> Unit,
    modifier: Modifier
) {
    GoogleButtonUiContainerFirebase(
        linkAccount = false,
        filterByAuthorizedAccounts = true,
        onResult = { firebaseResult ->
            onFirebaseResult(firebaseResult.map { it?.toAuthUser() })
        }
    ) {
        GoogleSignInButton(
            onClick = {
                updateIsProcessing(true)
                onClick()
            },
            modifier = modifier,
            enabled = !isProcessing,
            mode = if (isDarkMode) GoogleButtonMode.Dark else GoogleButtonMode.Light
        )
    }
}

@Composable
actual fun AppleButton(
    onFirebaseResult: (Result<AuthUser?>) -> Unit,
    isDarkMode: Boolean,
    isProcessing: Boolean,
    updateIsProcessing: (Boolean) -> Unit,
    modifier: Modifier
) {
    AppleButtonUiContainer(
        onResult = { firebaseResult ->
            onFirebaseResult(firebaseResult.map { it?.toAuthUser() })
        },
        linkAccount = false
    ) {
        AppleSignInButton(
            onClick = {
                updateIsProcessing(true)
                onClick()
            },
            modifier = modifier,
            enabled = !isProcessing,
            mode = if (isDarkMode) AppleButtonMode.White else AppleButtonMode.Black
        )
    }
}
