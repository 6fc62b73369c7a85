/*
 * Stand-in for KMPAuth: the scope a sign-in container gives its button content, and the container
 * used by the Google and Apple stand-ins. No Google or Apple sign-in is available here, so a click
 * reports a failure to onResult.
 */
package com.mmk.kmpauth.core

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import dev.gitlive.firebase.auth.FirebaseUser

interface UiContainerScope {
    fun onClick()
}

/** Renders content; its onClick reports that [provider] sign-in is unavailable. */
@Composable
internal fun UnavailableSignInContainer(
    provider: String,
    modifier: Modifier,
    onResult: (Result<FirebaseUser?>) -> Unit,
    content: @Composable UiContainerScope.() -> Unit,
) {
    val scope = remember(onResult) {
        object : UiContainerScope {
            override fun onClick() = onResult(Result.failure(UnsupportedOperationException("$provider sign-in is unavailable")))
        }
    }
    Box(modifier) { scope.content() }
}
