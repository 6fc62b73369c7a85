/*
 * Column lists, row readers and value lists of the catalog tables, and the loaders that attach
 * related rows (sound banks, per-scene sound banks, media) to scenes, effects and sound banks.
 */
package com.evnovel.evnovel.appDatabase.data.catalog.dao

import androidx.sqlite.SQLiteConnection
import com.evnovel.evnovel.appDatabase.data.catalog.entity.AmbienceSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.AmbienceSoundEffectWithScenesToSoundBanks
import com.evnovel.evnovel.appDatabase.data.catalog.entity.MediaEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.OneShotSoundEffectEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.OneShotSoundEffectWithScenesToSoundBanks
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SceneCollectionEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SceneEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SceneSoundBankCrossRef
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SceneWithAmbienceSoundBanks
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SceneWithOneShotSoundBanks
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SceneWithSoundBanks
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundBankBySceneAndAmbienceEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundBankBySceneAndOneShotEffectCrossRef
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundBankEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundBankMediaCrossRef
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundBankWithMedia
import com.evnovel.evnovel.appDatabase.data.catalog.entity.SoundEffectCategoryEntity
import com.evnovel.evnovel.appDatabase.data.catalog.entity.VictorySegmentDurationEntity
import com.evnovel.evnovel.appDatabase.data.util.CreditListTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.ListMapTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.ListTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.MapTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.SetEventListTypeConverter
import com.evnovel.evnovel.appDatabase.data.util.Table
import com.evnovel.evnovel.appDatabase.data.util.linked
import com.evnovel.evnovel.appDatabase.data.util.refsWithBanks

/**
 * One instance of each converter serves every table's reader and writer. Structured fields are
 * stored as text and turned back with the same converter.
 */
private val maps = MapTypeConverter()
/**
 * Converts tags and searchTerms in both directions.
 */
private val listMaps = ListMapTypeConverter()
/**
 * Converts the default ambience effects, default one-shot effects and feature tags of scenes.
 */
private val lists = ListTypeConverter()
/**
 * Used only for the scene setEvents column.
 */
private val setEvents = SetEventListTypeConverter()
/**
 * Converts the credits column of scenes, ambience effects and one-shot effects.
 */
private val credits = CreditListTypeConverter()

/**
 * displayName goes through maps on both read and write, so the column holds that converter's text
 * form.
 */
internal val sceneCollectionTable = Table("SceneCollectionEntity", listOf("id", "sortOrder", "displayName"), listOf("id"),
    { SceneCollectionEntity(it.text("id"), it.long("sortOrder"), maps.fromString(it.text("displayName"))) },
    { listOf(it.id, it.sortOrder, maps.toString(it.displayName)) })

/**
 * Same shape as the collection table, for categories.
 */
internal val soundEffectCategoryTable = Table("SoundEffectCategoryEntity", listOf("id", "sortOrder", "displayName"), listOf("id"),
    { SoundEffectCategoryEntity(it.text("id"), it.long("sortOrder"), maps.fromString(it.text("displayName"))) },
    { listOf(it.id, it.sortOrder, maps.toString(it.displayName)) })

/**
 * Twenty columns keyed by id. The value list below follows this column order.
 */
internal val sceneTable = Table("SceneEntity",
    listOf("id", "version", "lastModified", "isPremium", "isFeatured", "collectionId", "name", "description", "tags", "searchTerms",
        "defaultAmbienceEffects", "defaultOneShotEffects", "sortOrder", "setEvents", "sceneImageUrl", "audioPreviewUrl", "credits",
        "hasVocals", "featureTags", "featuredSortOrder"), listOf("id"),
    {
        // Arguments are passed to SceneEntity by position. featuredSortOrder is the only column
        // read with a null-tolerant reader; every other column is read as non-null.
        SceneEntity(it.text("id"), it.long("version"), it.text("lastModified"), it.bool("isPremium"), it.bool("isFeatured"),
            it.text("collectionId"), maps.fromString(it.text("name")), maps.fromString(it.text("description")),
            listMaps.fromString(it.text("tags")), listMaps.fromString(it.text("searchTerms")), lists.fromString(it.text("defaultAmbienceEffects")),
            lists.fromString(it.text("defaultOneShotEffects")), it.long("sortOrder"), setEvents.fromString(it.text("setEvents")),
            it.text("sceneImageUrl"), it.text("audioPreviewUrl"), credits.fromString(it.text("credits")), it.bool("hasVocals"),
            lists.fromString(it.text("featureTags")), it.longOrNull("featuredSortOrder"))
    },
    {
        // Each structured field is turned back into text with the same converter that reads it.
        listOf(it.id, it.version, it.lastModified, it.isPremium, it.isFeatured, it.collectionId, maps.toString(it.name),
            maps.toString(it.description), listMaps.toString(it.tags), listMaps.toString(it.searchTerms), lists.toString(it.defaultAmbienceEffects),
            lists.toString(it.defaultOneShotEffects), it.sortOrder, setEvents.toString(it.setEvents), it.sceneImageUrl, it.audioPreviewUrl,
            credits.toString(it.credits), it.hasVocals, lists.toString(it.featureTags), it.featuredSortOrder)
    })

