/*
 * Holds one scene record as kotlinx.serialization reads it, with string-keyed text maps, sound and
 * soundbank references, events and credits nested as plain data types.
 */
package com.evnovel.evnovel.catalog.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized key collection fills collectionId. Only featureTags and featuredSortOrder have
 * defaults, so input may omit just those two, while every other field must be present.
 */
@Serializable
data class DataScene(
    val id: String,
    val version: Long,
    val lastModified: String,
    val isPremium: Boolean,
    val isFeatured: Boolean,
    @SerialName("collection") val collectionId: String,
    val name: Map<String, String>,
    val description: Map<String, String>,
    val tags: List<Map<String, String>>,
    val searchTerms: List<Map<String, String>>,
    val defaultAmbienceSfx: List<DataAmbienceSoundEffectRef>,
    val defaultOneShotSfx: List<DataOneShotSoundEffectRef>,
    val sortOrder: Long,
    val setEvents: List<DataSetEvent>,
    val sceneImageUrl: String,
    val audioPreviewUrl: String,
    val soundbankRefs: List<DataSoundBankRef>,
    val credits: List<DataCredit>,
    val hasVocals: Boolean,
    val featureTags: List<String> = emptyList(),
    val featuredSortOrder: Long? = null,
)
