/*
 * Column lists, row readers and value lists of the inventory tables, and the loaders that attach
 * related rows (sound banks, per-scene sound banks) to installed scenes and effects.
 */
package com.evnovel.evnovel.appDatabase.data.inventory.dao

import androidx.sqlite.SQLiteConnection
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryAmbienceSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryAmbienceSoundEffectWithScenesToSoundBanks
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryMediaEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryOneShotSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventoryOneShotSoundEffectWithScenesToSoundBanks
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneSoundBankCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneWithAmbienceSoundBanks
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneWithOneShotSoundBanks
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySceneWithSoundBanks
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndAmbienceEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankBySceneAndOneShotEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankEntity
import com.evnovel.evnovel.appDatabase.data.inventory.entity.InventorySoundBankMediaCrossRef
import com.evnovel.evnovel.appDatabase.data.util.ListMapTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.ListTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.MapTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.SetEventListTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.Table
import com.evnovel.evnovel.appDatabase.data.util.linked
import com.evnovel.evnovel.appDatabase.data.util.refsWithBanks

/**
 * These converter instances are shared by every row reader and value list below: maps for name and
 * description, listMaps for tags and search terms, lists for configured effect ids, and setEvents
 * for scene events.
 */
private val maps = MapTypeConverter()
private val listMaps = ListMapTypeConverter()
private val lists = ListTypeConverter()
private val setEvents = SetEventListTypeConverter()

/** Tables an installed-effect read depends on. */
internal val INVENTORY_AMBIENCE_TABLES = arrayOf("InventorySoundBankBySceneAndAmbienceEffectCrossRef", "InventorySoundBankEntity", "InventoryAmbienceSoundEffectEntity")
/**
 * This is the one-shot counterpart, and a write to any of these three tables reruns a flow that
 * observes them.
 */
internal val INVENTORY_ONE_SHOT_TABLES = arrayOf("InventorySoundBankBySceneAndOneShotEffectCrossRef", "InventorySoundBankEntity", "InventoryOneShotSoundEffectEntity")

/**
 * Each Table gets the table name, its columns, its primary key columns, a reader that builds an
 * entity by column name, and a value list for writes. Here the value list follows the column list
 * position by position, so keep both in step when adding a column.
 */
internal val inventorySceneTable = Table("InventorySceneEntity",
    listOf("id", "version", "lastModified", "isPremium", "collectionId", "name", "description", "tags", "searchTerms", "configuredAmbienceEffects",
        "configuredOneShotEffects", "sortOrder", "setEvents", "sceneImageUrl", "hasVocals"), listOf("id"),
    {
        // The reader looks columns up by name, so its argument order follows the entity
        // constructor; map and list columns are stored as text and decoded here.
        InventorySceneEntity(it.text("id"), it.long("version"), it.text("lastModified"), it.bool("isPremium"), it.text("collectionId"),
            maps.fromString(it.text("name")), maps.fromString(it.text("description")), listMaps.fromString(it.text("tags")),
            listMaps.fromString(it.text("searchTerms")), lists.fromString(it.text("configuredAmbienceEffects")),
            lists.fromString(it.text("configuredOneShotEffects")), it.long("sortOrder"), setEvents.fromString(it.text("setEvents")),
            it.text("sceneImageUrl"), it.bool("hasVocals"))
    },
    {
        // These are the same fifteen values in column order, with the structured fields encoded
        // back to text by the converters the reader decodes with.
        listOf(it.id, it.version, it.lastModified, it.isPremium, it.collectionId, maps.toString(it.name), maps.toString(it.description),
            listMaps.toString(it.tags), listMaps.toString(it.searchTerms), lists.toString(it.configuredAmbienceEffects),
            lists.toString(it.configuredOneShotEffects), it.sortOrder, setEvents.toString(it.setEvents), it.sceneImageUrl, it.hasVocals)
    })

/**
 * Both columns form the key, so a scene links to a given sound bank at most once.
 */
