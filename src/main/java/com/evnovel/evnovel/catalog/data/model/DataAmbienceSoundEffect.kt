/*
 * Holds one ambience sound effect decoded from catalog data by kotlinx.serialization, with
 * localized name maps, start, stop and three level-set event strings, and sound bank references
 * keyed by scene id.
 */
package com.evnovel.evnovel.catalog.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "category" fills categoryId, and because no property has a default, decoding fails
 * unless every key is present.
 */
@Serializable
data class DataAmbienceSoundEffect(
    val id: String,
    val version: Long,
    val lastModified: String,
    val isPremium: Boolean,
    val name: Map<String, String>,
    @SerialName("category")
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
    val soundbanksBySceneId: Map<String, List<DataSoundBankRef>>,
    val credits: List<DataCredit>,
)
