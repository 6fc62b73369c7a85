/*
 * Hand-written Room implementation of InventorySceneDao: scene reads attach their sound banks,
 * each query runs its statement with the id lists bound as parameters, and the composed writes
 * of the interface run inside one transaction.
 */
package com.evnovel.evnovel.appDatabase.data.inventory.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.evnovel.evnovel.appDatabase.data.common.dao.contentMetadataTable
import com.evnovel.evnovel.appDatabase.data.common.entity.ContentMetadataEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryAmbienceSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryMediaEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryOneShotSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneSoundBankCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndAmbienceEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndOneShotEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankMediaCrossRef
import com.evnovel.evnovel.appDatabase.data.util.all
import com.evnovel.evnovel.appDatabase.data.util.byIds
import com.evnovel.evnovel.appDatabase.data.util.exec
import com.evnovel.evnovel.appDatabase.data.util.query
import com.evnovel.evnovel.appDatabase.data.util.ListTypeConverter
import com.evnovel.evnovel.core.domain.models.Version
import kotlin.reflect.KClass

/**
 * These link-table names are reused in many statements below, and they must match the names
 * declared in InventoryTables or those statements fail.
 */
private const val AMBIENCE_REFS = "InventorySoundBankBySceneAndAmbienceEffectCrossRef"
private const val ONE_SHOT_REFS = "InventorySoundBankBySceneAndOneShotEffectCrossRef"

/** Room implementation of InventorySceneDao. */
class InventorySceneDao_Impl(private val __db: RoomDatabase) : InventorySceneDao {
    /**
     * This serializes the configured effect id lists in updateSceneConfiguration with the same
     * converter type that the scene table's writer uses, so readers that decode with
     * ListTypeConverter get the same lists back.
     */
    private val __listTypeConverter = ListTypeConverter()

    /**
     * This runs one statement with no bound values in its own write transaction; the orphan
     * cleanups use it because their subqueries need no parameters.
     */
    private suspend fun write(sql: String) = performSuspending(__db, false, true) { it.exec(sql) }
    /**
     * The explicit __db receiver sends this call to the file-level RoomDatabase.deleteIn
     * extension. Without that receiver the call would resolve to this member and recurse.
     */
    private suspend fun deleteIn(sql: String, ids: List<String>) = __db.deleteIn(sql, ids)

    /**
     * This rebuilds the scene list with its sound banks whenever a scene, a sound bank or a
     * scene-to-bank link changes, and each emission reads the scenes and the links in one
     * transaction.
     */
    override fun getAllAsFlow() = createFlow(__db, true, arrayOf("InventorySceneSoundBankCrossRef", "InventorySoundBankEntity", "InventorySceneEntity")) {
        it.withInventorySoundBanks(it.all(inventorySceneTable))
    }
    /**
     * This is read-only and transactional, so the scene rows and the bank lookup done by
     * withInventorySoundBanks see the same state.
     */
    override suspend fun getAll() = performSuspending(__db, true, true) { it.withInventorySoundBanks(it.all(inventorySceneTable)) }
    /**
     * The id is bound to the single "?" parameter. Because id is the primary key, at most one
     * scene matches, and firstOrNull turns no match into null.
     */
    override suspend fun getById(id: String) = performSuspending(__db, true, true) {
        it.withInventorySoundBanks(it.query("SELECT * FROM InventorySceneEntity WHERE id = ?", listOf(id), inventorySceneTable.read)).firstOrNull()
    }
    /**
     * Every listed id that exists comes back with its sound banks attached.
     */
    override suspend fun getAllByIds(ids: List<String>) =
        performSuspending(__db, true, true) { it.withInventorySoundBanks(it.byIds(inventorySceneTable, ids)) }

