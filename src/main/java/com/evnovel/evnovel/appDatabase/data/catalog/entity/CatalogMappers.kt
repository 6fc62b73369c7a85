/*
 * Converts catalog collections, categories, one-shot effects, sound banks and media between the
 * domain models and their Room rows (plus the cross-reference rows they split into).
 */
package com.evnovel.evnovel.appDatabase.data.catalog.entity

import com.evnovel.evnovel.appDatabase.data.model.toCatalogDomain
import com.evnovel.evnovel.appDatabase.data.model.toDatabase
import com.evnovel.evnovel.catalog.domain.models.Media
import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect
import com.evnovel.evnovel.catalog.domain.models.SceneCollection
import com.evnovel.evnovel.catalog.domain.models.SoundBank
import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory

/**
 * Arguments go by position, so they must follow the parameter order of both constructors; swapping
 * two parameters of the same type, such as two Strings, still compiles and silently moves the
 * values.
 */
fun SceneCollectionEntity.toDomain() = SceneCollection(id, sortOrder, displayName)

fun SceneCollection.toEntity() = SceneCollectionEntity(id, sortOrder, displayName)

fun SoundEffectCategoryEntity.toDomain() = SoundEffectCategory(id, sortOrder, displayName)

fun SoundEffectCategory.toEntity() = SoundEffectCategoryEntity(id, sortOrder, displayName)

/**
 * Here hash and path are both Strings, so if either class put path before hash, the stored hash
 * would land in path with no compile error.
 */
fun MediaEntity.toDomain() = Media(id, version, hash, path, sizeBytes)

fun Media.toEntity() = MediaEntity(id, version, hash, path, sizeBytes)

/**
 * Only the ids of the loaded media are kept, in the order the Room relation returns them.
 */
fun SoundBankWithMedia.toDomain() =
    SoundBank(soundBank.id, soundBank.version, soundBank.hash, soundBank.name, soundBank.path, soundBank.sizeBytes, media.map { it.id })

fun SoundBank.toEntity() = SoundBankEntity(id, version, hash, name, path, sizeBytes)

/**
 * One link row is made per media id, so an empty mediaIds writes none, and a repeated id yields
 * two rows with the same (soundBankId, mediaId) key.
 */
fun SoundBank.toCrossRefs() = mediaIds.map { SoundBankMediaCrossRef(soundBankId = id, mediaId = it) }

/** The category is resolved by the caller; sound bank ids are grouped by scene. */
fun OneShotSoundEffectWithScenesToSoundBanks.toDomain(soundEffectCategory: SoundEffectCategory) = OneShotSoundEffect(
    id = soundEffect.id,
    version = soundEffect.version,
    lastModified = soundEffect.lastModified,
    isPremium = soundEffect.isPremium,
    soundEffectCategory = soundEffectCategory,
    name = soundEffect.name,
    tags = soundEffect.tags,
    searchTerms = soundEffect.searchTerms,
    sortOrder = soundEffect.sortOrder,
    tapEvent = soundEffect.tapEvent,
    iconUrl = soundEffect.iconUrl,
    tapDurationSeconds = soundEffect.tapDurationSeconds,
    soundbankIdsBySceneId = sceneSoundBankRefs.groupBy { it.crossRef.sceneId }.mapValues { (_, refs) -> refs.map { it.soundBank.id } },
    credits = soundEffect.credits.map { it.toCatalogDomain() },
)

/**
 * The category shrinks to its id, and soundbankIdsBySceneId is not stored here; it goes through
 * toCrossRefs below.
 */
fun OneShotSoundEffect.toEntity() = OneShotSoundEffectEntity(
    id, version, name, lastModified, isPremium, soundEffectCategory.id, tags, searchTerms, sortOrder, tapEvent, iconUrl,
    tapDurationSeconds, credits.map { it.toDatabase() },
)

fun OneShotSoundEffect.toCrossRefs() = soundbankIdsBySceneId.flatMap { (sceneId, soundbankIds) ->
    soundbankIds.map { SoundBankBySceneAndOneShotEffectCrossRef(oneShotEffectId = id, sceneId = sceneId, soundbankId = it) }
}
