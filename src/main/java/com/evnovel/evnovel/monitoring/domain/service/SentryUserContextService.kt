/*
 * Mirrors the signed-in user's uid into Sentry's user context (cleared when signed out), so
 * reports carry the user.
 */
package com.evnovel.evnovel.monitoring.domain.service

import com.evnovel.evnovel.auth.domain.useCase.ObserveCurrentUserUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.monitoring.domain.IUserContextMonitoringService
import io.sentry.kotlin.multiplatform.Sentry
import io.sentry.kotlin.multiplatform.protocol.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Tag on this service's debug lines; it is private to this file.
 */
private const val TAG = "SentryUserContextService"

class SentryUserContextService(
    private val observeCurrentUserUseCase: ObserveCurrentUserUseCase,
    private val logger: ILogger,
    private val scope: CoroutineScope,
) : IUserContextMonitoringService {
    /**
     * Set once, by the first initialize call, and never set back to null, so every later
     * initialize returns at the guard below.
     */
    private var job: Job? = null

    @Synchronized
    override fun initialize() {
        if (job != null) return
        job = scope.launch {
            // Mapping to the uid and then dropping repeats means Sentry is updated only when the
            // uid changes; e.g. emissions userA, userA with other fields changed, null give two
            // setUser calls: set A, then clear.
            observeCurrentUserUseCase().map { it?.uid }.distinctUntilChanged().collect { uid ->
                Sentry.setUser(uid?.let { User(id = it) })
                logger.d(TAG, "User context ${if (uid == null) "cleared" else "set"}")
            }
        }
    }

    /**
     * Cancels the whole injected scope, not only job, so any other coroutine running in that scope
     * stops as well.
     */
    override fun shutdown() = scope.cancel()
}