    /**
     * This removes scene rows only; the scene link tables are cleared by the methods that take
     * sceneIds.
     */
    override suspend fun deleteScenes(ids: List<String>) = deleteIn("DELETE FROM InventorySceneEntity WHERE id IN (%s)", ids)
    /**
     * Although it sits among the scene methods, this targets the sound-bank-to-media link table,
     * keyed by sound bank id.
     */
    override suspend fun deleteSoundBankCrossRefsBySoundBankIds(soundBankIds: List<String>) =
        deleteIn("DELETE FROM InventorySoundBankMediaCrossRef WHERE soundBankId IN (%s)", soundBankIds)
    /**
     * This and the next method remove the per-scene effect links that reference any of the given
     * sound banks, in the ambience and one-shot link tables respectively.
     */
    override suspend fun deleteAmbienceSoundBankCrossRefsBySoundBankIds(soundBankIds: List<String>) =
        deleteIn("DELETE FROM $AMBIENCE_REFS WHERE soundBankEntityId IN (%s)", soundBankIds)
    override suspend fun deleteOneShotSoundBankCrossRefsBySoundBankIds(soundBankIds: List<String>) =
        deleteIn("DELETE FROM $ONE_SHOT_REFS WHERE soundBankEntityId IN (%s)", soundBankIds)
    /**
     * This and the next two methods match on sceneId and remove every link that the listed scenes
     * hold.
     */
    override suspend fun deleteSceneCrossRefsBySceneIds(sceneIds: List<String>) =
        deleteIn("DELETE FROM InventorySceneSoundBankCrossRef WHERE sceneId IN (%s)", sceneIds)
    override suspend fun deleteInventoryAmbienceCrossRefsBySceneIds(sceneIds: List<String>) = deleteIn("DELETE FROM $AMBIENCE_REFS WHERE sceneId IN (%s)", sceneIds)
    override suspend fun deleteInventoryOneShotCrossRefsBySceneIds(sceneIds: List<String>) = deleteIn("DELETE FROM $ONE_SHOT_REFS WHERE sceneId IN (%s)", sceneIds)
    /**
     * Here the ids are effect ids, matched against the effect column of each link table.
     */
    override suspend fun deleteAmbienceCrossRefsByIds(ids: List<String>) = deleteIn("DELETE FROM $AMBIENCE_REFS WHERE ambienceSoundEffectEntityId IN (%s)", ids)
    override suspend fun deleteOneShotCrossRefsByIds(ids: List<String>) = deleteIn("DELETE FROM $ONE_SHOT_REFS WHERE oneShotSoundEffectEntityId IN (%s)", ids)
    /**
     * These remove entity rows by primary key only and leave any links that point at them to the
     * orphan cleanups or to the explicit link deletes.
     */
    override suspend fun deleteMedia(ids: List<String>) = deleteIn("DELETE FROM InventoryMediaEntity WHERE id IN (%s)", ids)
    override suspend fun deleteSoundBanks(ids: List<String>) = deleteIn("DELETE FROM InventorySoundBankEntity WHERE id IN (%s)", ids)
    override suspend fun deleteAmbienceEffects(ids: List<String>) = deleteIn("DELETE FROM InventoryAmbienceSoundEffectEntity WHERE id IN (%s)", ids)
    override suspend fun deleteOneShotEffects(ids: List<String>) = deleteIn("DELETE FROM InventoryOneShotSoundEffectEntity WHERE id IN (%s)", ids)

    /**
     * Both lists are written in one statement, so a scene's ambience and one-shot configuration
     * change together. The values bind in "?" order: ambience list, one-shot list, scene id. An
     * unknown scene id updates zero rows.
     */
    override suspend fun updateSceneConfiguration(sceneId: String, configuredAmbienceEffects: List<String>, configuredOneShotEffects: List<String>) =
        performSuspending(__db, false, true) {
            it.exec("UPDATE InventorySceneEntity SET configuredAmbienceEffects = ?, configuredOneShotEffects = ? WHERE id = ?",
                listOf(__listTypeConverter.toString(configuredAmbienceEffects), __listTypeConverter.toString(configuredOneShotEffects), sceneId))
        }

