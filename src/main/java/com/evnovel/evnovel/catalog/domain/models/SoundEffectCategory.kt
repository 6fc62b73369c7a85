/*
 * Category that groups sound effects, with an ordering key and localized display names.
 */
package com.evnovel.evnovel.catalog.domain.models

data class SoundEffectCategory(
    val id: String,
    val sortOrder: Long,
    val displayName: Map<String, String>,
) {
    companion object {
        /** Fallback for effects whose category is unknown; sorts after every other category. */
        val DEFAULT = SoundEffectCategory(id = "default", sortOrder = Long.MAX_VALUE, displayName = mapOf("en" to ""))
    }
}
