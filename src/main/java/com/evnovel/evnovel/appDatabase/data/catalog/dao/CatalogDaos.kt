/*
 * Room DAOs that read the downloaded catalog (collections, categories, scenes, effects, sound
 * banks, media, victory segment durations) and replace it as a whole.
 */
package com.evnovel.evnovel.appDatabase.data.catalog.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.evnovel.evnovel.appDatabase.data.catalog.entity.AmbienceSoundEffectWithScenesToSoundBanks
import com.evnovel.evnovel.appDatabase.data.catalog.entity.EntityCatalog
import com.evnovel.evnovel.appDatabase.data.catalog.entity.MediaEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.OneShotSoundEffectWithScenesToSoundBanks
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SceneCollectionEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SceneWithSoundBanks
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundBankWithMedia
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundEffectCategoryEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.VictorySegmentDurationEntity
import kotlinx.coroutines.flow.Flow

/** Reads catalog scene collections. */
@Dao
interface SceneCollectionDao {
    @Query("SELECT * FROM SceneCollectionEntity")
    suspend fun getAll(): List<SceneCollectionEntity>

    @Query("SELECT * FROM SceneCollectionEntity")
    fun getAllAsFlow(): Flow<List<SceneCollectionEntity>>
}

/** Reads catalog sound effect categories. */
@Dao
interface SoundEffectCategoryDao {
    @Query("SELECT * FROM SoundEffectCategoryEntity")
    suspend fun getAll(): List<SoundEffectCategoryEntity>

    @Query("SELECT * FROM SoundEffectCategoryEntity")
    fun getAllAsFlow(): Flow<List<SoundEffectCategoryEntity>>
}

/** Reads catalog scenes with their sound banks. */
@Dao
interface SceneDao {
    @Transaction
    @Query("SELECT * FROM SceneEntity")
    suspend fun getAll(): List<SceneWithSoundBanks>

    @Transaction
    @Query("SELECT * FROM SceneEntity")
    fun getAllAsFlow(): Flow<List<SceneWithSoundBanks>>

    @Transaction
    @Query("SELECT * FROM SceneEntity WHERE id IN (:ids)")
    suspend fun getById(ids: List<String>): List<SceneWithSoundBanks>
}

/** Reads catalog ambience effects with their per-scene sound banks. */
@Dao
interface AmbienceSoundEffectDao {
    @Transaction
    @Query("SELECT * FROM AmbienceSoundEffectEntity")
    suspend fun getAll(): List<AmbienceSoundEffectWithScenesToSoundBanks>

    @Transaction
    @Query("SELECT * FROM AmbienceSoundEffectEntity")
    fun getAllAsFlow(): Flow<List<AmbienceSoundEffectWithScenesToSoundBanks>>

    @Transaction
    @Query("SELECT * FROM AmbienceSoundEffectEntity WHERE id IN (:ids)")
    suspend fun getById(ids: List<String>): List<AmbienceSoundEffectWithScenesToSoundBanks>
}

/** Reads catalog one-shot effects with their per-scene sound banks. */
@Dao
interface OneShotSoundEffectDao {
    @Transaction
    @Query("SELECT * FROM OneShotSoundEffectEntity")
    suspend fun getAll(): List<OneShotSoundEffectWithScenesToSoundBanks>

    @Transaction
    @Query("SELECT * FROM OneShotSoundEffectEntity")
    fun getAllAsFlow(): Flow<List<OneShotSoundEffectWithScenesToSoundBanks>>

    @Transaction
    @Query("SELECT * FROM OneShotSoundEffectEntity WHERE id IN (:ids)")
    suspend fun getById(ids: List<String>): List<OneShotSoundEffectWithScenesToSoundBanks>
}

/** Reads catalog sound banks with their media. */
@Dao
interface SoundBankDao {
    @Transaction
    @Query("SELECT * FROM SoundBankEntity")
    suspend fun getAll(): List<SoundBankWithMedia>

    @Transaction
    @Query("SELECT * FROM SoundBankEntity WHERE id IN (:ids)")
    suspend fun getById(ids: List<String>): List<SoundBankWithMedia>
}

/** Reads catalog media. */
@Dao
interface MediaDao {
    @Query("SELECT * FROM MediaEntity")
    suspend fun getAll(): List<MediaEntity>

    @Query("SELECT * FROM MediaEntity WHERE id IN (:ids)")
    suspend fun getById(ids: List<String>): List<MediaEntity>
}

/** Reads and writes victory segment durations. */
@Dao
interface VictorySegmentDurationDao {
    @Upsert
    suspend fun upsert(entries: List<VictorySegmentDurationEntity>)

    /** Null when the segment has no stored duration. */
    @Query("SELECT durationMs FROM VictorySegmentDurationEntity WHERE segmentId = :segmentId LIMIT 1")
    suspend fun findDurationMs(segmentId: String): Long?

    @Query("SELECT * FROM VictorySegmentDurationEntity")
    suspend fun getAll(): List<VictorySegmentDurationEntity>

    @Query("DELETE FROM VictorySegmentDurationEntity")
    suspend fun deleteAll()
}

/** Replaces the whole catalog. */
@Dao
interface CatalogDao {
    /** Deletes every catalog row and writes the given catalog in one transaction. */
    @Transaction
    suspend fun replaceCatalog(catalog: EntityCatalog)
}
