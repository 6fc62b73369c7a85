/*
 * Maps SceneSession to and from SerializableSceneSessionData, the stored form used by
 * SceneSessionRepository, flattening instants to epoch milliseconds and the pillar state to its
 * enum name.
 */
package com.evnovel.evnovel.session.data.scene

import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.session.domain.scene.SceneSession
import kotlin.time.Instant

/**
 * A null lastActiveTime is written as 0L, unlike the other nullable instants, and the pillar state
 * is stored by name, so renaming a MusicPillarState entry changes what earlier stored data decodes
 * to.
 */
fun SceneSession.toSerializable() = SerializableSceneSessionData(
    sessionId               = sessionId,
    sceneId                 = sceneId,
    sceneName               = sceneName,
    sessionStartTimeMillis  = sessionStartTime.toEpochMilliseconds(),
    currentPillarState      = currentPillarState.name,
    pillarStartTimeMillis   = pillarStartTime?.toEpochMilliseconds(),
    isPlaying               = isPlaying,
    exploreDurationMs       = exploreDurationMs,
    combatDurationMs        = combatDurationMs,
    victoryCount            = victoryCount,
    oneShotPlayCount        = oneShotPlayCount,
    intensityChangeCount    = intensityChangeCount,
    ambienceChangeCount     = ambienceChangeCount,
    pillarChangeCount       = pillarChangeCount,
    lastActiveTimeMillis    = lastActiveTime?.toEpochMilliseconds() ?: 0L
)

/**
 * A stored pillar name that matches no MusicPillarState entry falls back to OFF, and
 * lastActiveTimeMillis at or below 0 becomes null, so the 0L written for a missing time
 * round-trips to null.
 */
fun SerializableSceneSessionData.toDomain() = SceneSession(
    sessionId             = sessionId,
    sceneId               = sceneId,
    sceneName             = sceneName,
    sessionStartTime      = Instant.fromEpochMilliseconds(sessionStartTimeMillis),
    currentPillarState    = MusicPillarState.entries.find { it.name == currentPillarState } ?: MusicPillarState.OFF,
    pillarStartTime       = pillarStartTimeMillis?.let { Instant.fromEpochMilliseconds(it) },
    isPlaying             = isPlaying,
    exploreDurationMs     = exploreDurationMs,
    combatDurationMs      = combatDurationMs,
    victoryCount          = victoryCount,
    oneShotPlayCount      = oneShotPlayCount,
    intensityChangeCount  = intensityChangeCount,
    ambienceChangeCount   = ambienceChangeCount,
    pillarChangeCount     = pillarChangeCount,
    lastActiveTime        = if (lastActiveTimeMillis > 0L) Instant.fromEpochMilliseconds(lastActiveTimeMillis) else null
)
