/*
 * Hand-written Room implementations of the catalog DAOs: reads run on a read connection (relation
 * reads inside one transaction), flows re-query when their tables change, and replaceCatalog
 * rewrites every catalog table in one write transaction.
 */
package com.evnovel.evnovel.appDatabase.data.catalog.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.evnovel.evnovel.appDatabase.data.catalog.entity.EntityCatalog
import com.evnovel.evnovel.appDatabase.data.common.dao.contentMetadataTable
import com.evnovel.evnovel.appDatabase.data.util.all
import com.evnovel.evnovel.appDatabase.data.util.byIds
import com.evnovel.evnovel.appDatabase.data.util.exec
import kotlin.reflect.KClass

/** Tables a scene read depends on. */
private val SCENE_TABLES = arrayOf("SceneSoundBankCrossRef", "SoundBankEntity", "SceneEntity")

/** Tables an effect read depends on. */
private val AMBIENCE_TABLES = arrayOf("SoundBankBySceneAndAmbienceEffectCrossRef", "SoundBankEntity", "AmbienceSoundEffectEntity")
/**
 * Tables a one-shot effect read depends on. A change to any of them makes the one-shot flow query
 * again.
 */
private val ONE_SHOT_TABLES = arrayOf("SoundBankBySceneAndOneShotEffectCrossRef", "SoundBankEntity", "OneShotSoundEffectEntity")

/** Room implementation of SceneCollectionDao. */
class SceneCollectionDao_Impl(private val __db: RoomDatabase) : SceneCollectionDao {
    // Reads a single table, so it runs read-only without a transaction.
    override suspend fun getAll() = performSuspending(__db, true, false) { it.all(sceneCollectionTable) }
    // Emits again whenever SceneCollectionEntity is invalidated, for example after replaceCatalog.
    override fun getAllAsFlow() = createFlow(__db, false, arrayOf("SceneCollectionEntity")) { it.all(sceneCollectionTable) }
    // Empty because displayName is converted by sceneCollectionTable's own converter instance, not
    // by Room.
    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}

/** Room implementation of SoundEffectCategoryDao. */
class SoundEffectCategoryDao_Impl(private val __db: RoomDatabase) : SoundEffectCategoryDao {
    /**
     * Same single-table read as the scene collection DAO.
     */
    override suspend fun getAll() = performSuspending(__db, true, false) { it.all(soundEffectCategoryTable) }
    override fun getAllAsFlow() = createFlow(__db, false, arrayOf("SoundEffectCategoryEntity")) { it.all(soundEffectCategoryTable) }
    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}

/** Room implementation of SceneDao. */
class SceneDao_Impl(private val __db: RoomDatabase) : SceneDao {
    /**
     * Read-only but inside a transaction, so the scene rows and the cross-reference and bank rows
     * that withSoundBanks loads come from the same state of the database.
     */
    override suspend fun getAll() = performSuspending(__db, true, true) { it.withSoundBanks(it.all(sceneTable)) }
    /**
     * Watches the scene, cross-reference and sound bank tables, so the list is rebuilt when scenes
     * or their bank links change.
     */
    override fun getAllAsFlow() = createFlow(__db, true, SCENE_TABLES) { it.withSoundBanks(it.all(sceneTable)) }
    /**
     * Same transactional read as getAll, limited to the given scene ids.
     */
    override suspend fun getById(ids: List<String>) = performSuspending(__db, true, true) { it.withSoundBanks(it.byIds(sceneTable, ids)) }
    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}

/** Room implementation of AmbienceSoundEffectDao. */
class AmbienceSoundEffectDao_Impl(private val __db: RoomDatabase) : AmbienceSoundEffectDao {
    /**
     * Effects and their per-scene bank links are read in one transaction, as with scenes.
     */
    override suspend fun getAll() = performSuspending(__db, true, true) { it.withAmbienceRefs(it.all(ambienceTable)) }
    /**
     * Re-runs when ambience effects, their cross-references or sound banks change.
     */
    override fun getAllAsFlow() = createFlow(__db, true, AMBIENCE_TABLES) { it.withAmbienceRefs(it.all(ambienceTable)) }
    override suspend fun getById(ids: List<String>) = performSuspending(__db, true, true) { it.withAmbienceRefs(it.byIds(ambienceTable, ids)) }
    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}

