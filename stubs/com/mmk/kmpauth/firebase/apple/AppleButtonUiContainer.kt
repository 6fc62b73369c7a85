/*
 * Stand-in for KMPAuth's Firebase Apple sign-in container: no Apple service is reached; a click
 * signs in the local Apple account (apple.user@privaterelay.example.com) in the Firebase Auth
 * stand-in, or links apple.com to the signed-in user when linkAccount is set.
 */
package com.mmk.kmpauth.firebase.apple

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mmk.kmpauth.core.UiContainerScope
import com.mmk.kmpauth.core.LocalProviderSignInContainer
import dev.gitlive.firebase.auth.FirebaseUser

@Composable
fun AppleButtonUiContainer(
    modifier: Modifier = Modifier,
    linkAccount: Boolean = false,
    onResult: (Result<FirebaseUser?>) -> Unit,
    content: @Composable UiContainerScope.() -> Unit,
) = LocalProviderSignInContainer("apple.com", "apple.user@privaterelay.example.com", linkAccount, modifier, onResult, content)
