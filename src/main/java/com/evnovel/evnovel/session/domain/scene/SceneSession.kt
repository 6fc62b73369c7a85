/*
 * The scene session's contracts and state: the tracker's hooks, its store, and the session record
 * with time spent per pillar and counts of what the user did.
 */
package com.evnovel.evnovel.session.domain.scene

import com.evnovel.evnovel.analytics.domain.SceneEndReason
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.session.domain.IPersistedSessionRepository
import com.evnovel.evnovel.session.domain.ISessionTracker
import kotlin.time.Instant

interface ISceneSessionTrackerService : ISessionTracker {
    /** Starts following scene selection, pillar, playback and the analytics session id. */
    fun startObserving()
    suspend fun onOneShotPlayed()
    suspend fun onAmbienceChanged(ambienceCount: Int = 1)
    suspend fun onIntensityChanged()
    suspend fun endSession(reason: SceneEndReason)
}

interface ISceneSessionRepository : IPersistedSessionRepository<SceneSession>

/** pillarStartTime is set while a timed pillar (Explore or Combat) plays. */
data class SceneSession(
    val sessionId: String,
    val sceneId: String,
    val sceneName: String,
    val sessionStartTime: Instant,
    val currentPillarState: MusicPillarState,
    val pillarStartTime: Instant? = null,
    val isPlaying: Boolean = false,
    val exploreDurationMs: Long = 0,
    val combatDurationMs: Long = 0,
    val victoryCount: Int = 0,
    val oneShotPlayCount: Int = 0,
    val intensityChangeCount: Int = 0,
    val ambienceChangeCount: Int = 0,
    val pillarChangeCount: Int = 0,
    val lastActiveTime: Instant? = null,
)
