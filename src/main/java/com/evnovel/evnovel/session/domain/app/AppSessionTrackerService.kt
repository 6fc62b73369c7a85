/*
 * Tracks one app usage session in memory (scenes visited, time per scene, audio playback time and
 * one-shot triggers) and turns it into a SessionEnd analytics event when the session ends. Each
 * public hook changes the in-memory AppSession while holding the inherited mutex. When something
 * must be saved, the hook returns a PendingPersist, which commitPersist handles after the lock is
 * released by logging any event and then saving the snapshot. A session ends when the app goes to
 * background with no audio playing, or when audio stops while backgrounded. The next foreground or
 * initialize then starts a fresh session.
 */
package com.evnovel.evnovel.session.domain.app

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.session.domain.BaseSessionTracker
import kotlinx.coroutines.sync.withLock
import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class AppSessionTrackerService(
    private val sessionRepository: IAppSessionRepository,
    analytics: IAnalytics,
    logger: ILogger,
    private val clock: Clock,
) : BaseSessionTracker(analytics, logger), IAppSessionTrackerService {

    override val tag: String = "AppSessionTrackerService"

    override val recoveryEventLabel: String = "session_end"

    /**
     * Null until the first session starts; after an end it holds the finalized snapshot rather
     * than null. It is only reassigned inside mutex.withLock.
     */
    private var appSession: AppSession? = null

    override suspend fun initialize() {
        // Because withLock is inline, the early return below leaves initialize itself, so
        // commitPersist is skipped and nothing is saved for an already live session.
        val pending = mutex.withLock {
            // Reuse a live in-memory session. Only recover + start when there is no live
            // session so we don't double-start or overwrite an active session.
            val current = appSession
            if (current != null && !current.isFinalized) return
            recoverCrashedSession()
            startNewSessionInternalLocked()
        }
        // Runs outside the lock, so event logging and the repository write don't hold the mutex.
        commitPersist(pending)
    }

    /**
     * Saves a fresh lastActiveTime. buildRecoveryEvent later uses that value as the end time of a
     * session that was never finalized.
     */
    override suspend fun persistHeartbeat() {
        val pending = mutex.withLock {
            val current = appSession
            if (current == null || current.isFinalized) return
            stampLocked(current)
        }
        commitPersist(pending)
    }

    override suspend fun onSceneSelected(sceneName: String) {
        mutex.withLock {
            val s = appSession ?: return
            val now = clock.now()
            // Closes the timer of the scene being left before switching. For example, if scene "a"
            // started at 10:00:00 and a new scene is selected at 10:00:05, 5000 ms is added to a's
            // total. scenePlayCount grows on every selection, including a repeat of the same
            // scene.
            val updatedSceneTimes = finalizeCurrentSceneTime(s, now)
            // In-memory-only update; nothing is persisted here.
            appSession = s.copy(
                uniqueSceneNames = s.uniqueSceneNames + sceneName,
                sceneTimeMap = updatedSceneTimes,
                currentSceneName = sceneName,
                currentSceneStartTime = now,
                scenePlayCount = s.scenePlayCount + 1,
            )
        }
    }

    override suspend fun onSceneUnselected() {
        mutex.withLock {
            val s = appSession ?: return
            val now = clock.now()
            val updatedSceneTimes = finalizeCurrentSceneTime(s, now)
            // In-memory-only update; nothing is persisted here.
            appSession = s.copy(
                sceneTimeMap = updatedSceneTimes,
                currentSceneName = null,
                currentSceneStartTime = null,
            )
        }
    }

    override suspend fun onAudioActiveStateChanged(isAudioActive: Boolean) {
        val pending = mutex.withLock {
            val s = appSession
            if (s == null || s.isFinalized) return
            val now = clock.now()

            // Only a real state change produces an update. A repeated true or false gives null, so
            // nothing changes or is saved. For example, audio started at t=0 and stopped at t=3.2
            // s adds 3200 ms to audioPlaybackDurationMs.
            val toUpdate = when {
                isAudioActive && !s.isAudioCurrentlyActive -> s.copy(
                    audioPlaybackStartTime = now,
                    audioPlayed = true,
                    isAudioCurrentlyActive = true,
                )
                !isAudioActive && s.isAudioCurrentlyActive -> s.copy(
                    audioPlaybackDurationMs = s.audioPlaybackDurationMs +
                            (s.audioPlaybackStartTime?.let { (now - it).inWholeMilliseconds } ?: 0L),
                    audioPlaybackStartTime = null,
                    isAudioCurrentlyActive = false,
                )
                else -> null
            }
            // Outside the background-stop case, the updated session stays in memory only and
            // pending is null.
            if (toUpdate != null) {
                appSession = toUpdate
                // Audio just stopped while the app is in background: treat the stop as the
                // session end. Finalize the session (sceneTime + audio + event), emit
                // SessionEnd, and leave the tracker in a finalized state so the next
                // foreground starts a fresh session.
                if (!isAudioActive && !toUpdate.isInForeground) endSessionInternalLocked() else null
            } else {
                null
            }
        }
        commitPersist(pending)
    }

    override suspend fun onOneShotTriggered() {
        mutex.withLock {
            val s = appSession ?: return
            // In-memory-only update; nothing is persisted here.
            appSession = s.copy(oneShotTriggerCount = s.oneShotTriggerCount + 1)
        }
    }

    override suspend fun onAppForeground() {
        val pending = mutex.withLock {
            val s = appSession
            // A live session only has its foreground flag set, with no save. A null or finalized
            // one gets a new session, which is saved.
            if (s != null && !s.isFinalized) {
                appSession = s.copy(isInForeground = true)
                null
            } else {
                // Null or finalized: start a new session instead of leaving it dead.
                startNewSessionInternalLocked()
            }
        }
        commitPersist(pending)
    }

    override suspend fun onAppBackground() {
        val pending = mutex.withLock {
            val s = appSession ?: return
            if (s.isFinalized) return
            if (s.isAudioCurrentlyActive) {
                // Audio is still playing — keep the session alive in the background.
                // Stamp immediately so the lastActiveTime reflects the transition.
                val updated = s.copy(isInForeground = false)
                appSession = updated
                stampLocked(updated)
            } else {
                // No audio is keeping the session alive, so leaving the foreground ends it.
                endSessionInternalLocked()
            }
        }
        commitPersist(pending)
    }

    /**
     * Caller must hold the mutex. The new id is handed to analytics before the session exists, and
     * the session number comes from the repository's read-and-increment counter.
     */
    @OptIn(ExperimentalUuidApi::class)
    private suspend fun startNewSessionInternalLocked(): PendingPersist {
        val id = Uuid.random().toString()
        analytics.updateSessionId(id)
        val count = sessionRepository.readAndIncrementSessionNumber()
        val fresh = AppSession.newSession(id, count, clock.now())
        appSession = fresh
        return PendingPersist(fresh)
    }

    private fun endSessionInternalLocked(): PendingPersist? {
        // Returns null for a missing or already finalized session. Because of this, a second end
        // emits no second SessionEnd event.
        val s = appSession?.takeIf { !it.isFinalized } ?: return null
        val now = clock.now()
        val finalized = finalizeAllTimers(s, now)
        val event = buildSessionEndEvent(finalized, now)
        // The finalized flag and end time are saved together, so the stored snapshot is skipped by
        // buildRecoveryEvent.
        val persisted = finalized.copy(isFinalized = true, lastActiveTime = now)
        appSession = persisted
        return PendingPersist(snapshot = persisted, event = event)
    }

    /**
     * Closes the open scene timer and any running audio timer at currentTime. For example, 5000 ms
     * of earlier audio plus audio started 10 s before currentTime gives 15000 ms.
     */
    private fun finalizeAllTimers(data: AppSession, currentTime: Instant): AppSession {
        val finalizedSceneTimes = finalizeCurrentSceneTime(data, currentTime)
        return data.copy(
            sceneTimeMap = finalizedSceneTimes,
            currentSceneName = null,
            currentSceneStartTime = null,
            audioPlaybackDurationMs = data.audioPlaybackDurationMs + run {
                if (data.isAudioCurrentlyActive) {
                    data.audioPlaybackStartTime?.let { (currentTime - it).inWholeMilliseconds } ?: 0L
                } else 0L
            },
            audioPlaybackStartTime = null,
            isAudioCurrentlyActive = false,
        )
    }

    private fun finalizeCurrentSceneTime(data: AppSession, currentTime: Instant): Map<String, Long> {
        val currentSceneName = data.currentSceneName
        val startTime = data.currentSceneStartTime
        if (currentSceneName != null && startTime != null) {
            // inWholeMilliseconds truncates, so sub-millisecond remainders are dropped.
            val timeSpent = (currentTime - startTime).inWholeMilliseconds
            val previousTime = data.sceneTimeMap[currentSceneName] ?: 0L
            return data.sceneTimeMap + (currentSceneName to (previousTime + timeSpent))
        }
        return data.sceneTimeMap
    }

    /**
     * Reports a stored session that was never finalized. Its true end is unknown, so timers are
     * closed at the last heartbeat, or at startTime if none was saved.
     */
    override suspend fun buildRecoveryEvent(): AnalyticsEvent? {
        val snapshot = sessionRepository.load() ?: return null
        if (snapshot.isFinalized) return null

        logger.d(tag, "Recovering un-finalized session: ${snapshot.sessionId}")
        val endTime = snapshot.lastActiveTime ?: snapshot.startTime
        val finalized = finalizeAllTimers(snapshot, endTime)
        return buildSessionEndEvent(finalized, endTime)
    }

    override suspend fun clearRepository() {
        sessionRepository.clear()
    }

    private fun stampLocked(data: AppSession): PendingPersist {
        val stamped = data.copy(lastActiveTime = clock.now())
        appSession = stamped
        return PendingPersist(snapshot = stamped, event = null)
    }

    private data class PendingPersist(val snapshot: AppSession, val event: AnalyticsEvent? = null)

    private suspend fun commitPersist(pending: PendingPersist?) {
        if (pending == null) return
        /**
         * The event is sent before the save. safeLog swallows exceptions, so a failed analytics
         * call still lets the snapshot be written.
         */
        pending.event?.let { event ->
            safeLog(event)
        }
        sessionRepository.save(pending.snapshot)
    }

    private suspend fun safeLog(event: AnalyticsEvent) {
        try {
            analytics.logEvent(event)
            logger.d(tag, "session_end event fired")
        } catch (e: Exception) {
            logger.w(tag, "Failed to fire session_end event", e)
        }
    }

    private fun buildSessionEndEvent(data: AppSession, currentTime: Instant): AnalyticsEvent.SessionEnd {
        // All second values truncate. For example, 95.8 s gives 95, and 12900 ms of top-scene time
        // gives 12. With no scene times, topScene is the empty string with 0 seconds. On a tie,
        // maxByOrNull keeps the first maximum in map iteration order.
        val durationSeconds = (currentTime - data.startTime).inWholeSeconds
        val topScene = data.sceneTimeMap.maxByOrNull { it.value }
        return AnalyticsEvent.SessionEnd(
            sessionId = data.sessionId,
            durationSeconds = durationSeconds,
            totalScenes = data.uniqueSceneNames.size,
            topScene = topScene?.key ?: "",
            topSceneTimeSeconds = (topScene?.value ?: 0L) / MS_PER_SECOND,
            audioPlayed = data.audioPlayed,
            audioPlaybackDurationSeconds = data.audioPlaybackDurationMs / MS_PER_SECOND,
            scenePlayCount = data.scenePlayCount,
            oneShotTriggerCount = data.oneShotTriggerCount,
            sessionNumber = data.sessionNumber,
        )
    }

    companion object {
        private const val MS_PER_SECOND = 1000L
    }
}
