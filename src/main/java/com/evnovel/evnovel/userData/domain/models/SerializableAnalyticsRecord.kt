/*
 * Holds one analytics-consent record, with the same fields as the ad record, as a value that
 * kotlinx.serialization can encode.
 */
package com.evnovel.evnovel.userData.domain.models

import kotlinx.serialization.Serializable

/**
 * Property names serve as the encoded keys and none have defaults, so renaming or adding a
 * property changes the encoded form.
 */
@Serializable
data class SerializableAnalyticsRecord(
    val version: Int,
    // Boolean indicator for whether analytics collection is enabled
    val enabled: Boolean,
    // Seconds component of timestamp
    val consentedAtEpochSeconds: Long,
    // Nanoseconds component of timestamp
    val consentedAtNanos: Int,
    // Device ID of device where consent is given
    val deviceId: String,
    // Platform of device where consent is given
    val platform: String
)
