/*
 * Android has no OS ad-tracking prompt (the advertising ID is an install-time permission), so the
 * in-app consent alone decides and the status always reads AUTHORIZED.
 */
package com.evnovel.evnovel.userData.data

import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.evnovel.evnovel.userData.domain.AdTrackingPermissionStatus
import com.evnovel.evnovel.userData.domain.IAdTrackingPermissionHandler

class AndroidAdTrackingPermissionHandler(private val context: Context) : IAdTrackingPermissionHandler {
    override val isSystemManaged = false
    override suspend fun getCurrentStatus() = AdTrackingPermissionStatus.AUTHORIZED
    override suspend fun requestPermission() = AdTrackingPermissionStatus.AUTHORIZED

    /** Opens the system privacy settings (where the advertising ID is managed). */
    override fun openSettings() {
        runCatching { context.startActivity(Intent(Settings.ACTION_PRIVACY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
