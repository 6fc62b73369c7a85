/*
 * Stored form of a user document (also the payload of a pending migration), and the mappers
 * between the stored and in-memory records.
 */
package com.evnovel.evnovel.userData.domain.models

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class SerializableUserData(
    val tosAcceptances: List<SerializableTosRecord> = emptyList(),
    val analyticsConsents: List<SerializableAnalyticsRecord> = emptyList(),
    val adMeasurementConsents: List<SerializableAdRecord> = emptyList(),
    /** Uids whose records were merged into this document. */
    val trackMergedFrom: List<String> = emptyList(),
    val createdAtEpochSeconds: Long = 0,
    val updatedAtEpochSeconds: Long = 0,
)

/**
 * Seconds and nanos together rebuild the exact instant that toSerializable split apart.
 */
fun SerializableTosRecord.toDomain() =
    TosAcceptanceRecord(version, Instant.fromEpochSeconds(acceptedAtEpochSeconds, acceptedAtNanos), deviceId, platform)

fun SerializableAnalyticsRecord.toDomain() =
    AnalyticsConsentRecord(version, enabled, Instant.fromEpochSeconds(consentedAtEpochSeconds, consentedAtNanos), deviceId, platform)

fun SerializableAdRecord.toDomain() =
    AdMeasurementConsentRecord(version, enabled, Instant.fromEpochSeconds(consentedAtEpochSeconds, consentedAtNanos), deviceId, platform)

/**
 * Document timestamps keep whole seconds only, so an updatedAt of 12.7 s reads back as 12 s.
 * Record instants keep their nanoseconds.
 */
fun SerializableUserData.toDomain(uid: String) = UserDataDocument(
    uid = uid,
    tosAcceptances = tosAcceptances.map { it.toDomain() },
    analyticsConsents = analyticsConsents.map { it.toDomain() },
    adMeasurementConsents = adMeasurementConsents.map { it.toDomain() },
    createdAt = Instant.fromEpochSeconds(createdAtEpochSeconds),
    updatedAt = Instant.fromEpochSeconds(updatedAtEpochSeconds),
    mergedFrom = trackMergedFrom,
)

fun UserDataDocument.toSerializable() = SerializableUserData(
    tosAcceptances = tosAcceptances.map {
        // Arguments are positional, and deviceId and platform are both Strings, so swapping them
        // would still compile; the order must follow the record's constructor.
        SerializableTosRecord(it.version, it.acceptedAt.epochSeconds, it.acceptedAt.nanosecondsOfSecond, it.deviceId, it.platform)
    },
    analyticsConsents = analyticsConsents.map {
        SerializableAnalyticsRecord(it.version, it.enabled, it.consentedAt.epochSeconds, it.consentedAt.nanosecondsOfSecond, it.deviceId, it.platform)
    },
    adMeasurementConsents = adMeasurementConsents.map {
        SerializableAdRecord(it.version, it.enabled, it.consentedAt.epochSeconds, it.consentedAt.nanosecondsOfSecond, it.deviceId, it.platform)
    },
    trackMergedFrom = mergedFrom,
    createdAtEpochSeconds = createdAt.epochSeconds,
    updatedAtEpochSeconds = updatedAt.epochSeconds,
)
