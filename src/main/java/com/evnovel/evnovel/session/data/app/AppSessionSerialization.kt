/*
 * Converts between the domain AppSession and SerializableAppSessionData, the stored form that
 * AppSessionRepository hands to its base class for reading and writing.
 */
package com.evnovel.evnovel.session.data.app

import com.evnovel.evnovel.session.domain.app.AppSession
import kotlin.time.Instant

/**
 * Every Instant becomes epoch milliseconds, and nullable instants such as currentSceneStartTime
 * stay null instead of getting a default, so an absent value comes back as absent; collections and
 * counters are passed through as they are.
 */
fun AppSession.toSerializable() = SerializableAppSessionData(
    sessionId                 = sessionId,
    sessionNumber             = sessionNumber,
    startTimeMillis           = startTime.toEpochMilliseconds(),
    isFinalized               = isFinalized,
    uniqueSceneNames          = uniqueSceneNames,
    sceneTimeMap              = sceneTimeMap,
    currentSceneName          = currentSceneName,
    currentSceneStartTimeMillis = currentSceneStartTime?.toEpochMilliseconds(),
    scenePlayCount            = scenePlayCount,
    audioPlayed               = audioPlayed,
    audioPlaybackDurationMs   = audioPlaybackDurationMs,
    audioPlaybackStartTimeMs  = audioPlaybackStartTime?.toEpochMilliseconds(),
    isAudioCurrentlyActive    = isAudioCurrentlyActive,
    isInForeground            = isInForeground,
    lastActiveTimeMillis      = lastActiveTime?.toEpochMilliseconds(),
    oneShotTriggerCount       = oneShotTriggerCount
)

/**
 * Reverses toSerializable: each millisecond value becomes an Instant again, and null millis give
 * null instants; precision below a millisecond is lost on the round trip, so an instant 1000.5 ms
 * after the epoch comes back as 1000 ms.
 */
fun SerializableAppSessionData.toDomain() = AppSession(
    sessionId                  = sessionId,
    sessionNumber              = sessionNumber,
    startTime                  = Instant.fromEpochMilliseconds(startTimeMillis),
    isFinalized                = isFinalized,
    uniqueSceneNames           = uniqueSceneNames,
    sceneTimeMap               = sceneTimeMap,
    currentSceneName           = currentSceneName,
    currentSceneStartTime      = currentSceneStartTimeMillis?.let { Instant.fromEpochMilliseconds(it) },
    scenePlayCount             = scenePlayCount,
    audioPlayed                = audioPlayed,
    audioPlaybackDurationMs    = audioPlaybackDurationMs,
    audioPlaybackStartTime     = audioPlaybackStartTimeMs?.let { Instant.fromEpochMilliseconds(it) },
    isAudioCurrentlyActive     = isAudioCurrentlyActive,
    isInForeground             = isInForeground,
    lastActiveTime             = lastActiveTimeMillis?.let { Instant.fromEpochMilliseconds(it) },
    oneShotTriggerCount        = oneShotTriggerCount
)