    /**
     * This upserts one metadata row through the shared metadata table adapter, in its own write
     * transaction.
     */
    override suspend fun upsertMetadata(contentMetadataEntity: ContentMetadataEntity) =
        performSuspending(__db, false, true) { contentMetadataTable.upsert.upsert(it, contentMetadataEntity) }
    /**
     * These are single-table upserts through each Table adapter, whose primary key decides whether
     * a row is inserted or updated.
     */
    override suspend fun upsertScenes(inventorySceneEntities: List<InventorySceneEntity>) = __db.upsertRows(inventorySceneTable, inventorySceneEntities)
    override suspend fun upsertSoundBanks(soundBanks: List<InventorySoundBankEntity>) = __db.upsertRows(inventorySoundBankTable, soundBanks)
    override suspend fun upsertSoundBankCrossRefs(soundBankCrossRefs: List<InventorySoundBankMediaCrossRef>) =
        __db.upsertRows(inventorySoundBankMediaTable, soundBankCrossRefs)
    override suspend fun upsertMedia(media: List<InventoryMediaEntity>) = __db.upsertRows(inventoryMediaTable, media)
    /**
     * Link tables use all their columns as the key, so upserting a link that already exists still
     * leaves one row, not two.
     */
    override suspend fun upsertSceneCrossRefs(sceneCrossRefs: List<InventorySceneSoundBankCrossRef>) = __db.upsertRows(inventorySceneSoundBankTable, sceneCrossRefs)
    override suspend fun upsertAmbienceCrossRefs(ambienceCrossRefs: List<InventorySoundBankBySceneAndAmbienceEffectCrossRef>) =
        __db.upsertRows(inventoryAmbienceRefTable, ambienceCrossRefs)
    override suspend fun upsertAmbienceEffects(inventoryAmbienceEntities: List<InventoryAmbienceSoundEffectEntity>) =
        __db.upsertRows(inventoryAmbienceTable, inventoryAmbienceEntities)
    override suspend fun upsertOneShots(inventoryOneShotEntities: List<InventoryOneShotSoundEffectEntity>) =
        __db.upsertRows(inventoryOneShotTable, inventoryOneShotEntities)
    override suspend fun upsertOneShotCrossRefs(oneShotCrossRefs: List<InventorySoundBankBySceneAndOneShotEffectCrossRef>) =
        __db.upsertRows(inventoryOneShotRefTable, oneShotCrossRefs)

    /**
     * This runs the inherited body in one transaction, so scenes, effects, sound banks, media and
     * all four kinds of links become visible together or not at all.
     */
    override suspend fun upsertScenesAndEffects(
        sceneEntities: List<InventorySceneEntity>,
        sceneCrossRefs: List<InventorySceneSoundBankCrossRef>,
        ambienceEntities: List<InventoryAmbienceSoundEffectEntity>,
        ambienceCrossRefs: List<InventorySoundBankBySceneAndAmbienceEffectCrossRef>,
        oneShotEntities: List<InventoryOneShotSoundEffectEntity>,
        oneShotCrossRefs: List<InventorySoundBankBySceneAndOneShotEffectCrossRef>,
        soundBankEntities: List<InventorySoundBankEntity>,
        soundBankCrossRefs: List<InventorySoundBankMediaCrossRef>,
        mediaEntities: List<InventoryMediaEntity>,
    ) = performInTransactionSuspending(__db) {
        super.upsertScenesAndEffects(sceneEntities, sceneCrossRefs, ambienceEntities, ambienceCrossRefs, oneShotEntities, oneShotCrossRefs,
            soundBankEntities, soundBankCrossRefs, mediaEntities)
    }

    /**
     * The inherited delete of scenes, sound banks and media runs in one transaction and rolls back
     * entirely if any statement throws.
     */
    override suspend fun delete(sceneIds: List<String>, soundBankIds: List<String>, mediaIds: List<String>) =
        performInTransactionSuspending(__db) { super.delete(sceneIds, soundBankIds, mediaIds) }

