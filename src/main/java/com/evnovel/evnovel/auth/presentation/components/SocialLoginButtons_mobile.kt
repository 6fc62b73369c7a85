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
fun GoogleButton(
    onAuthResult: (Result<AuthUser>) -> Unit,
    isDarkMode: Boolean,
    isProcessing: Boolean,
    onProcessingChange: (Boolean) -> Unit,
    modifier: Modifier
) {
    GoogleButtonUiContainerFirebase(
        linkAccount = false,
        filterByAuthorizedAccounts = true,
        onResult = { firebaseResult ->
            onAuthResult(firebaseResult.mapCatching { checkNotNull(it).toAuthUser() })
        }
    ) {
        GoogleSignInButton(
            onClick = {
                onProcessingChange(true)
                onClick()
            },
            modifier = modifier,
            enabled = !isProcessing,
            mode = if (isDarkMode) GoogleButtonMode.Dark else GoogleButtonMode.Light
        )
    }
}

@Composable
fun AppleButton(
    onAuthResult: (Result<AuthUser>) -> Unit,
    isDarkMode: Boolean,
    isProcessing: Boolean,
    onProcessingChange: (Boolean) -> Unit,
    modifier: Modifier
) {
    AppleButtonUiContainer(
        onResult = { firebaseResult ->
            onAuthResult(firebaseResult.mapCatching { checkNotNull(it).toAuthUser() })
        },
        linkAccount = false
    ) {
        AppleSignInButton(
            onClick = {
                onProcessingChange(true)
                onClick()
            },
            modifier = modifier,
            enabled = !isProcessing,
            mode = if (isDarkMode) AppleButtonMode.White else AppleButtonMode.Black
        )
    }
}
