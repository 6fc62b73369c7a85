/*
 * Reads and writes the inventory's scenes, sound banks, media, ambience and one-shot effects, and
 * the link tables between them, through Room. Reads return scenes with their related rows
 * attached. Writes come in three multi-step forms that each run inside one transaction: an
 * additive upsert, a delete by id lists, and a full update that replaces links and records a
 * content version. A separate sweep removes link rows whose referenced parent row no longer
 * exists.
 */
package com.evnovel.evnovel.appDatabase.data.inventory.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.evnovel.evnovel.appDatabase.data.common.entity.ContentMetadataEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryAmbienceSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryMediaEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryOneShotSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneSoundBankCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneWithSoundBanks
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndAmbienceEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndOneShotEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankMediaCrossRef
import com.evnovel.evnovel.core.domain.models.Version
import kotlinx.coroutines.flow.Flow

/**
 * Room generates the query and upsert methods; the interface bodies below are transactions built
 * by composing them.
 */
@Dao
interface InventorySceneDao {

    @Transaction
    @Query("SELECT * FROM InventorySceneEntity")
    fun getAllAsFlow(): Flow<List<InventorySceneWithSoundBanks>>

    /**
     * One-shot version of the read above, for callers that need a single snapshot and no updates.
     */
    @Transaction
    @Query("SELECT * FROM InventorySceneEntity")
    suspend fun getAll(): List<InventorySceneWithSoundBanks>

    /**
     * Returns null when no scene has this id.
     */
    @Transaction
    @Query("SELECT * FROM InventorySceneEntity WHERE id = :id")
    suspend fun getById(id: String): InventorySceneWithSoundBanks?

    @Transaction
    @Query("SELECT * FROM InventorySceneEntity WHERE id IN (:ids)")
    suspend fun getAllByIds(ids: List<String>): List<InventorySceneWithSoundBanks>

    /**
     * Removes only scene rows; their link rows are left to the callers below or to
     * cleanupOrphanedCrossRefs.
     */
    @Query("DELETE FROM InventorySceneEntity WHERE id IN (:ids)")
    suspend fun deleteScenes(ids: List<String>)

    /**
     * The next three queries clear every link row naming the given sound banks, one per link table
     * (media, ambience, one-shot).
     */
    @Query("DELETE FROM InventorySoundBankMediaCrossRef WHERE soundBankId IN (:soundBankIds)")
    suspend fun deleteSoundBankCrossRefsBySoundBankIds(soundBankIds: List<String>)

    @Query("DELETE FROM InventorySoundBankBySceneAndAmbienceEffectCrossRef WHERE soundBankEntityId IN (:soundBankIds)")
    suspend fun deleteAmbienceSoundBankCrossRefsBySoundBankIds(soundBankIds: List<String>)

    @Query("DELETE FROM InventorySoundBankBySceneAndOneShotEffectCrossRef WHERE soundBankEntityId IN (:soundBankIds)")
    suspend fun deleteOneShotSoundBankCrossRefsBySoundBankIds(soundBankIds: List<String>)

    /**
     * The next three queries clear every link row naming the given scenes, across the scene-sound
     * bank, ambience and one-shot link tables.
     */
    @Query("DELETE FROM InventorySceneSoundBankCrossRef WHERE sceneId IN (:sceneIds)")
    suspend fun deleteSceneCrossRefsBySceneIds(sceneIds: List<String>)

    @Query("DELETE FROM InventorySoundBankBySceneAndAmbienceEffectCrossRef WHERE sceneId IN (:sceneIds)")
    suspend fun deleteInventoryAmbienceCrossRefsBySceneIds(sceneIds: List<String>)

    @Query("DELETE FROM InventorySoundBankBySceneAndOneShotEffectCrossRef WHERE sceneId IN (:sceneIds)")
    suspend fun deleteInventoryOneShotCrossRefsBySceneIds(sceneIds: List<String>)

