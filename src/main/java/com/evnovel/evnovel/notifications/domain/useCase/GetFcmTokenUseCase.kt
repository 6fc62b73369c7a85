/*
 * Gives this device's push (FCM) registration token, e.g. for support.
 */
package com.evnovel.evnovel.notifications.domain.useCase

import dev.gitlive.firebase.messaging.FirebaseMessaging

class GetFcmTokenUseCase(private val messaging: FirebaseMessaging) {
    suspend operator fun invoke(): Result<String> = runCatching { messaging.getToken() }
}
