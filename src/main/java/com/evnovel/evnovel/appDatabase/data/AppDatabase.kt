/*
 * The app's Room database: its tables, version and automatic migrations, the type converters of
 * its JSON columns, and one accessor per DAO (implemented by AppDatabase_Impl).
 */
package com.evnovel.evnovel.appDatabase.data

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.TypeConverters
import com.evnovel.evnovel.appDatabase.data.announcements.dao.AnnouncementDao
import com.evnovel.evnovel.appDatabase.data.announcements.entity.AnnouncementEntity
import com.evnovel.evnovel.appDatabase.data.backgroundDownload.dao.DownloadJobDao
import com.evnovel.evnovel.appDatabase.data.backgroundDownload.entity.DownloadJobEntity
import com.evnovel.evnovel.appDatabase.data.catalog.dao.AmbienceSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.CatalogDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.MediaDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.OneShotSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SceneCollectionDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SceneDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SoundBankDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SoundEffectCategoryDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.VictorySegmentDurationDao
import com.evnovel.evnovel.appDatabase.data.catalog.entity.AmbienceSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.MediaEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.OneShotSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SceneCollectionEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SceneEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SceneSoundBankCrossRef
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundBankBySceneAndAmbienceEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundBankBySceneAndOneShotEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundBankEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundBankMediaCrossRef
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundEffectCategoryEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.VictorySegmentDurationEntity
import com.evnovel.evnovel.appDatabase.data.common.dao.ContentMetadataDao
import com.evnovel.evnovel.appDatabase.data.common.entity.ContentMetadataEntity
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryAmbienceSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryMediaDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryOneShotSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventorySceneDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventorySoundBankDao
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryAmbienceSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryMediaEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryOneShotSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneCollectionEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneSoundBankCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndAmbienceEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndOneShotEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankMediaCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundEffectCategoryEntity
import com.evnovel.evnovel.appDatabase.data.userData.dao.PendingUserDataMigrationDao
import com.evnovel.evnovel.appDatabase.data.userData.entity.PendingUserDataMigrationEntity
import com.evnovel.evnovel.appDatabase.data.util.CreditListTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.ListMapTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.ListTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.MapTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.SetEventListTypeConverter

/**
 * Lists 27 tables. Every catalog entity except VictorySegmentDurationEntity has an Inventory
 * counterpart with the same role, so a change to one catalog table likely needs the matching
 * inventory table changed too. Any change to an entity's columns, keys or indices means raising
 * version to 12 and adding AutoMigration(from = 11, to = 12); an existing database with no path to
 * the new version makes Room throw on open. The auto migrations give paths from versions 1, 2 and
 * 4 into 5, then one step each up to 11. Room takes the shortest chain, so a version 2 database
 * runs 2→5→6→7→8→9→10→11.
 */
@Database(
    entities = [
        AnnouncementEntity::class, DownloadJobEntity::class, ContentMetadataEntity::class, SceneCollectionEntity::class,
        SoundEffectCategoryEntity::class, SceneEntity::class, SceneSoundBankCrossRef::class, AmbienceSoundEffectEntity::class,
        SoundBankBySceneAndAmbienceEffectCrossRef::class, OneShotSoundEffectEntity::class, SoundBankBySceneAndOneShotEffectCrossRef::class,
        SoundBankEntity::class, SoundBankMediaCrossRef::class, MediaEntity::class, VictorySegmentDurationEntity::class,
        InventorySceneCollectionEntity::class, InventorySoundEffectCategoryEntity::class, InventorySceneEntity::class,
        InventorySceneSoundBankCrossRef::class, InventoryAmbienceSoundEffectEntity::class, InventorySoundBankBySceneAndAmbienceEffectCrossRef::class,
        InventoryOneShotSoundEffectEntity::class, InventorySoundBankBySceneAndOneShotEffectCrossRef::class, InventorySoundBankEntity::class,
        InventorySoundBankMediaCrossRef::class, InventoryMediaEntity::class, PendingUserDataMigrationEntity::class,
    ],
    version = 11,
    autoMigrations = [
        AutoMigration(from = 1, to = 5), AutoMigration(from = 2, to = 5), AutoMigration(from = 4, to = 5), AutoMigration(from = 5, to = 6),
        AutoMigration(from = 6, to = 7), AutoMigration(from = 7, to = 8), AutoMigration(from = 8, to = 9), AutoMigration(from = 9, to = 10),
        AutoMigration(from = 10, to = 11),
    ],
)
/** Room database of the catalog, the inventory, announcements, download jobs and pending migrations. */
@TypeConverters(MapTypeConverter::class, ListMapTypeConverter::class, ListTypeConverter::class, SetEventListTypeConverter::class, CreditListTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {
    // Each abstract accessor is implemented by the generated AppDatabase_Impl. Adding or changing
    // DAO methods alters no table and needs no version bump.
    abstract fun announcementDao(): AnnouncementDao
    // Download jobs are database rows, so they survive process death, unlike in-memory queues.
    abstract fun downloadJobDao(): DownloadJobDao
    // Accessor for the ContentMetadataEntity table, which sits outside both the catalog and the
    // inventory groups.
    abstract fun contentMetadataDao(): ContentMetadataDao
    abstract fun sceneCollectionDao(): SceneCollectionDao
    abstract fun soundEffectCategoryDao(): SoundEffectCategoryDao
    abstract fun sceneDao(): SceneDao
    abstract fun oneShotSoundEffectDao(): OneShotSoundEffectDao
    abstract fun ambienceSoundEffectDao(): AmbienceSoundEffectDao
    abstract fun soundBankDao(): SoundBankDao
    abstract fun mediaDao(): MediaDao
    // Has no inventory counterpart, unlike the catalog accessors above it.
    abstract fun victorySegmentDurationDao(): VictorySegmentDurationDao
    // Unlike its neighbours, there is no entity named after it in the entities list.
    abstract fun catalogDao(): CatalogDao
    // The inventory side has five DAO accessors, for ambience effects, one-shot effects, sound
    // banks, media and scenes. Inventory scene collections, sound effect categories and the
    // inventory cross-ref tables have no accessor of their own here.
    abstract fun inventoryAmbienceSoundEffectDao(): InventoryAmbienceSoundEffectDao
    abstract fun inventoryOneShotSoundEffectDao(): InventoryOneShotSoundEffectDao
    abstract fun inventorySoundBankDao(): InventorySoundBankDao
    abstract fun inventoryMediaDao(): InventoryMediaDao
    abstract fun inventorySceneDao(): InventorySceneDao
    // The only accessor for PendingUserDataMigrationEntity, the last table in the entities list.
    abstract fun pendingUserDataMigrationDao(): PendingUserDataMigrationDao

    /** The current schema's open delegate, whose createAllTables the migrations reuse. */
    internal fun schemaDelegate(): RoomOpenDelegate = createOpenDelegate() as RoomOpenDelegate
}