internal val inventorySceneSoundBankTable = Table("InventorySceneSoundBankCrossRef", listOf("sceneId", "soundBankId"), listOf("sceneId", "soundBankId"),
    { InventorySceneSoundBankCrossRef(it.text("sceneId"), it.text("soundBankId")) }, { listOf(it.sceneId, it.soundBankId) })

/**
 * In this table name is the third column, unlike in the scene table; the reader and the value list
 * both keep that position.
 */
internal val inventoryAmbienceTable = Table("InventoryAmbienceSoundEffectEntity",
    listOf("id", "version", "name", "lastModified", "isPremium", "categoryId", "tags", "searchTerms", "sortOrder", "startEvent", "stopEvent",
        "level1SetEvent", "level2SetEvent", "level3SetEvent", "iconUrl"), listOf("id"),
    {
        // The start, stop and three level set events are read as plain text, not through a
        // converter.
        InventoryAmbienceSoundEffectEntity(it.text("id"), it.long("version"), maps.fromString(it.text("name")), it.text("lastModified"),
            it.bool("isPremium"), it.text("categoryId"), listMaps.fromString(it.text("tags")), listMaps.fromString(it.text("searchTerms")),
            it.long("sortOrder"), it.text("startEvent"), it.text("stopEvent"), it.text("level1SetEvent"), it.text("level2SetEvent"),
            it.text("level3SetEvent"), it.text("iconUrl"))
    },
    {
        listOf(it.id, it.version, maps.toString(it.name), it.lastModified, it.isPremium, it.categoryId, listMaps.toString(it.tags),
            listMaps.toString(it.searchTerms), it.sortOrder, it.startEvent, it.stopEvent, it.level1SetEvent, it.level2SetEvent,
            it.level3SetEvent, it.iconUrl)
    })

/**
 * The key spans effect, scene and sound bank, so one effect can use different banks in different
 * scenes, and each triple is stored once.
 */
internal val inventoryAmbienceRefTable = Table("InventorySoundBankBySceneAndAmbienceEffectCrossRef",
    listOf("ambienceSoundEffectEntityId", "sceneId", "soundBankEntityId"), listOf("ambienceSoundEffectEntityId", "sceneId", "soundBankEntityId"),
    { InventorySoundBankBySceneAndAmbienceEffectCrossRef(it.text("ambienceSoundEffectEntityId"), it.text("sceneId"), it.text("soundBankEntityId")) },
    { listOf(it.ambienceSoundEffectEntityId, it.sceneId, it.soundBankEntityId) })

internal val inventoryOneShotTable = Table("InventoryOneShotSoundEffectEntity",
    listOf("id", "version", "name", "lastModified", "isPremium", "categoryId", "tags", "searchTerms", "sortOrder", "tapEvent", "iconUrl",
        "tapDurationSeconds"), listOf("id"),
    {
        // tapDurationSeconds is the only real-number column, and it is read with double.
        InventoryOneShotSoundEffectEntity(it.text("id"), it.long("version"), maps.fromString(it.text("name")), it.text("lastModified"),
            it.bool("isPremium"), it.text("categoryId"), listMaps.fromString(it.text("tags")), listMaps.fromString(it.text("searchTerms")),
            it.long("sortOrder"), it.text("tapEvent"), it.text("iconUrl"), it.double("tapDurationSeconds"))
    },
    {
        listOf(it.id, it.version, maps.toString(it.name), it.lastModified, it.isPremium, it.categoryId, listMaps.toString(it.tags),
            listMaps.toString(it.searchTerms), it.sortOrder, it.tapEvent, it.iconUrl, it.tapDurationSeconds)
    })

/**
 * This mirrors the ambience link table with a three-column key of one-shot effect, scene and sound
 * bank.
 */
