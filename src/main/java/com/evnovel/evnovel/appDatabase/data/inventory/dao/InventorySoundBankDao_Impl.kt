/*
 * Reads sound banks, their media, and the scenes and sound effects that reference sound banks from
 * a Room-backed SQLite database, turning flat rows into nested relation objects. Each public query
 * runs inside performSuspending and steps its result set once to collect parent ids into an
 * ArrayMap. It then rewinds the statement, hands the map to a private relation helper that fills
 * it from a second query on the same connection, and steps again to build the results around the
 * filled map. The ambience and one-shot helpers in turn call a single-entity helper that resolves
 * sound banks by id. Text columns holding structured values are decoded through four converter
 * fields that every query shares.
 */
package com.evnovel.evnovel.appDatabase.data.inventory.dao

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryAmbienceSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryAmbienceSoundEffectWithScenesToSoundBanks
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryMediaEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryOneShotSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryOneShotSoundEffectWithScenesToSoundBanks
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneWithAmbienceSoundBanks
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneWithOneShotSoundBanks
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneWithSoundBanks
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndAmbienceEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndOneShotEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankWithMedia
import com.evnovel.evnovel.appDatabase.data.model.DatabaseSetEvent
import com.evnovel.evnovel.appDatabase.data.util.ListMapTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.ListTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.MapTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.SetEventListTypeConverter

import kotlin.reflect.KClass

