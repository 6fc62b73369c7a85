/*
 * Holds one ambience sound effect keyed by id, with localized text kept as maps and the event
 * names that start it, stop it and set its three levels. Its map and list fields need database
 * type converters to be stored.
 */
package com.evnovel.evnovel.appDatabase.data.catalog.entity

import androidx.room.Entity
import com.evnovel.evnovel.appDatabase.data.model.DatabaseCredit

@Entity(
    primaryKeys = ["id"]
)
data class AmbienceSoundEffectEntity(
    val id: String,
    val version: Long,
    val name: Map<String, String>,
    val lastModified: String,
    val isPremium: Boolean,
    val categoryId: String,
    val tags: List<Map<String, String>>,
    val searchTerms: List<Map<String, String>>,
    val sortOrder: Long,
    val startEvent: String,
    val stopEvent: String,
    val level1SetEvent: String,
    val level2SetEvent: String,
    val level3SetEvent: String,
    val iconUrl: String,
    val credits: List<DatabaseCredit>
)