internal val inventoryOneShotRefTable = Table("InventorySoundBankBySceneAndOneShotEffectCrossRef",
    listOf("oneShotSoundEffectEntityId", "sceneId", "soundBankEntityId"), listOf("oneShotSoundEffectEntityId", "sceneId", "soundBankEntityId"),
    { InventorySoundBankBySceneAndOneShotEffectCrossRef(it.text("oneShotSoundEffectEntityId"), it.text("sceneId"), it.text("soundBankEntityId")) },
    { listOf(it.oneShotSoundEffectEntityId, it.sceneId, it.soundBankEntityId) })

/**
 * Sound bank rows hold no relations themselves; their links to scenes, effects and media live in
 * the link tables.
 */
internal val inventorySoundBankTable = Table("InventorySoundBankEntity", listOf("id", "version", "hash", "name", "path"), listOf("id"),
    { InventorySoundBankEntity(it.text("id"), it.long("version"), it.text("hash"), it.text("name"), it.text("path")) },
    { listOf(it.id, it.version, it.hash, it.name, it.path) })

/**
 * Both columns form the key, so a sound bank lists a given media row at most once.
 */
internal val inventorySoundBankMediaTable = Table("InventorySoundBankMediaCrossRef", listOf("soundBankId", "mediaId"), listOf("soundBankId", "mediaId"),
    { InventorySoundBankMediaCrossRef(it.text("soundBankId"), it.text("mediaId")) }, { listOf(it.soundBankId, it.mediaId) })

/**
 * Media rows are looked up by id from the media DAO and joined to sound banks only through the
 * link table above.
 */
internal val inventoryMediaTable = Table("InventoryMediaEntity", listOf("id", "version", "hash", "path"), listOf("id"),
    { InventoryMediaEntity(it.text("id"), it.long("version"), it.text("hash"), it.text("path")) },
    { listOf(it.id, it.version, it.hash, it.path) })

/** Attaches each installed scene's sound banks. */
internal fun SQLiteConnection.withInventorySoundBanks(scenes: List<InventorySceneEntity>): List<InventorySceneWithSoundBanks> {
    // linked looks up the banks for all scene ids at once and returns them grouped by scene id. A
    // scene with no link rows has no entry, which orEmpty turns into an empty list.
    val banks = linked(inventorySoundBankTable, "InventorySceneSoundBankCrossRef", "sceneId", "soundBankId", scenes.map { it.id })
    // The output keeps the input order. For example, scenes [s1, s2] with only s1 linked give s1
    // with its banks and s2 with an empty list.
    return scenes.map { InventorySceneWithSoundBanks(it, banks[it.id].orEmpty()) }
}

/** Attaches each installed ambience effect's per-scene sound banks. */
internal fun SQLiteConnection.withInventoryAmbienceRefs(effects: List<InventoryAmbienceSoundEffectEntity>): List<InventoryAmbienceSoundEffectWithScenesToSoundBanks> {
    // refsWithBanks gathers the link rows for these effect ids, loads their sound banks, and
    // builds the per-scene results with the given constructor, grouped by effect id.
    val refs = refsWithBanks(inventoryAmbienceRefTable, "ambienceSoundEffectEntityId", effects.map { it.id }, inventorySoundBankTable, ::InventorySceneWithAmbienceSoundBanks)
    // An effect with no link rows gets an empty list instead of being dropped.
    return effects.map { InventoryAmbienceSoundEffectWithScenesToSoundBanks(it, refs[it.id].orEmpty()) }
}

/** Attaches each installed one-shot effect's per-scene sound banks. */
internal fun SQLiteConnection.withInventoryOneShotRefs(effects: List<InventoryOneShotSoundEffectEntity>): List<InventoryOneShotSoundEffectWithScenesToSoundBanks> {
    // This is the same load for one-shot effects, keyed on oneShotSoundEffectEntityId.
    val refs = refsWithBanks(inventoryOneShotRefTable, "oneShotSoundEffectEntityId", effects.map { it.id }, inventorySoundBankTable, ::InventorySceneWithOneShotSoundBanks)
    return effects.map { InventoryOneShotSoundEffectWithScenesToSoundBanks(it, refs[it.id].orEmpty()) }
}
