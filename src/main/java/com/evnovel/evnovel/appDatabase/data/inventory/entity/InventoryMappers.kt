/*
 * Converts installed ambience and one-shot effects, sound banks and media between the inventory
 * domain models and their Room rows (plus the cross-reference rows they split into).
 */
package com.evnovel.evnovel.appDatabase.data.inventory.entity

import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory
import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryMedia
import com.evnovel.evnovel.inventory.domain.models.InventoryOneShotSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventorySoundBank

/** The category comes from the catalog tables and is resolved by the caller. */
fun InventoryAmbienceSoundEffectWithScenesToSoundBanks.toDomain(soundEffectCategory: SoundEffectCategory) = InventoryAmbienceSoundEffect(
    id = soundEffect.id,
    version = soundEffect.version,
    lastModified = soundEffect.lastModified,
    isPremium = soundEffect.isPremium,
    soundEffectCategory = soundEffectCategory,
    name = soundEffect.name,
    tags = soundEffect.tags,
    searchTerms = soundEffect.searchTerms,
    sortOrder = soundEffect.sortOrder,
    startEvent = soundEffect.startEvent,
    stopEvent = soundEffect.stopEvent,
    level1SetEvent = soundEffect.level1SetEvent,
    level2SetEvent = soundEffect.level2SetEvent,
    level3SetEvent = soundEffect.level3SetEvent,
    iconUrl = soundEffect.iconUrl,
    soundbankIdsBySceneId = sceneSoundBankRefs.groupBy { it.crossRef.sceneId }.mapValues { (_, refs) -> refs.map { it.soundBank.id } },
)

/**
 * Arguments are positional and must stay in the entity's constructor order. The category is kept
 * only as its id. The start, stop and three level events are all Strings, so swapping two of them
 * would still compile.
 */
fun InventoryAmbienceSoundEffect.toInventoryEntity() = InventoryAmbienceSoundEffectEntity(
    id, version, name, lastModified, isPremium, soundEffectCategory.id, tags, searchTerms, sortOrder, startEvent, stopEvent,
    level1SetEvent, level2SetEvent, level3SetEvent, iconUrl,
)

/**
 * Flattens the scene-to-bank map into one row per scene and bank. For example, {"s1": ["b1","b2"],
 * "s2": ["b1"]} gives three rows. An empty map, or a scene with an empty list, adds no rows.
 */
fun InventoryAmbienceSoundEffect.toInventoryCrossRefs() = soundbankIdsBySceneId.flatMap { (sceneId, soundBankIds) ->
    soundBankIds.map { InventorySoundBankBySceneAndAmbienceEffectCrossRef(id, sceneId, it) }
}

/**
 * Reverses toInventoryCrossRefs by grouping the loaded rows by scene and keeping each row's bank
 * id. A scene with no rows is absent from the map, and banks keep the order of the loaded rows.
 */
fun InventoryOneShotSoundEffectWithScenesToSoundBanks.toDomain(soundEffectCategory: SoundEffectCategory) = InventoryOneShotSoundEffect(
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
)

/**
 * Positional like the ambience mapper; tapDurationSeconds comes last, after iconUrl. The category
 * is again reduced to its id.
 */
fun InventoryOneShotSoundEffect.toInventoryEntity() = InventoryOneShotSoundEffectEntity(
    id, version, name, lastModified, isPremium, soundEffectCategory.id, tags, searchTerms, sortOrder, tapEvent, iconUrl, tapDurationSeconds,
)

/**
 * Same flattening as the ambience cross-references, one row per scene and bank.
 */
fun InventoryOneShotSoundEffect.toInventoryCrossRefs() = soundbankIdsBySceneId.flatMap { (sceneId, soundBankIds) ->
    soundBankIds.map { InventorySoundBankBySceneAndOneShotEffectCrossRef(id, sceneId, it) }
}

/**
 * The media ids come from the media rows loaded with the bank, not from the junction rows
 * themselves.
 */
fun InventorySoundBankWithMedia.toDomain() =
    InventorySoundBank(soundBank.id, soundBank.version, soundBank.hash, soundBank.name, soundBank.path, media.map { it.id })

/**
 * Writes only the bank row; its media links come from toInventoryCrossRefs.
 */
fun InventorySoundBank.toInventoryEntity() = InventorySoundBankEntity(id, version, hash, name, path)

/**
 * One junction row per media id; an empty list gives no links.
 */
fun InventorySoundBank.toInventoryCrossRefs() = mediaIds.map { InventorySoundBankMediaCrossRef(id, it) }

/**
 * Media rows and models carry the same four fields, copied in order.
 */
fun InventoryMediaEntity.toDomain() = InventoryMedia(id, version, hash, path)

fun InventoryMedia.toInventoryEntity() = InventoryMediaEntity(id, version, hash, path)
