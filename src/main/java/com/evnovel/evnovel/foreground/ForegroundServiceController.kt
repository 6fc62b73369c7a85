/*
 * Keeps scene playback alive while the app is in the background, through a foreground service
 * that shows the playback notification.
 */
package com.evnovel.evnovel.foreground

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.content.ContextCompat
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/** Starts the foreground service that playback runs under. */
interface IForegroundServiceController {
    fun startForegroundService()
}

class AndroidForegroundServiceController(private val context: Context) : IForegroundServiceController {
    override fun startForegroundService() {
        ContextCompat.startForegroundService(context, Intent(context, PlaybackForegroundService::class.java))
    }
}

/** Foreground service holding the playback notification; must be declared in the manifest. */
class PlaybackForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notification = NotificationHelper.getPlaybackNotification(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        return START_STICKY
    }

    companion object {
        private const val NOTIFICATION_ID = 1862
    }
}

val platformForegroundModule = module {
    singleOf(::AndroidForegroundServiceController) bind IForegroundServiceController::class
}
