package com.evnovel.evnovel.session.domain

import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.session.domain.app.AppSessionFlowObserver
import com.evnovel.evnovel.session.domain.app.IAppSessionTrackerService
import com.evnovel.evnovel.session.domain.scene.ISceneSessionTrackerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Connects the session trackers to app foreground and background events and keeps a periodic
 * heartbeat running, all inside the scope given to initialize.
 */
class SessionLifecycleManager(
    private val sessionTrackerService: IAppSessionTrackerService,
    private val sceneSessionTracker: ISceneSessionTrackerService,
    private val appSessionFlowObserver: AppSessionFlowObserver,
    private val appLifecycleObserverFactory: (
        onForeground: () -> Unit,
        onBackground: () -> Unit,
    ) -> AppLifecycleObserver,
    private val logger: ILogger,
    private val sessionTrackers: List<ISessionTracker>,
) {
    companion object {
        private const val TAG = "SessionLifecycleManager"
        /**
         * At 120,000 ms, a heartbeat is persisted about every two minutes, and the first one comes
         * only after a full interval.
         */
        private const val HEARTBEAT_INTERVAL_MS = 120_000L
    }

    private var heartbeatJob: Job? = null
    private var lifecycleObserver: AppLifecycleObserver? = null

    fun initialize(scope: CoroutineScope) {
        // Setup runs in order inside one coroutine, so scene observation, the heartbeat and the
        // flow observer start only after every tracker's initialize call has returned.
        scope.launch {
            for (tracker in sessionTrackers) tracker.initialize()
            sceneSessionTracker.startObserving()
            startHeartbeat(scope)
            appSessionFlowObserver.startObserving(scope)

            val observer =
                appLifecycleObserverFactory(
                    {
                        // The callbacks don't suspend, so each event launches its own coroutine in
                        // the same scope, and nothing here orders one event's work against
                        // another's.
                        scope.launch { sessionTrackerService.onAppForeground() }
                    },
                    {
                        scope.launch { sessionTrackerService.onAppBackground() }
                    },
                )
            // The lifecycle observer starts last, after all trackers and observers are running.
            observer.start()
            lifecycleObserver = observer

            logger.d(TAG, "Session lifecycle manager initialized")
        }
    }

    /**
     * Suspends the caller until every tracker's recovery event has run, one tracker at a time in
     * list order.
     */
    suspend fun firePendingRecoveryEvent() {
        for (tracker in sessionTrackers) tracker.firePendingRecoveryEvent()
    }

    private fun startHeartbeat(scope: CoroutineScope) {
        // Cancelling any earlier job means a second call leaves only one heartbeat loop running.
        heartbeatJob?.cancel()
        heartbeatJob =
            scope.launch {
                // Persist a heartbeat for every tracker after each interval, until cancelled.
                while (true) {
                    delay(HEARTBEAT_INTERVAL_MS)
                    for (tracker in sessionTrackers) {
                        tracker.persistHeartbeat()
                    }
                }
            }
    }
}
