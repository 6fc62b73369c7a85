/*
 * Which consent documents this device must accept again before the app can be used.
 */
package com.evnovel.evnovel.consentUpdate.domain.model

data class ConsentComplianceStatus(
    val tosUpdateAvailable: Boolean,
    val consentsUpdateAvailable: Boolean,
) {
    val needsAnyUpdate: Boolean get() = tosUpdateAvailable || consentsUpdateAvailable
}
