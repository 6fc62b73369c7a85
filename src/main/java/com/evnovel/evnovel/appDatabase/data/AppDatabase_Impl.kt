/*
 * Creates, checks and opens the app's SQLite schema through Room, and hands out one cached
 * instance of each data-access object built on it. AppDatabase_Impl gives Room an open delegate
 * that creates and drops twenty-seven tables, checks an existing file's tables column by column,
 * and writes the room_master_table row. It also supplies an invalidation tracker over the same
 * tables, the converters each DAO needs, and the chain of automatic migrations that ends at
 * version 11. Table names are repeated in the CREATE and DROP statements, the expected TableInfo
 * blocks, the tracker's list and the clear list, and all of these must agree. DAO instances are
 * built on first access and then reused.
 */
package com.evnovel.evnovel.appDatabase.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.evnovel.evnovel.appDatabase.data.announcements.dao.AnnouncementDao
import com.evnovel.evnovel.appDatabase.data.announcements.dao.AnnouncementDao_Impl
import com.evnovel.evnovel.appDatabase.data.backgroundDownload.dao.DownloadJobDao
import com.evnovel.evnovel.appDatabase.data.backgroundDownload.dao.DownloadJobDao_Impl
import com.evnovel.evnovel.appDatabase.data.catalog.dao.AmbienceSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.AmbienceSoundEffectDao_Impl
import com.evnovel.evnovel.appDatabase.data.catalog.dao.CatalogDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.CatalogDao_Impl
import com.evnovel.evnovel.appDatabase.data.catalog.dao.MediaDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.MediaDao_Impl
import com.evnovel.evnovel.appDatabase.data.catalog.dao.OneShotSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.OneShotSoundEffectDao_Impl
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SceneCollectionDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SceneCollectionDao_Impl
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SceneDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SceneDao_Impl
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SoundBankDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SoundBankDao_Impl
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SoundEffectCategoryDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.SoundEffectCategoryDao_Impl
import com.evnovel.evnovel.appDatabase.data.catalog.dao.VictorySegmentDurationDao
import com.evnovel.evnovel.appDatabase.data.catalog.dao.VictorySegmentDurationDao_Impl
import com.evnovel.evnovel.appDatabase.data.common.dao.ContentMetadataDao
import com.evnovel.evnovel.appDatabase.data.common.dao.ContentMetadataDao_Impl
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryAmbienceSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryAmbienceSoundEffectDao_Impl
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryMediaDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryMediaDao_Impl
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryOneShotSoundEffectDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventoryOneShotSoundEffectDao_Impl
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventorySceneDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventorySceneDao_Impl
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventorySoundBankDao
import com.evnovel.evnovel.appDatabase.data.inventory.dao.InventorySoundBankDao_Impl
import com.evnovel.evnovel.appDatabase.data.userData.dao.PendingUserDataMigrationDao
import com.evnovel.evnovel.appDatabase.data.userData.dao.PendingUserDataMigrationDao_Impl
import kotlin.reflect.KClass

/**
 * These suppressions only affect warnings reported at build time for unchecked casts, deprecated
 * or removed APIs and redundant projections. Removing them changes no runtime behavior.
 */
