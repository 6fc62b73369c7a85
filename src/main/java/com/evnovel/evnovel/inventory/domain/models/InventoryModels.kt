/*
 * Inventory records for locally installed scenes, their collection, ambience effects, sound banks
 * and media, with the mappers that turn catalog values into them.
 */
package com.evnovel.evnovel.inventory.domain.models

import com.evnovel.evnovel.catalog.domain.models.AmbienceSoundEffect
import com.evnovel.evnovel.catalog.domain.models.Media
import com.evnovel.evnovel.catalog.domain.models.Scene
import com.evnovel.evnovel.catalog.domain.models.SceneCollection
import com.evnovel.evnovel.catalog.domain.models.SetEvent
import com.evnovel.evnovel.catalog.domain.models.SoundBank
import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory

/** An installed scene with the ambience and one-shot effects the user configured for it. */
data class InventoryScene(
    val id: String,
    val version: Long,
    val lastModified: String,
    val isPremium: Boolean,
    val sceneCollection: InventorySceneCollection,
    val name: Map<String, String>,
    val description: Map<String, String>,
    val tags: List<Map<String, String>>,
    val searchTerms: List<Map<String, String>>,
    val configuredAmbienceEffects: List<InventoryAmbienceSoundEffect>,
    val configuredOneShotEffects: List<InventoryOneShotSoundEffect>,
    val sortOrder: Long,
    val setEvents: List<SetEvent>,
    val sceneImageUrl: String,
    val soundBanksIds: List<String>,
    val hasVocals: Boolean,
)

/** The collection an installed scene belongs to. */
data class InventorySceneCollection(
    val id: String,
    val sortOrder: Long,
    val displayName: Map<String, String>,
)

/** An installed ambience effect; soundbankIdsBySceneId holds only installed scenes and "default". */
data class InventoryAmbienceSoundEffect(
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
)

/** An installed sound bank file and the media it uses. */
data class InventorySoundBank(
    val id: String,
    val version: Long,
    val hash: String,
    val name: String,
    val path: String,
    val mediaIds: List<String>,
)

/** An installed media file. */
data class InventoryMedia(
    val id: String,
    val version: Long,
    val hash: String,
    val path: String,
)

fun SceneCollection.toInventorySceneCollection() = InventorySceneCollection(id, sortOrder, displayName)

/** Configured effects default to the scene's own defaults when none are given. */
fun Scene.toInventoryScene(
    configuredAmbienceEffects: List<InventoryAmbienceSoundEffect>? = null,
    configuredOneShotEffects: List<InventoryOneShotSoundEffect>? = null,
) = InventoryScene(
    id = id,
    version = version,
    lastModified = lastModified,
    isPremium = isPremium,
    sceneCollection = sceneCollection.toInventorySceneCollection(),
    name = name,
    description = description,
    tags = tags,
    searchTerms = searchTerms,
    configuredAmbienceEffects = configuredAmbienceEffects
        ?: defaultAmbienceEffects.map { it.toInventoryAmbienceSoundEffectForScenes(setOf(id)) },
    configuredOneShotEffects = configuredOneShotEffects
        ?: defaultOneShotEffects.map { it.toInventoryOneShotSoundEffectForScenes(setOf(id)) },
    sortOrder = sortOrder,
    setEvents = setEvents,
    sceneImageUrl = sceneImageUrl,
    soundBanksIds = soundBanksIds,
    hasVocals = hasVocals,
)

/** Keeps only the soundbank entries of the given scenes and the "default" entry. */
fun AmbienceSoundEffect.toInventoryAmbienceSoundEffectForScenes(sceneIds: Set<String>) = InventoryAmbienceSoundEffect(
    id = id,
    version = version,
    lastModified = lastModified,
    isPremium = isPremium,
    soundEffectCategory = soundEffectCategory,
    name = name,
    tags = tags,
    searchTerms = searchTerms,
    sortOrder = sortOrder,
    startEvent = startEvent,
    stopEvent = stopEvent,
    level1SetEvent = level1SetEvent,
    level2SetEvent = level2SetEvent,
    level3SetEvent = level3SetEvent,
    iconUrl = iconUrl,
    soundbankIdsBySceneId = soundbankIdsBySceneId.filterKeys { it == "default" || it in sceneIds },
)

fun SoundBank.toInventorySoundBank() = InventorySoundBank(id, version, hash, name, path, mediaIds)

fun Media.toInventoryMedia() = InventoryMedia(id, version, hash, path)
