/*
 * Stand-in for KMPAuth's Firebase Google sign-in container: no Google service is reached; a click
 * signs in the local Google account (google.user@example.com) in the Firebase Auth stand-in, or
 * links google.com to the signed-in user when linkAccount is set.
 */
package com.mmk.kmpauth.firebase.google

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mmk.kmpauth.core.UiContainerScope
import com.mmk.kmpauth.core.LocalProviderSignInContainer
import dev.gitlive.firebase.auth.FirebaseUser

@Composable
fun GoogleButtonUiContainerFirebase(
    modifier: Modifier = Modifier,
    linkAccount: Boolean = false,
    filterByAuthorizedAccounts: Boolean = false,
    onResult: (Result<FirebaseUser?>) -> Unit,
    content: @Composable UiContainerScope.() -> Unit,
) = LocalProviderSignInContainer("google.com", "google.user@example.com", linkAccount, modifier, onResult, content)