/**
 * The key is both columns, so each scene and bank pair forms one row.
 */
internal val sceneSoundBankTable = Table("SceneSoundBankCrossRef", listOf("sceneId", "soundBankId"), listOf("sceneId", "soundBankId"),
    { SceneSoundBankCrossRef(it.text("sceneId"), it.text("soundBankId")) }, { listOf(it.sceneId, it.soundBankId) })

/**
 * Sixteen columns. Here name comes before lastModified, unlike in sceneTable.
 */
internal val ambienceTable = Table("AmbienceSoundEffectEntity",
    listOf("id", "version", "name", "lastModified", "isPremium", "categoryId", "tags", "searchTerms", "sortOrder", "startEvent", "stopEvent",
        "level1SetEvent", "level2SetEvent", "level3SetEvent", "iconUrl", "credits"), listOf("id"),
    {
        // The start, stop and three level set events are all read as required text.
        AmbienceSoundEffectEntity(it.text("id"), it.long("version"), maps.fromString(it.text("name")), it.text("lastModified"),
            it.bool("isPremium"), it.text("categoryId"), listMaps.fromString(it.text("tags")), listMaps.fromString(it.text("searchTerms")),
            it.long("sortOrder"), it.text("startEvent"), it.text("stopEvent"), it.text("level1SetEvent"), it.text("level2SetEvent"),
            it.text("level3SetEvent"), it.text("iconUrl"), credits.fromString(it.text("credits")))
    },
    {
        // The value list follows column order, converting name, tags, searchTerms and credits.
        listOf(it.id, it.version, maps.toString(it.name), it.lastModified, it.isPremium, it.categoryId, listMaps.toString(it.tags),
            listMaps.toString(it.searchTerms), it.sortOrder, it.startEvent, it.stopEvent, it.level1SetEvent, it.level2SetEvent,
            it.level3SetEvent, it.iconUrl, credits.toString(it.credits))
    })

/**
 * Column names end in EntityId, while the entity fields are ambienceEffectId and soundbankId; the
 * writer lists those fields in column order. The key spans all three columns, so an effect can
 * link one scene to several banks, one row each.
 */
internal val ambienceRefTable = Table("SoundBankBySceneAndAmbienceEffectCrossRef", listOf("ambienceSoundEffectEntityId", "sceneId", "soundBankEntityId"),
    listOf("ambienceSoundEffectEntityId", "sceneId", "soundBankEntityId"),
    { SoundBankBySceneAndAmbienceEffectCrossRef(it.text("ambienceSoundEffectEntityId"), it.text("sceneId"), it.text("soundBankEntityId")) },
    { listOf(it.ambienceEffectId, it.sceneId, it.soundbankId) })

/**
 * Thirteen columns; tapDurationSeconds is the only floating-point one.
 */
internal val oneShotTable = Table("OneShotSoundEffectEntity",
    listOf("id", "version", "name", "lastModified", "isPremium", "categoryId", "tags", "searchTerms", "sortOrder", "tapEvent", "iconUrl",
        "tapDurationSeconds", "credits"), listOf("id"),
    {
        // tapDurationSeconds is read with double.
        OneShotSoundEffectEntity(it.text("id"), it.long("version"), maps.fromString(it.text("name")), it.text("lastModified"),
            it.bool("isPremium"), it.text("categoryId"), listMaps.fromString(it.text("tags")), listMaps.fromString(it.text("searchTerms")),
            it.long("sortOrder"), it.text("tapEvent"), it.text("iconUrl"), it.double("tapDurationSeconds"), credits.fromString(it.text("credits")))
    },
    {
        listOf(it.id, it.version, maps.toString(it.name), it.lastModified, it.isPremium, it.categoryId, listMaps.toString(it.tags),
            listMaps.toString(it.searchTerms), it.sortOrder, it.tapEvent, it.iconUrl, it.tapDurationSeconds, credits.toString(it.credits))
    })

/**
 * Uses the same three-column key as the ambience cross-reference, for one-shot effects.
 */
