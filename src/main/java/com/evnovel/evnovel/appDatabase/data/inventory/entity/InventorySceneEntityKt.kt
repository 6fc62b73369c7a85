/*
 * Converts inventory scenes between the domain model and Room rows. Reading takes a scene joined
 * with its sound banks, and the caller supplies the already resolved collection and effects.
 * Writing splits a scene into one entity row plus one cross-reference row per sound bank.
 */
package com.evnovel.evnovel.appDatabase.data.inventory.entity

import com.evnovel.evnovel.appDatabase.data.model.toDatabase
import com.evnovel.evnovel.appDatabase.data.model.toInventoryDomain
import com.evnovel.evnovel.inventory.domain.models.InventoryAmbienceSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryOneShotSoundEffect
import com.evnovel.evnovel.inventory.domain.models.InventoryScene
import com.evnovel.evnovel.inventory.domain.models.InventorySceneCollection

/**
 * The entity holds only collectionId and effect ids, so the caller must look these objects up
 * first. They are copied into the scene as given and are not checked against the stored ids.
 */
fun InventorySceneWithSoundBanks.toDomain(
    collection: InventorySceneCollection,
    configuredAmbience: List<InventoryAmbienceSoundEffect>,
    configuredOneShot: List<InventoryOneShotSoundEffect>
): InventoryScene {
    // Sound bank ids come from the related soundBanks list, not from the scene row, so their order
    // follows that list.
    return InventoryScene(
        id = scene.id,
        version = scene.version,
        lastModified = scene.lastModified,
        isPremium = scene.isPremium,
        sceneCollection = collection,
        name = scene.name,
        description = scene.description,
        tags = scene.tags,
        searchTerms = scene.searchTerms,
        configuredAmbienceEffects = configuredAmbience,
        configuredOneShotEffects = configuredOneShot,
        sortOrder = scene.sortOrder,
        setEvents = scene.setEvents.map { it.toInventoryDomain() },
        sceneImageUrl = scene.sceneImageUrl,
        soundBanksIds = this.soundBanks.map { it.id },
        hasVocals = scene.hasVocals
    )
}

fun InventoryScene.toInventoryEntity(): InventorySceneEntity {
    // soundBanksIds is not kept in this row. Saving a scene also needs toInventoryCrossRefs, or
    // its sound bank links are missing on the next read. Effect objects are reduced to their ids.
    return InventorySceneEntity(
        id = id,
        version = version,
        lastModified = lastModified,
        isPremium = isPremium,
        collectionId = sceneCollection.id,
        name = name,
        description = description,
        tags = tags,
        searchTerms = searchTerms,
        configuredAmbienceEffects = configuredAmbienceEffects.map { it.id },
        configuredOneShotEffects = configuredOneShotEffects.map { it.id },
        sortOrder = sortOrder,
        setEvents = setEvents.map { it.toDatabase() },
        sceneImageUrl = sceneImageUrl,
        hasVocals = hasVocals
    )
}

/**
 * For scene s1 with soundBanksIds [a, b], this returns the rows (s1, a) and (s1, b). An empty list
 * returns no rows.
 */
fun InventoryScene.toInventoryCrossRefs(): List<InventorySceneSoundBankCrossRef> {
    return soundBanksIds.map {
        InventorySceneSoundBankCrossRef(id, it)
    }
}
