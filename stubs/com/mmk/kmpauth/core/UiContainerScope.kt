/*
 * Stand-in for KMPAuth: the scope a sign-in container gives its button content, and the container
 * used by the Google and Apple stand-ins. No Google or Apple service is reached here: a click signs
 * in the provider's one local account in the Firebase Auth stand-in (or, with linkAccount, links
 * the provider to the signed-in user) and hands that user to onResult.
 */
package com.mmk.kmpauth.core

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dev.gitlive.firebase.auth.AuthStore
import dev.gitlive.firebase.auth.FirebaseUser

interface UiContainerScope {
    fun onClick()
}

/** Renders content; its onClick signs in with [providerId] as the account [email]. */
@Composable
internal fun LocalProviderSignInContainer(
    providerId: String,
    email: String,
    linkAccount: Boolean,
    modifier: Modifier,
    onResult: (Result<FirebaseUser?>) -> Unit,
    content: @Composable UiContainerScope.() -> Unit,
) {
    val scope = remember(onResult, linkAccount) {
        object : UiContainerScope {
            override fun onClick() = onResult(runCatching { AuthStore.signInWithProvider(providerId, email, linkAccount) })
        }
    }
    Box(modifier) { scope.content() }
}
