/*
 * Serializable reference that identifies an ambience sound effect by its id alone.
 */
package com.evnovel.evnovel.catalog.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DataAmbienceSoundEffectRef(
    val id: String,
)
