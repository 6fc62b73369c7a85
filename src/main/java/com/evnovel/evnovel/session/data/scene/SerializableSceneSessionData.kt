/*
 * Holds one scene session as plain values that kotlinx.serialization can encode, with the pillar
 * state stored as a string.
 */
package com.evnovel.evnovel.session.data.scene

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from decoded input: counters and durations then read as zero,
 * pillarStartTimeMillis as null and isPlaying as false.
 */
@Serializable
data class SerializableSceneSessionData(
    val sessionId: String,
    val sceneId: String,
    val sceneName: String,
    val sessionStartTimeMillis: Long,
    val currentPillarState: String,
    val pillarStartTimeMillis: Long? = null,
    val isPlaying: Boolean = false,
    val exploreDurationMs: Long = 0,
    val combatDurationMs: Long = 0,
    val victoryCount: Int = 0,
    val oneShotPlayCount: Int = 0,
    val intensityChangeCount: Int = 0,
    val ambienceChangeCount: Int = 0,
    val pillarChangeCount: Int = 0,
    val lastActiveTimeMillis: Long = 0,
)
