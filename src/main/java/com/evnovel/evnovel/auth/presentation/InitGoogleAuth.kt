/*
 * Configures Google sign-in (KMPAuth) with the web client id, once at app start.
 */
package com.evnovel.evnovel.auth.presentation

import com.mmk.kmpauth.google.GoogleAuthCredentials
import com.mmk.kmpauth.google.GoogleAuthProvider

fun initGoogleAuth(webClientId: String) {
    GoogleAuthProvider.create(credentials = GoogleAuthCredentials(serverId = webClientId))
}
