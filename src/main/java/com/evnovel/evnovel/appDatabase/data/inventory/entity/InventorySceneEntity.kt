/*
 * Defines the Room row for one inventory scene. The collection and the configured effects are kept
 * only as id strings, and sound banks are linked through a separate cross-reference table.
 */
package com.evnovel.evnovel.appDatabase.data.inventory.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evnovel.evnovel.appDatabase.data.model.DatabaseSetEvent

/**
 * id is the only primary key. Room can store the map and list columns only through type
 * converters.
 */
@Entity
data class InventorySceneEntity(
    @PrimaryKey
    val id: String,
    val version: Long,
    val lastModified: String,

    val isPremium: Boolean,
    val collectionId: String,
    val name: Map<String, String>,
    val description: Map<String, String>,
    val tags: List<Map<String, String>>,
    val searchTerms: List<Map<String, String>>,
    val configuredAmbienceEffects: List<String>,
    val configuredOneShotEffects: List<String>,
    val sortOrder: Long,
    val setEvents: List<DatabaseSetEvent>,
    val sceneImageUrl: String,
    val hasVocals: Boolean
)
