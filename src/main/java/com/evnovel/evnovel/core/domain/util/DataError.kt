/*
 * Errors of the data layer, grouped by where they arise: network calls, the Room database, local
 * files and metadata, and the purchases service.
 */
package com.evnovel.evnovel.core.domain.util

/** Data-layer errors. */
sealed interface DataError : Error {
    /** HTTP and transport failures, mapped from status codes and exceptions. */
    enum class Network : DataError {
        UNAUTHORIZED,
        FORBIDDEN,
        NOT_FOUND,
        REQUEST_TIMEOUT,
        CONFLICT,
        PAYLOAD_TOO_LARGE,
        TOO_MANY_REQUESTS,
        NO_INTERNET,
        SERVER_ERROR,
        SERIALIZATION,
        UNKNOWN
    }

    /** Room reads and writes. */
    enum class Database : DataError {
        INVALID_DATA,
        UNKNOWN
    }

    /** Local storage and metadata. */
    enum class Local : DataError {
        DISK_FULL,
        INVALID_METADATA,
        LOCAL_VERSION_AHEAD,
        UNKNOWN
    }

    /** Purchases service failures. */
    sealed interface Purchases : DataError {
        data object NetworkError : Purchases
        data object OfflineConnectionError : Purchases
    }
}
