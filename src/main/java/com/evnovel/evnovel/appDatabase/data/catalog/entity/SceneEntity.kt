/*
 * Holds one scene in stored form. The collection and the default effects are kept only as id
 * strings, and localized text is kept as string maps, so reading it back needs the linked objects
 * rebuilt by the catalog mappers.
 */
package com.evnovel.evnovel.appDatabase.data.catalog.entity

import androidx.room.Entity
import com.evnovel.evnovel.appDatabase.data.model.DatabaseCredit
import com.evnovel.evnovel.appDatabase.data.model.DatabaseSetEvent

/**
 * featuredSortOrder is the only nullable field. Sound bank links have no field here and are kept
 * as separate cross-reference records.
 */
@Entity(primaryKeys = ["id"])
data class SceneEntity(
    val id: String,
    val version: Long,
    val lastModified: String,
    val isPremium: Boolean,
    val isFeatured: Boolean,
    val collectionId: String,
    val name: Map<String, String>,
    val description: Map<String, String>,
    val tags: List<Map<String, String>>,
    val searchTerms: List<Map<String, String>>,
    val defaultAmbienceEffects: List<String>,
    val defaultOneShotEffects: List<String>,
    val sortOrder: Long,
    val setEvents: List<DatabaseSetEvent>,
    val sceneImageUrl: String,
    val audioPreviewUrl: String,
    val credits: List<DatabaseCredit>,
    val hasVocals: Boolean,
    val featureTags: List<String>,
    val featuredSortOrder: Long?
)
