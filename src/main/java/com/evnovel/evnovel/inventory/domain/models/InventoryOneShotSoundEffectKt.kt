/*
 * Converts catalog OneShotSoundEffect values into inventory records, either copying every field or
 * keeping only soundbank entries for chosen scenes; JvmName sets the class name Java callers see.
 */
@file:JvmName("InventoryOneShotSoundEffectKt")

package com.evnovel.evnovel.inventory.domain.models

import com.evnovel.evnovel.catalog.domain.models.OneShotSoundEffect

/**
 * Copies every field as it is, so the whole soundbankIdsBySceneId map is kept.
 */
fun OneShotSoundEffect.toInventoryOneShotSoundEffect() = InventoryOneShotSoundEffect(
    id = id,
    version = version,
    lastModified = lastModified,
    isPremium = isPremium,
    soundEffectCategory = soundEffectCategory,
    name = name,
    tags = tags,
    searchTerms = searchTerms,
    sortOrder = sortOrder,
    tapEvent = tapEvent,
    iconUrl = iconUrl,
    tapDurationSeconds = tapDurationSeconds,
    soundbankIdsBySceneId = soundbankIdsBySceneId,
)

/**
 * Differs from the plain mapping only in soundbank ids; an empty sceneIds set keeps just the
 * "default" entry, if the map has one.
 */
fun OneShotSoundEffect.toInventoryOneShotSoundEffectForScenes(sceneIds: Set<String>) = InventoryOneShotSoundEffect(
    id = id,
    version = version,
    lastModified = lastModified,
    isPremium = isPremium,
    soundEffectCategory = soundEffectCategory,
    name = name,
    tags = tags,
    searchTerms = searchTerms,
    sortOrder = sortOrder,
    tapEvent = tapEvent,
    iconUrl = iconUrl,
    tapDurationSeconds = tapDurationSeconds,
    // Filters to those applicable only (always include default)
    soundbankIdsBySceneId = soundbankIdsBySceneId.filterKeys {
        // Example: keys default, a and b with sceneIds {b} keep default and b; a requested scene
        // with no key adds nothing.
        it == "default" || it in sceneIds
    }
)