    /**
     * Matches on effectId, so all links of these effects go, whatever scene or sound bank they
     * name.
     */
    @Query("DELETE FROM InventorySoundBankBySceneAndAmbienceEffectCrossRef WHERE ambienceSoundEffectEntityId IN (:ids)")
    suspend fun deleteAmbienceCrossRefsByIds(ids: List<String>)

    @Query("DELETE FROM InventorySoundBankBySceneAndOneShotEffectCrossRef WHERE oneShotSoundEffectEntityId IN (:ids)")
    suspend fun deleteOneShotCrossRefsByIds(ids: List<String>)

    @Query("DELETE FROM InventoryMediaEntity WHERE id IN (:ids)")
    suspend fun deleteMedia(ids: List<String>)

    @Query("DELETE FROM InventorySoundBankEntity WHERE id IN (:ids)")
    suspend fun deleteSoundBanks(ids: List<String>)

    @Query("DELETE FROM InventoryAmbienceSoundEffectEntity WHERE id IN (:ids)")
    suspend fun deleteAmbienceEffects(ids: List<String>)

    @Query("DELETE FROM InventoryOneShotSoundEffectEntity WHERE id IN (:ids)")
    suspend fun deleteOneShotEffects(ids: List<String>)

    /**
     * Overwrites both configured lists of one scene; an id with no matching row changes nothing.
     */
    @Query("UPDATE InventorySceneEntity SET configuredAmbienceEffects = :configuredAmbienceEffects, configuredOneShotEffects = :configuredOneShotEffects WHERE id = :sceneId")
    suspend fun updateSceneConfiguration(sceneId: String, configuredAmbienceEffects: List<String>, configuredOneShotEffects: List<String>)

    /**
     * Upsert inserts a row, or replaces the existing one with the same primary key.
     */
    @Upsert
    suspend fun upsertMetadata(contentMetadataEntity: ContentMetadataEntity)

    @Upsert
    suspend fun upsertScenes(inventorySceneEntities: List<InventorySceneEntity>)

    @Upsert
    suspend fun upsertSoundBanks(soundBanks: List<InventorySoundBankEntity>)

    @Upsert
    suspend fun upsertSoundBankCrossRefs(soundBankCrossRefs: List<InventorySoundBankMediaCrossRef>)

    @Upsert
    suspend fun upsertMedia(media: List<InventoryMediaEntity>)

    @Upsert
    suspend fun upsertSceneCrossRefs(sceneCrossRefs: List<InventorySceneSoundBankCrossRef>)

    @Upsert
    suspend fun upsertAmbienceCrossRefs(ambienceCrossRefs: List<InventorySoundBankBySceneAndAmbienceEffectCrossRef>)

    @Upsert
    suspend fun upsertAmbienceEffects(inventoryAmbienceEntities: List<InventoryAmbienceSoundEffectEntity>)

    @Upsert
    suspend fun upsertOneShots(inventoryOneShotEntities: List<InventoryOneShotSoundEffectEntity>)

    @Upsert
    suspend fun upsertOneShotCrossRefs(oneShotCrossRefs: List<InventorySoundBankBySceneAndOneShotEffectCrossRef>)

    /**
     * Purely additive: rows with new ids are inserted and rows with existing ids are replaced, but
     * no row or link is ever removed. A link already stored that is absent from the input stays in
     * place. All nine writes share one transaction, so an exception in any of them rolls back the
     * rest.
     */
    @Transaction
    suspend fun upsertScenesAndEffects(
        sceneEntities: List<InventorySceneEntity>,
        sceneCrossRefs: List<InventorySceneSoundBankCrossRef>,
        ambienceEntities: List<InventoryAmbienceSoundEffectEntity>,
        ambienceCrossRefs: List<InventorySoundBankBySceneAndAmbienceEffectCrossRef>,
        oneShotEntities: List<InventoryOneShotSoundEffectEntity>,
        oneShotCrossRefs: List<InventorySoundBankBySceneAndOneShotEffectCrossRef>,
        soundBankEntities: List<InventorySoundBankEntity>,
        soundBankCrossRefs: List<InventorySoundBankMediaCrossRef>,
        mediaEntities: List<InventoryMediaEntity>
    ) {
        upsertSoundBanks(soundBankEntities)
        upsertSoundBankCrossRefs(soundBankCrossRefs)
        upsertMedia(mediaEntities)
        upsertScenes(sceneEntities)
        upsertSceneCrossRefs(sceneCrossRefs)
        upsertAmbienceEffects(ambienceEntities)
        upsertAmbienceCrossRefs(ambienceCrossRefs)
        upsertOneShots(oneShotEntities)
        upsertOneShotCrossRefs(oneShotCrossRefs)
    }

