/*
 * Stand-in for KMPAuth's Google provider setup: keeps the configured client id; no Google
 * sign-in happens here.
 */
package com.mmk.kmpauth.google

class GoogleAuthCredentials(val serverId: String)

object GoogleAuthProvider {
    var credentials: GoogleAuthCredentials? = null
        private set

    fun create(credentials: GoogleAuthCredentials) {
        this.credentials = credentials
    }
}
