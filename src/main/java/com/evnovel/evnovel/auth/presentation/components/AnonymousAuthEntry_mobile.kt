/*
 * Shows a centered column of sign-in choices: an email button, then Google and Apple buttons. The
 * caller owns the processing state: the email button is disabled while isProcessing is true, and
 * the same flag and onSocialAuthProcessingChange go to both social buttons. Each social result is
 * tagged with its SignInMethod before it reaches onSocialAuthResult, so one caller callback can
 * handle both providers.
 */
package com.evnovel.evnovel.auth.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnovel.evnovel.auth.domain.AuthUser
import com.evnovel.evnovel.auth.domain.SignInMethod

@Composable
fun AnonymousAuthEntry(
    emailLoginClick: () -> Unit,
    isDarkMode: Boolean,
    isProcessing: Boolean,
    onSocialAuthProcessingChange: (Boolean) -> Unit,
    onSocialAuthResult: (Result<AuthUser>, SignInMethod) -> Unit,
    showSnackbarMessage: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // All three buttons share the same 44dp height and full width, with 8dp between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The email path only calls emailLoginClick and does not report processing changes itself.
        Button(
            onClick = emailLoginClick,
            enabled = !isProcessing,
            modifier = Modifier.height(44.dp).fillMaxWidth(),
        ) {
            Icon(
                imageVector = Icons.Outlined.Person,
                contentDescription = "Email Login",
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text("Continue with Email")
        }

        // Keyed on onSocialAuthResult, this keeps the same tagging lambda across recompositions
        // while the caller's callback is unchanged, and rebuilds it when the callback changes so
        // the old callback is not called.
        val onGoogleResult = remember(onSocialAuthResult) {
            { result: Result<AuthUser> ->
                onSocialAuthResult(result, SignInMethod.GOOGLE)
            }
        }
        GoogleButton(
            onAuthResult = onGoogleResult,
            isDarkMode = isDarkMode,
            isProcessing = isProcessing,
            onProcessingChange = onSocialAuthProcessingChange,
            modifier = Modifier.height(44.dp).fillMaxWidth(),
        )

        // Same tagging wrapper as for Google, but it marks results as APPLE.
        val onAppleResult = remember(onSocialAuthResult) {
            { result: Result<AuthUser> ->
                onSocialAuthResult(result, SignInMethod.APPLE)
            }
        }
        AppleButton(
            onAuthResult = onAppleResult,
            isDarkMode = isDarkMode,
            isProcessing = isProcessing,
            onProcessingChange = onSocialAuthProcessingChange,
            modifier = Modifier.height(44.dp).fillMaxWidth(),
        )
    }
}
