/*
 * Room rows of the downloaded catalog: collections, categories, one-shot effects, sound banks,
 * media, victory segment durations and the cross-reference rows linking scenes, effects, sound
 * banks and media.
 */
package com.evnovel.evnovel.appDatabase.data.catalog.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.evnovel.evnovel.appDatabase.data.common.entity.ContentMetadataEntity
import com.evnovel.evnovel.appDatabase.data.model.DatabaseCredit

/** A catalog scene collection. */
@Entity
data class SceneCollectionEntity(@PrimaryKey val id: String, val sortOrder: Long, val displayName: Map<String, String>)

/** A catalog sound effect category. */
@Entity
data class SoundEffectCategoryEntity(@PrimaryKey val id: String, val sortOrder: Long, val displayName: Map<String, String>)

/** Links a scene to one sound bank it needs. */
@Entity(primaryKeys = ["sceneId", "soundBankId"], indices = [Index("soundBankId")])
data class SceneSoundBankCrossRef(val sceneId: String, val soundBankId: String)

/** The sound bank an ambience effect uses in one scene. */
@Entity(primaryKeys = ["ambienceSoundEffectEntityId", "sceneId", "soundBankEntityId"])
data class SoundBankBySceneAndAmbienceEffectCrossRef(
    @ColumnInfo(name = "ambienceSoundEffectEntityId") val ambienceEffectId: String,
    val sceneId: String,
    @ColumnInfo(name = "soundBankEntityId") val soundbankId: String,
)

/** A catalog one-shot effect; its per-scene sound banks are cross-reference rows. */
@Entity(primaryKeys = ["id"])
data class OneShotSoundEffectEntity(
    val id: String,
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
    val credits: List<DatabaseCredit>,
)

/** The sound bank a one-shot effect uses in one scene. */
@Entity(primaryKeys = ["oneShotSoundEffectEntityId", "sceneId", "soundBankEntityId"])
data class SoundBankBySceneAndOneShotEffectCrossRef(
    @ColumnInfo(name = "oneShotSoundEffectEntityId") val oneShotEffectId: String,
    val sceneId: String,
    @ColumnInfo(name = "soundBankEntityId") val soundbankId: String,
)

/** A catalog sound bank file. */
@Entity
data class SoundBankEntity(@PrimaryKey val id: String, val version: Long, val hash: String, val name: String, val path: String, val sizeBytes: Long)

/** Links a sound bank to one media file it uses. */
@Entity(primaryKeys = ["soundBankId", "mediaId"], indices = [Index("mediaId")])
data class SoundBankMediaCrossRef(val soundBankId: String, val mediaId: String)

/** A catalog media file. */
@Entity
data class MediaEntity(@PrimaryKey val id: String, val version: Long, val hash: String, val path: String, val sizeBytes: Long)

/** Length of one victory music segment. */
@Entity
data class VictorySegmentDurationEntity(@PrimaryKey val segmentId: String, val durationMs: Long)

/** Every row of a catalog, written in one replaceCatalog transaction. */
data class EntityCatalog(
    val contentMediaEntities: List<MediaEntity>,
    val soundbankEntities: List<SoundBankEntity>,
    val soundBankEntityMediaEntityCrossRefs: List<SoundBankMediaCrossRef>,
    val ambienceSoundEffectEntities: List<AmbienceSoundEffectEntity>,
    val ambienceSoundEffectSoundBankEntityCrossRefs: List<SoundBankBySceneAndAmbienceEffectCrossRef>,
    val oneShotSoundEffectEntities: List<OneShotSoundEffectEntity>,
    val oneShotSoundEffectSoundBankEntityCrossRefs: List<SoundBankBySceneAndOneShotEffectCrossRef>,
    val sceneEntities: List<SceneEntity>,
    val sceneSoundBankEntityCrossRefs: List<SceneSoundBankCrossRef>,
    val sceneCollectionEntities: List<SceneCollectionEntity>,
    val soundEffectCategoryEntities: List<SoundEffectCategoryEntity>,
    val victorySegmentDurationEntities: List<VictorySegmentDurationEntity>,
    val contentMetadataEntity: ContentMetadataEntity,
)
