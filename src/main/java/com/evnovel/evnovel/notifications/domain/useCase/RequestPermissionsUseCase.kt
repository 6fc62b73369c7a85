/*
 * Prepares push notifications during onboarding: creates the notification channel and reports
 * whether the user allows notifications. The runtime prompt of Android 13+ needs an activity,
 * which the onboarding flow does not hand over, so only the current setting is read.
 */
package com.evnovel.evnovel.notifications.domain.useCase

import androidx.core.app.NotificationManagerCompat
import com.evnovel.evnovel.core.util.AndroidContextHolder
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.notifications.data.NotificationChannels

private const val TAG = "RequestPermissionsUseCase"

class RequestPermissionsUseCase(private val logger: ILogger) {
    /** True when notifications are allowed. */
    suspend operator fun invoke(): Boolean {
        val context = AndroidContextHolder.appContext
        NotificationChannels.ensure(context)
        return NotificationManagerCompat.from(context).areNotificationsEnabled().also {
            logger.d(TAG, "Notifications enabled=$it")
        }
    }
}