    /**
     * Deletes scenes with all their links, and optionally sound banks with their links and media
     * rows, in one transaction.
     */
    @Transaction
    suspend fun delete(sceneIds: List<String>, soundBankIds: List<String>, mediaIds: List<String>) {
        deleteScenes(sceneIds)
        deleteSceneCrossRefsBySceneIds(sceneIds)
        deleteInventoryAmbienceCrossRefsBySceneIds(sceneIds)
        deleteInventoryOneShotCrossRefsBySceneIds(sceneIds)

        // An empty soundBankIds list skips all four sound bank statements.
        if (soundBankIds.isNotEmpty()) {
            deleteSoundBanks(soundBankIds)
            deleteSoundBankCrossRefsBySoundBankIds(soundBankIds)
            deleteAmbienceSoundBankCrossRefsBySoundBankIds(soundBankIds)
            deleteOneShotSoundBankCrossRefsBySoundBankIds(soundBankIds)
        }

        // Media rows are removed by id only; links to them from sound banks are not touched here.
        if (mediaIds.isNotEmpty()) {
            deleteMedia(mediaIds)
        }
    }

    /**
     * Each query here removes link rows whose id in one column has no matching row in its parent
     * table.
     */
    @Query("DELETE FROM InventorySoundBankBySceneAndAmbienceEffectCrossRef WHERE soundBankEntityId NOT IN (SELECT id FROM InventorySoundBankEntity)")
    suspend fun deleteOrphanedAmbienceSoundBankCrossRefs()

    @Query("DELETE FROM InventorySoundBankBySceneAndAmbienceEffectCrossRef WHERE sceneId NOT IN (SELECT id FROM InventorySceneEntity)")
    suspend fun deleteOrphanedAmbienceSceneCrossRefs()

    @Query("DELETE FROM InventorySoundBankBySceneAndAmbienceEffectCrossRef WHERE ambienceSoundEffectEntityId NOT IN (SELECT id FROM InventoryAmbienceSoundEffectEntity)")
    suspend fun deleteOrphanedAmbienceEffectCrossRefs()

    @Query("DELETE FROM InventorySoundBankBySceneAndOneShotEffectCrossRef WHERE soundBankEntityId NOT IN (SELECT id FROM InventorySoundBankEntity)")
    suspend fun deleteOrphanedOneShotSoundBankCrossRefs()

    @Query("DELETE FROM InventorySoundBankBySceneAndOneShotEffectCrossRef WHERE sceneId NOT IN (SELECT id FROM InventorySceneEntity)")
    suspend fun deleteOrphanedOneShotSceneCrossRefs()

    @Query("DELETE FROM InventorySoundBankBySceneAndOneShotEffectCrossRef WHERE oneShotSoundEffectEntityId NOT IN (SELECT id FROM InventoryOneShotSoundEffectEntity)")
    suspend fun deleteOrphanedOneShotEffectCrossRefs()

    @Query("DELETE FROM InventorySceneSoundBankCrossRef WHERE soundBankId NOT IN (SELECT id FROM InventorySoundBankEntity)")
    suspend fun deleteOrphanedSceneSoundBankCrossRefs()

    @Query("DELETE FROM InventorySceneSoundBankCrossRef WHERE sceneId NOT IN (SELECT id FROM InventorySceneEntity)")
    suspend fun deleteOrphanedSceneCrossRefs()

    @Query("DELETE FROM InventorySoundBankMediaCrossRef WHERE soundBankId NOT IN (SELECT id FROM InventorySoundBankEntity)")
    suspend fun deleteOrphanedSoundBankMediaSoundBankCrossRefs()