internal val oneShotRefTable = Table("SoundBankBySceneAndOneShotEffectCrossRef", listOf("oneShotSoundEffectEntityId", "sceneId", "soundBankEntityId"),
    listOf("oneShotSoundEffectEntityId", "sceneId", "soundBankEntityId"),
    { SoundBankBySceneAndOneShotEffectCrossRef(it.text("oneShotSoundEffectEntityId"), it.text("sceneId"), it.text("soundBankEntityId")) },
    { listOf(it.oneShotEffectId, it.sceneId, it.soundbankId) })

/**
 * Sound banks are plain columns and need no converter.
 */
internal val soundBankTable = Table("SoundBankEntity", listOf("id", "version", "hash", "name", "path", "sizeBytes"), listOf("id"),
    { SoundBankEntity(it.text("id"), it.long("version"), it.text("hash"), it.text("name"), it.text("path"), it.long("sizeBytes")) },
    { listOf(it.id, it.version, it.hash, it.name, it.path, it.sizeBytes) })

/**
 * Links a bank to its media, keyed by the pair.
 */
internal val soundBankMediaTable = Table("SoundBankMediaCrossRef", listOf("soundBankId", "mediaId"), listOf("soundBankId", "mediaId"),
    { SoundBankMediaCrossRef(it.text("soundBankId"), it.text("mediaId")) }, { listOf(it.soundBankId, it.mediaId) })

/**
 * Media rows, which withMedia reaches through SoundBankMediaCrossRef.
 */
internal val mediaTable = Table("MediaEntity", listOf("id", "version", "hash", "path", "sizeBytes"), listOf("id"),
    { MediaEntity(it.text("id"), it.long("version"), it.text("hash"), it.text("path"), it.long("sizeBytes")) },
    { listOf(it.id, it.version, it.hash, it.path, it.sizeBytes) })

/**
 * Keyed by segmentId, so each segment holds one duration.
 */
internal val victorySegmentTable = Table("VictorySegmentDurationEntity", listOf("segmentId", "durationMs"), listOf("segmentId"),
    { VictorySegmentDurationEntity(it.text("segmentId"), it.long("durationMs")) }, { listOf(it.segmentId, it.durationMs) })

/** Attaches each scene's sound banks. */
internal fun SQLiteConnection.withSoundBanks(scenes: List<SceneEntity>): List<SceneWithSoundBanks> {
    // banks is a map keyed by scene id, read through the cross-reference table using the owner and
    // target column names passed here.
    val banks = linked(soundBankTable, "SceneSoundBankCrossRef", "sceneId", "soundBankId", scenes.map { it.id })
    // The result keeps the order of scenes. A scene absent from the map gets an empty bank list.
    return scenes.map { SceneWithSoundBanks(it, banks[it.id].orEmpty()) }
}

/** Attaches each ambience effect's per-scene sound banks. */
internal fun SQLiteConnection.withAmbienceRefs(effects: List<AmbienceSoundEffectEntity>): List<AmbienceSoundEffectWithScenesToSoundBanks> {
    // refs is keyed by effect id. Each value is built with the SceneWithAmbienceSoundBanks
    // constructor from cross-reference rows and bank rows of soundBankTable.
    val refs = refsWithBanks(ambienceRefTable, "ambienceSoundEffectEntityId", effects.map { it.id }, soundBankTable, ::SceneWithAmbienceSoundBanks)
    // The result follows the order of effects. An effect missing from refs gets an empty list.
    return effects.map { AmbienceSoundEffectWithScenesToSoundBanks(it, refs[it.id].orEmpty()) }
}

/** Attaches each one-shot effect's per-scene sound banks. */
internal fun SQLiteConnection.withOneShotRefs(effects: List<OneShotSoundEffectEntity>): List<OneShotSoundEffectWithScenesToSoundBanks> {
    // Same as withAmbienceRefs, over the one-shot cross-reference table and
    // SceneWithOneShotSoundBanks.
    val refs = refsWithBanks(oneShotRefTable, "oneShotSoundEffectEntityId", effects.map { it.id }, soundBankTable, ::SceneWithOneShotSoundBanks)
    // The result follows input order; an effect missing from refs gets an empty list.
    return effects.map { OneShotSoundEffectWithScenesToSoundBanks(it, refs[it.id].orEmpty()) }
}

/** Attaches each sound bank's media. */
internal fun SQLiteConnection.withMedia(banks: List<SoundBankEntity>): List<SoundBankWithMedia> {
    // Media are looked up through SoundBankMediaCrossRef and keyed by bank id.
    val media = linked(mediaTable, "SoundBankMediaCrossRef", "soundBankId", "mediaId", banks.map { it.id })
    // Banks keep their input order. A bank missing from the map gets an empty media list.
    return banks.map { SoundBankWithMedia(it, media[it.id].orEmpty()) }
}
