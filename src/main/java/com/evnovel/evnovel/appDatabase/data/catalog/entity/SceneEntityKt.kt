/*
 * Converts scenes between the catalog Scene model and the stored SceneEntity form in both
 * directions. Writing flattens linked objects to ids: the collection becomes collectionId, and
 * each default effect becomes its id. Sound banks are split out by toCrossRefs into one link
 * record per id. Reading goes the other way, but the caller must pass in the collection and effect
 * lists already resolved, since the entity keeps only ids. Sound bank ids come from the soundBanks
 * loaded alongside the scene.
 */
@file:JvmName("SceneEntityKt")

package com.evnovel.evnovel.appDatabase.data.catalog.entity

import com.evnovel.evnovel.appDatabase.data.model.toCatalogDomain
import com.evnovel.evnovel.appDatabase.data.model.toDatabase
import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.catalog.domain.models.SceneCollection

// --- Scene Mappers ---
fun SceneWithSoundBanks.toDomain(
    collection: SceneCollection,
    ambienceEffects: List<AmbienceSoundEffect>,
    oneShotEffects: List<OneShotSoundEffect>
) = Scene(
    id = scene.id,
    version = scene.version,
    lastModified = scene.lastModified,
    isPremium = scene.isPremium,
    isFeatured = scene.isFeatured,
    sceneCollection = collection,
    name = scene.name,
    description = scene.description,
    tags = scene.tags,
    searchTerms = scene.searchTerms,
    defaultAmbienceEffects = ambienceEffects,
    defaultOneShotEffects = oneShotEffects,
    sortOrder = scene.sortOrder,
    setEvents = scene.setEvents.map { it.toCatalogDomain() },
    sceneImageUrl = scene.sceneImageUrl,
    audioPreviewUrl = scene.audioPreviewUrl,
    soundBanksIds = this.soundBanks.map { it.id },
    credits = scene.credits.map { it.toCatalogDomain() },
    hasVocals = scene.hasVocals,
    featureTags = scene.featureTags,
    featuredSortOrder = scene.featuredSortOrder,
)

/**
 * Set events and credits are converted one element at a time with toDatabase, keeping list order.
 * soundBanksIds is not carried over here and reaches storage only through toCrossRefs.
 */
fun Scene.toEntity(): SceneEntity = SceneEntity(
    id = id,
    version = version,
    lastModified = lastModified,
    isPremium = isPremium,
    isFeatured = isFeatured,
    collectionId = sceneCollection.id,
    name = name,
    description = description,
    tags = tags,
    searchTerms = searchTerms,
    defaultAmbienceEffects = defaultAmbienceEffects.map { it.id },
    defaultOneShotEffects = defaultOneShotEffects.map { it.id },
    sortOrder = sortOrder,
    setEvents = setEvents.map { it.toDatabase() },
    sceneImageUrl = sceneImageUrl,
    audioPreviewUrl = audioPreviewUrl,
    credits = credits.map { it.toDatabase() },
    hasVocals = hasVocals,
    featureTags = featureTags,
    featuredSortOrder = featuredSortOrder
)

/**
 * A scene with three sound bank ids yields three records, each carrying this scene's id. An empty
 * list yields no records, and repeated ids give repeated records.
 */
fun Scene.toCrossRefs(): List<SceneSoundBankCrossRef> {
    return soundBanksIds.map { soundBankId ->
        SceneSoundBankCrossRef(
            sceneId = this.id,
            soundBankId = soundBankId
        )
    }
}
