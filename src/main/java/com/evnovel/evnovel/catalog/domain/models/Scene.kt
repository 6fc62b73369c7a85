/*
 * Immutable catalog record for one scene, holding its collection, string-keyed text maps, default
 * ambience and one-shot effects, soundbank ids, media URLs and sort keys, with copy() available
 * for derived variants.
 */
package com.evnovel.evnovel.catalog.domain.models

/**
 * featuredSortOrder is the only nullable property, and every other field must be supplied when
 * constructing.
 */
data class Scene(
    val id: String,
    val version: Long,
    val lastModified: String,
    val isPremium: Boolean,
    val isFeatured: Boolean,
    val sceneCollection: SceneCollection,
    val name: Map<String, String>,
    val description: Map<String, String>,
    val tags: List<Map<String, String>>,
    val searchTerms: List<Map<String, String>>,
    val defaultAmbienceEffects: List<AmbienceSoundEffect>,
    val defaultOneShotEffects: List<OneShotSoundEffect>,
    val sortOrder: Long,
    val setEvents: List<SetEvent>,
    val sceneImageUrl: String,
    val audioPreviewUrl: String,
    val soundBanksIds: List<String>,
    val credits: List<Credit>,
    val hasVocals: Boolean,
    val featureTags: List<String>,
    val featuredSortOrder: Long?
)
