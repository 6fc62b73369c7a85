/*
 * Opens the OS settings page where ad tracking is allowed or denied.
 */
package com.evnovel.evnovel.userData.domain.useCase

import com.evnovel.evnovel.userData.domain.IAdTrackingPermissionHandler

class OpenAdTrackingSettingsUseCase(private val adTrackingPermissionHandler: IAdTrackingPermissionHandler) {
    operator fun invoke() = adTrackingPermissionHandler.openSettings()
}
