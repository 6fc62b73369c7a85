/*
 * Hand-written Room implementations of the installed-effect and installed-media DAOs: reads run on
 * a read connection (relation reads inside one transaction), flows re-query when their tables
 * change, single writes run in a write transaction and the composed writes in one transaction.
 */
package com.evnovel.evnovel.appDatabase.data.inventory.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryAmbienceSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryMediaEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryOneShotSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndAmbienceEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndOneShotEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankMediaCrossRef
import com.evnovel.evnovel.appDatabase.data.util.Table
import com.evnovel.evnovel.appDatabase.data.util.all
import com.evnovel.evnovel.appDatabase.data.util.byIds
import com.evnovel.evnovel.appDatabase.data.util.execIn
import com.evnovel.evnovel.appDatabase.data.util.queryIn
import kotlin.reflect.KClass

/** Runs one upsert adapter over rows in a write transaction. */
internal suspend fun <T> RoomDatabase.upsertRows(table: Table<T>, rows: List<T>) =
    performSuspending(this, false, true) { table.upsert.upsert(it, rows) }

/** Runs one "(%s)" IN-list write in a write transaction. */
internal suspend fun RoomDatabase.deleteIn(sql: String, ids: List<String>) = performSuspending(this, false, true) { it.execIn(sql, ids) }

/** Shared sound bank and media writes of the effect DAOs. */
abstract class InventoryContentWritesImpl(protected val __db: RoomDatabase) : InventoryContentWrites {
    /**
     * Each single write in this class goes through upsertRows or deleteIn, so when it is called on
     * its own it runs in its own write transaction.
     */
    override suspend fun upsertSoundBanks(soundBanks: List<InventorySoundBankEntity>) = __db.upsertRows(inventorySoundBankTable, soundBanks)
    /**
     * This writes the sound-bank-to-media link rows, and its counterpart deleteSoundBankCrossRefs
     * removes them by sound bank id.
     */
    override suspend fun upsertSoundBankCrossRefs(crossRefs: List<InventorySoundBankMediaCrossRef>) = __db.upsertRows(inventorySoundBankMediaTable, crossRefs)
    override suspend fun upsertMedia(media: List<InventoryMediaEntity>) = __db.upsertRows(inventoryMediaTable, media)
    /**
     * The "%s" in each IN-list statement marks where execIn places the id list, and the ids are
     * bound as parameters, not pasted into the SQL text.
     */
    override suspend fun deleteSoundBanks(ids: List<String>) = __db.deleteIn("DELETE FROM InventorySoundBankEntity WHERE id IN (%s)", ids)
    /**
     * This clears the sound-bank-to-media links keyed by sound bank id; the effect-to-sound-bank
     * links are removed separately by each DAO's deleteEffectCrossRefs.
     */
    override suspend fun deleteSoundBankCrossRefs(soundBankIds: List<String>) =
        __db.deleteIn("DELETE FROM InventorySoundBankMediaCrossRef WHERE soundBankId IN (%s)", soundBankIds)
    /**
     * This removes media rows only; any link rows that still point at them stay until they are
     * deleted by their own statements.
     */
    override suspend fun deleteMedia(ids: List<String>) = __db.deleteIn("DELETE FROM InventoryMediaEntity WHERE id IN (%s)", ids)
}

