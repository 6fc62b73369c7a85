/*
 * A device's effective consent, read from its latest record (highest version, then newest) in the
 * user document.
 */
package com.evnovel.evnovel.userData.domain.models

enum class ConsentStatus { GRANTED, DENIED, NOT_SET }

private fun statusOf(enabled: Boolean?) = when (enabled) {
    null -> ConsentStatus.NOT_SET
    true -> ConsentStatus.GRANTED
    false -> ConsentStatus.DENIED
}

fun UserDataDocument.analyticsConsentStatus(deviceId: String): ConsentStatus = statusOf(
    analyticsConsents.filter { it.deviceId == deviceId }.maxWithOrNull(compareBy({ it.version }, { it.consentedAt }))?.enabled
)

fun UserDataDocument.adMeasurementConsentStatus(deviceId: String): ConsentStatus = statusOf(
    adMeasurementConsents.filter { it.deviceId == deviceId }.maxWithOrNull(compareBy({ it.version }, { it.consentedAt }))?.enabled
)