    @Query("DELETE FROM InventorySoundBankMediaCrossRef WHERE mediaId NOT IN (SELECT id FROM InventoryMediaEntity)")
    suspend fun deleteOrphanedSoundBankMediaCrossRefs()

    /**
     * Touches only link tables, so the order of the ten deletes does not change the result.
     * Example: a link whose soundBankId is "b1" where no sound bank "b1" exists is removed from
     * the ambience, one-shot, scene and media link tables alike.
     */
    @Transaction
    suspend fun cleanupOrphanedCrossRefs() {
        deleteOrphanedAmbienceSoundBankCrossRefs()
        deleteOrphanedAmbienceSceneCrossRefs()
        deleteOrphanedAmbienceEffectCrossRefs()
        deleteOrphanedOneShotSoundBankCrossRefs()
        deleteOrphanedOneShotSceneCrossRefs()
        deleteOrphanedOneShotEffectCrossRefs()
        deleteOrphanedSceneSoundBankCrossRefs()
        deleteOrphanedSceneCrossRefs()
        deleteOrphanedSoundBankMediaSoundBankCrossRefs()
        deleteOrphanedSoundBankMediaCrossRefs()
    }

    /**
     * Replaces state rather than merging it: links are cleared, entities deleted, then entities
     * and links written back, and finally the metadata row "INVENTORY_METADATA" gets
     * version.toString(). Since everything runs in one transaction, the version is stored only if
     * every earlier step succeeded; an exception rolls all of it back.
     */
    @Transaction
    suspend fun updateScenesAndEffects(
        sceneEntities: List<InventorySceneEntity>,
        sceneCrossRefs: List<InventorySceneSoundBankCrossRef>,
        ambienceEntities: List<InventoryAmbienceSoundEffectEntity>,
        ambienceCrossRefs: List<InventorySoundBankBySceneAndAmbienceEffectCrossRef>,
        oneShotEntities: List<InventoryOneShotSoundEffectEntity>,
        oneShotCrossRefs: List<InventorySoundBankBySceneAndOneShotEffectCrossRef>,
        soundBankEntities: List<InventorySoundBankEntity>,
        soundBankCrossRefs: List<InventorySoundBankMediaCrossRef>,
        mediaEntities: List<InventoryMediaEntity>,
        deleteSceneIds: List<String>,
        deleteAmbiencesIds: List<String>,
        deleteOneShotsIds: List<String>,
        deleteSoundBankIds: List<String>,
        deleteMediaIds: List<String>,
        version: Version
    ) {
        // 1. Delete Cross-Refs first

        // Delete Scene Cross Refs
        if (deleteSceneIds.isNotEmpty()) {
            // Clears the links of scenes being deleted in all three tables that key on sceneId.
            deleteSceneCrossRefsBySceneIds(deleteSceneIds)
            deleteInventoryAmbienceCrossRefsBySceneIds(deleteSceneIds)
            deleteInventoryOneShotCrossRefsBySceneIds(deleteSceneIds)
        }

        // Delete Ambience Cross Refs
        if (deleteAmbiencesIds.isNotEmpty()) {
            // Matches on effectId, clearing links of deleted ambience effects from every scene and
            // sound bank.
            deleteAmbienceCrossRefsByIds(deleteAmbiencesIds)
        }

        // Delete OneShot Cross Refs
        if (deleteOneShotsIds.isNotEmpty()) {
            deleteOneShotCrossRefsByIds(deleteOneShotsIds)
        }

        // Delete SoundBank Cross Refs
        if (deleteSoundBankIds.isNotEmpty()) {
            // Clears links naming the deleted sound banks in the media, ambience and one-shot link
            // tables.
            deleteSoundBankCrossRefsBySoundBankIds(deleteSoundBankIds)
            deleteAmbienceSoundBankCrossRefsBySoundBankIds(deleteSoundBankIds)
            deleteOneShotSoundBankCrossRefsBySoundBankIds(deleteSoundBankIds)
        }

        // --- Clean up Old Cross-Refs for Upserted Items ---

        // 1. Cleanup Old Ambience Cross-Refs
        val ambienceEffectIds = ambienceEntities.map { it.id }
        // Upsert cannot remove a link that is missing from the new input, so every link of an
        // upserted effect is dropped first and ambienceCrossRefs re-adds the current set. Example:
        // effect "a1" was linked to banks b1 and b2, the input now lists only b1; after this
        // delete and the later upsert, only b1 remains.
        if (ambienceEffectIds.isNotEmpty()) {
            // Delete all current relationships for these effects
            deleteAmbienceCrossRefsByIds(ambienceEffectIds)
        }

        // 2. Cleanup Old OneShot Cross-Refs
        val oneShotEffectIds = oneShotEntities.map { it.id }
        // Same replace-by-clearing step for one-shot effects, refilled later from
        // oneShotCrossRefs.
        if (oneShotEffectIds.isNotEmpty()) {
            // Delete all current relationships for these effects
            deleteOneShotCrossRefsByIds(oneShotEffectIds)
        }

        // 3. Cleanup Old Scene Cross-Refs
        val sceneEntityIds = sceneEntities.map { it.id }
        // Scene-sound bank links of upserted scenes are cleared and refilled from sceneCrossRefs.
        if (sceneEntityIds.isNotEmpty()) {
            // Ambience and one-shot links keyed by these scenes are not cleared here; only
            // effect-keyed clears above affect them.
            deleteSceneCrossRefsBySceneIds(sceneEntityIds)
        }

        // 4. Cleanup Old SoundBank-Media Cross-Refs, refilled later from soundBankCrossRefs.
        val soundBankEntityIds = soundBankEntities.map { it.id }
        if (soundBankEntityIds.isNotEmpty()) {
            deleteSoundBankCrossRefsBySoundBankIds(soundBankEntityIds)
        }

        // --- Delete Main Entities ---

        if (deleteSceneIds.isNotEmpty()) {
            // Parent rows are deleted only after their link rows were removed above.
            deleteScenes(deleteSceneIds)
        }

        // Each delete is guarded, so an empty id list skips its statement.
        if (deleteAmbiencesIds.isNotEmpty()) {
            deleteAmbienceEffects(deleteAmbiencesIds)
        }

        if (deleteOneShotsIds.isNotEmpty()) {
            deleteOneShotEffects(deleteOneShotsIds)
        }

        // The links of these sound banks were already removed in the cross-ref phase.
        if (deleteSoundBankIds.isNotEmpty()) {
            deleteSoundBanks(deleteSoundBankIds)
        }

        // Media ids are deleted by row only; links to media are refilled solely from
        // soundBankCrossRefs.
        if (deleteMediaIds.isNotEmpty()) {
            deleteMedia(deleteMediaIds)
        }

        // --- Upsert New Entities and Cross-Refs ---

        // 1. Upsert Media
        upsertMedia(mediaEntities)

        // 2. Upsert Sound Banks
        upsertSoundBanks(soundBankEntities)

        // 3. Upsert Ambience and OneShot Effects
        upsertAmbienceEffects(ambienceEntities)
        // Media, sound banks, effects and scenes are all written before any link table, so every
        // link written next finds the rows it names already present.
        upsertOneShots(oneShotEntities)

        // 4. Upsert Scenes
        upsertScenes(sceneEntities)

        // 5. Upsert SoundBank-Media Cross-Refs
        upsertSoundBankCrossRefs(soundBankCrossRefs)

        // 6. Upsert Scene-SoundBank Cross-Refs
        upsertSceneCrossRefs(sceneCrossRefs)

        // 7. Upsert Ambience Cross-Refs
        upsertAmbienceCrossRefs(ambienceCrossRefs)

        // 8. Upsert OneShot Cross-Refs
        upsertOneShotCrossRefs(oneShotCrossRefs)

        // 9. Update Metadata version from the passed object
        upsertMetadata(ContentMetadataEntity("INVENTORY_METADATA", version.toString()))
    }
}
