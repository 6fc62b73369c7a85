/*
 * Carries a catalog change set as paired updated and deleted lists for each entity kind, from
 * media through sound effect categories.
 */
package com.evnovel.evnovel.catalog.domain.models

/**
 * Every list defaults to empty, so a caller names only the kinds that changed, and an instance
 * built with no arguments holds no changes; data class equality compares all fourteen lists.
 */
data class UpdateCatalogData(
    val updatedMedia: List<Media> = emptyList(),
    val updatedSoundBanks: List<SoundBank> = emptyList(),
    val updatedOneShotSoundEffects: List<OneShotSoundEffect> = emptyList(),
    val updatedAmbienceSoundEffects: List<AmbienceSoundEffect> = emptyList(),
    val updatedScenes: List<Scene> = emptyList(),
    val updatedSceneCollections: List<SceneCollection> = emptyList(),
    val updatedSoundEffectCategories: List<SoundEffectCategory> = emptyList(),

    val deletedMedia: List<Media> = emptyList(),
    val deletedSoundBanks: List<SoundBank> = emptyList(),
    val deletedOneShotSoundEffects: List<OneShotSoundEffect> = emptyList(),
    val deletedAmbienceSoundEffects: List<AmbienceSoundEffect> = emptyList(),
    val deletedScenes: List<Scene> = emptyList(),
    val deletedSceneCollections: List<SceneCollection> = emptyList(),
    val deletedSoundEffectCategories: List<SoundEffectCategory> = emptyList(),
)
