/*
 * Holds one deserialized catalog: its version, scenes and collections, sound effect categories,
 * ambience and one-shot effects, soundbanks, and a string-to-milliseconds map.
 */
package com.evnovel.evnovel.catalog.data.model

import kotlinx.serialization.Serializable

/**
 * The version is decoded by DataVersionSerializer, and victorySegmentToExpMs defaults to an empty
 * map, so input without that key still decodes.
 */
@Serializable
data class DataCatalog(
    @Serializable(with = DataVersionSerializer::class)
    val version: DataVersion,

    val collections: List<DataSceneCollection>,

    val scenes: List<DataScene>,

    val categories: List<DataSoundEffectCategory>,

    val ambienceSfx: List<DataAmbienceSoundEffect>,
    val oneShotSfx: List<DataOneShotSoundEffect>,

    val soundbanks: List<DataSoundBank>,

    val victorySegmentToExpMs: Map<String, Long> = emptyMap(),
)