/**
 * Implements InventorySoundBankDao over one RoomDatabase. Apart from the converter instances, it
 * keeps no state between calls: every method prepares its own statements and closes them before
 * returning.
 */
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
public class InventorySoundBankDao_Impl(
  __db: RoomDatabase,
) : InventorySoundBankDao {
  /**
   * Database that every query runs against; it is assigned once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Decodes the name and description text columns of scenes and effects into Map<String, String>
   * values.
   */
  private val __mapTypeConverter: MapTypeConverter = MapTypeConverter()

  /**
   * Decodes the tags and searchTerms text columns into List<Map<String, String>> values, for
   * scenes as well as both effect kinds.
   */
  private val __listMapTypeConverter: ListMapTypeConverter = ListMapTypeConverter()

  /**
   * Decodes the configuredAmbienceEffects and configuredOneShotEffects text columns of a scene
   * into lists of strings.
   */
  private val __listTypeConverter: ListTypeConverter = ListTypeConverter()

  /**
   * Decodes a scene's setEvents text column into a list of DatabaseSetEvent.
   */
  private val __setEventListTypeConverter: SetEventListTypeConverter = SetEventListTypeConverter()

  init {
    // The constructor parameter has the same name as the field, so the qualifier this is what
    // makes the left side refer to the field.
    this.__db = __db
  }

  /**
   * Uses the default body declared on InventorySoundBankDao; this class adds no SQL of its own for
   * it.
   */
  override suspend fun getReferencesForSoundBanks(soundBankIds: List<String>): Map<String, InventorySoundBankReferences> = super.getReferencesForSoundBanks(soundBankIds)

  /**
   * Returns every sound bank row paired with its media. A bank that has no media links gets an
   * empty list rather than being left out, because its id is registered with an empty list before
   * the relation query runs.
   */
  override suspend fun getAll(): List<InventorySoundBankWithMedia> {
    val _sql: String = "SELECT * FROM inventorySoundBankEntity"
    // The two true flags ask for a read-only connection inside a transaction, so the bank query
    // and the media query that follows it see the same data.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name once, before any row is read; if the table lacks
        // one of these columns, the lookup throws before the result list is built.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        // The map is keyed by sound bank id. Its list values are the same objects later placed in
        // the results, so whatever the media helper appends to them shows up in the returned
        // items.
        val _collectionMedia: ArrayMap<String, MutableList<InventoryMediaEntity>> = ArrayMap<String, MutableList<InventoryMediaEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          // The containsKey check keeps the first list if an id appears twice, so every row with
          // that id ends up sharing one list.
          if (!_collectionMedia.containsKey(_tmpKey)) {
            _collectionMedia.put(_tmpKey, mutableListOf<InventoryMediaEntity>())
          }
        }
        // Rewinds the statement so the same rows can be stepped a second time. The relation query
        // in between uses its own statement, so this one is only read again after the rewind.
        _stmt.reset()
        // Fills every list in the map with the media linked to that bank id; ids with no links
        // keep their empty list.
        __fetchRelationshipInventoryMediaEntityAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventoryMediaEntity(_connection, _collectionMedia)
        val _result: MutableList<InventorySoundBankWithMedia> = mutableListOf<InventorySoundBankWithMedia>()
        // The second pass builds one result per row, in the order the query returns them.
        while (_stmt.step()) {
          val _item: InventorySoundBankWithMedia
          val _tmpSoundBank: InventorySoundBankEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpVersion: Long
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
          val _tmpHash: String
          _tmpHash = _stmt.getText(_columnIndexOfHash)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          // The arguments are positional and must follow the constructor order of
          // InventorySoundBankEntity: id, version, hash, name, path.
          _tmpSoundBank = InventorySoundBankEntity(_tmpId,_tmpVersion,_tmpHash,_tmpName,_tmpPath)
          val _tmpMediaCollection: MutableList<InventoryMediaEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss here: the second pass yields the same ids the first pass
          // registered, and for each of them it takes the list the media helper filled.
          _tmpMediaCollection = _collectionMedia.getValue(_tmpKey_1)
          _item = InventorySoundBankWithMedia(_tmpSoundBank,_tmpMediaCollection)
          _result.add(_item)
        }
        // The list is the value of the block and so becomes the result of performSuspending.
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a row read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Loads the sound banks whose id is in ids, each with its media. Results follow the database's
   * row order, not the order of ids. Unknown ids simply produce no item. Because IN matches each
   * row once, duplicates collapse: ids ["a","a","b"] yield three placeholders but at most two
   * results.
   */
  override suspend fun getById(ids: List<String>): List<InventorySoundBankWithMedia> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM inventorySoundBankEntity WHERE id IN (")
    val _inputSize: Int = ids.size
    // Appends one question mark per id, comma separated; for three ids the SQL ends in "IN
    // (?,?,?)". For an empty list no placeholders are appended.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameter indices start at 1, so the first id binds to index 1 and the last to
        // ids.size.
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _collectionMedia: ArrayMap<String, MutableList<InventoryMediaEntity>> = ArrayMap<String, MutableList<InventoryMediaEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionMedia.containsKey(_tmpKey)) {
            _collectionMedia.put(_tmpKey, mutableListOf<InventoryMediaEntity>())
          }
        }
        // SQLite's reset rewinds the statement but keeps the bound ids, so the second pass sees
        // the same filtered rows as the first.
        _stmt.reset()
        // The media query runs for only the ids that actually matched, not for every id passed in.
        __fetchRelationshipInventoryMediaEntityAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventoryMediaEntity(_connection, _collectionMedia)
        val _result: MutableList<InventorySoundBankWithMedia> = mutableListOf<InventorySoundBankWithMedia>()
        while (_stmt.step()) {
          val _item_1: InventorySoundBankWithMedia
          val _tmpSoundBank: InventorySoundBankEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpVersion: Long
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
          val _tmpHash: String
          _tmpHash = _stmt.getText(_columnIndexOfHash)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          _tmpSoundBank = InventorySoundBankEntity(_tmpId,_tmpVersion,_tmpHash,_tmpName,_tmpPath)
          val _tmpMediaCollection: MutableList<InventoryMediaEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpMediaCollection = _collectionMedia.getValue(_tmpKey_1)
          _item_1 = InventorySoundBankWithMedia(_tmpSoundBank,_tmpMediaCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every scene linked to at least one of the given sound banks through
   * InventorySceneSoundBankCrossRef. The subquery makes each scene appear once even if it links to
   * several of the requested banks. Each scene carries all of its linked sound banks, not only the
   * requested ones, because the relation helper queries by scene id.
   */
  override suspend fun getScenesReferencingSoundBanks(soundBankIds: List<String>): List<InventorySceneWithSoundBanks> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM InventorySceneEntity WHERE id IN (SELECT sceneId FROM InventorySceneSoundBankCrossRef WHERE soundBankId IN (")
    val _inputSize: Int = soundBankIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in soundBankIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _columnIndexOfIsPremium: Int = getColumnIndexOrThrow(_stmt, "isPremium")
        val _columnIndexOfCollectionId: Int = getColumnIndexOrThrow(_stmt, "collectionId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfSearchTerms: Int = getColumnIndexOrThrow(_stmt, "searchTerms")
        val _columnIndexOfConfiguredAmbienceEffects: Int = getColumnIndexOrThrow(_stmt, "configuredAmbienceEffects")
        val _columnIndexOfConfiguredOneShotEffects: Int = getColumnIndexOrThrow(_stmt, "configuredOneShotEffects")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfSetEvents: Int = getColumnIndexOrThrow(_stmt, "setEvents")
        val _columnIndexOfSceneImageUrl: Int = getColumnIndexOrThrow(_stmt, "sceneImageUrl")
        val _columnIndexOfHasVocals: Int = getColumnIndexOrThrow(_stmt, "hasVocals")
        // The map is keyed by scene id. Each list receives the sound banks joined to that scene,
        // and the same list objects go into the results.
        val _collectionSoundBanksCrossRef: ArrayMap<String, MutableList<InventorySoundBankEntity>> = ArrayMap<String, MutableList<InventorySoundBankEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionSoundBanksCrossRef.containsKey(_tmpKey)) {
            _collectionSoundBanksCrossRef.put(_tmpKey, mutableListOf<InventorySoundBankEntity>())
          }
        }
        _stmt.reset()
        // Runs one joined query over the junction table for all collected scene ids and appends
        // each linked sound bank to its scene's list.
        __fetchRelationshipInventorySoundBankEntityAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventorySoundBankEntity(_connection, _collectionSoundBanksCrossRef)
        val _result: MutableList<InventorySceneWithSoundBanks> = mutableListOf<InventorySceneWithSoundBanks>()
        while (_stmt.step()) {
          val _item_1: InventorySceneWithSoundBanks
          val _tmpScene: InventorySceneEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpVersion: Long
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
          val _tmpLastModified: String
          _tmpLastModified = _stmt.getText(_columnIndexOfLastModified)
          val _tmpIsPremium: Boolean
          val _tmp: Int
          // The integer column is read as a Long and narrowed to Int; any nonzero value counts as
          // true, so a stored 1 gives true and 0 gives false.
          _tmp = _stmt.getLong(_columnIndexOfIsPremium).toInt()
          _tmpIsPremium = _tmp != 0
          val _tmpCollectionId: String
          _tmpCollectionId = _stmt.getText(_columnIndexOfCollectionId)
          val _tmpName: Map<String, String>
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfName)
          // The name column holds encoded text that the map converter turns into a Map<String,
          // String>; if decoding throws, the exception leaves the block and finally still closes
          // the statement.
          _tmpName = __mapTypeConverter.fromString(_tmp_1)
          val _tmpDescription: Map<String, String>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfDescription)
          _tmpDescription = __mapTypeConverter.fromString(_tmp_2)
          val _tmpTags: List<Map<String, String>>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfTags)
          // Tags and search terms share the list-of-maps converter; each column is decoded on its
          // own.
          _tmpTags = __listMapTypeConverter.fromString(_tmp_3)
          val _tmpSearchTerms: List<Map<String, String>>
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfSearchTerms)
          _tmpSearchTerms = __listMapTypeConverter.fromString(_tmp_4)
          val _tmpConfiguredAmbienceEffects: List<String>
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfConfiguredAmbienceEffects)
          // The configured effect columns decode to plain string lists through the list converter.
          _tmpConfiguredAmbienceEffects = __listTypeConverter.fromString(_tmp_5)
          val _tmpConfiguredOneShotEffects: List<String>
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfConfiguredOneShotEffects)
          _tmpConfiguredOneShotEffects = __listTypeConverter.fromString(_tmp_6)
          val _tmpSortOrder: Long
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder)
          val _tmpSetEvents: List<DatabaseSetEvent>
          val _tmp_7: String
          _tmp_7 = _stmt.getText(_columnIndexOfSetEvents)
          // The setEvents text decodes into DatabaseSetEvent objects through its own converter.
          _tmpSetEvents = __setEventListTypeConverter.fromString(_tmp_7)
          val _tmpSceneImageUrl: String
          _tmpSceneImageUrl = _stmt.getText(_columnIndexOfSceneImageUrl)
          val _tmpHasVocals: Boolean
          val _tmp_8: Int
          // hasVocals uses the same nonzero-means-true rule as isPremium.
          _tmp_8 = _stmt.getLong(_columnIndexOfHasVocals).toInt()
          _tmpHasVocals = _tmp_8 != 0
          // The fifteen arguments are positional and must follow the InventorySceneEntity
          // constructor order exactly; reordering columns above needs the same change here.
          _tmpScene = InventorySceneEntity(_tmpId,_tmpVersion,_tmpLastModified,_tmpIsPremium,_tmpCollectionId,_tmpName,_tmpDescription,_tmpTags,_tmpSearchTerms,_tmpConfiguredAmbienceEffects,_tmpConfiguredOneShotEffects,_tmpSortOrder,_tmpSetEvents,_tmpSceneImageUrl,_tmpHasVocals)
          val _tmpSoundBanksCollection: MutableList<InventorySoundBankEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // Every scene id was registered in the first pass, so getValue finds the list, which is
          // empty for a scene the join returned nothing for.
          _tmpSoundBanksCollection = _collectionSoundBanksCrossRef.getValue(_tmpKey_1)
          _item_1 = InventorySceneWithSoundBanks(_tmpScene,_tmpSoundBanksCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns each ambience effect that has a cross-ref row pointing at one of the given sound
   * banks. Every returned effect carries all of its cross-ref rows, each paired with its sound
   * bank, not only the rows for the requested banks, because the relation helper queries by effect
   * id.
   */
  override suspend fun getAmbienceEffectsReferencingSoundBanks(soundBankIds: List<String>): List<InventoryAmbienceSoundEffectWithScenesToSoundBanks> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM InventoryAmbienceSoundEffectEntity WHERE id IN (SELECT ambienceSoundEffectEntityId FROM InventorySoundBankBySceneAndAmbienceEffectCrossRef WHERE soundBankEntityId IN (")
    val _inputSize: Int = soundBankIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in soundBankIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _columnIndexOfIsPremium: Int = getColumnIndexOrThrow(_stmt, "isPremium")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfSearchTerms: Int = getColumnIndexOrThrow(_stmt, "searchTerms")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfStartEvent: Int = getColumnIndexOrThrow(_stmt, "startEvent")
        val _columnIndexOfStopEvent: Int = getColumnIndexOrThrow(_stmt, "stopEvent")
        val _columnIndexOfLevel1SetEvent: Int = getColumnIndexOrThrow(_stmt, "level1SetEvent")
        val _columnIndexOfLevel2SetEvent: Int = getColumnIndexOrThrow(_stmt, "level2SetEvent")
        val _columnIndexOfLevel3SetEvent: Int = getColumnIndexOrThrow(_stmt, "level3SetEvent")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        // The map is keyed by ambience effect id; each list collects that effect's cross-ref rows
        // combined with their resolved sound banks.
        val _collectionScenesWithSoundBanks: ArrayMap<String, MutableList<InventorySceneWithAmbienceSoundBanks>> = ArrayMap<String, MutableList<InventorySceneWithAmbienceSoundBanks>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionScenesWithSoundBanks.containsKey(_tmpKey)) {
            _collectionScenesWithSoundBanks.put(_tmpKey, mutableListOf<InventorySceneWithAmbienceSoundBanks>())
          }
        }
        _stmt.reset()
        // This helper itself runs two queries: one for the cross-ref rows and one for the sound
        // banks they name.
        __fetchRelationshipInventorySoundBankBySceneAndAmbienceEffectCrossRefAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventorySceneWithAmbienceSoundBanks(_connection, _collectionScenesWithSoundBanks)
        val _result: MutableList<InventoryAmbienceSoundEffectWithScenesToSoundBanks> = mutableListOf<InventoryAmbienceSoundEffectWithScenesToSoundBanks>()
        while (_stmt.step()) {
          val _item_1: InventoryAmbienceSoundEffectWithScenesToSoundBanks
          val _tmpAmbienceSoundEffect: InventoryAmbienceSoundEffectEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpVersion: Long
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
          val _tmpName: Map<String, String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfName)
          _tmpName = __mapTypeConverter.fromString(_tmp)
          val _tmpLastModified: String
          _tmpLastModified = _stmt.getText(_columnIndexOfLastModified)
          val _tmpIsPremium: Boolean
          val _tmp_1: Int
          // isPremium uses the nonzero-means-true rule: 1 gives true, 0 gives false.
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPremium).toInt()
          _tmpIsPremium = _tmp_1 != 0
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpTags: List<Map<String, String>>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfTags)
          _tmpTags = __listMapTypeConverter.fromString(_tmp_2)
          val _tmpSearchTerms: List<Map<String, String>>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSearchTerms)
          _tmpSearchTerms = __listMapTypeConverter.fromString(_tmp_3)
          val _tmpSortOrder: Long
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder)
          val _tmpStartEvent: String
          _tmpStartEvent = _stmt.getText(_columnIndexOfStartEvent)
          val _tmpStopEvent: String
          _tmpStopEvent = _stmt.getText(_columnIndexOfStopEvent)
          val _tmpLevel1SetEvent: String
          _tmpLevel1SetEvent = _stmt.getText(_columnIndexOfLevel1SetEvent)
          val _tmpLevel2SetEvent: String
          _tmpLevel2SetEvent = _stmt.getText(_columnIndexOfLevel2SetEvent)
          val _tmpLevel3SetEvent: String
          _tmpLevel3SetEvent = _stmt.getText(_columnIndexOfLevel3SetEvent)
          val _tmpIconUrl: String
          _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          // The positional arguments follow the InventoryAmbienceSoundEffectEntity constructor
          // order, with the start, stop and three level set event strings placed between sortOrder
          // and iconUrl.
          _tmpAmbienceSoundEffect = InventoryAmbienceSoundEffectEntity(_tmpId,_tmpVersion,_tmpName,_tmpLastModified,_tmpIsPremium,_tmpCategoryId,_tmpTags,_tmpSearchTerms,_tmpSortOrder,_tmpStartEvent,_tmpStopEvent,_tmpLevel1SetEvent,_tmpLevel2SetEvent,_tmpLevel3SetEvent,_tmpIconUrl)
          val _tmpScenesWithSoundBanksCollection: MutableList<InventorySceneWithAmbienceSoundBanks>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          // getValue always finds the key, because both passes step the same statement with the
          // same bindings.
          _tmpScenesWithSoundBanksCollection = _collectionScenesWithSoundBanks.getValue(_tmpKey_1)
          _item_1 = InventoryAmbienceSoundEffectWithScenesToSoundBanks(_tmpAmbienceSoundEffect,_tmpScenesWithSoundBanksCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like the ambience lookup but reads one-shot effects and
   * InventorySoundBankBySceneAndOneShotEffectCrossRef. Each returned effect carries all of its
   * cross-ref rows paired with sound banks, not only the rows for the requested banks.
   */
  override suspend fun getOneShotEffectsReferencingSoundBanks(soundBankIds: List<String>): List<InventoryOneShotSoundEffectWithScenesToSoundBanks> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM InventoryOneShotSoundEffectEntity WHERE id IN (SELECT oneShotSoundEffectEntityId FROM InventorySoundBankBySceneAndOneShotEffectCrossRef WHERE soundBankEntityId IN (")
    val _inputSize: Int = soundBankIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append("))")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in soundBankIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _columnIndexOfIsPremium: Int = getColumnIndexOrThrow(_stmt, "isPremium")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfSearchTerms: Int = getColumnIndexOrThrow(_stmt, "searchTerms")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfTapEvent: Int = getColumnIndexOrThrow(_stmt, "tapEvent")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfTapDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "tapDurationSeconds")
        // The map is keyed by one-shot effect id and is filled through the one-shot cross-ref
        // helper.
        val _collectionScenesWithSoundBanks: ArrayMap<String, MutableList<InventorySceneWithOneShotSoundBanks>> = ArrayMap<String, MutableList<InventorySceneWithOneShotSoundBanks>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionScenesWithSoundBanks.containsKey(_tmpKey)) {
            _collectionScenesWithSoundBanks.put(_tmpKey, mutableListOf<InventorySceneWithOneShotSoundBanks>())
          }
        }
        _stmt.reset()
        __fetchRelationshipInventorySoundBankBySceneAndOneShotEffectCrossRefAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventorySceneWithOneShotSoundBanks(_connection, _collectionScenesWithSoundBanks)
        val _result: MutableList<InventoryOneShotSoundEffectWithScenesToSoundBanks> = mutableListOf<InventoryOneShotSoundEffectWithScenesToSoundBanks>()
        while (_stmt.step()) {
          val _item_1: InventoryOneShotSoundEffectWithScenesToSoundBanks
          val _tmpOneShotSoundEffect: InventoryOneShotSoundEffectEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpVersion: Long
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion)
          val _tmpName: Map<String, String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfName)
          _tmpName = __mapTypeConverter.fromString(_tmp)
          val _tmpLastModified: String
          _tmpLastModified = _stmt.getText(_columnIndexOfLastModified)
          val _tmpIsPremium: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPremium).toInt()
          // A nonzero isPremium value becomes true, zero becomes false.
          _tmpIsPremium = _tmp_1 != 0
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpTags: List<Map<String, String>>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfTags)
          _tmpTags = __listMapTypeConverter.fromString(_tmp_2)
          val _tmpSearchTerms: List<Map<String, String>>
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfSearchTerms)
          _tmpSearchTerms = __listMapTypeConverter.fromString(_tmp_3)
          val _tmpSortOrder: Long
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder)
          val _tmpTapEvent: String
          _tmpTapEvent = _stmt.getText(_columnIndexOfTapEvent)
          val _tmpIconUrl: String
          _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          val _tmpTapDurationSeconds: Double
          // tapDurationSeconds is the only real-valued column here and is read with getDouble.
          _tmpTapDurationSeconds = _stmt.getDouble(_columnIndexOfTapDurationSeconds)
          // The positional arguments follow the InventoryOneShotSoundEffectEntity constructor,
          // ending with tapEvent, iconUrl and tapDurationSeconds.
          _tmpOneShotSoundEffect = InventoryOneShotSoundEffectEntity(_tmpId,_tmpVersion,_tmpName,_tmpLastModified,_tmpIsPremium,_tmpCategoryId,_tmpTags,_tmpSearchTerms,_tmpSortOrder,_tmpTapEvent,_tmpIconUrl,_tmpTapDurationSeconds)
          val _tmpScenesWithSoundBanksCollection: MutableList<InventorySceneWithOneShotSoundBanks>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpScenesWithSoundBanksCollection = _collectionScenesWithSoundBanks.getValue(_tmpKey_1)
          _item_1 = InventoryOneShotSoundEffectWithScenesToSoundBanks(_tmpOneShotSoundEffect,_tmpScenesWithSoundBanksCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Appends to each bank's list the media linked to it through InventorySoundBankMediaCrossRef. If
   * one media row links to two requested banks, the join returns two rows and each bank's list
   * receives its own InventoryMediaEntity object.
   */
  private fun __fetchRelationshipInventoryMediaEntityAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventoryMediaEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<InventoryMediaEntity>>) {
    // An empty map needs no query, and returning here also avoids building an IN clause with no
    // placeholders.
    if (_map.isEmpty()) {
      return
    }
    // Maps with more than 999 keys are split by recursiveFetchArrayMap into smaller maps, and this
    // helper runs once per piece, so no single IN list binds more than 999 parameters. The true
    // flag matches values that are lists filled in place.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipInventoryMediaEntityAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventoryMediaEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The select list fixes the read positions used below: id at 0, version at 1, hash at 2, path
    // at 3, and the junction's soundBankId at 4.
    _stringBuilder.append("SELECT `InventoryMediaEntity`.`id` AS `id`,`InventoryMediaEntity`.`version` AS `version`,`InventoryMediaEntity`.`hash` AS `hash`,`InventoryMediaEntity`.`path` AS `path`,_junction.`soundBankId` FROM `InventorySoundBankMediaCrossRef` AS _junction INNER JOIN `InventoryMediaEntity` ON (_junction.`mediaId` = `InventoryMediaEntity`.`id`)")
    _stringBuilder.append(" WHERE _junction.`soundBankId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // One id is bound per key, in the map's key order, so the binding count always equals the
    // number of placeholders appended from _map.size.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        val _tmpKey: String
        // Column 4 is the soundBankId from the junction, which tells which bank's list this media
        // row belongs to.
        _tmpKey = _stmt.getText(4)
        val _tmpRelation: MutableList<InventoryMediaEntity>? = _map[_tmpKey]
        // A row whose bank id is not in the map is skipped; with the IN filter on those same keys,
        // every row is expected to match.
        if (_tmpRelation != null) {
          val _item_1: InventoryMediaEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpVersion: Long
          _tmpVersion = _stmt.getLong(1)
          val _tmpHash: String
          _tmpHash = _stmt.getText(2)
          val _tmpPath: String
          _tmpPath = _stmt.getText(3)
          _item_1 = InventoryMediaEntity(_tmpId,_tmpVersion,_tmpHash,_tmpPath)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Appends to each scene's list the sound banks joined through InventorySceneSoundBankCrossRef.
   * It follows the same two-step pattern as the media helper: return early when empty, split above
   * 999 keys, then run one IN query.
   */
  private fun __fetchRelationshipInventorySoundBankEntityAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventorySoundBankEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<InventorySoundBankEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Splits large key sets so each IN clause stays within 999 bound parameters; the list values
    // are shared, so results land in the caller's lists.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipInventorySoundBankEntityAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventorySoundBankEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Positions 0 to 4 hold the sound bank columns in constructor order, and position 5 holds the
    // junction's sceneId, which is used as the grouping key.
    _stringBuilder.append("SELECT `InventorySoundBankEntity`.`id` AS `id`,`InventorySoundBankEntity`.`version` AS `version`,`InventorySoundBankEntity`.`hash` AS `hash`,`InventorySoundBankEntity`.`name` AS `name`,`InventorySoundBankEntity`.`path` AS `path`,_junction.`sceneId` FROM `InventorySceneSoundBankCrossRef` AS _junction INNER JOIN `InventorySoundBankEntity` ON (_junction.`soundBankId` = `InventorySoundBankEntity`.`id`)")
    _stringBuilder.append(" WHERE _junction.`sceneId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      while (_stmt.step()) {
        val _tmpKey: String
        // Column 5 is the sceneId; a bank linked to several of the requested scenes is added to
        // each of those scenes' lists.
        _tmpKey = _stmt.getText(5)
        val _tmpRelation: MutableList<InventorySoundBankEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: InventorySoundBankEntity
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpVersion: Long
          _tmpVersion = _stmt.getLong(1)
          val _tmpHash: String
          _tmpHash = _stmt.getText(2)
          val _tmpName: String
          _tmpName = _stmt.getText(3)
          val _tmpPath: String
          _tmpPath = _stmt.getText(4)
          _item_1 = InventorySoundBankEntity(_tmpId,_tmpVersion,_tmpHash,_tmpName,_tmpPath)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Resolves single sound banks by id. Values arrive as null and are replaced with the matching
   * InventorySoundBankEntity. An id with no row in InventorySoundBankEntity keeps its null value,
   * and the callers turn that into an error.
   */
  private fun __fetchRelationshipInventorySoundBankEntityAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventorySoundBankEntity_1(_connection: SQLiteConnection, _map: ArrayMap<String, InventorySoundBankEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // The false flag goes with values that are single entities written back by key rather than
      // lists appended to in place.
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipInventorySoundBankEntityAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventorySoundBankEntity_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Reads only the five columns InventorySoundBankEntity needs, in constructor order, so the
    // fixed read positions 0 to 4 below line up with them.
    _stringBuilder.append("SELECT `id`,`version`,`hash`,`name`,`path` FROM `InventorySoundBankEntity` WHERE `id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      // If the key column cannot be found, the method returns without reading and every value
      // stays null.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // The membership check limits writes to keys the caller asked for, so nothing outside the
        // requested set is added.
        if (_tmpKey in _map) {
          val _value: InventorySoundBankEntity?
          val _tmpId: String
          _tmpId = _stmt.getText(0)
          val _tmpVersion: Long
          _tmpVersion = _stmt.getLong(1)
          val _tmpHash: String
          _tmpHash = _stmt.getText(2)
          val _tmpName: String
          _tmpName = _stmt.getText(3)
          val _tmpPath: String
          _tmpPath = _stmt.getText(4)
          _value = InventorySoundBankEntity(_tmpId,_tmpVersion,_tmpHash,_tmpName,_tmpPath)
          // Overwrites the null placeholder; if the same id came back twice, the later row would
          // simply replace the earlier one.
          _map[_tmpKey] = _value
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Loads the ambience cross-ref rows for the given effect ids and pairs each with its sound
       * bank. Like the public queries, it steps twice: first it collects the bank ids, then it
       * resolves them in one batch, then it rewinds and builds the pairs. This costs two queries
       * however many rows there are.
       */
      fun __fetchRelationshipInventorySoundBankBySceneAndAmbienceEffectCrossRefAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventorySceneWithAmbienceSoundBanks(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<InventorySceneWithAmbienceSoundBanks>>) {
    if (_map.isEmpty()) {
      return
    }
    // Key sets over 999 are split into pieces, each running this whole method, including its
    // nested sound bank lookup.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipInventorySoundBankBySceneAndAmbienceEffectCrossRefAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventorySceneWithAmbienceSoundBanks(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns come back in the order ambienceSoundEffectEntityId, sceneId, soundBankEntityId,
    // which is the order the InventorySoundBankBySceneAndAmbienceEffectCrossRef constructor reads
    // them in below.
    _stringBuilder.append("SELECT `ambienceSoundEffectEntityId`,`sceneId`,`soundBankEntityId` FROM `InventorySoundBankBySceneAndAmbienceEffectCrossRef` WHERE `ambienceSoundEffectEntityId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The effect id column is the grouping key that decides which caller list a row belongs to.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "ambienceSoundEffectEntityId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Position 2 is soundBankEntityId, the third selected column, which names the sound bank
      // each cross-ref row points to.
      val _childKeyIndex: Int = 2
      // Each bank id is put once with a null value; a repeated id just overwrites its null, so
      // every distinct bank is fetched a single time. For example, rows naming banks b1, b2 and b1
      // give a map with two keys.
      val _map1: ArrayMap<String, InventorySoundBankEntity?> = ArrayMap<String, InventorySoundBankEntity?>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_childKeyIndex)
        _map1.put(_tmpKey, null)
      }
      // Rewinding lets the rows be read again after the bank lookup, with the bound effect ids
      // still in place.
      _stmt.reset()
      // Replaces each null in _map1 with the sound bank that has that id.
      __fetchRelationshipInventorySoundBankEntityAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventorySoundBankEntity_1(_connection, _map1)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<InventorySceneWithAmbienceSoundBanks>? = _map[_tmpKey_1]
        // Rows for effect ids outside the caller's map are skipped.
        if (_tmpRelation != null) {
          val _item_1: InventorySceneWithAmbienceSoundBanks
          val _tmpTemp: InventorySoundBankBySceneAndAmbienceEffectCrossRef
          val _tmpAmbienceSoundEffectEntityId: String
          _tmpAmbienceSoundEffectEntityId = _stmt.getText(0)
          val _tmpSceneId: String
          _tmpSceneId = _stmt.getText(1)
          val _tmpSoundBankEntityId: String
          _tmpSoundBankEntityId = _stmt.getText(2)
          _tmpTemp =
              InventorySoundBankBySceneAndAmbienceEffectCrossRef(_tmpAmbienceSoundEffectEntityId,_tmpSceneId,_tmpSoundBankEntityId)
          val _tmpSoundBankRelation: InventorySoundBankEntity
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(2)
          // The sound bank is required. If the cross-ref names a bank id missing from
          // InventorySoundBankEntity, its entry is still null, so error throws
          // IllegalStateException and the whole read fails. For example, a row (e1, s1, b9) with
          // no bank b9 raises the exception instead of returning a partial list. finally still
          // closes the statement.
          _tmpSoundBankRelation = _map1[_tmpKey_2] ?:
              error("Relationship item 'soundBank' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'soundBankEntityId' and entityColumn named 'id'.")
          _item_1 = InventorySceneWithAmbienceSoundBanks(_tmpTemp,_tmpSoundBankRelation)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Mirrors the ambience cross-ref helper for one-shot effects. It reads
       * InventorySoundBankBySceneAndOneShotEffectCrossRef keyed on oneShotSoundEffectEntityId,
       * collects the distinct sound bank ids, resolves them in one batch, and pairs each cross-ref
       * row with its bank.
       */
      fun __fetchRelationshipInventorySoundBankBySceneAndOneShotEffectCrossRefAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventorySceneWithOneShotSoundBanks(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<InventorySceneWithOneShotSoundBanks>>) {
    if (_map.isEmpty()) {
      return
    }
    // Key sets over 999 are split into pieces so each IN clause stays within that many bound
    // parameters.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipInventorySoundBankBySceneAndOneShotEffectCrossRefAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventorySceneWithOneShotSoundBanks(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The selected column order matches the constructor of
    // InventorySoundBankBySceneAndOneShotEffectCrossRef, so positions 0, 1 and 2 are read straight
    // into it.
    _stringBuilder.append("SELECT `oneShotSoundEffectEntityId`,`sceneId`,`soundBankEntityId` FROM `InventorySoundBankBySceneAndOneShotEffectCrossRef` WHERE `oneShotSoundEffectEntityId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "oneShotSoundEffectEntityId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Position 2 is soundBankEntityId, the column that points each cross-ref row at a sound
      // bank.
      val _childKeyIndex: Int = 2
      // Collects distinct bank ids with null placeholders, so each bank is looked up only once.
      val _map1: ArrayMap<String, InventorySoundBankEntity?> = ArrayMap<String, InventorySoundBankEntity?>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_childKeyIndex)
        _map1.put(_tmpKey, null)
      }
      // Rewinds with the effect-id bindings kept, so the second pass walks the same rows.
      _stmt.reset()
      __fetchRelationshipInventorySoundBankEntityAscomEvnovelEvnovelAppDatabaseDataInventoryEntityInventorySoundBankEntity_1(_connection, _map1)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<InventorySceneWithOneShotSoundBanks>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: InventorySceneWithOneShotSoundBanks
          val _tmpTemp: InventorySoundBankBySceneAndOneShotEffectCrossRef
          val _tmpOneShotSoundEffectEntityId: String
          _tmpOneShotSoundEffectEntityId = _stmt.getText(0)
          val _tmpSceneId: String
          _tmpSceneId = _stmt.getText(1)
          val _tmpSoundBankEntityId: String
          _tmpSoundBankEntityId = _stmt.getText(2)
          _tmpTemp =
              InventorySoundBankBySceneAndOneShotEffectCrossRef(_tmpOneShotSoundEffectEntityId,_tmpSceneId,_tmpSoundBankEntityId)
          val _tmpSoundBankRelation: InventorySoundBankEntity
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(2)
          // A cross-ref whose sound bank id matches no row leaves a null here, and error then
          // throws and aborts the whole read.
          _tmpSoundBankRelation = _map1[_tmpKey_2] ?:
              error("Relationship item 'soundBank' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'soundBankEntityId' and entityColumn named 'id'.")
          _item_1 = InventorySceneWithOneShotSoundBanks(_tmpTemp,_tmpSoundBankRelation)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Holds the converter list that Room asks of a DAO class.
   */
  public companion object {
    /**
     * The list is empty, so nothing has to be provided from outside for this DAO; the four
     * converters it uses are created as its own fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
