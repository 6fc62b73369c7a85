/*
 * Room type converters that store maps, lists, set events and credits as JSON text columns.
 */
package com.evnovel.evnovel.appDatabase.data.util

import androidx.room.TypeConverter
import com.evnovel.evnovel.appDatabase.data.model.DatabaseCredit
import com.evnovel.evnovel.appDatabase.data.model.DatabaseSetEvent
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

private val json = Json { ignoreUnknownKeys = true }

/** Localized text maps such as name and description. */
class MapTypeConverter {
    @TypeConverter fun fromString(value: String): Map<String, String> = json.decodeFromString(value)
    @TypeConverter fun toString(value: Map<String, String>): String = json.encodeToString(value)
}

/** Lists of localized maps such as tags and searchTerms. */
class ListMapTypeConverter {
    @TypeConverter fun fromString(value: String): List<Map<String, String>> = json.decodeFromString(value)
    @TypeConverter fun toString(value: List<Map<String, String>>): String = json.encodeToString(value)
}

/** Lists of strings such as effect ids and feature tags. */
class ListTypeConverter {
    @TypeConverter fun fromString(value: String): List<String> = json.decodeFromString(value)
    @TypeConverter fun toString(value: List<String>): String = json.encodeToString(value)
}

/** A scene's set events. */
class SetEventListTypeConverter {
    @TypeConverter fun fromString(value: String): List<DatabaseSetEvent> = json.decodeFromString(value)
    @TypeConverter fun toString(value: List<DatabaseSetEvent>): String = json.encodeToString(value)
}

/** Credits of scenes and effects. */
class CreditListTypeConverter {
    @TypeConverter fun fromString(value: String): List<DatabaseCredit> = json.decodeFromString(value)
    @TypeConverter fun toString(value: List<DatabaseCredit>): String = json.encodeToString(value)
}
