/*
 * Adds user-context monitoring to Koin lazily, because createdAtStart is false. It provides one
 * SentryUserContextService, also bound as IUserContextMonitoringService, and builds a new
 * InitializeMonitoringServiceUseCase for each request.
 */
package com.evnovel.evnovel.monitoring.di

import com.evnovel.evnovel.auth.domain.useCase.ObserveCurrentUserUseCase
import com.evnovel.evnovel.logging.ILogger
import com.evnovel.evnovel.monitoring.domain.IUserContextMonitoringService
import com.evnovel.evnovel.monitoring.domain.service.SentryUserContextService
import com.evnovel.evnovel.monitoring.domain.useCase.InitializeMonitoringServiceUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.dsl.onClose

val monitoringModule = module(createdAtStart = false) {
    // The service gets its own scope on Dispatchers.Default with a SupervisorJob, so a failing
    // child does not cancel its siblings. onClose calls shutdown when Koin releases the singleton.
    single {
        SentryUserContextService(
            observeCurrentUserUseCase = get<ObserveCurrentUserUseCase>(),
            logger = get<ILogger>(),
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        )
    } .bind(IUserContextMonitoringService::class)
        .onClose { service ->
            service?.shutdown()
        }

    // A factory, so each injection creates a new use case around the same singleton service.
    factory {
        InitializeMonitoringServiceUseCase(
            userContextMonitoringService = get(),
            logger = get<ILogger>(),
        )
    }
}
