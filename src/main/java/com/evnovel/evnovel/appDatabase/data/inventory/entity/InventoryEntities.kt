/*
 * Room rows of the installed inventory: collections, categories, ambience and one-shot effects,
 * sound banks, media and the cross-reference rows linking them per scene.
 */
package com.evnovel.evnovel.appDatabase.data.inventory.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** An installed scene collection. */
@Entity
data class InventorySceneCollectionEntity(@PrimaryKey val id: String, val sortOrder: Long, val displayName: Map<String, String>)

/** An installed sound effect category. */
@Entity
data class InventorySoundEffectCategoryEntity(@PrimaryKey val id: String, val sortOrder: Long, val displayName: Map<String, String>)

/** An installed ambience effect. */
@Entity
data class InventoryAmbienceSoundEffectEntity(
    @PrimaryKey val id: String,
    val version: Long,
    val name: Map<String, String>,
    val lastModified: String,
    val isPremium: Boolean,
    val categoryId: String,
    val tags: List<Map<String, String>>,
    val searchTerms: List<Map<String, String>>,
    val sortOrder: Long,
    val startEvent: String,
    val stopEvent: String,
    val level1SetEvent: String,
    val level2SetEvent: String,
    val level3SetEvent: String,
    val iconUrl: String,
)

/** The sound bank an installed ambience effect uses in one scene. */
@Entity(primaryKeys = ["ambienceSoundEffectEntityId", "sceneId", "soundBankEntityId"])
data class InventorySoundBankBySceneAndAmbienceEffectCrossRef(val ambienceSoundEffectEntityId: String, val sceneId: String, val soundBankEntityId: String)

/** An installed one-shot effect. */
@Entity
data class InventoryOneShotSoundEffectEntity(
    @PrimaryKey val id: String,
    val version: Long,
    val name: Map<String, String>,
    val lastModified: String,
    val isPremium: Boolean,
    val categoryId: String,
    val tags: List<Map<String, String>>,
    val searchTerms: List<Map<String, String>>,
    val sortOrder: Long,
    val tapEvent: String,
    val iconUrl: String,
    val tapDurationSeconds: Double,
)

/** The sound bank an installed one-shot effect uses in one scene. */
@Entity(primaryKeys = ["oneShotSoundEffectEntityId", "sceneId", "soundBankEntityId"])
data class InventorySoundBankBySceneAndOneShotEffectCrossRef(val oneShotSoundEffectEntityId: String, val sceneId: String, val soundBankEntityId: String)

/** An installed sound bank file. */
@Entity
data class InventorySoundBankEntity(@PrimaryKey val id: String, val version: Long, val hash: String, val name: String, val path: String)

/** Links an installed sound bank to one media file. */
@Entity(primaryKeys = ["soundBankId", "mediaId"], indices = [Index("mediaId")])
data class InventorySoundBankMediaCrossRef(val soundBankId: String, val mediaId: String)

/** An installed media file. */
@Entity
data class InventoryMediaEntity(@PrimaryKey val id: String, val version: Long, val hash: String, val path: String)
