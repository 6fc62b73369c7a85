/*
 * Creates the channel that push messages (updates and announcements) are posted on.
 */
package com.evnovel.evnovel.notifications.data

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

object NotificationChannels {
    const val UPDATES_CHANNEL_ID = "updates"

    /** Creates the channels if missing; safe to call repeatedly. */
    fun ensure(context: Context) {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(UPDATES_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName("Updates")
                .build(),
        )
    }
}
