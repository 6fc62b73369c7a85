/*
 * Stand-in for KMPAuth's Firebase Google sign-in container: Google sign-in is unavailable here,
 * so a click reports a failure.
 */
package com.mmk.kmpauth.firebase.google

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mmk.kmpauth.core.UiContainerScope
import com.mmk.kmpauth.core.UnavailableSignInContainer
import dev.gitlive.firebase.auth.FirebaseUser

@Composable
fun GoogleButtonUiContainerFirebase(
    modifier: Modifier = Modifier,
    linkAccount: Boolean = false,
    filterByAuthorizedAccounts: Boolean = false,
    onResult: (Result<FirebaseUser?>) -> Unit,
    content: @Composable UiContainerScope.() -> Unit,
) = UnavailableSignInContainer("Google", modifier, onResult, content)
