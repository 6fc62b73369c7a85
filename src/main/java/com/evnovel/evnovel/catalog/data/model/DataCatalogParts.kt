/*
 * The smaller records of the catalog JSON: version, collections, categories, set events, credits,
 * sound banks with their media, and id references.
 */
package com.evnovel.evnovel.catalog.data.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Catalog version "major.minor". */
data class DataVersion(val major: Int, val minor: Int)

/** Reads and writes [DataVersion] as its "major.minor" string; a missing minor reads as 0. */
object DataVersionSerializer : KSerializer<DataVersion> {
    override val descriptor = PrimitiveSerialDescriptor("DataVersion", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DataVersion {
        val parts = decoder.decodeString().split(".")
        return DataVersion(parts[0].trim().toInt(), parts.getOrNull(1)?.trim()?.toInt() ?: 0)
    }

    override fun serialize(encoder: Encoder, value: DataVersion) = encoder.encodeString("${value.major}.${value.minor}")
}

@Serializable
data class DataSceneCollection(val id: String, val sortOrder: Long, val displayName: Map<String, String>)

@Serializable
data class DataSoundEffectCategory(val id: String, val sortOrder: Long, val displayName: Map<String, String>)

@Serializable
data class DataSetEvent(val id: String, val displayName: Map<String, String>)

@Serializable
data class DataCredit(val name: String, val imageUrl: String, val sortOrder: Int, val roles: List<String>)

@Serializable
data class DataMedia(val id: String, val version: Long, val hash: String, val path: String, val sizeBytes: Long)

/** A sound bank file; [media] lists the streamed media files it plays. */
@Serializable
data class DataSoundBank(
    val id: String,
    val version: Long,
    val hash: String,
    val name: String,
    val path: String,
    val sizeBytes: Long,
    val media: List<DataMedia> = emptyList(),
)

@Serializable
data class DataSoundBankRef(val id: String)

@Serializable
data class DataOneShotSoundEffectRef(val id: String)
