/*
 * The signed-in user as the app sees it, independent of the auth SDK.
 */
package com.evnovel.evnovel.auth.domain

/** Snapshot of the current account; providerData holds provider ids such as "password" or "google.com". */
data class AuthUser(
    val uid: String,
    val email: String,
    val displayName: String,
    val isAnonymous: Boolean,
    val isEmailVerified: Boolean,
    val providerData: List<String>,
)
