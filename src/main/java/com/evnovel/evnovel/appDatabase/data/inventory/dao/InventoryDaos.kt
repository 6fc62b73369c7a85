/*
 * Room DAOs for installed ambience and one-shot effects (with the sound banks and media they
 * bring), installed media, and installed sound banks with what still refers to them.
 */
package com.evnovel.evnovel.appDatabase.data.inventory.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryAmbienceSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryAmbienceSoundEffectWithScenesToSoundBanks
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryMediaEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryOneShotSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryOneShotSoundEffectWithScenesToSoundBanks
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneWithSoundBanks
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndAmbienceEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndOneShotEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankMediaCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankWithMedia
import kotlinx.coroutines.flow.Flow

/** Writes shared by both effect DAOs: the sound banks and media an effect brings, and their removal. */
interface InventoryContentWrites {
    /**
     * Shared write used by both effect DAOs; rows are inserted, or replaced by primary key.
     */
    @Upsert
    suspend fun upsertSoundBanks(soundBanks: List<InventorySoundBankEntity>)

    @Upsert
    suspend fun upsertSoundBankCrossRefs(crossRefs: List<InventorySoundBankMediaCrossRef>)

    @Upsert
    suspend fun upsertMedia(media: List<InventoryMediaEntity>)

    @Query("DELETE FROM InventorySoundBankEntity WHERE id IN (:ids)")
    suspend fun deleteSoundBanks(ids: List<String>)

    /**
     * Removes the links that start from these banks; links that other banks hold to the same media
     * stay.
     */
    @Query("DELETE FROM InventorySoundBankMediaCrossRef WHERE soundBankId IN (:soundBankIds)")
    suspend fun deleteSoundBankCrossRefs(soundBankIds: List<String>)

    @Query("DELETE FROM InventoryMediaEntity WHERE id IN (:ids)")
    suspend fun deleteMedia(ids: List<String>)

    /** Removes sound banks with their media links, then media rows; empty lists are skipped. */
    suspend fun deleteSoundBanksAndMedia(soundBankIds: List<String>, mediaIds: List<String>) {
        // An empty list skips both deletes instead of running IN statements with no ids.
        if (soundBankIds.isNotEmpty()) {
            deleteSoundBanks(soundBankIds)
            deleteSoundBankCrossRefs(soundBankIds)
        }
        // Media rows are deleted exactly as given, with no check here whether another sound bank
        // still links to them; getCrossRefsByMediaId lists such links.
        if (mediaIds.isNotEmpty()) deleteMedia(mediaIds)
    }
}

/** Reads and writes installed ambience effects. */
@Dao
interface InventoryAmbienceSoundEffectDao : InventoryContentWrites {
    /**
     * Transaction keeps the effect rows consistent with the cross-reference and sound bank rows
     * loaded for them; the Flow emits a fresh list when the queried tables change.
     */
    @Transaction
    @Query("SELECT * FROM InventoryAmbienceSoundEffectEntity")
    fun getAllAsFlow(): Flow<List<InventoryAmbienceSoundEffectWithScenesToSoundBanks>>

    /**
     * A single read of the same data as getAllAsFlow, without observing later changes.
     */
    @Transaction
    @Query("SELECT * FROM InventoryAmbienceSoundEffectEntity")
    suspend fun getAll(): List<InventoryAmbienceSoundEffectWithScenesToSoundBanks>

    @Upsert
    suspend fun upsertEffects(effects: List<InventoryAmbienceSoundEffectEntity>)

    @Upsert
    suspend fun upsertEffectCrossRefs(crossRefs: List<InventorySoundBankBySceneAndAmbienceEffectCrossRef>)

    /**
     * Removes only effect rows; their scene links are removed by deleteEffectCrossRefs, which
     * delete calls first.
     */
    @Query("DELETE FROM InventoryAmbienceSoundEffectEntity WHERE id IN (:ids)")
    suspend fun deleteEffects(ids: List<String>)

    @Query("DELETE FROM InventorySoundBankBySceneAndAmbienceEffectCrossRef WHERE ambienceSoundEffectEntityId IN (:ids)")
    suspend fun deleteEffectCrossRefs(ids: List<String>)

