package com.evnovel.evnovel.session.data.app

import kotlinx.serialization.Serializable

/**
 * A Serializable data class for AppSessionData.
 * 
 * Core Identification:
 * - sessionId, sessionNumber: Identify sessions
 * 
 * Scene Tracking:
 * - uniqueSceneNames: Set of all scenes played in this session
 * - sceneTimeMap: Accumulated play time per scene
 * - currentSceneName: Active scene name (null if none)
 * - currentSceneStartTimeMillis: When current scene started
 * 
 * Audio Tracking:
 * - audioPlayed: Whether audio has been used
 * - audioPlaybackDurationMs: Total audio time
 * - audioPlaybackStartTimeMs: When current audio playback started
 * - isAudioCurrentlyActive: Audio playing state
 * 
 * Usage Metrics:
 * - scenePlayCount: Number of scene plays
 * - oneShotTriggerCount: Number of one-shot triggers
 * 
 * Lifecycle Management:
 * - isInForeground: App visibility state
 * - lastActiveTimeMillis: Last activity timestamp
 * 
 * Optional timestamp fields use nullable Long to distinguish
 * between 0 (valid) and unset (null).
 */
@Serializable
data class SerializableAppSessionData(
    // Core identification
    val sessionId: String,
    val sessionNumber: Int,
    val startTimeMillis: Long,
    val isFinalized: Boolean,
    
    // Scene tracking
    val uniqueSceneNames: Set<String> = emptySet(),
    val sceneTimeMap: Map<String, Long> = emptyMap(),
    val currentSceneName: String? = null,
    val currentSceneStartTimeMillis: Long? = null,
    val scenePlayCount: Int = 0,
    
    // Audio tracking
    val audioPlayed: Boolean = false,
    val audioPlaybackDurationMs: Long = 0L,
    val audioPlaybackStartTimeMs: Long? = null,
    val isAudioCurrentlyActive: Boolean = false,
    
    // Lifecycle management
    val isInForeground: Boolean = true,
    val lastActiveTimeMillis: Long? = null,
    
    // One-shot tracking
    val oneShotTriggerCount: Int = 0
)
