/*
 * Stand-in for KMPAuth's Firebase Apple sign-in container: Apple sign-in is unavailable here, so
 * a click reports a failure.
 */
package com.mmk.kmpauth.firebase.apple

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mmk.kmpauth.core.UiContainerScope
import com.mmk.kmpauth.core.UnavailableSignInContainer
import dev.gitlive.firebase.auth.FirebaseUser

@Composable
fun AppleButtonUiContainer(
    modifier: Modifier = Modifier,
    linkAccount: Boolean = false,
    onResult: (Result<FirebaseUser?>) -> Unit,
    content: @Composable UiContainerScope.() -> Unit,
) = UnavailableSignInContainer("Apple", modifier, onResult, content)