    /**
     * Each orphan cleanup removes link rows whose referenced id has no row left in its parent
     * table. For example, an ambience link naming sound bank "b1" is removed once "b1" is gone
     * from InventorySoundBankEntity.
     */
    override suspend fun deleteOrphanedAmbienceSoundBankCrossRefs() =
        write("DELETE FROM $AMBIENCE_REFS WHERE soundBankEntityId NOT IN (SELECT id FROM InventorySoundBankEntity)")
    /**
     * This checks the scene column of the ambience links against the current scene rows.
     */
    override suspend fun deleteOrphanedAmbienceSceneCrossRefs() = write("DELETE FROM $AMBIENCE_REFS WHERE sceneId NOT IN (SELECT id FROM InventorySceneEntity)")
    override suspend fun deleteOrphanedAmbienceEffectCrossRefs() =
        write("DELETE FROM $AMBIENCE_REFS WHERE ambienceSoundEffectEntityId NOT IN (SELECT id FROM InventoryAmbienceSoundEffectEntity)")
    /**
     * The one-shot link table gets the same three checks on sound bank, scene and effect.
     */
    override suspend fun deleteOrphanedOneShotSoundBankCrossRefs() =
        write("DELETE FROM $ONE_SHOT_REFS WHERE soundBankEntityId NOT IN (SELECT id FROM InventorySoundBankEntity)")
    override suspend fun deleteOrphanedOneShotSceneCrossRefs() = write("DELETE FROM $ONE_SHOT_REFS WHERE sceneId NOT IN (SELECT id FROM InventorySceneEntity)")
    override suspend fun deleteOrphanedOneShotEffectCrossRefs() =
        write("DELETE FROM $ONE_SHOT_REFS WHERE oneShotSoundEffectEntityId NOT IN (SELECT id FROM InventoryOneShotSoundEffectEntity)")
    /**
     * The scene-to-bank and bank-to-media link tables are checked on both of their columns in the
     * same way.
     */
    override suspend fun deleteOrphanedSceneSoundBankCrossRefs() =
        write("DELETE FROM InventorySceneSoundBankCrossRef WHERE soundBankId NOT IN (SELECT id FROM InventorySoundBankEntity)")
    override suspend fun deleteOrphanedSceneCrossRefs() =
        write("DELETE FROM InventorySceneSoundBankCrossRef WHERE sceneId NOT IN (SELECT id FROM InventorySceneEntity)")
    override suspend fun deleteOrphanedSoundBankMediaSoundBankCrossRefs() =
        write("DELETE FROM InventorySoundBankMediaCrossRef WHERE soundBankId NOT IN (SELECT id FROM InventorySoundBankEntity)")
    override suspend fun deleteOrphanedSoundBankMediaCrossRefs() =
        write("DELETE FROM InventorySoundBankMediaCrossRef WHERE mediaId NOT IN (SELECT id FROM InventoryMediaEntity)")

    /**
     * The inherited cleanup runs in one transaction, so every link table is checked against the
     * same state of the parent tables.
     */
    override suspend fun cleanupOrphanedCrossRefs() = performInTransactionSuspending(__db) { super.cleanupOrphanedCrossRefs() }

    /**
     * This combines the deletes by id, the upserts and the version in one transaction. If any step
     * throws, the whole update rolls back and the stored inventory stays as it was.
     */
    override suspend fun updateScenesAndEffects(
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
        version: Version,
    ) = performInTransactionSuspending(__db) {
        super.updateScenesAndEffects(sceneEntities, sceneCrossRefs, ambienceEntities, ambienceCrossRefs, oneShotEntities, oneShotCrossRefs,
            soundBankEntities, soundBankCrossRefs, mediaEntities, deleteSceneIds, deleteAmbiencesIds, deleteOneShotsIds, deleteSoundBankIds,
            deleteMediaIds, version)
    }

    /**
     * This reports no Room-managed converters; the class builds its ListTypeConverter itself.
     */
    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}
