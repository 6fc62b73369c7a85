/*
 * Content version as major.minor, stored as its "major.minor" text and parsed back with
 * fromString; a missing or unreadable value is UNINITIALIZED.
 */
package com.evnovel.evnovel.core.domain.models

/** Version of the catalog or inventory content. */
data class Version(val major: Int, val minor: Int) {
    override fun toString(): String = "$major.$minor"

    companion object {
        /** No content version stored yet. */
        val UNINITIALIZED = Version(0, 0)

        /** Parses "major.minor" (a missing minor counts as 0); null or malformed text gives UNINITIALIZED. */
        fun fromString(value: String?): Version {
            val parts = value?.trim()?.split(".") ?: return UNINITIALIZED
            val major = parts[0].toIntOrNull() ?: return UNINITIALIZED
            val minor = parts.getOrNull(1)?.let { it.toIntOrNull() ?: return UNINITIALIZED } ?: 0
            return Version(major, minor)
        }
    }
}
