/*
 * Bundles a sound effect's catalog fields into one value with read-only properties and no
 * behaviour of its own.
 */
package com.evnovel.evnovel.catalog.domain.models

/**
 * Data class equality compares every property, so two instances with the same id but different
 * versions are unequal.
 */
data class OneShotSoundEffect(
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
    val credits: List<Credit>,
)
