/*
 * Starts the user-context monitoring at app start.
 */
package com.evnovel.evnovel.monitoring.domain.useCase

import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.monitoring.domain.IUserContextMonitoringService

private const val TAG = "InitializeMonitoringServiceUseCase"

class InitializeMonitoringServiceUseCase(
    private val userContextMonitoringService: IUserContextMonitoringService,
    private val logger: ILogger,
) {
    /**
     * The debug line is written on every call, even when the service was already started and its
     * initialize returns at once.
     */
    operator fun invoke() {
        userContextMonitoringService.initialize()
        logger.d(TAG, "Monitoring initialized")
    }
}
