/*
 * Installed content as the Library and the scene editor show it: scenes with their configured
 * effects, ambiences and one-shots, with categories and collections whose names are already
 * localized. Mappers build them from the inventory records.
 */
package com.evnovel.evnovel.library.domain.models

import com.evnovel.evnovel.catalog.domain.models.SoundEffectCategory
import com.evnovel.evnovel.core.domain.filters.ICouldBeFree
import com.evnovel.evnovel.core.domain.localization.resolveLocalized
import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryOneShotSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.inventory.domain.models.InventorySceneCollection

/** A sound effect category with its localized name. */
data class LibrarySoundEffectCategory(val id: String, val sortOrder: Long, val displayName: String)

/** A scene collection with its localized name. */
data class LibrarySceneCollection(val id: String, val sortOrder: Long, val displayName: String)

/** What the scene editor needs of an effect to list, group and toggle it. */
interface EditableSoundEffect : ICouldBeFree {
    val id: String
    val name: Map<String, String>
    val iconUrl: String
    val soundEffectCategory: LibrarySoundEffectCategory
    val sortOrder: Long
}

/** An installed ambience. */
data class LibraryAmbienceSoundEffect(
    override val id: String,
    override val isPremium: Boolean,
    override val soundEffectCategory: LibrarySoundEffectCategory,
    override val name: Map<String, String>,
    val tags: List<Map<String, String>>,
    override val sortOrder: Long,
    override val iconUrl: String,
) : EditableSoundEffect

/** An installed one-shot. */
data class LibraryOneShotSoundEffect(
    override val id: String,
    override val isPremium: Boolean,
    override val soundEffectCategory: LibrarySoundEffectCategory,
    override val name: Map<String, String>,
    val tags: List<Map<String, String>>,
    override val sortOrder: Long,
    override val iconUrl: String,
) : EditableSoundEffect

/** An installed scene with the effects configured for it. */
data class LibraryScene(
    val id: String,
    override val isPremium: Boolean,
    val sceneCollection: LibrarySceneCollection,
    val name: Map<String, String>,
    val tags: List<Map<String, String>>,
    val sortOrder: Long,
    val sceneImageUrl: String,
    val configuredAmbienceEffects: List<LibraryAmbienceSoundEffect>,
    val configuredOneShotEffects: List<LibraryOneShotSoundEffect>,
) : ICouldBeFree

fun SoundEffectCategory.toLibrarySoundEffectCategory() =
    LibrarySoundEffectCategory(id, sortOrder, displayName.resolveLocalized())

fun InventorySceneCollection.toLibrarySceneCollection() =
    LibrarySceneCollection(id, sortOrder, displayName.resolveLocalized())

fun InventoryAmbienceSoundEffect.toLibraryAmbienceSoundEffect() = LibraryAmbienceSoundEffect(
    id, isPremium, soundEffectCategory.toLibrarySoundEffectCategory(), name, tags, sortOrder, iconUrl
)

fun InventoryOneShotSoundEffect.toLibraryOneShotSoundEffect() = LibraryOneShotSoundEffect(
    id, isPremium, soundEffectCategory.toLibrarySoundEffectCategory(), name, tags, sortOrder, iconUrl
)

fun InventoryScene.toLibraryScene() = LibraryScene(
    id = id,
    isPremium = isPremium,
    sceneCollection = sceneCollection.toLibrarySceneCollection(),
    name = name,
    tags = tags,
    sortOrder = sortOrder,
    sceneImageUrl = sceneImageUrl,
    configuredAmbienceEffects = configuredAmbienceEffects.map { it.toLibraryAmbienceSoundEffect() },
    configuredOneShotEffects = configuredOneShotEffects.map { it.toLibraryOneShotSoundEffect() },
)