    /** Additive: rows are inserted or replaced by key, nothing is removed. */
    @Transaction
    suspend fun upsert(
        newOrUpdatedAmbienceEffects: List<InventoryAmbienceSoundEffectEntity>,
        newOrUpdatedAmbienceEffectsWithSoundBanksCrossRefs: List<InventorySoundBankBySceneAndAmbienceEffectCrossRef>,
        newOrUpdatedSoundBanks: List<InventorySoundBankEntity>,
        newOrUpdatedSoundBanksWithMediaCrossRefs: List<InventorySoundBankMediaCrossRef>,
        newOrUpdatedMedia: List<InventoryMediaEntity>,
    ) {
        // Media, sound banks and effects are written before the link rows that name them, so every
        // row a link points to is already present when the link is written.
        upsertMedia(newOrUpdatedMedia)
        upsertSoundBanks(newOrUpdatedSoundBanks)
        upsertEffects(newOrUpdatedAmbienceEffects)
        // Links are upserted by full key, so an old link that this list omits stays in place;
        // removal goes through delete.
        upsertSoundBankCrossRefs(newOrUpdatedSoundBanksWithMediaCrossRefs)
        upsertEffectCrossRefs(newOrUpdatedAmbienceEffectsWithSoundBanksCrossRefs)
    }

    /** Deletes effects with their links, and the given sound banks and media, in one transaction. */
    @Transaction
    suspend fun delete(ambienceEffectIds: List<String>, soundBankIds: List<String>, mediaIds: List<String>) {
        // An effect's links are removed before the effect row, with sound banks and media last,
        // all within the one transaction so a failure leaves every row in place.
        deleteEffectCrossRefs(ambienceEffectIds)
        deleteEffects(ambienceEffectIds)
        deleteSoundBanksAndMedia(soundBankIds, mediaIds)
    }
}

/** Reads and writes installed one-shot effects. */
@Dao
interface InventoryOneShotSoundEffectDao : InventoryContentWrites {
    @Transaction
    @Query("SELECT * FROM InventoryOneShotSoundEffectEntity")
    fun getAllAsFlow(): Flow<List<InventoryOneShotSoundEffectWithScenesToSoundBanks>>

    /**
     * Loads every installed one-shot effect once; unlike getAllAsFlow it does not follow later
     * changes.
     */
    @Transaction
    @Query("SELECT * FROM InventoryOneShotSoundEffectEntity")
    suspend fun getAll(): List<InventoryOneShotSoundEffectWithScenesToSoundBanks>

    /**
     * Ids with no installed effect are simply absent from the result; a duplicate id does not
     * duplicate a row.
     */
    @Transaction
    @Query("SELECT * FROM InventoryOneShotSoundEffectEntity WHERE id IN (:ids)")
    suspend fun getAllByIds(ids: List<String>): List<InventoryOneShotSoundEffectWithScenesToSoundBanks>

    @Upsert
    suspend fun upsertEffects(effects: List<InventoryOneShotSoundEffectEntity>)

    @Upsert
    suspend fun upsertEffectCrossRefs(crossRefs: List<InventorySoundBankBySceneAndOneShotEffectCrossRef>)

    @Query("DELETE FROM InventoryOneShotSoundEffectEntity WHERE id IN (:ids)")
    suspend fun deleteEffects(ids: List<String>)

    @Query("DELETE FROM InventorySoundBankBySceneAndOneShotEffectCrossRef WHERE oneShotSoundEffectEntityId IN (:ids)")
    suspend fun deleteEffectCrossRefs(ids: List<String>)

    /** Additive: rows are inserted or replaced by key, nothing is removed. */
    @Transaction
    suspend fun upsert(
        newOrUpdatedOneShotEffects: List<InventoryOneShotSoundEffectEntity>,
        newOrUpdatedOneShotEffectsWithSoundBanksCrossRefs: List<InventorySoundBankBySceneAndOneShotEffectCrossRef>,
        newOrUpdatedSoundBanks: List<InventorySoundBankEntity>,
        newOrUpdatedSoundBanksWithMediaCrossRefs: List<InventorySoundBankMediaCrossRef>,
        newOrUpdatedMedia: List<InventoryMediaEntity>,
    ) {
        // Same write order as the ambience upsert: rows that links name come first, links last.
        upsertMedia(newOrUpdatedMedia)
        upsertSoundBanks(newOrUpdatedSoundBanks)
        upsertEffects(newOrUpdatedOneShotEffects)
        upsertSoundBankCrossRefs(newOrUpdatedSoundBanksWithMediaCrossRefs)
        upsertEffectCrossRefs(newOrUpdatedOneShotEffectsWithSoundBanksCrossRefs)
    }

    /** Deletes effects with their links, and the given sound banks and media, in one transaction. */
    @Transaction
    suspend fun delete(oneShotEffectIds: List<String>, soundBankIds: List<String>, mediaIds: List<String>) {
        // Same order as the ambience delete: links, effects, then sound banks and media.
        deleteEffectCrossRefs(oneShotEffectIds)
        deleteEffects(oneShotEffectIds)
        deleteSoundBanksAndMedia(soundBankIds, mediaIds)
    }
}

