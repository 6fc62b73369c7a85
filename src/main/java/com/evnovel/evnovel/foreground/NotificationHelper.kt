/*
 * Builds the app's ongoing notifications (download progress, playback) on their own channels.
 */
package com.evnovel.evnovel.foreground

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.evnovel.evnovel.R

object NotificationHelper {
    private const val DOWNLOAD_CHANNEL_ID = "downloads"
    private const val PLAYBACK_CHANNEL_ID = "playback"

    /** Creates the channel once; repeated calls leave it as it is. */
    private fun channel(context: Context, id: String): String = id.also {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(id, NotificationManagerCompat.IMPORTANCE_LOW).setName(id).build()
        )
    }

    /** Download notification titled [itemTitle]; [progress] (0..1) adds a progress bar, null an indeterminate one. */
    fun getDownloadInProgressNotification(context: Context, itemTitle: String?, progress: Float? = null): Notification =
        NotificationCompat.Builder(context, channel(context, DOWNLOAD_CHANNEL_ID))
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(itemTitle ?: context.getString(R.string.app_name))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setProgress(100, ((progress ?: 0f) * 100).toInt(), progress == null)
            .build()

    /** Notification that keeps scene playback running in the foreground. */
    fun getPlaybackNotification(context: Context): Notification =
        NotificationCompat.Builder(context, channel(context, PLAYBACK_CHANNEL_ID))
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(context.getString(R.string.app_name))
            .setOngoing(true)
            .build()
}
