/*
 * Opens the system's notification settings for this app.
 */
package com.evnovel.evnovel.notifications.domain.useCase

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.core.util.AndroidContextHolder
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.notifications.domain.NotificationError

private const val TAG = "OpenNotificationSettingsUseCase"

class OpenNotificationSettingsUseCase(private val logger: ILogger) {
    /**
     * Returns an Error only when no activity handles the settings intent; any other exception from
     * startActivity is not caught here.
     */
    operator fun invoke(): Result<Unit, NotificationError> {
        val context = AndroidContextHolder.appContext
        // EXTRA_APP_PACKAGE selects this app's page; FLAG_ACTIVITY_NEW_TASK is needed because the
        // activity is started from the application context, not from an activity.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            Result.Success(Unit)
        } catch (e: ActivityNotFoundException) {
            // Logged as a warning only; the caller receives SETTINGS_UNAVAILABLE.
            logger.w(TAG, "No notification settings screen", e)
            Result.Error(NotificationError.SETTINGS_UNAVAILABLE)
        }
    }
}
