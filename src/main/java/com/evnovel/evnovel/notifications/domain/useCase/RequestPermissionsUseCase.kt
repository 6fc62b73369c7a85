/*
 * Prepares push notifications during onboarding: creates the notification channel and asks for the
 * notification permission. On Android 13+ the system prompt is shown from the running activity and
 * the user's choice is the answer; below 13, or with no activity running, the current setting is.
 */
package com.evnovel.evnovel.notifications.domain.useCase

import android.Manifest
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import com.evnovel.evnovel.core.util.AndroidContextHolder
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.notifications.data.NotificationChannels
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private const val TAG = "RequestPermissionsUseCase"

class RequestPermissionsUseCase(private val logger: ILogger) {
    /** True when notifications are allowed. */
    suspend operator fun invoke(): Boolean {
        val context = AndroidContextHolder.appContext
        NotificationChannels.ensure(context)
        val activity = AndroidContextHolder.activity?.get()
        val allowed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity != null) {
            request(activity)
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        logger.d(TAG, "Notifications enabled=$allowed")
        return allowed
    }

    /** Shows the system prompt (answered at once when already granted) and waits for the choice. */
    private suspend fun request(activity: ComponentActivity): Boolean = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            var launcher: ActivityResultLauncher<String>? = null
            launcher = activity.activityResultRegistry.register(TAG, ActivityResultContracts.RequestPermission()) { granted ->
                launcher?.unregister()
                if (continuation.isActive) continuation.resume(granted)
            }
            continuation.invokeOnCancellation { launcher.unregister() }
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }
}
