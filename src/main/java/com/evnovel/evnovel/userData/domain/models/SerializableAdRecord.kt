/*
 * Holds one ad-consent record as a serializable value, with its timestamp split into epoch seconds
 * and nanoseconds.
 */
package com.evnovel.evnovel.userData.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class SerializableAdRecord(
    val version: Int,
    val enabled: Boolean,
    val consentedAtEpochSeconds: Long,
    val consentedAtNanos: Int,
    val deviceId: String,
    val platform: String
)
