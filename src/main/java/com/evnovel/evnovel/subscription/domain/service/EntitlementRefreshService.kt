/*
 * Runs three refresh triggers that all share one throttled sync: two looping coroutines started in
 * scope at construction, and a foreground callback from the lifecycle observer. Each path calls
 * refreshIfAllowed, which takes the mutex, checks and stamps lastSyncEpochMs, then runs the sync
 * use case and only logs failures. close stops both loops and the observer.
 */
package com.evnovel.evnovel.subscription.domain.service

import com.evnovel.evnovel.core.domain.util.Result
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.session.domain.AppLifecycleObserver
import com.evnovel.evnovel.subscription.domain.ISubscriptionRepository
import com.evnovel.evnovel.subscription.domain.useCase.SyncUserInfoUseCase
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the cached entitlement fresh.
 *
 * Refresh triggers:
 *  - app foreground (resume hook from the [AppLifecycleObserver])
 *  - a periodic loop (6 h) while active
 *  - a 30 s poll while the user currently reads as unsubscribed
 *
 * All callers serialize through [mutex] and are throttled to [MIN_SYNC_INTERVAL_MS].
 */
class EntitlementRefreshService(
    private val subscriptionRepository: ISubscriptionRepository,
    private val syncUserInfoUseCase: SyncUserInfoUseCase,
    appLifecycleObserverFactory: (onForeground: () -> Unit, onBackground: () -> Unit) -> AppLifecycleObserver,
    private val clock: Clock,
    private val logger: ILogger,
    private val scope: CoroutineScope,
) {

    private val mutex = Mutex()
    /**
     * Starts at 0, so the first refresh after construction always passes the throttle; it is read
     * and written only under mutex.
     */
    private var lastSyncEpochMs = 0L

    private val periodicJob: Job = scope.launch {
        while (isActive) {
            delay(PERIODIC_REFRESH_INTERVAL_MS)
            refreshIfAllowed("periodic")
        }
    }

    /**
     * Ticks every 30 s, the same as the throttle window, so a tick that comes less than 30 s after
     * another refresh is skipped.
     */
    private val unsubscribedPollJob: Job = scope.launch {
        while (isActive) {
            delay(UNSUBSCRIBED_POLL_INTERVAL_MS)
            if (isCurrentlyUnsubscribed()) {
                refreshIfAllowed("unsubscribed-poll")
            }
        }
    }

    /**
     * start() is called here, so foreground events can fire during construction.
     */
    private val lifecycleObserver = appLifecycleObserverFactory(
        /* onForeground = */ { scope.launch { refreshIfAllowed("foreground") } },
        /* onBackground = */ {},
    ).also { it.start() }

    fun close() {
        periodicJob.cancel()
        unsubscribedPollJob.cancel()
        lifecycleObserver.stop()
    }

    private suspend fun isCurrentlyUnsubscribed(): Boolean {
        val info = subscriptionRepository.userInfoFlow().firstOrNull()
        // An empty flow, a missing hasValidSubscription and a false one all count as unsubscribed.
        return info?.hasValidSubscription != true
    }

    suspend fun refreshIfAllowed(reason: String) {
        mutex.withLock {
            val now = clock.now().toEpochMilliseconds()
            // Example: last sync at 100_000 and now at 120_000 gives 20_000, so it returns; at
            // 130_000 it proceeds.
            if (now - lastSyncEpochMs < MIN_SYNC_INTERVAL_MS) {
                return
            }
            // Stamped before the sync runs, so a failed sync still blocks retries for 30 s.
            lastSyncEpochMs = now
            logger.d(TAG, "Entitlement refresh ($reason)")
            when (val result = syncUserInfoUseCase()) {
                is Result.Success -> Unit
                is Result.Error -> logger.w(TAG, "Entitlement refresh ($reason) failed: ${result.error}")
            }
        }
    }

    companion object {
        private const val TAG = "EntitlementRefreshService"
        private const val MIN_SYNC_INTERVAL_MS: Long = 30_000L
        /**
         * Six hours, 21_600_000 ms.
         */
        private const val PERIODIC_REFRESH_INTERVAL_MS: Long = 6L * 3_600_000L
        private const val UNSUBSCRIBED_POLL_INTERVAL_MS: Long = 30_000L
    }
}
