/*
 * Converts ambience sound effects between their Room storage form and the catalog domain model.
 * Saving splits a domain effect into one entity row through toEntity plus one cross-ref row per
 * scene and sound bank pair through toCrossRefs. Loading rebuilds the scene-to-sound-bank map from
 * the loaded relation, with the category supplied by the caller.
 */
package com.evnovel.evnovel.appDatabase.data.catalog.entity

import com.evnovel.evnovel.appDatabase.data.model.toCatalogDomain
import com.evnovel.evnovel.appDatabase.data.model.toDatabase
import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory

/**
 * The entity keeps only the category id, so the caller must pass the resolved category. Scenes
 * with no cross-ref rows are left out of the resulting map.
 */
fun AmbienceSoundEffectWithScenesToSoundBanks.toDomain(
    soundEffectCategory: SoundEffectCategory
): AmbienceSoundEffect {
    return AmbienceSoundEffect(
        id = this.soundEffect.id,
        version = this.soundEffect.version,
        lastModified = this.soundEffect.lastModified,
        isPremium = soundEffect.isPremium,
        soundEffectCategory = soundEffectCategory,
        name = this.soundEffect.name,
        tags = this.soundEffect.tags,
        searchTerms = this.soundEffect.searchTerms,
        sortOrder = this.soundEffect.sortOrder,
        startEvent = this.soundEffect.startEvent,
        stopEvent = this.soundEffect.stopEvent,
        level1SetEvent = this.soundEffect.level1SetEvent,
        level2SetEvent = this.soundEffect.level2SetEvent,
        level3SetEvent = this.soundEffect.level3SetEvent,
        iconUrl = this.soundEffect.iconUrl,
        credits = this.soundEffect.credits.map { it.toCatalogDomain() },
        // Sound bank ids grouped by the scene they are referenced from
        soundbankIdsBySceneId = sceneSoundBankRefs
            .groupBy { it.crossRef.sceneId }
            .mapValues { (_, value) ->
                value.map { it.soundBank.id }
            }
    )
}

/**
 * The category is reduced to its id and soundbankIdsBySceneId is dropped here, so that map has to
 * be stored separately through toCrossRefs.
 */
fun AmbienceSoundEffect.toEntity(): AmbienceSoundEffectEntity {
    return AmbienceSoundEffectEntity(
        id = this.id,
        version = this.version,
        name = this.name,
        lastModified = this.lastModified,
        isPremium = this.isPremium,
        categoryId = this.soundEffectCategory.id,
        tags = this.tags,
        searchTerms = this.searchTerms,
        sortOrder = this.sortOrder,
        startEvent = this.startEvent,
        stopEvent = this.stopEvent,
        level1SetEvent = this.level1SetEvent,
        level2SetEvent = this.level2SetEvent,
        level3SetEvent = this.level3SetEvent,
        iconUrl = this.iconUrl,
        credits = this.credits.map { it.toDatabase() },
    )
}

fun AmbienceSoundEffect.toCrossRefs(): List<SoundBankBySceneAndAmbienceEffectCrossRef> {
    return this.soundbankIdsBySceneId.flatMap { (sceneId, soundbankIds) ->
        soundbankIds.map { soundbankId ->
            SoundBankBySceneAndAmbienceEffectCrossRef(
                ambienceEffectId = this@toCrossRefs.id,
                sceneId = sceneId,
                soundbankId = soundbankId
            )
        }
    }
}
