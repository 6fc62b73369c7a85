/*
 * Stand-in for GitLive Firebase Cloud Messaging (dev.gitlive.firebase.messaging): no push service;
 * the registration token is a random id made once per process.
 */
package dev.gitlive.firebase.messaging

import java.util.UUID

class FirebaseMessaging {
    suspend fun getToken(): String = token

    private companion object {
        val token: String by lazy { UUID.randomUUID().toString().replace("-", "") }
    }
}