@Suppress(names = [
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
])
/**
 * Concrete AppDatabase that Room's builder instantiates. Every abstract DAO accessor is answered
 * from a lazy field below. The overridden hooks give Room the schema, tracker, converters and
 * migrations it needs before the first query runs, so the object must not be used for queries
 * until Room has opened it through the delegate.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * kotlin.lazy uses synchronized initialization by default, so concurrent first calls to
   * announcementDao() still produce a single AnnouncementDao_Impl. The DAO receives this database
   * instance at construction and keeps it.
   */
  private val _announcementDao: Lazy<AnnouncementDao> = lazy {
    AnnouncementDao_Impl(this)
  }

  /**
   * Backs downloadJobDao(). Nothing is built until that accessor is first read, so a process that
   * never touches download jobs never constructs DownloadJobDao_Impl.
   */
  private val _downloadJobDao: Lazy<DownloadJobDao> = lazy {
    DownloadJobDao_Impl(this)
  }

  /**
   * Backs contentMetadataDao() with the same once-only construction. The cached instance is reused
   * for the whole life of this database object.
   */
  private val _contentMetadataDao: Lazy<ContentMetadataDao> = lazy {
    ContentMetadataDao_Impl(this)
  }

  /**
   * Backs sceneCollectionDao(). Like every field here it is private and read only through its
   * accessor, so tests that replace the database replace the DAO along with it.
   */
  private val _sceneCollectionDao: Lazy<SceneCollectionDao> = lazy {
    SceneCollectionDao_Impl(this)
  }

  /**
   * Backs soundEffectCategoryDao(). The lambda captures this, so the DAO can only be built after
   * the database object itself has been fully constructed.
   */
  private val _soundEffectCategoryDao: Lazy<SoundEffectCategoryDao> = lazy {
    SoundEffectCategoryDao_Impl(this)
  }

  /**
   * Backs sceneDao(). Repeated calls return the identical SceneDao_Impl, so any state that
   * implementation holds is shared by every caller.
   */
  private val _sceneDao: Lazy<SceneDao> = lazy {
    SceneDao_Impl(this)
  }

  /**
   * Backs oneShotSoundEffectDao(), built lazily and bound to this database like the other catalog
   * DAOs.
   */
  private val _oneShotSoundEffectDao: Lazy<OneShotSoundEffectDao> = lazy {
    OneShotSoundEffectDao_Impl(this)
  }

  /**
   * Backs ambienceSoundEffectDao(). Its construction cost is paid on the first call, not when the
   * database object is created.
   */
  private val _ambienceSoundEffectDao: Lazy<AmbienceSoundEffectDao> = lazy {
    AmbienceSoundEffectDao_Impl(this)
  }

  /**
   * Backs soundBankDao(). A failure thrown while constructing it would surface at the first
   * accessor call, and kotlin.lazy would retry the lambda on the next call because no value was
   * stored.
   */
  private val _soundBankDao: Lazy<SoundBankDao> = lazy {
    SoundBankDao_Impl(this)
  }

  /**
   * Backs mediaDao(), created once per database instance on first use.
   */
  private val _mediaDao: Lazy<MediaDao> = lazy {
    MediaDao_Impl(this)
  }

  /**
   * Backs victorySegmentDurationDao(). As with the others, the initializer runs at most once after
   * it succeeds.
   */
  private val _victorySegmentDurationDao: Lazy<VictorySegmentDurationDao> = lazy {
    VictorySegmentDurationDao_Impl(this)
  }

  /**
   * Backs catalogDao(). It is a separate DAO from the per-entity catalog DAOs above, and the map
   * in getRequiredTypeConverterClasses has its own entry for it.
   */
  private val _catalogDao: Lazy<CatalogDao> = lazy {
    CatalogDao_Impl(this)
  }

  /**
   * Backs inventoryAmbienceSoundEffectDao(). Like the four inventory DAOs that follow, it is
   * cached exactly as the catalog DAOs are.
   */
  private val _inventoryAmbienceSoundEffectDao: Lazy<InventoryAmbienceSoundEffectDao> = lazy {
    InventoryAmbienceSoundEffectDao_Impl(this)
  }

  /**
   * Backs inventoryOneShotSoundEffectDao(), built lazily with this database as its constructor
   * argument.
   */
  private val _inventoryOneShotSoundEffectDao: Lazy<InventoryOneShotSoundEffectDao> = lazy {
    InventoryOneShotSoundEffectDao_Impl(this)
  }

  /**
   * Backs inventorySoundBankDao(). The instance is created on the first accessor read and kept.
   */
  private val _inventorySoundBankDao: Lazy<InventorySoundBankDao> = lazy {
    InventorySoundBankDao_Impl(this)
  }

  /**
   * Backs inventoryMediaDao(), following the same lazy, single-instance pattern.
   */
  private val _inventoryMediaDao: Lazy<InventoryMediaDao> = lazy {
    InventoryMediaDao_Impl(this)
  }

  /**
   * Backs inventorySceneDao(). The accessor returns the same object on every call.
   */
  private val _inventorySceneDao: Lazy<InventorySceneDao> = lazy {
    InventorySceneDao_Impl(this)
  }

  /**
   * Backs pendingUserDataMigrationDao(), the only DAO listed for the table whose name is
   * snake_case rather than the class-style names of the other tables.
   */
  private val _pendingUserDataMigrationDao: Lazy<PendingUserDataMigrationDao> = lazy {
    PendingUserDataMigrationDao_Impl(this)
  }

  /**
   * Room calls this once while setting up the database. The returned delegate is the only place
   * the full schema is written out, so any change to an entity's columns must be reflected in both
   * createAllTables and onValidateSchema.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 11 is the schema version Room keeps in the file's user_version. A file at a lower version is
    // upgraded with the migrations from createAutoMigrations. The two strings are the identity
    // hash and the legacy identity hash that Room compares with room_master_table to recognise the
    // schema. The first string must also match the value inserted at the end of createAllTables.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(11, "082347b6796f782b0d0f9a3ee3ed8185", "186c8f8b4acc0c781ac9acba3dea12ca") {
      // Runs on a fresh database. Every statement uses IF NOT EXISTS, so an object that already
      // exists is skipped instead of raising an error. Tables come first, then the
      // room_master_table row, so the identity is recorded only after every table statement has
      // succeeded.
      public override fun createAllTables(connection: SQLiteConnection) {
        // description, navigationType and navigationContentId are the only nullable columns here;
        // every other column rejects NULL. The text id is the sole primary key, so inserting a
        // second row with the same id conflicts instead of adding a duplicate.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AnnouncementEntity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `tag` TEXT NOT NULL, `cardSize` TEXT NOT NULL, `description` TEXT, `publishAt` INTEGER NOT NULL, `navigationType` TEXT, `navigationContentId` TEXT, `isRead` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // downloadSizeBytes is NOT NULL but defaults to 0. SQLite accepts ADD COLUMN for a NOT
        // NULL column only when a default is given, and the default fills that column for every
        // existing row. progress is REAL, so fractional values are kept.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DownloadJobEntity` (`id` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `downloadSizeBytes` INTEGER NOT NULL DEFAULT 0, `state` TEXT NOT NULL, `progress` REAL NOT NULL, PRIMARY KEY(`id`))")
        // Two text columns keyed by id. version is stored as TEXT here, unlike the INTEGER version
        // columns of the scene, effect, bank and media tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ContentMetadataEntity` (`id` TEXT NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Catalog collection rows with a NOT NULL sortOrder that has no default, so every insert
        // must supply it explicitly.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SceneCollectionEntity` (`id` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `displayName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Same three-column shape as SceneCollectionEntity, for sound-effect categories.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SoundEffectCategoryEntity` (`id` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `displayName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Several NOT NULL columns carry defaults. collectionId defaults to an empty string,
        // hasVocals to 0 and featureTags to the text '[]'. sortOrder defaults to
        // 9223372036854775807, the largest signed 64-bit value, so a row without an explicit order
        // sorts after all others when ordered ascending. featuredSortOrder is the one nullable
        // column and defaults to NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SceneEntity` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `lastModified` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `isFeatured` INTEGER NOT NULL, `collectionId` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL, `description` TEXT NOT NULL, `tags` TEXT NOT NULL, `searchTerms` TEXT NOT NULL, `defaultAmbienceEffects` TEXT NOT NULL, `defaultOneShotEffects` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL DEFAULT 9223372036854775807, `setEvents` TEXT NOT NULL, `sceneImageUrl` TEXT NOT NULL, `audioPreviewUrl` TEXT NOT NULL, `credits` TEXT NOT NULL, `hasVocals` INTEGER NOT NULL DEFAULT 0, `featureTags` TEXT NOT NULL DEFAULT '[]', `featuredSortOrder` INTEGER DEFAULT NULL, PRIMARY KEY(`id`))")
        // The composite key puts sceneId first. Its index therefore serves lookups by sceneId
        // alone or by both ids, and inserting the same scene and bank pair twice conflicts on the
        // key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SceneSoundBankCrossRef` (`sceneId` TEXT NOT NULL, `soundBankId` TEXT NOT NULL, PRIMARY KEY(`sceneId`, `soundBankId`))")
        // Non-unique index for lookups that start from soundBankId. The composite primary key
        // cannot serve those lookups because soundBankId is not its leading column.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_SceneSoundBankCrossRef_soundBankId` ON `SceneSoundBankCrossRef` (`soundBankId`)")
        // An ambience effect has start and stop events plus three level set events, all NOT NULL
        // text. categoryId and sortOrder use the same empty-string and maximum-value defaults as
        // the scene table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AmbienceSoundEffectEntity` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `categoryId` TEXT NOT NULL DEFAULT '', `tags` TEXT NOT NULL, `searchTerms` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL DEFAULT 9223372036854775807, `startEvent` TEXT NOT NULL, `stopEvent` TEXT NOT NULL, `level1SetEvent` TEXT NOT NULL, `level2SetEvent` TEXT NOT NULL, `level3SetEvent` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `credits` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Three-part key over effect, scene and bank. One effect may map to different banks in
        // different scenes, but an identical triple cannot be stored twice. Only lookups that
        // begin with ambienceSoundEffectEntityId can use the key's index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SoundBankBySceneAndAmbienceEffectCrossRef` (`ambienceSoundEffectEntityId` TEXT NOT NULL, `sceneId` TEXT NOT NULL, `soundBankEntityId` TEXT NOT NULL, PRIMARY KEY(`ambienceSoundEffectEntityId`, `sceneId`, `soundBankEntityId`))")
        // A one-shot effect has a single tapEvent and a REAL tapDurationSeconds in place of the
        // ambience effect's start, stop and level events. The shared columns have the same
        // defaults.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OneShotSoundEffectEntity` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `categoryId` TEXT NOT NULL DEFAULT '', `tags` TEXT NOT NULL, `searchTerms` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL DEFAULT 9223372036854775807, `tapEvent` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `tapDurationSeconds` REAL NOT NULL, `credits` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Mirrors the ambience cross-reference table for one-shot effects. The key order starts
        // with oneShotSoundEffectEntityId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SoundBankBySceneAndOneShotEffectCrossRef` (`oneShotSoundEffectEntityId` TEXT NOT NULL, `sceneId` TEXT NOT NULL, `soundBankEntityId` TEXT NOT NULL, PRIMARY KEY(`oneShotSoundEffectEntityId`, `sceneId`, `soundBankEntityId`))")
        // Sound bank rows carry hash, path and sizeBytes, all NOT NULL. sizeBytes has no default,
        // so every insert must supply it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SoundBankEntity` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `hash` TEXT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Links banks to media. The key leads with soundBankId, and the index created next covers
        // lookups by mediaId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SoundBankMediaCrossRef` (`soundBankId` TEXT NOT NULL, `mediaId` TEXT NOT NULL, PRIMARY KEY(`soundBankId`, `mediaId`))")
        // Non-unique ascending index on mediaId. It is declared again, by the same name, in the
        // expected TableInfo, so renaming it in only one place fails validation.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_SoundBankMediaCrossRef_mediaId` ON `SoundBankMediaCrossRef` (`mediaId`)")
        // Media rows mirror sound bank rows without a name column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MediaEntity` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `hash` TEXT NOT NULL, `path` TEXT NOT NULL, `sizeBytes` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by segmentId rather than id. durationMs is NOT NULL INTEGER.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VictorySegmentDurationEntity` (`segmentId` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, PRIMARY KEY(`segmentId`))")
        // The inventory side repeats the catalog tables under an Inventory prefix, starting with
        // the same collection shape.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InventorySceneCollectionEntity` (`id` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `displayName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Inventory copy of the category table, column for column the same as
        // SoundEffectCategoryEntity.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InventorySoundEffectCategoryEntity` (`id` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `displayName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Differs from SceneEntity: the inventory scene has configuredAmbienceEffects and
        // configuredOneShotEffects in place of defaultAmbienceEffects and defaultOneShotEffects.
        // It has no isFeatured, audioPreviewUrl, credits, featureTags or featuredSortOrder column,
        // so code copying a catalog scene into the inventory must drop those fields.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InventorySceneEntity` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `lastModified` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `collectionId` TEXT NOT NULL DEFAULT '', `name` TEXT NOT NULL, `description` TEXT NOT NULL, `tags` TEXT NOT NULL, `searchTerms` TEXT NOT NULL, `configuredAmbienceEffects` TEXT NOT NULL, `configuredOneShotEffects` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL DEFAULT 9223372036854775807, `setEvents` TEXT NOT NULL, `sceneImageUrl` TEXT NOT NULL, `hasVocals` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // Inventory twin of SceneSoundBankCrossRef with the same key order.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InventorySceneSoundBankCrossRef` (`sceneId` TEXT NOT NULL, `soundBankId` TEXT NOT NULL, PRIMARY KEY(`sceneId`, `soundBankId`))")
        // Separate name from the catalog index, because SQLite index names are shared across all
        // tables in the file.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_InventorySceneSoundBankCrossRef_soundBankId` ON `InventorySceneSoundBankCrossRef` (`soundBankId`)")
        // Same as AmbienceSoundEffectEntity minus the credits column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InventoryAmbienceSoundEffectEntity` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `categoryId` TEXT NOT NULL DEFAULT '', `tags` TEXT NOT NULL, `searchTerms` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL DEFAULT 9223372036854775807, `startEvent` TEXT NOT NULL, `stopEvent` TEXT NOT NULL, `level1SetEvent` TEXT NOT NULL, `level2SetEvent` TEXT NOT NULL, `level3SetEvent` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Inventory twin of the ambience cross-reference table with the same three-part key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InventorySoundBankBySceneAndAmbienceEffectCrossRef` (`ambienceSoundEffectEntityId` TEXT NOT NULL, `sceneId` TEXT NOT NULL, `soundBankEntityId` TEXT NOT NULL, PRIMARY KEY(`ambienceSoundEffectEntityId`, `sceneId`, `soundBankEntityId`))")
        // Same as OneShotSoundEffectEntity minus the credits column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InventoryOneShotSoundEffectEntity` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `name` TEXT NOT NULL, `lastModified` TEXT NOT NULL, `isPremium` INTEGER NOT NULL, `categoryId` TEXT NOT NULL DEFAULT '', `tags` TEXT NOT NULL, `searchTerms` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL DEFAULT 9223372036854775807, `tapEvent` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `tapDurationSeconds` REAL NOT NULL, PRIMARY KEY(`id`))")
        // Inventory twin of the one-shot cross-reference table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InventorySoundBankBySceneAndOneShotEffectCrossRef` (`oneShotSoundEffectEntityId` TEXT NOT NULL, `sceneId` TEXT NOT NULL, `soundBankEntityId` TEXT NOT NULL, PRIMARY KEY(`oneShotSoundEffectEntityId`, `sceneId`, `soundBankEntityId`))")
        // Unlike SoundBankEntity, this table has no sizeBytes column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InventorySoundBankEntity` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `hash` TEXT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Inventory twin of SoundBankMediaCrossRef.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InventorySoundBankMediaCrossRef` (`soundBankId` TEXT NOT NULL, `mediaId` TEXT NOT NULL, PRIMARY KEY(`soundBankId`, `mediaId`))")
        // Provides mediaId lookups for the inventory link table, with a name distinct from the
        // catalog index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_InventorySoundBankMediaCrossRef_mediaId` ON `InventorySoundBankMediaCrossRef` (`mediaId`)")
        // Unlike MediaEntity, this table has no sizeBytes column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `InventoryMediaEntity` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `hash` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The only table with an integer key. INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign
        // ids that always grow and are not reused after a delete, so inserts may leave id unset.
        // The snake_case table name must be spelled identically in the DROP, validation, tracker
        // and clear lists.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `pending_user_data_migration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceUid` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `serializedData` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)")
        // Room's bookkeeping table. It is not dropped in dropAllTables, not checked in
        // onValidateSchema and not listed in the tracker or the clear list.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed row id together with OR REPLACE means a repeated run overwrites the single row
        // instead of adding a second one. The stored string must equal the first string passed to
        // RoomOpenDelegate, or Room will not accept the schema on the next open.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '082347b6796f782b0d0f9a3ee3ed8185')")
      }

      // Room calls this when it rebuilds the schema destructively. Dropping a table also removes
      // its indices in SQLite, so no DROP INDEX is needed. Every table created above must appear
      // here, or a rebuild runs into a leftover table whose shape may differ from the new CREATE.
      public override fun dropAllTables(connection: SQLiteConnection) {
        // IF EXISTS makes each drop a no-op on a file where the table was never created, so the
        // method also works on partially built files.
        connection.execSQL("DROP TABLE IF EXISTS `AnnouncementEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `DownloadJobEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ContentMetadataEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SceneCollectionEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SoundEffectCategoryEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SceneEntity`")
        // Dropping the cross-reference table also discards
        // index_SceneSoundBankCrossRef_soundBankId.
        connection.execSQL("DROP TABLE IF EXISTS `SceneSoundBankCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `AmbienceSoundEffectEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SoundBankBySceneAndAmbienceEffectCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `OneShotSoundEffectEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SoundBankBySceneAndOneShotEffectCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `SoundBankEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SoundBankMediaCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `MediaEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `VictorySegmentDurationEntity`")
        // Inventory tables are dropped in the same order in which they are created. There are no
        // foreign keys between them, so the order has no effect on the result.
        connection.execSQL("DROP TABLE IF EXISTS `InventorySceneCollectionEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `InventorySoundEffectCategoryEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `InventorySceneEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `InventorySceneSoundBankCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `InventoryAmbienceSoundEffectEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `InventorySoundBankBySceneAndAmbienceEffectCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `InventoryOneShotSoundEffectEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `InventorySoundBankBySceneAndOneShotEffectCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `InventorySoundBankEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `InventorySoundBankMediaCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `InventoryMediaEntity`")
        // The last drop. room_master_table is deliberately left out; its row is rewritten by
        // createAllTables through INSERT OR REPLACE.
        connection.execSQL("DROP TABLE IF EXISTS `pending_user_data_migration`")
      }

      // Runs each time a connection to a valid database is opened. Change notifications to
      // observers depend on this initialization of the tracker built in createInvalidationTracker.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs on the connection before any migration is applied. It removes Room's FTS sync
      // triggers so migration statements run without them.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // Builds the expected shape of every table and compares it with what read finds in the file,
      // one table at a time. It returns a failing result at the first mismatch, so later tables
      // are not examined; with two broken tables, only the first one in this order is reported.
      // Room uses the result to decide whether the schema on disk can be used.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Each Column takes name, declared type, notNull, primary-key position and default.
        // Position 0 means not part of the key; 1, 2 and 3 give the order within a composite key.
        // id below is therefore position 1, the whole key.
        val _columnsAnnouncementEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAnnouncementEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncementEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncementEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncementEntity.put("tag", TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncementEntity.put("cardSize", TableInfo.Column("cardSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false for the three nullable announcement columns, matching the CREATE
        // statement. Making one of them non-null in the entity without a migration makes this
        // comparison fail.
        _columnsAnnouncementEntity.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncementEntity.put("publishAt", TableInfo.Column("publishAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncementEntity.put("navigationType", TableInfo.Column("navigationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncementEntity.put("navigationContentId", TableInfo.Column("navigationContentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAnnouncementEntity.put("isRead", TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The empty sets state that this table has no foreign keys and no indices. If an index is
        // added to the entity, it must be added here too.
        val _foreignKeysAnnouncementEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAnnouncementEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAnnouncementEntity: TableInfo = TableInfo("AnnouncementEntity", _columnsAnnouncementEntity, _foreignKeysAnnouncementEntity, _indicesAnnouncementEntity)
        // read queries the live file for this table's columns, foreign keys and indices, producing
        // a TableInfo of the same form as the expected one.
        val _existingAnnouncementEntity: TableInfo = read(connection, "AnnouncementEntity")
        // TableInfo equality compares the table name, columns, foreign keys and indices. A missing
        // table, an extra column, a changed type or a different default all count as a mismatch.
        if (!_infoAnnouncementEntity.equals(_existingAnnouncementEntity)) {
          // trimMargin strips everything up to each leading bar, so the message reads as the table
          // name and entity class, an Expected line with the built TableInfo, a blank line and a
          // Found line with the one read from disk. On a false result, Room raises an error
          // carrying this message.
          return ValidationResult(false, """
              |AnnouncementEntity(com.evnovel.evnovel.appDatabase.data.announcements.entity.AnnouncementEntity).
              | Expected:
              |""".trimMargin() + _infoAnnouncementEntity + """
              |
              | Found:
              |""".trimMargin() + _existingAnnouncementEntity)
        }
        // Download-job check. Its defaults are written exactly as they appear in the CREATE
        // statement, so downloadSizeBytes expects the text 0.
        val _columnsDownloadJobEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDownloadJobEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadJobEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadJobEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadJobEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Default "0" here must stay in step with DEFAULT 0 in createAllTables. Changing only one
        // of the two makes a freshly created file fail its own check.
        _columnsDownloadJobEntity.put("downloadSizeBytes", TableInfo.Column("downloadSizeBytes", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadJobEntity.put("state", TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadJobEntity.put("progress", TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadJobEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownloadJobEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDownloadJobEntity: TableInfo = TableInfo("DownloadJobEntity", _columnsDownloadJobEntity, _foreignKeysDownloadJobEntity, _indicesDownloadJobEntity)
        val _existingDownloadJobEntity: TableInfo = read(connection, "DownloadJobEntity")
        if (!_infoDownloadJobEntity.equals(_existingDownloadJobEntity)) {
          return ValidationResult(false, """
              |DownloadJobEntity(com.evnovel.evnovel.appDatabase.data.backgroundDownload.entity.DownloadJobEntity).
              | Expected:
              |""".trimMargin() + _infoDownloadJobEntity + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadJobEntity)
        }
        // Two-column check. version is expected as TEXT, so a file where it was stored as INTEGER
        // is rejected.
        val _columnsContentMetadataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsContentMetadataEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsContentMetadataEntity.put("version", TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysContentMetadataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesContentMetadataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoContentMetadataEntity: TableInfo = TableInfo("ContentMetadataEntity", _columnsContentMetadataEntity, _foreignKeysContentMetadataEntity, _indicesContentMetadataEntity)
        val _existingContentMetadataEntity: TableInfo = read(connection, "ContentMetadataEntity")
        if (!_infoContentMetadataEntity.equals(_existingContentMetadataEntity)) {
          return ValidationResult(false, """
              |ContentMetadataEntity(com.evnovel.evnovel.appDatabase.data.common.entity.ContentMetadataEntity).
              | Expected:
              |""".trimMargin() + _infoContentMetadataEntity + """
              |
              | Found:
              |""".trimMargin() + _existingContentMetadataEntity)
        }
        // Collection check with no defaults, so both sortOrder and displayName must have been
        // created without DEFAULT clauses.
        val _columnsSceneCollectionEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSceneCollectionEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneCollectionEntity.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneCollectionEntity.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSceneCollectionEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSceneCollectionEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSceneCollectionEntity: TableInfo = TableInfo("SceneCollectionEntity", _columnsSceneCollectionEntity, _foreignKeysSceneCollectionEntity, _indicesSceneCollectionEntity)
        val _existingSceneCollectionEntity: TableInfo = read(connection, "SceneCollectionEntity")
        if (!_infoSceneCollectionEntity.equals(_existingSceneCollectionEntity)) {
          return ValidationResult(false, """
              |SceneCollectionEntity(com.evnovel.evnovel.appDatabase.data.catalog.entity.SceneCollectionEntity).
              | Expected:
              |""".trimMargin() + _infoSceneCollectionEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSceneCollectionEntity)
        }
        // Category check, identical in shape to the collection check above.
        val _columnsSoundEffectCategoryEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSoundEffectCategoryEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoundEffectCategoryEntity.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoundEffectCategoryEntity.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSoundEffectCategoryEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSoundEffectCategoryEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSoundEffectCategoryEntity: TableInfo = TableInfo("SoundEffectCategoryEntity", _columnsSoundEffectCategoryEntity, _foreignKeysSoundEffectCategoryEntity, _indicesSoundEffectCategoryEntity)
        val _existingSoundEffectCategoryEntity: TableInfo = read(connection, "SoundEffectCategoryEntity")
        if (!_infoSoundEffectCategoryEntity.equals(_existingSoundEffectCategoryEntity)) {
          return ValidationResult(false, """
              |SoundEffectCategoryEntity(com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundEffectCategoryEntity).
              | Expected:
              |""".trimMargin() + _infoSoundEffectCategoryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSoundEffectCategoryEntity)
        }
        // Scene check with twenty columns, the widest table. Defaults keep their SQL quoting: the
        // empty-string default is the four characters '' in quotes as written, and featureTags
        // expects the literal '[]' including the single quotes.
        val _columnsSceneEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSceneEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("lastModified", TableInfo.Column("lastModified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("isPremium", TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("isFeatured", TableInfo.Column("isFeatured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("collectionId", TableInfo.Column("collectionId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("searchTerms", TableInfo.Column("searchTerms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("defaultAmbienceEffects", TableInfo.Column("defaultAmbienceEffects", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("defaultOneShotEffects", TableInfo.Column("defaultOneShotEffects", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The maximum-value default is compared as the decimal text 9223372036854775807. Any other
        // spelling of the same number would not match what read returns from the file.
        _columnsSceneEntity.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, "9223372036854775807", TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("setEvents", TableInfo.Column("setEvents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("sceneImageUrl", TableInfo.Column("sceneImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("audioPreviewUrl", TableInfo.Column("audioPreviewUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("credits", TableInfo.Column("credits", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("hasVocals", TableInfo.Column("hasVocals", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneEntity.put("featureTags", TableInfo.Column("featureTags", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY))
        // The only expected column with notNull false and a written default of NULL, matching
        // DEFAULT NULL in the CREATE statement.
        _columnsSceneEntity.put("featuredSortOrder", TableInfo.Column("featuredSortOrder", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSceneEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSceneEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSceneEntity: TableInfo = TableInfo("SceneEntity", _columnsSceneEntity, _foreignKeysSceneEntity, _indicesSceneEntity)
        val _existingSceneEntity: TableInfo = read(connection, "SceneEntity")
        if (!_infoSceneEntity.equals(_existingSceneEntity)) {
          return ValidationResult(false, """
              |SceneEntity(com.evnovel.evnovel.appDatabase.data.catalog.entity.SceneEntity).
              | Expected:
              |""".trimMargin() + _infoSceneEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSceneEntity)
        }
        // Composite-key check. sceneId has position 1 and soundBankId position 2, so swapping the
        // key order in the entity would fail here even though both columns still exist.
        val _columnsSceneSoundBankCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSceneSoundBankCrossRef.put("sceneId", TableInfo.Column("sceneId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSceneSoundBankCrossRef.put("soundBankId", TableInfo.Column("soundBankId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSceneSoundBankCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSceneSoundBankCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        // The expected index is non-unique, on soundBankId only and ascending. A unique index, or
        // a different column order in the file, would fail validation.
        _indicesSceneSoundBankCrossRef.add(TableInfo.Index("index_SceneSoundBankCrossRef_soundBankId", false, listOf("soundBankId"), listOf("ASC")))
        val _infoSceneSoundBankCrossRef: TableInfo = TableInfo("SceneSoundBankCrossRef", _columnsSceneSoundBankCrossRef, _foreignKeysSceneSoundBankCrossRef, _indicesSceneSoundBankCrossRef)
        val _existingSceneSoundBankCrossRef: TableInfo = read(connection, "SceneSoundBankCrossRef")
        if (!_infoSceneSoundBankCrossRef.equals(_existingSceneSoundBankCrossRef)) {
          return ValidationResult(false, """
              |SceneSoundBankCrossRef(com.evnovel.evnovel.appDatabase.data.catalog.entity.SceneSoundBankCrossRef).
              | Expected:
              |""".trimMargin() + _infoSceneSoundBankCrossRef + """
              |
              | Found:
              |""".trimMargin() + _existingSceneSoundBankCrossRef)
        }
        // Ambience effect check, with the same categoryId and sortOrder defaults as the scene
        // check.
        val _columnsAmbienceSoundEffectEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAmbienceSoundEffectEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("lastModified", TableInfo.Column("lastModified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("isPremium", TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("categoryId", TableInfo.Column("categoryId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("searchTerms", TableInfo.Column("searchTerms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, "9223372036854775807", TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("startEvent", TableInfo.Column("startEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("stopEvent", TableInfo.Column("stopEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("level1SetEvent", TableInfo.Column("level1SetEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("level2SetEvent", TableInfo.Column("level2SetEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("level3SetEvent", TableInfo.Column("level3SetEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAmbienceSoundEffectEntity.put("credits", TableInfo.Column("credits", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAmbienceSoundEffectEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAmbienceSoundEffectEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAmbienceSoundEffectEntity: TableInfo = TableInfo("AmbienceSoundEffectEntity", _columnsAmbienceSoundEffectEntity, _foreignKeysAmbienceSoundEffectEntity, _indicesAmbienceSoundEffectEntity)
        val _existingAmbienceSoundEffectEntity: TableInfo = read(connection, "AmbienceSoundEffectEntity")
        if (!_infoAmbienceSoundEffectEntity.equals(_existingAmbienceSoundEffectEntity)) {
          return ValidationResult(false, """
              |AmbienceSoundEffectEntity(com.evnovel.evnovel.appDatabase.data.catalog.entity.AmbienceSoundEffectEntity).
              | Expected:
              |""".trimMargin() + _infoAmbienceSoundEffectEntity + """
              |
              | Found:
              |""".trimMargin() + _existingAmbienceSoundEffectEntity)
        }
        // Three-part key check with positions 1, 2 and 3 in column order. No indices are expected
        // for this table.
        val _columnsSoundBankBySceneAndAmbienceEffectCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSoundBankBySceneAndAmbienceEffectCrossRef.put("ambienceSoundEffectEntityId", TableInfo.Column("ambienceSoundEffectEntityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoundBankBySceneAndAmbienceEffectCrossRef.put("sceneId", TableInfo.Column("sceneId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoundBankBySceneAndAmbienceEffectCrossRef.put("soundBankEntityId", TableInfo.Column("soundBankEntityId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSoundBankBySceneAndAmbienceEffectCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSoundBankBySceneAndAmbienceEffectCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSoundBankBySceneAndAmbienceEffectCrossRef: TableInfo = TableInfo("SoundBankBySceneAndAmbienceEffectCrossRef", _columnsSoundBankBySceneAndAmbienceEffectCrossRef, _foreignKeysSoundBankBySceneAndAmbienceEffectCrossRef, _indicesSoundBankBySceneAndAmbienceEffectCrossRef)
        val _existingSoundBankBySceneAndAmbienceEffectCrossRef: TableInfo = read(connection, "SoundBankBySceneAndAmbienceEffectCrossRef")
        if (!_infoSoundBankBySceneAndAmbienceEffectCrossRef.equals(_existingSoundBankBySceneAndAmbienceEffectCrossRef)) {
          return ValidationResult(false, """
              |SoundBankBySceneAndAmbienceEffectCrossRef(com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundBankBySceneAndAmbienceEffectCrossRef).
              | Expected:
              |""".trimMargin() + _infoSoundBankBySceneAndAmbienceEffectCrossRef + """
              |
              | Found:
              |""".trimMargin() + _existingSoundBankBySceneAndAmbienceEffectCrossRef)
        }
        // One-shot effect check. tapDurationSeconds must be REAL.
        val _columnsOneShotSoundEffectEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOneShotSoundEffectEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOneShotSoundEffectEntity.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOneShotSoundEffectEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOneShotSoundEffectEntity.put("lastModified", TableInfo.Column("lastModified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOneShotSoundEffectEntity.put("isPremium", TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOneShotSoundEffectEntity.put("categoryId", TableInfo.Column("categoryId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsOneShotSoundEffectEntity.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOneShotSoundEffectEntity.put("searchTerms", TableInfo.Column("searchTerms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOneShotSoundEffectEntity.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, "9223372036854775807", TableInfo.CREATED_FROM_ENTITY))
        _columnsOneShotSoundEffectEntity.put("tapEvent", TableInfo.Column("tapEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOneShotSoundEffectEntity.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOneShotSoundEffectEntity.put("tapDurationSeconds", TableInfo.Column("tapDurationSeconds", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOneShotSoundEffectEntity.put("credits", TableInfo.Column("credits", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOneShotSoundEffectEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOneShotSoundEffectEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOneShotSoundEffectEntity: TableInfo = TableInfo("OneShotSoundEffectEntity", _columnsOneShotSoundEffectEntity, _foreignKeysOneShotSoundEffectEntity, _indicesOneShotSoundEffectEntity)
        val _existingOneShotSoundEffectEntity: TableInfo = read(connection, "OneShotSoundEffectEntity")
        if (!_infoOneShotSoundEffectEntity.equals(_existingOneShotSoundEffectEntity)) {
          return ValidationResult(false, """
              |OneShotSoundEffectEntity(com.evnovel.evnovel.appDatabase.data.catalog.entity.OneShotSoundEffectEntity).
              | Expected:
              |""".trimMargin() + _infoOneShotSoundEffectEntity + """
              |
              | Found:
              |""".trimMargin() + _existingOneShotSoundEffectEntity)
        }
        // Mirrors the ambience cross-reference check for one-shot effects.
        val _columnsSoundBankBySceneAndOneShotEffectCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSoundBankBySceneAndOneShotEffectCrossRef.put("oneShotSoundEffectEntityId", TableInfo.Column("oneShotSoundEffectEntityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoundBankBySceneAndOneShotEffectCrossRef.put("sceneId", TableInfo.Column("sceneId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoundBankBySceneAndOneShotEffectCrossRef.put("soundBankEntityId", TableInfo.Column("soundBankEntityId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSoundBankBySceneAndOneShotEffectCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSoundBankBySceneAndOneShotEffectCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSoundBankBySceneAndOneShotEffectCrossRef: TableInfo = TableInfo("SoundBankBySceneAndOneShotEffectCrossRef", _columnsSoundBankBySceneAndOneShotEffectCrossRef, _foreignKeysSoundBankBySceneAndOneShotEffectCrossRef, _indicesSoundBankBySceneAndOneShotEffectCrossRef)
        val _existingSoundBankBySceneAndOneShotEffectCrossRef: TableInfo = read(connection, "SoundBankBySceneAndOneShotEffectCrossRef")
        if (!_infoSoundBankBySceneAndOneShotEffectCrossRef.equals(_existingSoundBankBySceneAndOneShotEffectCrossRef)) {
          return ValidationResult(false, """
              |SoundBankBySceneAndOneShotEffectCrossRef(com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundBankBySceneAndOneShotEffectCrossRef).
              | Expected:
              |""".trimMargin() + _infoSoundBankBySceneAndOneShotEffectCrossRef + """
              |
              | Found:
              |""".trimMargin() + _existingSoundBankBySceneAndOneShotEffectCrossRef)
        }
        // Sound bank check, including sizeBytes with no default.
        val _columnsSoundBankEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSoundBankEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoundBankEntity.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoundBankEntity.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoundBankEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoundBankEntity.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoundBankEntity.put("sizeBytes", TableInfo.Column("sizeBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSoundBankEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSoundBankEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSoundBankEntity: TableInfo = TableInfo("SoundBankEntity", _columnsSoundBankEntity, _foreignKeysSoundBankEntity, _indicesSoundBankEntity)
        val _existingSoundBankEntity: TableInfo = read(connection, "SoundBankEntity")
        if (!_infoSoundBankEntity.equals(_existingSoundBankEntity)) {
          return ValidationResult(false, """
              |SoundBankEntity(com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundBankEntity).
              | Expected:
              |""".trimMargin() + _infoSoundBankEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSoundBankEntity)
        }
        // Link-table check that also expects the mediaId index by name.
        val _columnsSoundBankMediaCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSoundBankMediaCrossRef.put("soundBankId", TableInfo.Column("soundBankId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSoundBankMediaCrossRef.put("mediaId", TableInfo.Column("mediaId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSoundBankMediaCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSoundBankMediaCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesSoundBankMediaCrossRef.add(TableInfo.Index("index_SoundBankMediaCrossRef_mediaId", false, listOf("mediaId"), listOf("ASC")))
        val _infoSoundBankMediaCrossRef: TableInfo = TableInfo("SoundBankMediaCrossRef", _columnsSoundBankMediaCrossRef, _foreignKeysSoundBankMediaCrossRef, _indicesSoundBankMediaCrossRef)
        val _existingSoundBankMediaCrossRef: TableInfo = read(connection, "SoundBankMediaCrossRef")
        if (!_infoSoundBankMediaCrossRef.equals(_existingSoundBankMediaCrossRef)) {
          return ValidationResult(false, """
              |SoundBankMediaCrossRef(com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundBankMediaCrossRef).
              | Expected:
              |""".trimMargin() + _infoSoundBankMediaCrossRef + """
              |
              | Found:
              |""".trimMargin() + _existingSoundBankMediaCrossRef)
        }
        // Media check; the absence of a name column is part of the expected shape.
        val _columnsMediaEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMediaEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaEntity.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaEntity.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaEntity.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMediaEntity.put("sizeBytes", TableInfo.Column("sizeBytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMediaEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMediaEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMediaEntity: TableInfo = TableInfo("MediaEntity", _columnsMediaEntity, _foreignKeysMediaEntity, _indicesMediaEntity)
        val _existingMediaEntity: TableInfo = read(connection, "MediaEntity")
        if (!_infoMediaEntity.equals(_existingMediaEntity)) {
          return ValidationResult(false, """
              |MediaEntity(com.evnovel.evnovel.appDatabase.data.catalog.entity.MediaEntity).
              | Expected:
              |""".trimMargin() + _infoMediaEntity + """
              |
              | Found:
              |""".trimMargin() + _existingMediaEntity)
        }
        // The key column is segmentId at position 1, not id.
        val _columnsVictorySegmentDurationEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVictorySegmentDurationEntity.put("segmentId", TableInfo.Column("segmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVictorySegmentDurationEntity.put("durationMs", TableInfo.Column("durationMs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVictorySegmentDurationEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVictorySegmentDurationEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVictorySegmentDurationEntity: TableInfo = TableInfo("VictorySegmentDurationEntity", _columnsVictorySegmentDurationEntity, _foreignKeysVictorySegmentDurationEntity, _indicesVictorySegmentDurationEntity)
        val _existingVictorySegmentDurationEntity: TableInfo = read(connection, "VictorySegmentDurationEntity")
        if (!_infoVictorySegmentDurationEntity.equals(_existingVictorySegmentDurationEntity)) {
          return ValidationResult(false, """
              |VictorySegmentDurationEntity(com.evnovel.evnovel.appDatabase.data.catalog.entity.VictorySegmentDurationEntity).
              | Expected:
              |""".trimMargin() + _infoVictorySegmentDurationEntity + """
              |
              | Found:
              |""".trimMargin() + _existingVictorySegmentDurationEntity)
        }
        // Inventory checks begin here and follow the table order of createAllTables.
        val _columnsInventorySceneCollectionEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventorySceneCollectionEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneCollectionEntity.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneCollectionEntity.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventorySceneCollectionEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventorySceneCollectionEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventorySceneCollectionEntity: TableInfo = TableInfo("InventorySceneCollectionEntity", _columnsInventorySceneCollectionEntity, _foreignKeysInventorySceneCollectionEntity, _indicesInventorySceneCollectionEntity)
        val _existingInventorySceneCollectionEntity: TableInfo = read(connection, "InventorySceneCollectionEntity")
        if (!_infoInventorySceneCollectionEntity.equals(_existingInventorySceneCollectionEntity)) {
          return ValidationResult(false, """
              |InventorySceneCollectionEntity(com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneCollectionEntity).
              | Expected:
              |""".trimMargin() + _infoInventorySceneCollectionEntity + """
              |
              | Found:
              |""".trimMargin() + _existingInventorySceneCollectionEntity)
        }
        val _columnsInventorySoundEffectCategoryEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventorySoundEffectCategoryEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySoundEffectCategoryEntity.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySoundEffectCategoryEntity.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventorySoundEffectCategoryEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventorySoundEffectCategoryEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventorySoundEffectCategoryEntity: TableInfo = TableInfo("InventorySoundEffectCategoryEntity", _columnsInventorySoundEffectCategoryEntity, _foreignKeysInventorySoundEffectCategoryEntity, _indicesInventorySoundEffectCategoryEntity)
        val _existingInventorySoundEffectCategoryEntity: TableInfo = read(connection, "InventorySoundEffectCategoryEntity")
        if (!_infoInventorySoundEffectCategoryEntity.equals(_existingInventorySoundEffectCategoryEntity)) {
          return ValidationResult(false, """
              |InventorySoundEffectCategoryEntity(com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundEffectCategoryEntity).
              | Expected:
              |""".trimMargin() + _infoInventorySoundEffectCategoryEntity + """
              |
              | Found:
              |""".trimMargin() + _existingInventorySoundEffectCategoryEntity)
        }
        // Inventory scene check. It expects exactly fifteen columns, so a file that still has
        // catalog-only columns such as credits or featureTags in this table fails.
        val _columnsInventorySceneEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventorySceneEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneEntity.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneEntity.put("lastModified", TableInfo.Column("lastModified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneEntity.put("isPremium", TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneEntity.put("collectionId", TableInfo.Column("collectionId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneEntity.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneEntity.put("searchTerms", TableInfo.Column("searchTerms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneEntity.put("configuredAmbienceEffects", TableInfo.Column("configuredAmbienceEffects", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneEntity.put("configuredOneShotEffects", TableInfo.Column("configuredOneShotEffects", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneEntity.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, "9223372036854775807", TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneEntity.put("setEvents", TableInfo.Column("setEvents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneEntity.put("sceneImageUrl", TableInfo.Column("sceneImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneEntity.put("hasVocals", TableInfo.Column("hasVocals", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventorySceneEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventorySceneEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventorySceneEntity: TableInfo = TableInfo("InventorySceneEntity", _columnsInventorySceneEntity, _foreignKeysInventorySceneEntity, _indicesInventorySceneEntity)
        val _existingInventorySceneEntity: TableInfo = read(connection, "InventorySceneEntity")
        if (!_infoInventorySceneEntity.equals(_existingInventorySceneEntity)) {
          return ValidationResult(false, """
              |InventorySceneEntity(com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneEntity).
              | Expected:
              |""".trimMargin() + _infoInventorySceneEntity + """
              |
              | Found:
              |""".trimMargin() + _existingInventorySceneEntity)
        }
        // Inventory link check with its own index name.
        val _columnsInventorySceneSoundBankCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventorySceneSoundBankCrossRef.put("sceneId", TableInfo.Column("sceneId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySceneSoundBankCrossRef.put("soundBankId", TableInfo.Column("soundBankId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventorySceneSoundBankCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventorySceneSoundBankCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesInventorySceneSoundBankCrossRef.add(TableInfo.Index("index_InventorySceneSoundBankCrossRef_soundBankId", false, listOf("soundBankId"), listOf("ASC")))
        val _infoInventorySceneSoundBankCrossRef: TableInfo = TableInfo("InventorySceneSoundBankCrossRef", _columnsInventorySceneSoundBankCrossRef, _foreignKeysInventorySceneSoundBankCrossRef, _indicesInventorySceneSoundBankCrossRef)
        val _existingInventorySceneSoundBankCrossRef: TableInfo = read(connection, "InventorySceneSoundBankCrossRef")
        if (!_infoInventorySceneSoundBankCrossRef.equals(_existingInventorySceneSoundBankCrossRef)) {
          return ValidationResult(false, """
              |InventorySceneSoundBankCrossRef(com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneSoundBankCrossRef).
              | Expected:
              |""".trimMargin() + _infoInventorySceneSoundBankCrossRef + """
              |
              | Found:
              |""".trimMargin() + _existingInventorySceneSoundBankCrossRef)
        }
        // Same as the catalog ambience check without credits.
        val _columnsInventoryAmbienceSoundEffectEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventoryAmbienceSoundEffectEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryAmbienceSoundEffectEntity.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryAmbienceSoundEffectEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryAmbienceSoundEffectEntity.put("lastModified", TableInfo.Column("lastModified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryAmbienceSoundEffectEntity.put("isPremium", TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryAmbienceSoundEffectEntity.put("categoryId", TableInfo.Column("categoryId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryAmbienceSoundEffectEntity.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryAmbienceSoundEffectEntity.put("searchTerms", TableInfo.Column("searchTerms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryAmbienceSoundEffectEntity.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, "9223372036854775807", TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryAmbienceSoundEffectEntity.put("startEvent", TableInfo.Column("startEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryAmbienceSoundEffectEntity.put("stopEvent", TableInfo.Column("stopEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryAmbienceSoundEffectEntity.put("level1SetEvent", TableInfo.Column("level1SetEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryAmbienceSoundEffectEntity.put("level2SetEvent", TableInfo.Column("level2SetEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryAmbienceSoundEffectEntity.put("level3SetEvent", TableInfo.Column("level3SetEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryAmbienceSoundEffectEntity.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventoryAmbienceSoundEffectEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventoryAmbienceSoundEffectEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventoryAmbienceSoundEffectEntity: TableInfo = TableInfo("InventoryAmbienceSoundEffectEntity", _columnsInventoryAmbienceSoundEffectEntity, _foreignKeysInventoryAmbienceSoundEffectEntity, _indicesInventoryAmbienceSoundEffectEntity)
        val _existingInventoryAmbienceSoundEffectEntity: TableInfo = read(connection, "InventoryAmbienceSoundEffectEntity")
        if (!_infoInventoryAmbienceSoundEffectEntity.equals(_existingInventoryAmbienceSoundEffectEntity)) {
          return ValidationResult(false, """
              |InventoryAmbienceSoundEffectEntity(com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryAmbienceSoundEffectEntity).
              | Expected:
              |""".trimMargin() + _infoInventoryAmbienceSoundEffectEntity + """
              |
              | Found:
              |""".trimMargin() + _existingInventoryAmbienceSoundEffectEntity)
        }
        // Three-part key check for the inventory ambience mapping.
        val _columnsInventorySoundBankBySceneAndAmbienceEffectCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventorySoundBankBySceneAndAmbienceEffectCrossRef.put("ambienceSoundEffectEntityId", TableInfo.Column("ambienceSoundEffectEntityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySoundBankBySceneAndAmbienceEffectCrossRef.put("sceneId", TableInfo.Column("sceneId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySoundBankBySceneAndAmbienceEffectCrossRef.put("soundBankEntityId", TableInfo.Column("soundBankEntityId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventorySoundBankBySceneAndAmbienceEffectCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventorySoundBankBySceneAndAmbienceEffectCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventorySoundBankBySceneAndAmbienceEffectCrossRef: TableInfo = TableInfo("InventorySoundBankBySceneAndAmbienceEffectCrossRef", _columnsInventorySoundBankBySceneAndAmbienceEffectCrossRef, _foreignKeysInventorySoundBankBySceneAndAmbienceEffectCrossRef, _indicesInventorySoundBankBySceneAndAmbienceEffectCrossRef)
        val _existingInventorySoundBankBySceneAndAmbienceEffectCrossRef: TableInfo = read(connection, "InventorySoundBankBySceneAndAmbienceEffectCrossRef")
        if (!_infoInventorySoundBankBySceneAndAmbienceEffectCrossRef.equals(_existingInventorySoundBankBySceneAndAmbienceEffectCrossRef)) {
          return ValidationResult(false, """
              |InventorySoundBankBySceneAndAmbienceEffectCrossRef(com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndAmbienceEffectCrossRef).
              | Expected:
              |""".trimMargin() + _infoInventorySoundBankBySceneAndAmbienceEffectCrossRef + """
              |
              | Found:
              |""".trimMargin() + _existingInventorySoundBankBySceneAndAmbienceEffectCrossRef)
        }
        // Same as the catalog one-shot check without credits.
        val _columnsInventoryOneShotSoundEffectEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventoryOneShotSoundEffectEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryOneShotSoundEffectEntity.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryOneShotSoundEffectEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryOneShotSoundEffectEntity.put("lastModified", TableInfo.Column("lastModified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryOneShotSoundEffectEntity.put("isPremium", TableInfo.Column("isPremium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryOneShotSoundEffectEntity.put("categoryId", TableInfo.Column("categoryId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryOneShotSoundEffectEntity.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryOneShotSoundEffectEntity.put("searchTerms", TableInfo.Column("searchTerms", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryOneShotSoundEffectEntity.put("sortOrder", TableInfo.Column("sortOrder", "INTEGER", true, 0, "9223372036854775807", TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryOneShotSoundEffectEntity.put("tapEvent", TableInfo.Column("tapEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryOneShotSoundEffectEntity.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryOneShotSoundEffectEntity.put("tapDurationSeconds", TableInfo.Column("tapDurationSeconds", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventoryOneShotSoundEffectEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventoryOneShotSoundEffectEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventoryOneShotSoundEffectEntity: TableInfo = TableInfo("InventoryOneShotSoundEffectEntity", _columnsInventoryOneShotSoundEffectEntity, _foreignKeysInventoryOneShotSoundEffectEntity, _indicesInventoryOneShotSoundEffectEntity)
        val _existingInventoryOneShotSoundEffectEntity: TableInfo = read(connection, "InventoryOneShotSoundEffectEntity")
        if (!_infoInventoryOneShotSoundEffectEntity.equals(_existingInventoryOneShotSoundEffectEntity)) {
          return ValidationResult(false, """
              |InventoryOneShotSoundEffectEntity(com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryOneShotSoundEffectEntity).
              | Expected:
              |""".trimMargin() + _infoInventoryOneShotSoundEffectEntity + """
              |
              | Found:
              |""".trimMargin() + _existingInventoryOneShotSoundEffectEntity)
        }
        // Three-part key check for the inventory one-shot mapping.
        val _columnsInventorySoundBankBySceneAndOneShotEffectCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventorySoundBankBySceneAndOneShotEffectCrossRef.put("oneShotSoundEffectEntityId", TableInfo.Column("oneShotSoundEffectEntityId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySoundBankBySceneAndOneShotEffectCrossRef.put("sceneId", TableInfo.Column("sceneId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySoundBankBySceneAndOneShotEffectCrossRef.put("soundBankEntityId", TableInfo.Column("soundBankEntityId", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventorySoundBankBySceneAndOneShotEffectCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventorySoundBankBySceneAndOneShotEffectCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventorySoundBankBySceneAndOneShotEffectCrossRef: TableInfo = TableInfo("InventorySoundBankBySceneAndOneShotEffectCrossRef", _columnsInventorySoundBankBySceneAndOneShotEffectCrossRef, _foreignKeysInventorySoundBankBySceneAndOneShotEffectCrossRef, _indicesInventorySoundBankBySceneAndOneShotEffectCrossRef)
        val _existingInventorySoundBankBySceneAndOneShotEffectCrossRef: TableInfo = read(connection, "InventorySoundBankBySceneAndOneShotEffectCrossRef")
        if (!_infoInventorySoundBankBySceneAndOneShotEffectCrossRef.equals(_existingInventorySoundBankBySceneAndOneShotEffectCrossRef)) {
          return ValidationResult(false, """
              |InventorySoundBankBySceneAndOneShotEffectCrossRef(com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndOneShotEffectCrossRef).
              | Expected:
              |""".trimMargin() + _infoInventorySoundBankBySceneAndOneShotEffectCrossRef + """
              |
              | Found:
              |""".trimMargin() + _existingInventorySoundBankBySceneAndOneShotEffectCrossRef)
        }
        // Inventory bank check with no sizeBytes column expected.
        val _columnsInventorySoundBankEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventorySoundBankEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySoundBankEntity.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySoundBankEntity.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySoundBankEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySoundBankEntity.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventorySoundBankEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventorySoundBankEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventorySoundBankEntity: TableInfo = TableInfo("InventorySoundBankEntity", _columnsInventorySoundBankEntity, _foreignKeysInventorySoundBankEntity, _indicesInventorySoundBankEntity)
        val _existingInventorySoundBankEntity: TableInfo = read(connection, "InventorySoundBankEntity")
        if (!_infoInventorySoundBankEntity.equals(_existingInventorySoundBankEntity)) {
          return ValidationResult(false, """
              |InventorySoundBankEntity(com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankEntity).
              | Expected:
              |""".trimMargin() + _infoInventorySoundBankEntity + """
              |
              | Found:
              |""".trimMargin() + _existingInventorySoundBankEntity)
        }
        // Inventory bank-to-media link check, including its mediaId index.
        val _columnsInventorySoundBankMediaCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventorySoundBankMediaCrossRef.put("soundBankId", TableInfo.Column("soundBankId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventorySoundBankMediaCrossRef.put("mediaId", TableInfo.Column("mediaId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventorySoundBankMediaCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventorySoundBankMediaCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesInventorySoundBankMediaCrossRef.add(TableInfo.Index("index_InventorySoundBankMediaCrossRef_mediaId", false, listOf("mediaId"), listOf("ASC")))
        val _infoInventorySoundBankMediaCrossRef: TableInfo = TableInfo("InventorySoundBankMediaCrossRef", _columnsInventorySoundBankMediaCrossRef, _foreignKeysInventorySoundBankMediaCrossRef, _indicesInventorySoundBankMediaCrossRef)
        val _existingInventorySoundBankMediaCrossRef: TableInfo = read(connection, "InventorySoundBankMediaCrossRef")
        if (!_infoInventorySoundBankMediaCrossRef.equals(_existingInventorySoundBankMediaCrossRef)) {
          return ValidationResult(false, """
              |InventorySoundBankMediaCrossRef(com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankMediaCrossRef).
              | Expected:
              |""".trimMargin() + _infoInventorySoundBankMediaCrossRef + """
              |
              | Found:
              |""".trimMargin() + _existingInventorySoundBankMediaCrossRef)
        }
        // Inventory media check with four columns.
        val _columnsInventoryMediaEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInventoryMediaEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryMediaEntity.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryMediaEntity.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInventoryMediaEntity.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInventoryMediaEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInventoryMediaEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInventoryMediaEntity: TableInfo = TableInfo("InventoryMediaEntity", _columnsInventoryMediaEntity, _foreignKeysInventoryMediaEntity, _indicesInventoryMediaEntity)
        val _existingInventoryMediaEntity: TableInfo = read(connection, "InventoryMediaEntity")
        if (!_infoInventoryMediaEntity.equals(_existingInventoryMediaEntity)) {
          return ValidationResult(false, """
              |InventoryMediaEntity(com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryMediaEntity).
              | Expected:
              |""".trimMargin() + _infoInventoryMediaEntity + """
              |
              | Found:
              |""".trimMargin() + _existingInventoryMediaEntity)
        }
        // The expected TableInfo for this table carries no autoincrement flag, so the comparison
        // covers type INTEGER, non-null and key position 1 for id but not AUTOINCREMENT itself.
        val _columnsPendingUserDataMigrationEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPendingUserDataMigrationEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingUserDataMigrationEntity.put("sourceUid", TableInfo.Column("sourceUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingUserDataMigrationEntity.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingUserDataMigrationEntity.put("serializedData", TableInfo.Column("serializedData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPendingUserDataMigrationEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPendingUserDataMigrationEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPendingUserDataMigrationEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // The TableInfo name, the read call and the message all use the snake_case table name,
        // while the message still names the entity class.
        val _infoPendingUserDataMigrationEntity: TableInfo = TableInfo("pending_user_data_migration", _columnsPendingUserDataMigrationEntity, _foreignKeysPendingUserDataMigrationEntity, _indicesPendingUserDataMigrationEntity)
        val _existingPendingUserDataMigrationEntity: TableInfo = read(connection, "pending_user_data_migration")
        if (!_infoPendingUserDataMigrationEntity.equals(_existingPendingUserDataMigrationEntity)) {
          return ValidationResult(false, """
              |pending_user_data_migration(com.evnovel.evnovel.appDatabase.data.userData.entity.PendingUserDataMigrationEntity).
              | Expected:
              |""".trimMargin() + _infoPendingUserDataMigrationEntity + """
              |
              | Found:
              |""".trimMargin() + _existingPendingUserDataMigrationEntity)
        }
        // Reached only when all twenty-seven tables matched. A null message is acceptable because
        // there is nothing to report.
        return ValidationResult(true, null)
      }

      // No extra work runs after the tables are first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // No extra work runs after migrations complete; the schema check happens in onValidateSchema
      // instead.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }
    }
    // The delegate captures this database through internalInitInvalidationTracker, so it is valid
    // only for this instance.
    return _openDelegate
  }

  /**
   * Room calls this to build the tracker that observers and DAOs rely on for table-change
   * notifications.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because no table is backed by a full-text shadow table.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Empty because the schema defines no views, so no view has to be mapped to the tables it
    // reads.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only tables named here can be observed. A new table added to the schema but not to this list
    // would never notify observers. The names must match the CREATE statements exactly, including
    // pending_user_data_migration.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AnnouncementEntity", "DownloadJobEntity", "ContentMetadataEntity", "SceneCollectionEntity", "SoundEffectCategoryEntity", "SceneEntity", "SceneSoundBankCrossRef", "AmbienceSoundEffectEntity", "SoundBankBySceneAndAmbienceEffectCrossRef", "OneShotSoundEffectEntity", "SoundBankBySceneAndOneShotEffectCrossRef", "SoundBankEntity", "SoundBankMediaCrossRef", "MediaEntity", "VictorySegmentDurationEntity", "InventorySceneCollectionEntity", "InventorySoundEffectCategoryEntity", "InventorySceneEntity", "InventorySceneSoundBankCrossRef", "InventoryAmbienceSoundEffectEntity", "InventorySoundBankBySceneAndAmbienceEffectCrossRef", "InventoryOneShotSoundEffectEntity", "InventorySoundBankBySceneAndOneShotEffectCrossRef", "InventorySoundBankEntity", "InventorySoundBankMediaCrossRef", "InventoryMediaEntity", "pending_user_data_migration")
  }

  /**
   * Removes all rows from every listed table while keeping the tables themselves, so the schema
   * and room_master_table stay intact.
   */
  public override fun clearAllTables() {
    // The first argument false says the schema has no foreign keys, which matches the empty
    // foreign-key sets in onValidateSchema, so no foreign-key checks are involved in the delete.
    // The table list is the same as the tracker's, which lets observers be told about the cleared
    // tables.
    super.performClear(false, "AnnouncementEntity", "DownloadJobEntity", "ContentMetadataEntity", "SceneCollectionEntity", "SoundEffectCategoryEntity", "SceneEntity", "SceneSoundBankCrossRef", "AmbienceSoundEffectEntity", "SoundBankBySceneAndAmbienceEffectCrossRef", "OneShotSoundEffectEntity", "SoundBankBySceneAndOneShotEffectCrossRef", "SoundBankEntity", "SoundBankMediaCrossRef", "MediaEntity", "VictorySegmentDurationEntity", "InventorySceneCollectionEntity", "InventorySoundEffectCategoryEntity", "InventorySceneEntity", "InventorySceneSoundBankCrossRef", "InventoryAmbienceSoundEffectEntity", "InventorySoundBankBySceneAndAmbienceEffectCrossRef", "InventoryOneShotSoundEffectEntity", "InventorySoundBankBySceneAndOneShotEffectCrossRef", "InventorySoundBankEntity", "InventorySoundBankMediaCrossRef", "InventoryMediaEntity", "pending_user_data_migration")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation requires. Room checks
   * these against the converters given to the builder and fails if a required converter is
   * missing.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    // A mutable map is filled and returned as a read-only Map. One entry per DAO field above,
    // eighteen in all.
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Each value comes from the DAO implementation itself, so adding a converter to a DAO needs no
    // change here.
    _typeConvertersMap.put(AnnouncementDao::class, AnnouncementDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DownloadJobDao::class, DownloadJobDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ContentMetadataDao::class, ContentMetadataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SceneCollectionDao::class, SceneCollectionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SoundEffectCategoryDao::class, SoundEffectCategoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SceneDao::class, SceneDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OneShotSoundEffectDao::class, OneShotSoundEffectDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AmbienceSoundEffectDao::class, AmbienceSoundEffectDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SoundBankDao::class, SoundBankDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MediaDao::class, MediaDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VictorySegmentDurationDao::class, VictorySegmentDurationDao_Impl.getRequiredConverters())
    // CatalogDao has its own entry even though it works alongside the per-entity catalog DAOs.
    _typeConvertersMap.put(CatalogDao::class, CatalogDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InventoryAmbienceSoundEffectDao::class, InventoryAmbienceSoundEffectDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InventoryOneShotSoundEffectDao::class, InventoryOneShotSoundEffectDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InventorySoundBankDao::class, InventorySoundBankDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InventoryMediaDao::class, InventoryMediaDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(InventorySceneDao::class, InventorySceneDao_Impl.getRequiredConverters())
    // Last entry, for the snake_case table's DAO.
    _typeConvertersMap.put(PendingUserDataMigrationDao::class, PendingUserDataMigrationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because none of the automatic migrations below needs a spec object
   * supplied by the caller.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The autoMigrationSpecs argument is never read, which is consistent with the empty set returned
   * above. Room chains these steps to reach version 11. A file at version 1 runs 1_5, then 5_6,
   * 6_7, 7_8, 8_9, 9_10 and 10_11, seven steps. A file at version 8 runs only the last three.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Goes straight from 1 to 5, skipping the intermediate versions.
    _autoMigrations.add(AppDatabase_AutoMigration_1_5_Impl())
    // Direct path from 2 to 5.
    _autoMigrations.add(AppDatabase_AutoMigration_2_5_Impl())
    // Direct path from 4 to 5.
    _autoMigrations.add(AppDatabase_AutoMigration_4_5_Impl())
    // From 5 onward the steps go one version at a time.
    _autoMigrations.add(AppDatabase_AutoMigration_5_6_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_6_7_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_7_8_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_8_9_Impl())
    _autoMigrations.add(AppDatabase_AutoMigration_9_10_Impl())
    // Final step. Its target must equal the 11 passed to RoomOpenDelegate, or Room cannot find a
    // path to the current version.
    _autoMigrations.add(AppDatabase_AutoMigration_10_11_Impl())
    // Returned in ascending order of starting version.
    return _autoMigrations
  }

  /**
   * Reading value triggers the lazy initializer on the first call and returns the cached instance
   * afterwards.
   */
  public override fun announcementDao(): AnnouncementDao = _announcementDao.value

  /**
   * Same cached-instance behavior as announcementDao().
   */
  public override fun downloadJobDao(): DownloadJobDao = _downloadJobDao.value

  public override fun contentMetadataDao(): ContentMetadataDao = _contentMetadataDao.value

  public override fun sceneCollectionDao(): SceneCollectionDao = _sceneCollectionDao.value

  public override fun soundEffectCategoryDao(): SoundEffectCategoryDao = _soundEffectCategoryDao.value

  /**
   * Returns the single SceneDao_Impl shared by every caller.
   */
  public override fun sceneDao(): SceneDao = _sceneDao.value

  public override fun oneShotSoundEffectDao(): OneShotSoundEffectDao = _oneShotSoundEffectDao.value

  public override fun ambienceSoundEffectDao(): AmbienceSoundEffectDao = _ambienceSoundEffectDao.value

  public override fun soundBankDao(): SoundBankDao = _soundBankDao.value

  public override fun mediaDao(): MediaDao = _mediaDao.value

  public override fun victorySegmentDurationDao(): VictorySegmentDurationDao = _victorySegmentDurationDao.value

  /**
   * Returns the shared CatalogDao_Impl, built on first use.
   */
  public override fun catalogDao(): CatalogDao = _catalogDao.value

  /**
   * The inventory accessors return their own lazy instances, independent of the catalog DAOs.
   */
  public override fun inventoryAmbienceSoundEffectDao(): InventoryAmbienceSoundEffectDao = _inventoryAmbienceSoundEffectDao.value

  public override fun inventoryOneShotSoundEffectDao(): InventoryOneShotSoundEffectDao = _inventoryOneShotSoundEffectDao.value

  public override fun inventorySoundBankDao(): InventorySoundBankDao = _inventorySoundBankDao.value

  public override fun inventoryMediaDao(): InventoryMediaDao = _inventoryMediaDao.value

  public override fun inventorySceneDao(): InventorySceneDao = _inventorySceneDao.value

  /**
   * Last accessor; like the rest, it never creates a second instance for this database.
   */
  public override fun pendingUserDataMigrationDao(): PendingUserDataMigrationDao = _pendingUserDataMigrationDao.value
}
