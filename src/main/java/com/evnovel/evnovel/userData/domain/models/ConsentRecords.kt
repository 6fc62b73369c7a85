/*
 * In-memory consent records (analytics and ad measurement), one per decision and device.
 */
package com.evnovel.evnovel.userData.domain.models

import kotlin.time.Instant

data class AnalyticsConsentRecord(
    val version: Int,
    val enabled: Boolean,
    val consentedAt: Instant,
    val deviceId: String,
    val platform: String,
)

data class AdMeasurementConsentRecord(
    val version: Int,
    val enabled: Boolean,
    val consentedAt: Instant,
    val deviceId: String,
    val platform: String,
)
