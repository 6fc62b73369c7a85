/*
 * The contracts of the session trackers and their stores, and the base they share: a mutex for
 * their state, and recovery of a session the app never finished (it was killed), whose end event
 * waits until analytics consent lets it be sent.
 */
package com.evnovel.evnovel.session.domain

import com.evnovel.evnovel.analytics.domain.AnalyticsEvent
import com.evnovel.evnovel.analytics.domain.IAnalytics
import com.evnovel.evnovel.logging.ILogger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

interface ISessionTracker {
    suspend fun initialize()
    /** Saves the session with a fresh last-active time, which recovery uses as its end. */
    suspend fun persistHeartbeat()
    /** Sends the recovered session's end event once; later calls do nothing. */
    suspend fun firePendingRecoveryEvent()
}

/** Stores one session snapshot; load gives null when none is stored. */
interface IPersistedSessionRepository<T> {
    suspend fun load(): T?
    suspend fun save(data: T)
    suspend fun clear()
}

abstract class BaseSessionTracker(
    protected val analytics: IAnalytics,
    protected val logger: ILogger,
) : ISessionTracker {
    protected abstract val tag: String
    /** Names the recovered event in logs. */
    protected abstract val recoveryEventLabel: String
    protected val mutex = Mutex()
    private var pendingRecoveryEvent: AnalyticsEvent? = null

    /** The end event of the stored unfinished session, or null when there is none. */
    protected abstract suspend fun buildRecoveryEvent(): AnalyticsEvent?
    protected abstract suspend fun clearRepository()

    /** Caller holds the mutex. Keeps the stored session's end event for later and clears the store. */
    protected suspend fun recoverCrashedSession() {
        val event = buildRecoveryEvent() ?: return
        pendingRecoveryEvent = event
        clearRepository()
        logger.d(tag, "Recovered $recoveryEventLabel, waiting to send it")
    }

    override suspend fun firePendingRecoveryEvent() {
        val event = mutex.withLock { pendingRecoveryEvent.also { pendingRecoveryEvent = null } } ?: return
        try {
            analytics.logEvent(event)
            logger.d(tag, "Recovery $recoveryEventLabel event fired")
        } catch (e: Exception) {
            logger.w(tag, "Failed to fire recovery $recoveryEventLabel event", e)
        }
    }
}