/** Room implementation of OneShotSoundEffectDao. */
class OneShotSoundEffectDao_Impl(private val __db: RoomDatabase) : OneShotSoundEffectDao {
    /**
     * Follows the ambience DAO's pattern over the one-shot tables.
     */
    override suspend fun getAll() = performSuspending(__db, true, true) { it.withOneShotRefs(it.all(oneShotTable)) }
    override fun getAllAsFlow() = createFlow(__db, true, ONE_SHOT_TABLES) { it.withOneShotRefs(it.all(oneShotTable)) }
    override suspend fun getById(ids: List<String>) = performSuspending(__db, true, true) { it.withOneShotRefs(it.byIds(oneShotTable, ids)) }
    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}

/** Room implementation of SoundBankDao. */
class SoundBankDao_Impl(private val __db: RoomDatabase) : SoundBankDao {
    /**
     * Banks and their media are read in one transaction. There is no flow variant, so callers only
     * see changes by calling again.
     */
    override suspend fun getAll() = performSuspending(__db, true, true) { it.withMedia(it.all(soundBankTable)) }
    override suspend fun getById(ids: List<String>) = performSuspending(__db, true, true) { it.withMedia(it.byIds(soundBankTable, ids)) }
    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}

/** Room implementation of MediaDao. */
class MediaDao_Impl(private val __db: RoomDatabase) : MediaDao {
    /**
     * Media rows carry no relations, so no transaction is opened.
     */
    override suspend fun getAll() = performSuspending(__db, true, false) { it.all(mediaTable) }
    override suspend fun getById(ids: List<String>) = performSuspending(__db, true, false) { it.byIds(mediaTable, ids) }
    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}

/** Room implementation of CatalogDao. */
class CatalogDao_Impl(private val __db: RoomDatabase) : CatalogDao {
    /** Tables cleared before the new catalog is written; the metadata row is upserted instead. */
    private val catalogTables = listOf("MediaEntity", "SoundBankEntity", "SoundBankMediaCrossRef", "AmbienceSoundEffectEntity",
        "SoundBankBySceneAndAmbienceEffectCrossRef", "OneShotSoundEffectEntity", "SoundBankBySceneAndOneShotEffectCrossRef", "SceneEntity",
        "SceneSoundBankCrossRef", "SceneCollectionEntity", "SoundEffectCategoryEntity", "VictorySegmentDurationEntity")

    /**
     * Runs as one write transaction: every listed table is emptied and refilled, and if any upsert
     * throws, the deletes are rolled back and the previous catalog stays. Victory segment
     * durations are cleared too, so durations stored through VictorySegmentDurationDao.upsert
     * survive only if the new catalog carries them.
     */
    override suspend fun replaceCatalog(catalog: EntityCatalog) = performSuspending(__db, false, true) { connection ->
        catalogTables.forEach { connection.exec("DELETE FROM `$it`") }
        // Media and sound banks are written before the cross-reference tables that name them.
        mediaTable.upsert.upsert(connection, catalog.contentMediaEntities)
        soundBankTable.upsert.upsert(connection, catalog.soundbankEntities)
        soundBankMediaTable.upsert.upsert(connection, catalog.soundBankEntityMediaEntityCrossRefs)
        ambienceTable.upsert.upsert(connection, catalog.ambienceSoundEffectEntities)
        ambienceRefTable.upsert.upsert(connection, catalog.ambienceSoundEffectSoundBankEntityCrossRefs)
        oneShotTable.upsert.upsert(connection, catalog.oneShotSoundEffectEntities)
        oneShotRefTable.upsert.upsert(connection, catalog.oneShotSoundEffectSoundBankEntityCrossRefs)
        sceneTable.upsert.upsert(connection, catalog.sceneEntities)
        sceneSoundBankTable.upsert.upsert(connection, catalog.sceneSoundBankEntityCrossRefs)
        sceneCollectionTable.upsert.upsert(connection, catalog.sceneCollectionEntities)
        soundEffectCategoryTable.upsert.upsert(connection, catalog.soundEffectCategoryEntities)
        victorySegmentTable.upsert.upsert(connection, catalog.victorySegmentDurationEntities)
        // Written last, after all content rows, inside the same transaction.
        contentMetadataTable.upsert.upsert(connection, catalog.contentMetadataEntity)
    }

    /**
     * Empty; the converters these tables use are called directly in CatalogTables.
     */
    companion object { fun getRequiredConverters(): List<KClass<*>> = emptyList() }
}
