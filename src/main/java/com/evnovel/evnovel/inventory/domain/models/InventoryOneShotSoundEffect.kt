/*
 * Immutable inventory record of a one-shot sound effect, holding catalog metadata, tap playback
 * details and soundbank ids grouped by scene id.
 */
package com.evnovel.evnovel.inventory.domain.models

import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory

/**
 * As a data class, equality and copy cover every field, including the soundbank map.
 */
data class InventoryOneShotSoundEffect(
    val id: String,
    val version: Long,
    val lastModified: String,
    val isPremium: Boolean,
    val soundEffectCategory: SoundEffectCategory,
    val name: Map<String, String>,
    val tags: List<Map<String, String>>,
    val searchTerms: List<Map<String, String>>,
    val sortOrder: Long,
    val tapEvent: String,
    val iconUrl: String,
    val tapDurationSeconds: Double,
    val soundbankIdsBySceneId: Map<String, List<String>>,
)