/** Reads installed media and their sound bank links. */
@Dao
interface InventoryMediaDao {
    /**
     * Given media ids, returns every link to them, so a caller can see which sound banks still use
     * each media file.
     */
    @Query("SELECT * FROM InventorySoundBankMediaCrossRef WHERE mediaId IN (:mediaIds)")
    suspend fun getCrossRefsByMediaId(mediaIds: List<String>): List<InventorySoundBankMediaCrossRef>

    @Query("SELECT * FROM InventoryMediaEntity")
    suspend fun getAll(): List<InventoryMediaEntity>

    /**
     * Despite the singular name it takes a list; ids with no row are absent from the result.
     */
    @Query("SELECT * FROM InventoryMediaEntity WHERE id IN (:ids)")
    suspend fun getById(ids: List<String>): List<InventoryMediaEntity>
}

/** What still refers to one installed sound bank. */
data class InventorySoundBankReferences(
    val scenes: List<InventorySceneWithSoundBanks>,
    val ambienceEffects: List<InventoryAmbienceSoundEffectWithScenesToSoundBanks>,
    val oneShotEffects: List<InventoryOneShotSoundEffectWithScenesToSoundBanks>,
)

/** Reads installed sound banks and what refers to them. */
@Dao
interface InventorySoundBankDao {
    /** One entry per requested id; a bank nothing refers to gets empty lists. */
    @Transaction
    suspend fun getReferencesForSoundBanks(soundBankIds: List<String>): Map<String, InventorySoundBankReferences> {
        // All three lookups run in the one transaction, so the references come from a single
        // consistent state.
        val scenes = getScenesReferencingSoundBanks(soundBankIds)
        val ambience = getAmbienceEffectsReferencingSoundBanks(soundBankIds)
        val oneShots = getOneShotEffectsReferencingSoundBanks(soundBankIds)
        // For ids [b1, b2] where scene S links only b1, b1 maps to [S] and b2 to empty lists; a
        // repeated id gives one map key, and an effect appears under every bank it uses in any
        // scene.
        return soundBankIds.associateWith { id ->
            InventorySoundBankReferences(
                scenes = scenes.filter { scene -> scene.soundBanks.any { it.id == id } },
                ambienceEffects = ambience.filter { effect -> effect.sceneSoundBankRefs.any { it.soundBank.id == id } },
                oneShotEffects = oneShots.filter { effect -> effect.sceneSoundBankRefs.any { it.soundBank.id == id } },
            )
        }
    }

    /**
     * SQLite table names ignore case, so inventorySoundBankEntity names the same table as
     * InventorySoundBankEntity.
     */
    @Transaction
    @Query("SELECT * FROM inventorySoundBankEntity")
    suspend fun getAll(): List<InventorySoundBankWithMedia>

    /**
     * Ids without a row are absent; each result carries its media through the link table.
     */
    @Transaction
    @Query("SELECT * FROM inventorySoundBankEntity WHERE id IN (:ids)")
    suspend fun getById(ids: List<String>): List<InventorySoundBankWithMedia>

    /**
     * The subquery picks scenes with at least one link to the given banks; each returned scene
     * still carries all its banks, not only the matching ones, which is why
     * getReferencesForSoundBanks filters again.
     */
    @Transaction
    @Query("SELECT * FROM InventorySceneEntity WHERE id IN (SELECT sceneId FROM InventorySceneSoundBankCrossRef WHERE soundBankId IN (:soundBankIds))")
    suspend fun getScenesReferencingSoundBanks(soundBankIds: List<String>): List<InventorySceneWithSoundBanks>

    /**
     * Selects effects with any scene link to the given banks, in any scene; the loaded relation
     * holds all of each effect's links.
     */
    @Transaction
    @Query("SELECT * FROM InventoryAmbienceSoundEffectEntity WHERE id IN (SELECT ambienceSoundEffectEntityId FROM InventorySoundBankBySceneAndAmbienceEffectCrossRef WHERE soundBankEntityId IN (:soundBankIds))")
    suspend fun getAmbienceEffectsReferencingSoundBanks(soundBankIds: List<String>): List<InventoryAmbienceSoundEffectWithScenesToSoundBanks>

    /**
     * Same selection as the ambience query, over one-shot effects and their links.
     */
    @Transaction
    @Query("SELECT * FROM InventoryOneShotSoundEffectEntity WHERE id IN (SELECT oneShotSoundEffectEntityId FROM InventorySoundBankBySceneAndOneShotEffectCrossRef WHERE soundBankEntityId IN (:soundBankIds))")
    suspend fun getOneShotEffectsReferencingSoundBanks(soundBankIds: List<String>): List<InventoryOneShotSoundEffectWithScenesToSoundBanks>
}
