/*
 * Tracks at most one scene session at a time and reports it as a scene-end analytics event when it
 * ends. Four collectors started by startObserving feed scene selection, music pillar, playback and
 * analytics session id changes into a single SceneSession, and every read or write of that session
 * happens under the inherited mutex. The counter hooks add to the same session. Heartbeats stamp
 * lastActiveTime and save a copy to the repository, so that buildRecoveryEvent can report a
 * session that was never ended. End events are built under the lock and logged after it is
 * released, and a logging failure only produces a warning.
 */
package com.evnovel.evnovel.session.domain.scene

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.analytics.domain.SceneEndReason
import com.evnovel.evnovel.analytics.domain.useCase.GetAnalyticsContentNameUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.player.domain.models.MusicPillarState
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.domain.useCase.ObservePillarStateUseCase
import com.evnovel.evnovel.player.domain.useCase.ObservePlaybackStateUseCase
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.session.domain.BaseSessionTracker
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

class SceneSessionTrackerService(
    private val observeSelectedSceneUseCase: ObserveSelectedSceneUseCase,
    private val observePillarStateUseCase: ObservePillarStateUseCase,
    private val observePlaybackStateUseCase: ObservePlaybackStateUseCase,
    private val getAnalyticsContentNameUseCase: GetAnalyticsContentNameUseCase,
    private val sceneSessionRepository: ISceneSessionRepository,
    analytics: IAnalytics,
    logger: ILogger,
    private val clock: Clock,
    private val coroutineScope: CoroutineScope
) : BaseSessionTracker(analytics, logger), ISceneSessionTrackerService {

    override val tag = "SceneSessionTrackerService"
    override val recoveryEventLabel = "scene_end"

    // Guarded by mutex
    private var currentSceneSession: SceneSession? = null

    /**
     * Recovery runs under the mutex and reads whatever the repository holds. It should finish
     * before startObserving, because a collector's persistSceneSessionData would overwrite the
     * stored session with the new one.
     */
    override suspend fun initialize() = mutex.withLock { recoverCrashedSession() }

    /**
     * Does nothing when no session is open, so periodic heartbeats between scenes write nothing.
     */
    override suspend fun persistHeartbeat() = persistSceneSessionData()

    /**
     * Each call launches four more independent collectors on coroutineScope, so calling it twice
     * would apply every change twice.
     */
    override fun startObserving() {
        observeSelectedScene()
        observePillarState()
        observePlaybackState()
        observeSessionId()
    }

    override suspend fun onOneShotPlayed() = mutex.withLock {
        // With no open session the safe call yields null and nothing changes. The copy arguments,
        // including the non-null assertion, are only evaluated when the session exists, and the
        // mutex keeps it from changing in between.
        currentSceneSession = currentSceneSession?.copy(oneShotPlayCount = currentSceneSession!!.oneShotPlayCount + 1)
    }

    override suspend fun onAmbienceChanged(count: Int) = mutex.withLock {
        // Adds count as given, so one call can record several ambience changes at once.
        currentSceneSession = currentSceneSession?.copy(ambienceChangeCount = currentSceneSession!!.ambienceChangeCount + count)
    }

    override suspend fun onIntensityChanged() = mutex.withLock {
        currentSceneSession = currentSceneSession?.copy(intensityChangeCount = currentSceneSession!!.intensityChangeCount + 1)
    }

    /**
     * Returns without logging when no session is open, so a repeated end call is a no-op. The
     * memory and repository copies are cleared before the event is logged, so a failed log is not
     * replayed by recovery.
     */
    override suspend fun endSession(reason: SceneEndReason) {
        val event = mutex.withLock {
            val session = currentSceneSession ?: return
            val now = clock.now()
            val finalized = finalizeSession(session, now)

            currentSceneSession = null
            logger.d(tag, "Ending scene session: ${session.sceneName} reason=$reason")
            sceneSessionRepository.clear()

            buildSceneEndEvent(finalized, reason, now)
        }
        try {
            analytics.logEvent(event)
        } catch (e: Exception) {
            logger.w(tag, "Failed to log scene_end event", e)
        }
    }

    // Must be called inside mutex.withLock
    private fun startSession(sceneId: String, sceneName: String, sessionId: String, currentPillar: MusicPillarState) {
        // A second start while a session is open is ignored, and the existing session keeps its
        // id, name and counters.
        if (currentSceneSession != null) return
        val now = clock.now()

        // The new session is always marked as playing. A pillar timer starts only for EXPLORE or
        // COMBAT.
        currentSceneSession = SceneSession(
            sessionId = sessionId,
            sceneId = sceneId,
            sceneName = sceneName,
            sessionStartTime = now,
            currentPillarState = currentPillar,
            pillarStartTime = if (isTimedPillar(currentPillar)) now else null,
            isPlaying = true
        )
        logger.d(tag, "Started scene session: $sceneName")
    }

    // Pure function — no side effects
    private fun finalizeSession(session: SceneSession, now: Instant): SceneSession =
        if (session.isPlaying && session.pillarStartTime != null)
            /**
             * Closes the open pillar interval. For example, EXPLORE timed from 10:00:00 and
             * finalized at 10:00:30 adds 30000 ms to exploreDurationMs.
             */
            accumulatePillarDuration(session, session.currentPillarState, now)
        else
            session

    // Pure function — no side effects
    private fun accumulatePillarDuration(session: SceneSession, pillar: MusicPillarState, now: Instant): SceneSession {
        val start = session.pillarStartTime ?: return session
        // Uses whole milliseconds. Only EXPLORE and COMBAT have totals, so any other pillar leaves
        // the session unchanged.
        val deltaMs = (now - start).inWholeMilliseconds
        return when (pillar) {
            MusicPillarState.EXPLORE -> session.copy(exploreDurationMs = session.exploreDurationMs + deltaMs)
            MusicPillarState.COMBAT -> session.copy(combatDurationMs = session.combatDurationMs + deltaMs)
            else -> session
        }
    }

    // Called within mutex.withLock (from initialize)
    override suspend fun buildRecoveryEvent(): AnalyticsEvent? {
        val stored = sceneSessionRepository.load() ?: return null
        logger.d(tag, "Recovering un-finalized scene session: ${stored.sceneName}")

        // The end is taken as the last heartbeat, so time after it is not counted. A session that
        // never got a heartbeat reports a duration of 0 s.
        val endTime = stored.lastActiveTime ?: stored.sessionStartTime
        val finalized = finalizeSession(stored, endTime)
        // A recovered session is always reported with APP_CLOSE, whatever actually stopped it.
        return buildSceneEndEvent(finalized, SceneEndReason.APP_CLOSE, endTime)
    }

    override suspend fun clearRepository() = sceneSessionRepository.clear()

    // Takes the mutex itself; the repository write happens while holding it
    private suspend fun persistSceneSessionData() {
        // The repository save holds the lock too, so it cannot land after endSession has cleared
        // the repository.
        mutex.withLock {
            val session = currentSceneSession ?: return
            val stamped = session.copy(lastActiveTime = clock.now())
            currentSceneSession = stamped
            sceneSessionRepository.save(stamped)
        }
    }

    /**
     * Every duration is truncated to whole seconds. For example, 59999 ms of combat reports 59 and
     * a 90.7 s session reports 90.
     */
    private fun buildSceneEndEvent(session: SceneSession, endReason: SceneEndReason, endTime: Instant) =
        AnalyticsEvent.SceneEnd(
            sessionId = session.sessionId,
            sceneId = session.sceneId,
            sceneName = session.sceneName,
            endReason = endReason,
            durationSeconds = (endTime - session.sessionStartTime).inWholeSeconds,
            exploreDurationSeconds = session.exploreDurationMs / MS_PER_SECOND,
            combatDurationSeconds = session.combatDurationMs / MS_PER_SECOND,
            victoryCount = session.victoryCount,
            oneShotCount = session.oneShotPlayCount,
            intensityChangeCount = session.intensityChangeCount,
            ambienceChangeCount = session.ambienceChangeCount,
            pillarChangeCount = session.pillarChangeCount
        )

    /**
     * VICTORY, OFF and any other pillar are counted as changes but never timed.
     */
    private fun isTimedPillar(pillar: MusicPillarState): Boolean =
        pillar == MusicPillarState.EXPLORE || pillar == MusicPillarState.COMBAT

    private fun observeSelectedScene() {
        coroutineScope.launch {
            observeSelectedSceneUseCase()
                .distinctUntilChanged()
                .collect { scene ->
                    val sessionId = if (scene != null) analytics.observeSessionId().first() else null
                    val pillar = if (scene != null) observePillarStateUseCase().first() else null
                    val sceneName = if (scene != null) getAnalyticsContentNameUseCase.sceneName(scene.id) else null

                    // Start or end the session under the lock; the safety-net event is logged after releasing it
                    val safetyNetEvent = mutex.withLock {
                        when {
                            // Selecting a different scene while one is open falls through to else,
                            // so the existing session continues unchanged.
                            scene != null && currentSceneSession == null ->
                                startSession(scene.id, sceneName!!, sessionId!!, pillar!!).let { null }
                            // Fires when a scene is cleared without a prior endSession. The
                            // session is finalized and cleared exactly as endSession does it, but
                            // with the SAFETY_NET reason.
                            scene == null && currentSceneSession != null -> {
                                val now = clock.now()
                                val finalized = finalizeSession(currentSceneSession!!, now)
                                logger.d(tag, "Scene deselected (safety net): ${currentSceneSession!!.sceneName}")
                                currentSceneSession = null
                                sceneSessionRepository.clear()
                                buildSceneEndEvent(finalized, SceneEndReason.SAFETY_NET, now)
                            }
                            else -> null
                        }
                    }

                    if (safetyNetEvent != null) {
                        try {
                            analytics.logEvent(safetyNetEvent)
                        } catch (e: Exception) {
                            logger.w(tag, "Failed to log safety-net scene_end event", e)
                        }
                    }
                    if (scene == null) return@collect
                    // Saves straight after a selection, so a new session is stored before the
                    // first heartbeat arrives.
                    persistSceneSessionData()
                }
        }
    }

    /**
     * Because of distinctUntilChanged, re-emitting the same pillar is never double-counted.
     */
    private fun observePillarState() {
        coroutineScope.launch {
            observePillarStateUseCase()
                .distinctUntilChanged()
                .collect { newPillar ->
                    mutex.withLock {
                        val session = currentSceneSession ?: return@withLock
                        val now = clock.now()
                        var updated = session

                        if (updated.isPlaying) {
                            // Banks the time of the pillar being left, and only while playing,
                            // since a paused session has no open interval.
                            updated = accumulatePillarDuration(updated, session.currentPillarState, now)
                        }

                        val newVictoryCount = if (newPillar == MusicPillarState.VICTORY) updated.victoryCount + 1 else updated.victoryCount
                        // Changes to or from OFF are not counted. For example, EXPLORE to COMBAT
                        // adds 1, but OFF to EXPLORE and COMBAT to OFF add 0.
                        val isRealChange = newPillar != MusicPillarState.OFF && session.currentPillarState != MusicPillarState.OFF
                        val newPillarChangeCount = if (isRealChange) updated.pillarChangeCount + 1 else updated.pillarChangeCount

                        // A new timer starts only if music is playing and the new pillar is timed.
                        // Otherwise pillarStartTime is cleared, so finalizeSession adds nothing.
                        currentSceneSession = updated.copy(
                            currentPillarState = newPillar,
                            pillarStartTime = if (session.isPlaying && isTimedPillar(newPillar)) now else null,
                            victoryCount = newVictoryCount,
                            pillarChangeCount = newPillarChangeCount
                        )
                    }
                }
        }
    }

    private fun observePlaybackState() {
        coroutineScope.launch {
            observePlaybackStateUseCase()
                .distinctUntilChanged()
                .collect { playbackState ->
                    mutex.withLock {
                        val session = currentSceneSession ?: return@withLock
                        val now = clock.now()
                        // Only PLAY counts as playing, and every other state is treated as paused.
                        val playing = playbackState == PlaybackState.PLAY
                        // Repeated states of the same kind, such as two different non-PLAY states
                        // in a row, change nothing.
                        if (playing == session.isPlaying) return@withLock

                        // Pausing banks the open interval and resuming restarts the timer at now,
                        // so paused time is excluded. For example, 20 s of EXPLORE, a 10 s pause
                        // and 5 s more gives 25000 ms.
                        if (!playing) {
                            var updated = session
                            if (updated.pillarStartTime != null) {
                                updated = accumulatePillarDuration(updated, updated.currentPillarState, now)
                            }
                            currentSceneSession = updated.copy(isPlaying = false, pillarStartTime = null)
                        } else {
                            currentSceneSession = session.copy(
                                isPlaying = true,
                                pillarStartTime = if (isTimedPillar(session.currentPillarState)) now else null
                            )
                        }
                    }
                }
        }
    }

    private fun observeSessionId() {
        coroutineScope.launch {
            analytics.observeSessionId()
                .distinctUntilChanged()
                .collect { sessionId ->
                    mutex.withLock {
                        // Keeps the session on the latest analytics session id, so the end event
                        // carries the id current at the end. Without an open session this does
                        // nothing.
                        currentSceneSession = currentSceneSession?.copy(sessionId = sessionId)
                    }
                }
        }
    }

    companion object {
        /**
         * Used with integer division, so leftover milliseconds below a full second are dropped.
         */
        private const val MS_PER_SECOND = 1000L
    }
}
