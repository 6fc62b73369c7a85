/*
 * Serializable record of one acceptance, with its timestamp split into epoch seconds and a
 * nanosecond part.
 */
package com.evnovel.evnovel.userData.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class SerializableTosRecord (
    val version: Int,
    val acceptedAtEpochSeconds: Long,
    val acceptedAtNanos: Int,
    val deviceId: String,
    val platform: String,
)
