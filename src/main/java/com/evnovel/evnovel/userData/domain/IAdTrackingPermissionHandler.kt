/*
 * Access to the OS ad-tracking permission.
 */
package com.evnovel.evnovel.userData.domain

interface IAdTrackingPermissionHandler {
    /** True when the OS owns the permission, so the app shows its status instead of a toggle. */
    val isSystemManaged: Boolean
    suspend fun getCurrentStatus(): AdTrackingPermissionStatus
    /** Asks the OS for the permission where it has to be asked; returns the resulting status. */
    suspend fun requestPermission(): AdTrackingPermissionStatus
    fun openSettings()
}
