/*
 * The app session's contracts and state: the tracker's hooks, its store, the session record and
 * the observer that feeds scene selection and audio activity from the player into the tracker.
 */
package com.evnovel.evnovel.session.domain.app

import com.evnovel.evnovel.analytics.domain.useCase.GetAnalyticsContentNameUseCase
import com.evnovel.evnovel.player.domain.models.PlaybackState
import com.evnovel.evnovel.player.domain.useCase.ObservePlaybackStateUseCase
import com.evnovel.evnovel.player.domain.useCase.ObserveSelectedSceneUseCase
import com.evnovel.evnovel.session.domain.IPersistedSessionRepository
import com.evnovel.evnovel.session.domain.ISessionTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.time.Instant

interface IAppSessionTrackerService : ISessionTracker {
    suspend fun onSceneSelected(sceneName: String)
    suspend fun onSceneUnselected()
    suspend fun onAudioActiveStateChanged(isAudioActive: Boolean)
    suspend fun onOneShotTriggered()
    suspend fun onAppForeground()
    suspend fun onAppBackground()
}

interface IAppSessionRepository : IPersistedSessionRepository<AppSession> {
    /** Counts sessions on this device; returns the number of the one starting. */
    suspend fun readAndIncrementSessionNumber(): Int
}

/** One app session; times per scene and audio time are in milliseconds. */
data class AppSession(
    val sessionId: String,
    val sessionNumber: Int,
    val startTime: Instant,
    val isFinalized: Boolean = false,
    val uniqueSceneNames: Set<String> = emptySet(),
    val sceneTimeMap: Map<String, Long> = emptyMap(),
    val currentSceneName: String? = null,
    val currentSceneStartTime: Instant? = null,
    val scenePlayCount: Int = 0,
    val audioPlayed: Boolean = false,
    val audioPlaybackDurationMs: Long = 0L,
    val audioPlaybackStartTime: Instant? = null,
    val isAudioCurrentlyActive: Boolean = false,
    val isInForeground: Boolean = true,
    val lastActiveTime: Instant? = null,
    val oneShotTriggerCount: Int = 0,
) {
    companion object {
        fun newSession(sessionId: String, sessionNumber: Int, now: Instant) =
            AppSession(sessionId, sessionNumber, now, lastActiveTime = now)
    }
}

/** Tells the app tracker which scene is selected and whether its audio plays. */
class AppSessionFlowObserver(
    private val observeSelectedSceneUseCase: ObserveSelectedSceneUseCase,
    private val observePlaybackStateUseCase: ObservePlaybackStateUseCase,
    private val getAnalyticsContentNameUseCase: GetAnalyticsContentNameUseCase,
    private val tracker: IAppSessionTrackerService,
) {
    fun startObserving(scope: CoroutineScope) {
        scope.launch {
            observeSelectedSceneUseCase().map { it?.id }.distinctUntilChanged().collect { id ->
                if (id == null) tracker.onSceneUnselected()
                else tracker.onSceneSelected(getAnalyticsContentNameUseCase.sceneName(id))
            }
        }
        scope.launch {
            combine(observeSelectedSceneUseCase(), observePlaybackStateUseCase()) { scene, playback ->
                scene != null && playback == PlaybackState.PLAY
            }.distinctUntilChanged().collect { tracker.onAudioActiveStateChanged(it) }
        }
    }
}
