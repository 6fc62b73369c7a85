/*
 * Describes one catalog sound effect that kotlinx.serialization decodes, holding text as
 * string-keyed maps and soundbank references grouped under each scene id.
 */
package com.evnovel.evnovel.catalog.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any key is missing; the input key "category"
 * fills categoryId.
 */
@Serializable
data class DataOneShotSoundEffect(
    val id: String,
    val version: Long,
    val lastModified: String,
    val isPremium: Boolean,
    val name: Map<String, String>,
    @SerialName("category") val categoryId: String,
    val tags: List<Map<String, String>>,
    val searchTerms: List<Map<String, String>>,
    val sortOrder: Long,
    val tapEvent: String,
    val iconUrl: String,
    val tapDurationSeconds: Double,
    val soundbanksBySceneId: Map<String, List<DataSoundBankRef>>,
    val credits: List<DataCredit>,
)
