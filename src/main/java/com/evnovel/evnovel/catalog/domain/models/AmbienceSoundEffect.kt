/*
 * Catalog record for one ambience sound effect: its start, stop and three level-set events, and
 * the sound banks it needs per scene id ("default" for any scene).
 */
package com.evnovel.evnovel.catalog.domain.models

data class AmbienceSoundEffect(
    val id: String,
    val version: Long,
    val lastModified: String,
    val isPremium: Boolean,
    val soundEffectCategory: SoundEffectCategory,
    val name: Map<String, String>,
    val tags: List<Map<String, String>>,
    val searchTerms: List<Map<String, String>>,
    val sortOrder: Long,
    val startEvent: String,
    val stopEvent: String,
    val level1SetEvent: String,
    val level2SetEvent: String,
    val level3SetEvent: String,
    val iconUrl: String,
    val soundbankIdsBySceneId: Map<String, List<String>>,
    val credits: List<Credit>,
)
