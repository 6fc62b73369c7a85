/*
 * Loading and observing the remote app configuration.
 */
package com.evnovel.evnovel.appConfig.domain.useCase

import com.evnovel.evnovel.appConfig.domain.AppConfig
import com.evnovel.evnovel.appConfig.domain.AppConfigError
import com.evnovel.evnovel.appConfig.domain.IAppConfigRepository
import com.evnovel.evnovel.core.domain.util.Result
import kotlinx.coroutines.flow.Flow

/** Fetches and activates the remote configuration; on failure the previous values stay. */
class InitializeAppConfigUseCase(private val appConfigRepository: IAppConfigRepository) {
    suspend operator fun invoke(): Result<Unit, AppConfigError> = appConfigRepository.initialize()
}

/** The current configuration, starting with the built-in values. */
class ObserveAppConfigUseCase(private val appConfigRepository: IAppConfigRepository) {
    operator fun invoke(): Flow<AppConfig> = appConfigRepository.appConfig
}