/** Room implementation of InventoryAmbienceSoundEffectDao. */
class InventoryAmbienceSoundEffectDao_Impl(db: RoomDatabase) : InventoryContentWritesImpl(db), InventoryAmbienceSoundEffectDao {
    /**
     * The flow reruns the effect query and the relation load whenever any table in
     * INVENTORY_AMBIENCE_TABLES changes. The true argument makes each emission's reads share one
     * transaction, so an effect and its attached banks come from the same snapshot.
     */
    override fun getAllAsFlow() = createFlow(__db, true, INVENTORY_AMBIENCE_TABLES) { it.withInventoryAmbienceRefs(it.all(inventoryAmbienceTable)) }
    /**
     * This is read-only but in a transaction, because the effect rows and the per-scene sound bank
     * rows fetched by withInventoryAmbienceRefs are separate reads that must see the same data.
     */
    override suspend fun getAll() = performSuspending(__db, true, true) { it.withInventoryAmbienceRefs(it.all(inventoryAmbienceTable)) }
    /**
     * Effect rows are upserted by primary key id, so resending an effect updates its existing row.
     */
    override suspend fun upsertEffects(effects: List<InventoryAmbienceSoundEffectEntity>) = __db.upsertRows(inventoryAmbienceTable, effects)
    override suspend fun upsertEffectCrossRefs(crossRefs: List<InventorySoundBankBySceneAndAmbienceEffectCrossRef>) =
        __db.upsertRows(inventoryAmbienceRefTable, crossRefs)
    /**
     * This deletes the effect rows only; their link rows are removed by deleteEffectCrossRefs.
     */
    override suspend fun deleteEffects(ids: List<String>) = __db.deleteIn("DELETE FROM InventoryAmbienceSoundEffectEntity WHERE id IN (%s)", ids)
    /**
     * This matches on ambienceSoundEffectEntityId, so the ids here are effect ids, and every scene
     * and sound bank link held by each listed effect goes.
     */
    override suspend fun deleteEffectCrossRefs(ids: List<String>) =
        __db.deleteIn("DELETE FROM InventorySoundBankBySceneAndAmbienceEffectCrossRef WHERE ambienceSoundEffectEntityId IN (%s)", ids)
    /**
     * This runs the inherited upsert body inside one transaction, so the effects, their links, the
     * sound banks, the bank-to-media links and the media either all land or, if any step throws,
     * none do.
     */
    override suspend fun upsert(
        newOrUpdatedAmbienceEffects: List<InventoryAmbienceSoundEffectEntity>,
        newOrUpdatedAmbienceEffectsWithSoundBanksCrossRefs: List<InventorySoundBankBySceneAndAmbienceEffectCrossRef>,
        newOrUpdatedSoundBanks: List<InventorySoundBankEntity>,
        newOrUpdatedSoundBanksWithMediaCrossRefs: List<InventorySoundBankMediaCrossRef>,
        newOrUpdatedMedia: List<InventoryMediaEntity>,
    ) = performInTransactionSuspending(__db) {
        super.upsert(newOrUpdatedAmbienceEffects, newOrUpdatedAmbienceEffectsWithSoundBanksCrossRefs, newOrUpdatedSoundBanks,
            newOrUpdatedSoundBanksWithMediaCrossRefs, newOrUpdatedMedia)
    }
    /**
     * The inherited delete of effects, sound banks and media by id gets the same all-or-nothing
     * wrapping.
     */
    override suspend fun delete(ambienceEffectIds: List<String>, soundBankIds: List<String>, mediaIds: List<String>) =
        performInTransactionSuspending(__db) { super.delete(ambienceEffectIds, soundBankIds, mediaIds) }

    /**
     * This reports no converter classes for Room to supply; the row readers in InventoryTables
     * create their own converters.
     */
    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}

