/*
 * In-memory acceptance record that holds its timestamp as a single Instant.
 */
package com.evnovel.evnovel.userData.domain.models

import kotlin.time.Instant

data class TosAcceptanceRecord(
    val version: Int,
    val acceptedAt: Instant,
    val deviceId: String,
    val platform: String,
)
