/*
 * Source of the app configuration: starts from built-in values and is refreshed by initialize.
 */
package com.evnovel.evnovel.appConfig.domain

import com.evnovel.evnovel.core.domain.util.Result
import kotlinx.coroutines.flow.Flow

interface IAppConfigRepository {
    val appConfig: Flow<AppConfig>
    suspend fun initialize(): Result<Unit, AppConfigError>
}