/** Room implementation of InventoryOneShotSoundEffectDao. */
class InventoryOneShotSoundEffectDao_Impl(db: RoomDatabase) : InventoryContentWritesImpl(db), InventoryOneShotSoundEffectDao {
    /**
     * This has the same shape as the ambience flow, but it watches the one-shot link table, the
     * sound bank table and the one-shot effect table.
     */
    override fun getAllAsFlow() = createFlow(__db, true, INVENTORY_ONE_SHOT_TABLES) { it.withInventoryOneShotRefs(it.all(inventoryOneShotTable)) }
    override suspend fun getAll() = performSuspending(__db, true, true) { it.withInventoryOneShotRefs(it.all(inventoryOneShotTable)) }
    /**
     * This loads only the listed one-shot effects by primary key and attaches their per-scene
     * sound banks, all within the same read transaction.
     */
    override suspend fun getAllByIds(ids: List<String>) =
        performSuspending(__db, true, true) { it.withInventoryOneShotRefs(it.byIds(inventoryOneShotTable, ids)) }
    override suspend fun upsertEffects(effects: List<InventoryOneShotSoundEffectEntity>) = __db.upsertRows(inventoryOneShotTable, effects)
    override suspend fun upsertEffectCrossRefs(crossRefs: List<InventorySoundBankBySceneAndOneShotEffectCrossRef>) =
        __db.upsertRows(inventoryOneShotRefTable, crossRefs)
    /**
     * This deletes the one-shot effect rows only; their links are cleared by
     * deleteEffectCrossRefs.
     */
    override suspend fun deleteEffects(ids: List<String>) = __db.deleteIn("DELETE FROM InventoryOneShotSoundEffectEntity WHERE id IN (%s)", ids)
    /**
     * This matches on oneShotSoundEffectEntityId, so the ids are effect ids, and all of each
     * listed effect's scene and sound bank links are removed.
     */
    override suspend fun deleteEffectCrossRefs(ids: List<String>) =
        __db.deleteIn("DELETE FROM InventorySoundBankBySceneAndOneShotEffectCrossRef WHERE oneShotSoundEffectEntityId IN (%s)", ids)
    /**
     * The inherited upsert runs in one transaction, so all five lists commit together or roll back
     * together.
     */
    override suspend fun upsert(
        newOrUpdatedOneShotEffects: List<InventoryOneShotSoundEffectEntity>,
        newOrUpdatedOneShotEffectsWithSoundBanksCrossRefs: List<InventorySoundBankBySceneAndOneShotEffectCrossRef>,
        newOrUpdatedSoundBanks: List<InventorySoundBankEntity>,
        newOrUpdatedSoundBanksWithMediaCrossRefs: List<InventorySoundBankMediaCrossRef>,
        newOrUpdatedMedia: List<InventoryMediaEntity>,
    ) = performInTransactionSuspending(__db) {
        super.upsert(newOrUpdatedOneShotEffects, newOrUpdatedOneShotEffectsWithSoundBanksCrossRefs, newOrUpdatedSoundBanks,
            newOrUpdatedSoundBanksWithMediaCrossRefs, newOrUpdatedMedia)
    }
    /**
     * The inherited delete runs in one transaction, so effect, sound bank and media removals
     * commit as a unit.
     */
    override suspend fun delete(oneShotEffectIds: List<String>, soundBankIds: List<String>, mediaIds: List<String>) =
        performInTransactionSuspending(__db) { super.delete(oneShotEffectIds, soundBankIds, mediaIds) }

    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}

/** Room implementation of InventoryMediaDao. */
class InventoryMediaDao_Impl(private val __db: RoomDatabase) : InventoryMediaDao {
    /**
     * The reads in this DAO pass false for the transaction flag, because each is a single
     * statement with no second read that must match it.
     */
    override suspend fun getCrossRefsByMediaId(mediaIds: List<String>) = performSuspending(__db, true, false) {
        // This returns the sound-bank-to-media link rows that point at any of the given media ids,
        // which lets a caller see which sound banks still use a media row.
        it.queryIn("SELECT * FROM InventorySoundBankMediaCrossRef WHERE mediaId IN (%s)", mediaIds, inventorySoundBankMediaTable.read)
    }
    /**
     * This returns plain media rows with no relations attached.
     */
    override suspend fun getAll() = performSuspending(__db, true, false) { it.all(inventoryMediaTable) }
    /**
     * Despite the singular name, this takes a list and returns the media rows whose ids are in it.
     */
    override suspend fun getById(ids: List<String>) = performSuspending(__db, true, false) { it.byIds(inventoryMediaTable, ids) }

    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}
